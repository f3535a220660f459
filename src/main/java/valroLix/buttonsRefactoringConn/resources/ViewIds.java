package valroLix.buttonsRefactoringConn.resources;

import android.view.View;

/** Ids of the parts of the native-ad view tree built in code (distinct, generated once). */
public final class ViewIds {
    public static final int headlineId = View.generateViewId();
    public static final int iconView = View.generateViewId();
    public static final int listView = View.generateViewId();
    public static final int checkBox = View.generateViewId();
    public static final int closeButton = View.generateViewId();
    public static final int sideMenu = View.generateViewId();
    public static final int textView = View.generateViewId();

    private ViewIds() {
    }
}
