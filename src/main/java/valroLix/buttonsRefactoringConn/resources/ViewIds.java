package valroLix.buttonsRefactoringConn.resources;

import android.view.View;

/** Ids of the parts of the native-ad view tree built in code (distinct, generated once). */
public final class ViewIds {
    public static final int headlineId = View.generateViewId();
    public static final int bodyId = View.generateViewId();
    public static final int advertiserId = View.generateViewId();
    public static final int iconId = View.generateViewId();
    public static final int mediaViewId = View.generateViewId();
    public static final int optionsViewId = View.generateViewId();
    public static final int callToActionId = View.generateViewId();

    private ViewIds() {
    }
}
