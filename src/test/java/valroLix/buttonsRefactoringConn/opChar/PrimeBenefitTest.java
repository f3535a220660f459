/*
 * Checks the popup lifecycle of the PrimeBenefitStub singleton on a Robolectric activity.
 * getInstance returns shared state, so popupWindow and overlayLayout are cleared first in case an
 * earlier run left them set. Showing attaches both the popup and the overlay. Either the close
 * button or the more-offer layout dismisses the popup and nulls the field, so the next showPopup
 * builds a new one.
 */
package valroLix.buttonsRefactoringConn.opChar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import resources.R;

@RunWith(RobolectricTestRunner.class)
public class PrimeBenefitTest {

    @Test
    public void showPopupShowsTheBenefitPopupAndItsCloseButtonDismissesIt() {
        PrimeBenefitStub benefit = PrimeBenefitStub.getInstance();
        benefit.popupWindow = null;
        benefit.overlayLayout = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        benefit.showPopup(activity);
        // Runs queued main-looper work before the popup and overlay state is read.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = benefit.popupWindow;
        assertTrue(popup.isShowing());
        assertTrue(benefit.overlayLayout.isAttachedToWindow());

        popup.getContentView().findViewById(R.id.button_close).performClick();
        assertFalse(popup.isShowing());
        // Dismissing also clears the field, which is why showPopup below can build the popup
        // again.
        assertNull(benefit.popupWindow);

        benefit.showPopup(activity);
        benefit.popupWindow.getContentView().findViewById(R.id.layout_more_offer).performClick();
        assertNull(benefit.popupWindow);
    }
}
