/*
 * Builds the on-screen view for one native ad inside a container and keeps it clear of the display
 * cutout. render wraps the factory's ad view tree in a TouchInterceptLayout and registers the
 * frame, renderer and container on the item. It binds the ad, routes frame clicks to the
 * call-to-action button and adds a close indicator in the top-end corner. It also schedules an
 * icon/indicator overlap check, records the page type and placement as JSON, and installs an
 * orientation listener before padding for the cutout.
 */
package app.ads.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;

import common.ui.widget.orientation.OrientationLock;
import valroLix.buttonsRefactoringConn.cache.DisplayUtils;
import valroLix.buttonsRefactoringConn.resources.ViewIds;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.widget.TouchInterceptLayout;

/**
 * 把一条原生广告渲染进容器: 触摸层 + NativeAdFactory 的视图树 + 关闭角标;
 * 整个区域点击等同行动按钮, 方向变化时按刘海重新留边
 */
public class NativeAdRenderer extends NativeAdFactory {
    Context activity;
    String configJson;
    /**
     * This is the display rotation at construction, refreshed each time adjustForDisplayCutout
     * runs.
     */
    int lastRotation;

    public NativeAdRenderer(Activity activity, int pageType) {
        super(activity, pageType);
        this.activity = activity;
        lastRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
    }

    public View render(RelativeLayout container, RelativeLayout.LayoutParams params, OverlayModel<NativeAdHolder> item) {
        TouchInterceptLayout frame = new TouchInterceptLayout(context);
        item.setGestureSource(frame);
        item.setOwner(this);
        item.setContainer(container);
        View tree = createAdView(context, item);
        container.addView(frame, params);
        bindAd(tree, item);
        Button cta = tree.findViewById(ViewIds.callToActionId);
        // If the tree has no call-to-action button, the frame gets no click listener at all.
        if (cta != null) frame.setOnClickListener(new ButtonClickListener(this, cta));
        FrameLayout closeFrame = new FrameLayout(context);
        // The indicator's side length comes from DisplayUtils.toPixels(20f), and it also sizes
        // closeParams below.
        int size = DisplayUtils.toPixels(context, 20f);
        closeFrame.addView(createIndicatorView(context, size));
        // 触摸层只放行关闭角标上的触摸, 其余区域的点击都算行动按钮
        frame.setTargetView(closeFrame);
        frame.setIntercepting(true);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(size, size);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        ((RelativeLayout) tree).addView(closeFrame, closeParams);
        ImageView icon = tree.findViewById(ViewIds.iconId);
        // Posted to the frame's queue, so the check runs after this method returns and the new
        // views are attached.
        frame.post(new OverlapCheckTask(this, icon, closeFrame, (RelativeLayout) tree));
        try {
            configJson = new JSONObject().put("type", pageType).put("placement", item.getIndex()).toString();
        } catch (JSONException e) {
            // On a JSON error configJson becomes null instead of keeping the previous ad's value.
            configJson = null;
        }
        OrientationLock.setChangeListener(new BannerRefreshListener(this, frame));
        adjustForDisplayCutout((Activity) activity, frame);
        return frame;
    }

    /** 按当前方向的刘海区域给广告留边 */
    void adjustForDisplayCutout(Activity activity, FrameLayout layout) {
        lastRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        // A view not attached to a window has no root insets, so the padding is left as it was.
        if (insets == null) return;
        Insets cutout = insets.getInsets(WindowInsets.Type.displayCutout());
        layout.setPadding(cutout.left, cutout.top, cutout.right, cutout.bottom);
    }
}
