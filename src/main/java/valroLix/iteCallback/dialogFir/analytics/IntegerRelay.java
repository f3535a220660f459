/*
 * Integer consumer that ignores its value and calls TenjinHelper.trackLaunch on every call.
 */
package valroLix.iteCallback.dialogFir.analytics;

import java.util.function.Consumer;

class IntegerRelay implements Consumer<Integer> {
  @Override
  public void accept(Integer value) {
    TenjinHelper.trackLaunch();
  }
}
