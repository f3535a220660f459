package ralveRia.instPlacement.compileContainer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * The engine's text-input panel at the bottom of the overlay: the input field and a confirm button
 * whose label follows the IME action. Hidden until the field is shown.
 */
public class arrowBitCac {
    // the host's panel, for the engine's calls
    private static arrowBitCac current;
    private final interfaceSliderComposition activity;
    private final RelativeLayout panel;
    private SliderInputField input;
    private final Button button;

    public arrowBitCac(interfaceSliderComposition activity, RelativeLayout layout) {
        this.activity = activity;

        panel = new RelativeLayout(activity);

        button = new Button(activity);
        button.setId(View.generateViewId());
        button.setTextColor(Color.BLACK);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
            }
        });

        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        panel.addView(button, buttonParams);

        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        panelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(panel, panelParams);

        panel.setVisibility(View.INVISIBLE);
        current = this;
    }

    /** Engine: opens the input box with the text, on the UI thread. */
    public static void openInput(final String text, final int maxLength, final boolean multiLine, final boolean confirmHold,
                                 final String imeAction, final String inputType) {
        current.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                current.input().showInput(text, maxLength, multiLine, confirmHold, imeAction, inputType);
            }
        });
    }

    /** Engine: closes the keyboard and the input box, on the UI thread. */
    public static void closeInput() {
        current.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                current.hideInput();
            }
        });
    }

    /** The input field, made when the engine first asks for it. */
    SliderInputField input() {
        if (input == null) {
            input = new SliderInputField(activity, this);
            input.setVisibility(View.INVISIBLE);
            input.setBackgroundColor(Color.WHITE);
            input.setId(View.generateViewId());
            RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inputParams.addRule(RelativeLayout.LEFT_OF, button.getId());
            panel.addView(input, inputParams);
        }
        return input;
    }

    public View getPanel() {
        return panel;
    }

    /** Shows the panel and, once the field has taken the focus, the soft keyboard. */
    public void showPanel() {
        panel.setVisibility(View.VISIBLE);
        final SliderInputField field = input();
        field.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(field, 0);
            }
        });
    }

    /** Label of the confirm button; no label hides the button. */
    public void setLabel(String label) {
        button.setText(label);
        button.setVisibility(TextUtils.isEmpty(label) ? View.INVISIBLE : View.VISIBLE);
    }

    /** Closes the soft keyboard and hides the panel. */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input().getWindowToken(), 0);
        input().hideInput();
    }
}
