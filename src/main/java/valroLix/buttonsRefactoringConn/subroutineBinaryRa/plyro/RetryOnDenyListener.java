package valroLix.buttonsRefactoringConn.subroutineBinaryRa.plyro;

import android.app.Activity;

import app.ads.loader.ResultCallback;

/** When a loader refuses a show, the placement session retries the request it deferred (mode 2). */
class RetryOnDenyListener implements ResultCallback {
    final BannerAdManager manager;

    RetryOnDenyListener(BannerAdManager manager, Activity activity) {
        this.manager = manager;
    }

    @Override
    public void onComplete() {
        manager.perform();
    }
}
