/*
 * Text field that edits on behalf of an input panel and draws its own underline in place of the
 * default background. showInput sets the length limit, text, cursor, IME action and input type,
 * then makes the field visible, focuses it and attaches the editor-action and text-change
 * listeners. hideInput makes the panel invisible and detaches those listeners again, so the two
 * calls work as a pair. The multiLine flag that showInput stores is read by EditorActionHandler to
 * decide whether an editor action closes the panel. The keyboard always receives the same proxy
 * connection, which is retargeted each time the base class creates a new one.
 */
package ralveRia.instPlacement.compileContainer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.RelativeLayout;

import valroLix.buttonsRefactoringConn.support.cache.CacheConfig;

import garroLor.Decoder;

class SliderInputField extends EditText {
    arrowBitCac inputPanel;
    /**
     * Underline color, decoded once per instance and parsed by Color.parseColor, which throws if
     * the text is not a color it recognises.
     */
    private int color = Color.parseColor(Decoder.decodeWithLeadingSeed((byte)-30, new byte[]{}, new byte[]{}));
    /**
     * Set by showInput and read by EditorActionHandler, where true keeps the panel open on editor
     * actions.
     */
    boolean multiLine = false;
    /**
     * Height of the default display in pixels, read once in the constructor.
     */
    int displayHeight;
    boolean keyboardShown = false;
    /**
     * One proxy for the life of the field, and onCreateInputConnection only swaps its target.
     */
    private InputConnectionProxy inputConnectionProxy = new InputConnectionProxy(this, null, true);
    private Paint paint;
    private interfaceSliderComposition activity;
    private final String tag = SliderInputField.class.getSimpleName();
    private float strokeWidth = 2.0F;
    private int topOffset = 0;
    /**
     * A single instance is both added and removed, so removeTextChangedListener finds the same
     * object that addTextChangedListener registered.
     */
    private TextWatcher textWatcher = null;

