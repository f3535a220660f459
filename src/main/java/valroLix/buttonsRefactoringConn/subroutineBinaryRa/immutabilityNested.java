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

    static BannerAdManager bridge = new BannerAdManager();
    private static boolean flag = false;

    public static void qualifierButtonsCo(int position, int entityId){
        LogUtil.warn(tag, String.format(Locale.CHINA, Decoder.decodeWithLeadingSeed((byte) 53
        ,new byte[]{},new byte[]{}), position, entityId));
        Activity activity = compositionReferProtocol.getCurrentActivity();
        if (Looper.myLooper()== Looper.getMainLooper()) {
            bridge.showPlacement(activity, position-1, entityId-1,"", false);
        }
        else {
            activity.runOnUiThread(new ViewPositionTask(activity, position,entityId));
        }
    }
    public static void qualifierButtonsCo(int position, int entityId, String params){
        LogUtil.warn(tag, String.format(Locale.CHINA, Decoder.decodeWithTrailingSeed(new byte[]{}
        ,new byte[]{},(byte) 53), position, entityId, params));
        Activity activity = compositionReferProtocol.getCurrentActivity();
        if (Looper.myLooper()== Looper.getMainLooper()) {
            bridge.showPlacement(activity, position-1, entityId-1, params, false);
        }
        else {
            activity.runOnUiThread(new ActivityMessageRunnable(activity, position, entityId, params));
        }
    }
    public static BannerAdManager getBridge() {
        return bridge;
    }


    public static void asseProcedure(int position, int entityId, boolean bottom, int offsetX,
                                      int offsetY, int minX, int minY){
        LogUtil.warn(tag, String.format(Decoder.decodeWithLeadingSeed((byte) 53
        ,new byte[]{},new byte[]{}), position, entityId,  offsetX,
                offsetY, minX, minY));
        Activity activity = compositionReferProtocol.getCurrentActivity();
        if (Looper.myLooper()== Looper.getMainLooper()) {
            bridge.placeBanner(position, entityId,bottom, offsetX-1, offsetY-1, minX, minY);
        }
        else {
            activity.runOnUiThread(new DeferredUpdate(position, entityId,bottom, offsetX,
                    offsetY, minX, minY));
        }
    }
    public static void encEnumeratorsProp(int position, int entityId){
        LogUtil.warn(tag, String.format(Locale.CHINA, Decoder.decodeWithLeadingSeed((byte) 53
        ,new byte[]{},new byte[]{}), position, entityId));
        Activity activity = compositionReferProtocol.getCurrentActivity();
        if (Looper.myLooper()== Looper.getMainLooper()) {
            bridge.closeAd(activity, position-1, entityId-1);
        }
        else {
            activity.runOnUiThread(new PositionRunnable(activity, position,entityId));
        }
    }
    public static void feScreenByte(){
        LogUtil.warn(tag, Decoder.decodeWithLeadingSeed((byte) 53
        ,new byte[]{},new byte[]{}));
    }
    public static boolean leveDeclaration(int position, int entityId) {
        boolean result = bridge.isPlacementAllowed(position - 1, entityId-1);
        LogUtil.warn(tag, Decoder.decodeWithTrailingSeed(new byte[]{},
                new byte[]{},(byte) 53) + result);
        return result;
    }
    public static void levelNatiBorder(){
        LogUtil.warn(tag, Decoder.decodeWithSeed(new byte[]{},(byte) 53
        ,new byte[]{}));
        Activity activity = compositionReferProtocol.getCurrentActivity();
        if (Looper.myLooper()== Looper.getMainLooper()) {
            bridge.startSession(activity);
        }
        else {
            activity.runOnUiThread(new ActivityRunnable2(activity));
        }
    }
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
