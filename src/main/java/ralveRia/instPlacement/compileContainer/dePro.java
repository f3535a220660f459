package ralveRia.instPlacement.compileContainer;

import android.content.Context;
import android.util.SparseArray;
import android.view.inputmethod.InputMethodManager;

/**
 * Registry of the engine's edit views by index; the text-input tasks look them up here.
 */
public class dePro {
    static final SparseArray<HintTextView> views = new SparseArray<>();

    /** Engine: hint of the edit view at the index. */
    public static void setHint(int index, String hint) {
        interfaceSliderComposition.instance.runOnUiThread(new SetHintTask(index, hint));
    }

    /** Engine: hint colour of the edit view at the index. */
    public static void setHintColor(int index, int alpha, int red, int green, int blue) {
        interfaceSliderComposition.instance.runOnUiThread(new HintColorTask(index, alpha, red, green, blue));
    }

    /** Engine: closes the keyboard of the edit view at the index. */
    public static void closeKeyboard(int index) {
        interfaceSliderComposition.instance.runOnUiThread(new CloseItemTask(index));
    }

    /** Closes the soft keyboard of the edit view at the index and gives the focus back to the GL view. */
    static void closeItem(int index) {
        HintTextView view = views.get(index);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
            interfaceSliderComposition.instance.glView.requestFocus();
        }
    }

    /** Without window focus no edit view keeps its keyboard open. */
    static void notifyFocus(boolean hasFocus) {
        if (!hasFocus) {
            for (int i = 0; i < views.size(); i++) {
                closeItem(views.keyAt(i));
            }
        }
    }
}
