/*
 * Plain mutable holder of three string keys, with no logic of its own.
 */
package valroLix.iteCallback.dialogFir.analytics;

public class TrackingKeys {
    public String trackingKey;
    public String eventKey;
    public String valueKey;
}
