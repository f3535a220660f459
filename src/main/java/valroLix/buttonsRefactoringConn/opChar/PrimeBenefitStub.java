/*
 * A do-nothing primeBenefit shared as one instance through PrimeBenefitStubHolder. Nearly all
 * lifecycle hooks have empty bodies; modelingHashBenefit logs a warning and immediately reports
 * false, and logStatus only logs.
 */
package valroLix.buttonsRefactoringConn.opChar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import valroLix.buttonsRefactoringConn.core.util.AppLogger;

import garroLor.Decoder;

public class PrimeBenefitStub extends primeBenefit {

    private static final String TAG = "valroLix.buttonsRefactoringConn.opChar.phm7pllmu";


    /**
     * Returns the holder's static instance, created when PrimeBenefitStubHolder is first
     * initialized, so every caller gets the same object.
     */
    public static PrimeBenefitStub getInstance() {
        return PrimeBenefitStubHolder.instance;
    }

    public void release() {
    }

    @Override
    public void onVisibilityChanged(Context context, boolean isVisible) {
    }

    @Override
    public void fuHierarchyHype(Context context) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void modelingHashBenefit(Activity activity, BenefitCallback onFinish) {
        AppLogger.warn(TAG, Decoder.decodeWithLeadingSeed((byte) 6, new byte[]{}, new byte[]{}));
        // A null callback is allowed; the warning is still logged and nothing is reported.
        if (onFinish != null) {
            // The callback runs on the caller's thread with false, before this method returns.
            onFinish.modelingHashBenefit(false);
        }
    }

    @Override
    public void logStatus() {
        AppLogger.warn(TAG, Decoder.decodeWithLeadingSeed((byte) 6, new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityDestroy(Activity activity) {
    }

    @Override
    public void onActivityStop(Activity activity) {
    }

    @Override
    public void onActivity(Activity activity) {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onActivityCreate(Activity activity) {
    }

    @Override
    public void onActivity(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityDisplayed(Activity activity) {
    }
}
