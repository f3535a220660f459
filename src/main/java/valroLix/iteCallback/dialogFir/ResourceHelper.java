package valroLix.iteCallback.dialogFir;

import android.app.Activity;
import android.widget.ImageView;

import valroLix.buttonsRefactoringConn.imageloader.Drawables;

/** Resource ids and images of the startup overlay. */
class ResourceHelper {

    // The rotating loading icon
    static int getLoadingIconId() {
        return Drawables.drawableLoading;
    }

    // The fading splash icon: the app icon
    static int getSplashIconId(Activity activity) {
        return activity.getApplicationInfo().icon;
    }

    // Shows the drawable of the given name (as the overlay's frame names are resolved); nothing when there is none
    static void loadImage(String name, ImageView view) {
        int id = view.getResources().getIdentifier(name, "drawable", view.getContext().getPackageName());
        if (id != 0) {
            view.setImageResource(id);
        }
    }
}
