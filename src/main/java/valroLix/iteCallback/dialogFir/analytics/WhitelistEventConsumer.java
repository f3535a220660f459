/*
 * Passes each label unchanged to TenjinHelper.trackWhitelistedEvent and does nothing else.
 */
package valroLix.iteCallback.dialogFir.analytics;

import java.util.function.Consumer;

class WhitelistEventConsumer implements Consumer<String> {
    @Override
    public void accept(String label) {
        TenjinHelper.trackWhitelistedEvent(label);
    }
}
