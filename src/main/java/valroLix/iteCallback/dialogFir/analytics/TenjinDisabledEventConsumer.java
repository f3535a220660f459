/*
 * Sends the label as a named Tenjin event only when TenjinHelper.isAttributionValid(false) holds
 * and an SDK instance exists.
 */
package valroLix.iteCallback.dialogFir.analytics;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class TenjinDisabledEventConsumer implements Consumer<String> {
    @Override
    public void accept(String label) {
        if (TenjinHelper.isAttributionValid(false)) {
            TenjinSDK sdk = TenjinHelper.getSdk();
            if (sdk != null) {
                sdk.eventWithName(label);
            }
        }
    }
}
