package ralveRia.instPlacement.compileContainer;

import android.content.Context;
import android.widget.EditText;

/**
 * Edit view kept by the host beside the GL view; the text-input tasks set its hint and hint colour.
 */
public class HintTextView extends EditText {
    public HintTextView(Context context) {
        super(context);
    }
}
