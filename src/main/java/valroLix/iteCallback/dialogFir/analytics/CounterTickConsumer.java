/*
 * Ignores the received count and calls TenjinHelper.trackLaunch on every call.
 */
package valroLix.iteCallback.dialogFir.analytics;

import java.util.function.Consumer;

class CounterTickConsumer implements Consumer<Integer> {
    @Override
    public void accept(Integer count) {
        TenjinHelper.trackLaunch();
    }
}
