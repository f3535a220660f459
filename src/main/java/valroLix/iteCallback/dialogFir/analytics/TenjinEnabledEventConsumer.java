/*
 * Same as TenjinDisabledEventConsumer except that it checks TenjinHelper.isAttributionValid(true)
 * before sending the label.
 */
package valroLix.iteCallback.dialogFir.analytics;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class TenjinEnabledEventConsumer implements Consumer<String> {
    @Override
    public void accept(String label) {
        if (TenjinHelper.isAttributionValid(true)) {
            TenjinSDK sdk = TenjinHelper.getSdk();
            if (sdk != null) {
                sdk.eventWithName(label);
            }
        }
    }
}
