package valroLix.buttonsRefactoringConn.subroutineBinaryRa.plyro;

import android.app.Activity;

import app.ads.loader.ResultCallback;

/** When a loader reports a refused show, has the placement session re-check its loaders on the activity. */
class RetryOnDenyListener implements ResultCallback {
    final BannerAdManager manager;
    final Activity activity;

    RetryOnDenyListener(BannerAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        manager.onPause(activity);
    }
}
