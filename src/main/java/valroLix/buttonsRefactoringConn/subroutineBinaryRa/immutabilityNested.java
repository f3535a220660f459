/*
 * Static facade that forwards placement and ad-type numbers to one shared BannerAdManager,
 * subtracting one from each before the call. Most actions log, fetch the current activity from
 * compositionReferProtocol, and call the manager directly when already on the main looper.
 * Otherwise they post a runnable to that activity's UI thread. Those runnables receive the numbers
 * before subtraction.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import java.util.Locale;

import ralveRia.instPlacement.compileContainer.compositionReferProtocol;

import valroLix.buttonsRefactoringConn.cache.log.LogUtil;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.plyro.BannerAdManager;

import garroLor.Decoder;

@SuppressLint("NamingConventionWarning")
public class immutabilityNested {
    private static final String tag = Decoder.decodeWithTrailingSeed(new byte[]{},new byte[]{}
    ,(byte) 53);

    /**
     * The one manager used by every forwarding method and returned by getBridge.
     */
    static BannerAdManager bridge = new BannerAdManager();
    private static boolean flag = false;

    /**
     * Shows a placement with an empty target and false as the last argument. For example,
     * placementId 3 and adType 1 reach showPlacement as 2 and 0. Off the main thread,
     * ViewPositionTask is posted instead.
     */
    public static void qualifierButtonsCo(int placementId, int adType){
        LogUtil.warn(tag, String.format(Locale.CHINA, Decoder.decodeWithLeadingSeed((byte) 53
        ,new byte[]{},new byte[]{}), placementId, adType));
        Activity activity = compositionReferProtocol.getCurrentActivity();
        if (Looper.myLooper()== Looper.getMainLooper()) {
            bridge.showPlacement(activity, placementId-1, adType-1,"", false);
        }
        else {
            activity.runOnUiThread(new ViewPositionTask(activity, placementId,adType));
        }
    }
    /**
     * Same path as the two-argument form, but passes target on to showPlacement or to
     * ActivityMessageRunnable.
     */
    public static void qualifierButtonsCo(int placementId, int adType, String target){
        LogUtil.warn(tag, String.format(Locale.CHINA, Decoder.decodeWithTrailingSeed(new byte[]{}
        ,new byte[]{},(byte) 53), placementId, adType, target));
        Activity activity = compositionReferProtocol.getCurrentActivity();
        if (Looper.myLooper()== Looper.getMainLooper()) {
            bridge.showPlacement(activity, placementId-1, adType-1, target, false);
        }
        else {
            activity.runOnUiThread(new ActivityMessageRunnable(activity, placementId, adType, target));
        }
    }
    public static BannerAdManager getBridge() {
        return bridge;
    }


    /**
     * Places a banner at x, y with the given size. The activity is used only for the off-thread
     * path, where DeferredUpdate gets the values. This format call uses the default locale.
     */
    public static void asseProcedure(int x, int y, boolean alignTop, int placementId,
                                      int adType, int width, int height){
        LogUtil.warn(tag, String.format(Decoder.decodeWithLeadingSeed((byte) 53
        ,new byte[]{},new byte[]{}), x, y,  placementId,
                adType, width, height));
        Activity activity = compositionReferProtocol.getCurrentActivity();
        if (Looper.myLooper()== Looper.getMainLooper()) {
            bridge.placeBanner(x, y,alignTop, placementId-1, adType-1, width, height);
        }
        else {
            activity.runOnUiThread(new DeferredUpdate(x, y,alignTop, placementId,
                    adType, width, height));
        }
    }
    /**
     * Closes the ad for the placement and type after the same minus-one conversion.
     */
    public static void encEnumeratorsProp(int placementId, int adType){
        LogUtil.warn(tag, String.format(Locale.CHINA, Decoder.decodeWithLeadingSeed((byte) 53
        ,new byte[]{},new byte[]{}), placementId, adType));
        Activity activity = compositionReferProtocol.getCurrentActivity();
        if (Looper.myLooper()== Looper.getMainLooper()) {
            bridge.closeAd(activity, placementId-1, adType-1);
        }
        else {
            activity.runOnUiThread(new PositionRunnable(activity, placementId,adType));
        }
    }
    /**
     * Only logs; the manager is not called.
     */
    public static void feScreenByte(){
        LogUtil.warn(tag, Decoder.decodeWithLeadingSeed((byte) 53
        ,new byte[]{},new byte[]{}));
    }
    /**
     * Queries the manager on the caller's thread, with no UI-thread hop, and logs the result.
     */
    public static boolean leveDeclaration(int placementId, int adType) {
        boolean result = bridge.isPlacementAllowed(placementId - 1, adType-1);
        LogUtil.warn(tag, Decoder.decodeWithTrailingSeed(new byte[]{},
                new byte[]{},(byte) 53) + result);
        return result;
    }
    /**
     * Starts the manager's session with the current activity, through StartSessionRunnable when
     * off the main thread.
     */
    public static void levelNatiBorder(){
        LogUtil.warn(tag, Decoder.decodeWithSeed(new byte[]{},(byte) 53
        ,new byte[]{}));
        Activity activity = compositionReferProtocol.getCurrentActivity();
        if (Looper.myLooper()== Looper.getMainLooper()) {
            bridge.startSession(activity);
        }
        else {
            activity.runOnUiThread(new StartSessionRunnable(activity));
        }
    }
    /**
     * Passes the current activity to the manager's onPause, through ActivityRefresher when off the
     * main thread.
     */
    public static void multLaseInfrastructure(){
        LogUtil.warn(tag, Decoder.decodeWithLeadingSeed((byte) 53
        ,new byte[]{},new byte[]{}));
        Activity activity = compositionReferProtocol.getCurrentActivity();
        if (Looper.myLooper()== Looper.getMainLooper()) {
            bridge.onPause(activity);
        }
        else {
            activity.runOnUiThread(new ActivityRefresher(activity));
        }
    }
    public static void ordCoGlob(){
        LogUtil.warn(tag, Decoder.decodeWithLeadingSeed((byte) 53
        ,new byte[]{},new byte[]{}));
    }
}
