/*
 * Consumer applied to one AdLoader. It logs the loader's name, lets the loader handle the current
 * activity and sets its primary value to 0.0. If forceShow was set at construction, it also emits
 * a message with that name.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import sdk.ads.util.log.LogUtil;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class ConditionalHandlerAction extends EmptyConsumer {

    final boolean forceShow;

    ConditionalHandlerAction(boolean forceShow) {
        this.forceShow = forceShow;
    }

    @Override
    public void accept(AdLoader h) {

        LogUtil.warn(LogContext.getLogTag(), h.getName() + Decoder.decodeWithLeadingSeed((byte)55, new byte[]{}, new byte[]{}));
        h.handle(AdScheduler.currentActivity);
        h.setPrimaryValue(0.0);

        // forceShow is fixed for each instance, so a given instance notifies EventNotifier either
        // every time or never.
        if (forceShow) {
            EventNotifier.emitMessage(h.getName());
        }
    }
}
