/*
 * String consumer that passes each message as is to TenjinHelper.logAndTrackEvent.
 */
package valroLix.iteCallback.dialogFir.analytics;

import java.util.function.Consumer;

class MessageRelay implements Consumer<String> {
  @Override
  public void accept(String message) {
    TenjinHelper.logAndTrackEvent(message);
  }
}
