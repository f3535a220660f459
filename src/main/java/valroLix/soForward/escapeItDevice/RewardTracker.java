package valroLix.soForward.escapeItDevice;

import valroLix.iteCallback.dialogFir.analytics2.CallbackDispatcher;

/** Reports a purchased or pending product id to the analytics listeners. */
public class RewardTracker {

    RewardTracker() {
    }

    public static RewardTracker getInstance() {
        return InstanceHolder.instance;
    }

    public void recordError(String productId) {
        CallbackDispatcher.onError(productId);
    }
}