    public SliderInputField(interfaceSliderComposition activity, arrowBitCac inputPanel) {
        super(activity);
        this.activity = activity;
        this.inputPanel = inputPanel;
        // Dropping the background removes the platform underline, and onDraw paints its own
        // instead.
        this.setBackground(null);
        this.setTextColor(Color.BLACK);
        // getSystemService receives a decoded service name and its result is cast to
        // WindowManager, so the cast fails if that name refers to another service.
        this.displayHeight = ((WindowManager)activity.getSystemService(Decoder.decodeWithLeadingSeed((byte)-30, new byte[]{}, new byte[]{}))).getDefaultDisplay().getHeight();
        this.paint = new Paint();
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.color);
        this.textWatcher = new InputTextWatcher(this);
        // Registered once here for the life of the view.
        this.registerLayoutListener();
    }

    private void attachListeners() {
        this.setOnEditorActionListener(new EditorActionHandler(this));
        this.addTextChangedListener(this.textWatcher);
    }

    /**
     * Mirror of attachListeners: it clears the editor action listener and removes the same watcher
     * instance.
     */
    private void detachListeners() {
        this.setOnEditorActionListener(null);
        this.removeTextChangedListener(this.textWatcher);
    }

    // Maps the action name to IME options and hands the matching label to the input panel.
    private void applyImeOptions(String action) {
        // The panel is shown before the action is matched, so it appears even when the action name
        // is not recognised.
        this.inputPanel.showPanel();
        String label = null;
        if(action.contentEquals(Decoder.decodeWithSeed(new byte[]{}, (byte)-30, new byte[]{}))) {
            this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
            label = Decoder.decodeWithSeed(new byte[]{}, (byte)-30, new byte[]{});
        } else if(action.contentEquals(Decoder.decodeWithSeed(new byte[]{}, (byte)-30, new byte[]{}))) {
            this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
            label = Decoder.decodeWithSeed(new byte[]{}, (byte)-30, new byte[]{});
        } else if(action.contentEquals(Decoder.decodeWithSeed(new byte[]{}, (byte)-30, new byte[]{}))) {
            this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEARCH);
            label = Decoder.decodeWithSeed(new byte[]{}, (byte)-30, new byte[]{});
        } else if(action.contentEquals(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-30))) {
            this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_GO);
            label = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-30);
        } else if(action.contentEquals(Decoder.decodeWithLeadingSeed((byte)-30, new byte[]{}, new byte[]{}))) {
            this.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEND);
            label = Decoder.decodeWithLeadingSeed((byte)-30, new byte[]{}, new byte[]{});
        } else {
            // Unrecognised action: the previous IME options stay in effect and only a log line is
            // written.
            CacheConfig.log(this.tag, Decoder.decodeWithLeadingSeed((byte)-30, new byte[]{}, new byte[]{}) + action);
        }

        // Reached on every path, so setLabel receives null when no action matched.
        this.inputPanel.setLabel(label);
    }

    // Maps the type name to an input type; the first type becomes multi-line when requested.
    private void applyInputType(String type, boolean multiLine) {
        if(type.contentEquals(Decoder.decodeWithLeadingSeed((byte)-30, new byte[]{}, new byte[]{}))) {
            // Only this first type honours multiLine, and every other branch ignores it.
            if(multiLine) {
                this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            } else {
                this.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        } else if(type.contentEquals(Decoder.decodeWithSeed(new byte[]{}, (byte)-30, new byte[]{}))) {
            this.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if(type.contentEquals(Decoder.decodeWithSeed(new byte[]{}, (byte)-30, new byte[]{}))) {
            this.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if(type.contentEquals(Decoder.decodeWithLeadingSeed((byte)-30, new byte[]{}, new byte[]{}))) {
            this.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if(type.contentEquals(Decoder.decodeWithSeed(new byte[]{}, (byte)-30, new byte[]{}))) {
            this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            // Unrecognised type: the previous input type stays in effect and only a log line is
            // written.
            CacheConfig.log(this.tag, Decoder.decodeWithLeadingSeed((byte)-30, new byte[]{}, new byte[]{}) + type);
        }

    }

    private void registerLayoutListener() {
        this.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
    }

    public void hideInput() {
        // INVISIBLE, unlike GONE, keeps the panel's space in the layout.
        this.inputPanel.getPanel().setVisibility(View.INVISIBLE);
        this.detachListeners();
    }

    // Removes the last character of the current text.
    public void deleteLastCharacter() {
        String text = this.getText().toString();
        // For "abc" the substring keeps "ab", a one-character text becomes empty, and empty text
        // is left alone without calling setText.
        if(text.length() > 0) {
            if(text.length() > 1) {
                text = text.substring(0, this.length() - 1);
            } else {
                text = "";
            }

            this.setText(text);
            this.setSelection(text.length());
        }

    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo info) {
        // Each new connection from the base EditText becomes the proxy's target, while the
        // keyboard keeps talking to the proxy.
        this.inputConnectionProxy.setTarget(super.onCreateInputConnection(info));
        return this.inputConnectionProxy;
    }

    // Draws an underline just above half of the bottom padding.
    @Override
    protected void onDraw(Canvas canvas) {
        // With height 100, bottom padding 20 and stroke 2, the line sits at y = 100 - 10 - 2 = 88,
        // and integer division rounds an odd padding down.
        int halfPadding = this.getPaddingBottom() / 2;
        // Spanning from scrollX to scrollX + width keeps the line under the visible part when the
        // text scrolls sideways.
        canvas.drawLine(this.getScrollX(), this.getHeight() - halfPadding - this.strokeWidth, this.getScrollX() + this.getWidth(), this.getHeight() - halfPadding - this.strokeWidth, this.paint);
        // Drawn before super.onDraw so the text paints over the underline.
        super.onDraw(canvas);
    }

    // Moves the field so that its bottom lines up with the given offset.
    final void setTopOffset(int offset) {
        this.topOffset = offset;
        // The layout params are taken from the panel and then set on this field.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.inputPanel.getPanel().getLayoutParams();
        // For example, offset 800 and height 120 give topMargin 680, which puts the bottom edge at
        // 800. Before the first layout getHeight is 0, so the top itself lands at the offset.
        params.topMargin = this.topOffset - this.getHeight();
        this.setLayoutParams(params);
        this.requestLayout();
    }

    public void showInput(String text, int maxLength, boolean multiLine, boolean extraFlag, String imeAction, String inputType) {
        this.multiLine = multiLine;
        // Replaces any earlier filters with a single length limit, which also applies to the
        // setText call below.
        this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        this.setText(text);
        // If the filter cut the text, the cursor goes to the end of what was kept. For example, 7
        // characters with maxLength 5 leave 5, so the selection is 5 rather than an out-of-range
        // 7.
        if(this.getText().length() >= text.length()) {
            this.setSelection(text.length());
        } else {
            this.setSelection(this.getText().length());
        }

        this.applyImeOptions(imeAction);
        // Applied after the IME options and using the multiLine flag stored at the top of this
        // method.
        this.applyInputType(inputType, this.multiLine);
        this.setVisibility(View.VISIBLE);
        this.requestFocus();
        // Attached after setText, so following a hideInput the initial text is not reported to the
        // text watcher.
        this.attachListeners();
    }
}
