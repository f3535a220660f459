/*
 * Holds a placement's id, flag, target and activity, so that accept can pass them with the given
 * loader to BannerAdManager.applyAdPlacement as ad type 7.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa.plyro;

import android.app.Activity;

import app.ads.loader.AdLoader;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.EmptyConsumer;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

/** Shows the picked loader's type-7 ad at the placement. */
class SevenStepDialogConsumer extends EmptyConsumer {
    final int placementId;
    final boolean flag;
    final String target;
    final Activity activity;

    SevenStepDialogConsumer(int placementId, boolean flag, String target, Activity activity) {
        this.placementId = placementId;
        this.flag = flag;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public void accept(AdLoader loader) {
        // The last argument is read from the remote boolean setting on each accept call, not when
        // the consumer is built.
        BannerAdManager.applyAdPlacement(loader, placementId, flag, target, activity, 7, RemoteConfig.getBooleanSetting17());
    }
}
