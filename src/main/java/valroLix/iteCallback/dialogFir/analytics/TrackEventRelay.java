/*
 * String consumer that passes each event name as is to TenjinHelper.trackEvent.
 */
package valroLix.iteCallback.dialogFir.analytics;

import java.util.function.Consumer;

class TrackEventRelay implements Consumer<String> {
  @Override
  public void accept(String eventName) {
    TenjinHelper.trackEvent(eventName);
  }
}
