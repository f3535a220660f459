/*
 * Sets the layout width or height of one held view and requests a new layout; both setters do
 * nothing until setView has been given a view.
 */
package valroLix.iteCallback.dialogFir.animation;

import android.view.View;

public class ViewSizer {
	private View view;
	public void setView(View view) {
		this.view = view;
	}
	public void setWidth(int width) {
		if(view != null) {
			view.getLayoutParams().width = width;
			view.requestLayout();
		}
	}
	
	public void setHeight(int height) {
		if(view != null) {
			view.getLayoutParams().height = height;
			view.requestLayout();
		}
	}
}
