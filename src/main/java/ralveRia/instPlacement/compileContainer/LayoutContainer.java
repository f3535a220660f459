package ralveRia.instPlacement.compileContainer;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The host's root and content layout.
 */
public class LayoutContainer extends FrameLayout {
    public LayoutContainer(Context context) {
        super(context);
    }
}
