/*
 * Forwards each AdRevenueInfo record unchanged to TenjinHelper.trackTransaction and does nothing
 * else.
 */
package valroLix.iteCallback.dialogFir.analytics;

import java.util.function.Consumer;

class RevenueEventConsumer implements Consumer<AdRevenueInfo> {
    @Override
    public void accept(AdRevenueInfo info) {
        TenjinHelper.trackTransaction(info);
    }
}
