/*
 * Plain mutable holder of one ad revenue record, consumed by RevenueEventConsumer.
 */
package valroLix.iteCallback.dialogFir.analytics;

public class AdRevenueInfo {
    public String currency;
    public double revenue;
    public String networkName;
    public String adUnitId;
    public String adFormat;
}
