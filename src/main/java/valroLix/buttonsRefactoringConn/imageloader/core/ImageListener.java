/*
 * Load event callbacks with empty defaults; subclasses override only the ones they need.
 */
package valroLix.buttonsRefactoringConn.imageloader.core;

import android.view.View;

public abstract class ImageListener
{
    public void onLoadStart(View target)
    {
    }

    public void onLoadComplete(View target)
    {
    }

    public void onLoadError(String url, String errorType)
    {
    }
}
