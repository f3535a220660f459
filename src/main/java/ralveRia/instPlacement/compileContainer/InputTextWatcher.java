package ralveRia.instPlacement.compileContainer;

import android.text.Editable;
import android.text.TextWatcher;

import java.nio.charset.StandardCharsets;

/**
 * Sends the text of the input box to the engine (as UTF-8, on the GL thread) each time it changes.
 */
class InputTextWatcher implements TextWatcher {
    final SliderInputField owner;

    InputTextWatcher(SliderInputField owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        compositionReferProtocol.post(new BytesTask(s.toString().getBytes(StandardCharsets.UTF_8)));
    }
}
