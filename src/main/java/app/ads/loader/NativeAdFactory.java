/*
 * Builds a placeholder layout for a native ad and later fills it with an AppLovin MAX native ad.
 * createAdView must run before bindAd, because it stores the layout in the inherited overlayView
 * field, and bindAd takes its binder and context from that field. bindAd acts only when the
 * payload has both a native loader and an ad. It then attaches a new MaxNativeAdView to the item's
 * gesture source, either directly or inside a centred frame, renders the ad into it, and turns off
 * child clipping along the way.
 */
package app.ads.loader;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import valroLix.buttonsRefactoringConn.util.cache.CacheLogger;
import valroLix.buttonsRefactoringConn.resources.ViewIds;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import garroLor.Decoder;

/**
 * NativeAdFactory
 * - Builds and binds AppLovin MAX native ad views.
 */
public class NativeAdFactory extends AnimatedPageView {
    /**
     * Computed once when the class loads and used as the tag for every warning this class logs.
     */
    private static final String LOG_TAG = Decoder.decodeWithSeed(new byte[]{}, (byte) 189, new byte[]{});

    public NativeAdFactory(Context context, int pageType) {
        super(context, pageType);
    }

    /**
     * Maps each ad asset to a ViewIds id; bindAd passes the overlayView from createAdView, whose
     * children carry exactly these seven ids.
     */
    public MaxNativeAdViewBinder buildBinder(View layout) {
        return new MaxNativeAdViewBinder.Builder(layout)
                .setTitleTextViewId(ViewIds.headlineId)
                .setBodyTextViewId(ViewIds.bodyId)
                .setAdvertiserTextViewId(ViewIds.advertiserId)
                .setIconImageViewId(ViewIds.iconId)
                .setMediaContentViewGroupId(ViewIds.mediaViewId)
                .setOptionsContentViewGroupId(ViewIds.optionsViewId)
                .setCallToActionButtonId(ViewIds.callToActionId)
                .build();
    }

    public View createAdView(Context context, final OverlayModel<NativeAdHolder> item) {
        // Replaced on every call, so a later bindAd binds against the most recent layout only.
        overlayView = new RelativeLayout(context);

        RelativeLayout adsrl_native = new RelativeLayout(context);
        {
            // The headline placeholder is 1 by 1 pixel and hidden; bindAd later clears its text
            // and makes it visible.
            TextView adsta_native_ad_headline = new TextView(context);
            adsta_native_ad_headline.setText("");
            adsta_native_ad_headline.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
            adsta_native_ad_headline.setId(ViewIds.headlineId);
            adsta_native_ad_headline.setVisibility(View.INVISIBLE);
            adsrl_native.addView(adsta_native_ad_headline);

            // The body stays invisible, while the advertiser, icon, media and options views below
            // keep their default visibility.
            TextView adsta_native_ad_body = new TextView(context);
            adsta_native_ad_body.setId(ViewIds.bodyId);
            adsta_native_ad_body.setVisibility(View.INVISIBLE);
            adsrl_native.addView(adsta_native_ad_body);

            TextView adsta_native_ad_advertiser = new TextView(context);
            adsta_native_ad_advertiser.setId(ViewIds.advertiserId);
            adsrl_native.addView(adsta_native_ad_advertiser);

            ImageView adsiv_native_ad_icon = new ImageView(context);
            adsiv_native_ad_icon.setId(ViewIds.iconId);
            adsrl_native.addView(adsiv_native_ad_icon);

            FrameLayout native_mediaView = new FrameLayout(context);
            native_mediaView.setId(ViewIds.mediaViewId);
            adsrl_native.addView(native_mediaView);

            FrameLayout native_optionview = new FrameLayout(context);
            native_optionview.setId(ViewIds.optionsViewId);
            adsrl_native.addView(native_optionview);

            // The call-to-action button starts hidden with empty text, and bindAd never changes
            // its visibility.
            Button adsbu_native_call_to_action = new Button(context);
            adsbu_native_call_to_action.setText("");
            adsbu_native_call_to_action.setVisibility(View.INVISIBLE);
            adsbu_native_call_to_action.setId(ViewIds.callToActionId);
            adsrl_native.addView(adsbu_native_call_to_action);
        }

        ((ViewGroup) overlayView).addView(adsrl_native);

        return overlayView;
    }

    /**
     * When an ad is present, view must contain a view with ViewIds.headlineId, because its text
     * and visibility are set after rendering.
     */
    public void bindAd(View view, OverlayModel<NativeAdHolder> item) {
        TextView adHeadline = view.findViewById(ViewIds.headlineId);

        // Without both a loader and an ad the method does nothing, and the placeholders stay as
        // built.
        if (item.getPayload().getNativeLoader() != null && item.getPayload().getAd() != null) {
            CacheLogger.warn(LOG_TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 189, new byte[]{}) + pageType);

            // The binder and context come from overlayView, not from the view argument, so
            // createAdView must already have set it.
            final MaxNativeAdView nativeAdView = new MaxNativeAdView(buildBinder(overlayView), overlayView.getContext());
            // Clipping is turned off here, on the gesture source and on its parent, so ad content
            // drawn past a view's bounds stays visible.
            nativeAdView.setClipChildren(false);

            // Wrap the ad in a centered frame when enabled for this page type
            if (AdLoader.isAllowedCode(pageType) && RemoteConfig.getBooleanSetting66()) {
                // The frame wraps its content and is centred through overlayParams, while the ad
                // view fills the frame.
                FrameLayout overlayLayout = new FrameLayout(context);

                FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                overlayParams.gravity = Gravity.CENTER;

                overlayLayout.addView(nativeAdView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                ));

                item.getGestureSource().addView(overlayLayout, overlayParams);

                CacheLogger.warn(LOG_TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 189));
            } else {
                // Taken unless both AdLoader.isAllowedCode(pageType) and the remote boolean
                // setting are true.
                item.getGestureSource().addView(nativeAdView);
            }

            item.getGestureSource().setClipChildren(false);
            // The ad view is already attached to the gesture source when the ad is rendered into
            // it.
            item.getPayload().getNativeLoader().render(nativeAdView, item.getPayload().getAd());
            adHeadline.setText("");
            adHeadline.setVisibility(View.VISIBLE);
            // Clipping is turned off on the parent only if the gesture source has a parent;
            // otherwise a warning is logged.
            if (item.getGestureSource() != null && item.getGestureSource().getParent() != null) {
                ((ViewGroup) item.getGestureSource().getParent()).setClipChildren(false);
            } else {
                CacheLogger.warn(LOG_TAG, Decoder.decodeWithLeadingSeed((byte) 189, new byte[]{}, new byte[]{}));
            }
        }
    }
}
