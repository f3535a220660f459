/*
 * Consumer applied to one AdLoader. It logs and records an event with the loader's name,
 * disconnects the loader and sets its secondary value to 0.0. If forceShow was set, it also
 * notifies EventNotifier with the name.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import sdk.ads.util.log.LogUtil;
import valroLix.iteCallback.dialogFir.exitProtocol.EventTracker;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class DisconnectAction extends EmptyConsumer {

    final boolean forceShow;

    DisconnectAction(boolean forceShow) {
        this.forceShow = forceShow;
    }

    @Override
    public void accept(AdLoader h) {

        LogUtil.warn(LogContext.getLogTag(), h.getName() + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)55));
        EventTracker.recordEvent(Decoder.decodeWithSeed(new byte[]{}, (byte)55, new byte[]{}), h.getName());
        h.disconnect();
        // ConditionalHandlerAction resets the primary value instead, so the two actions clear
        // different values of the same loader.
        h.setSecondaryValue(0.0);

        if (forceShow) {
            EventNotifier.emitMessage(h.getName());
        }
    }
}
