package app.ui.dialog;

import valroLix.iteCallback.dialogFir.evalLvalueAss;

/** Same as {@link evalLvalueAss} (messages to the engine, the current activity). */
public class UiHelper extends evalLvalueAss {
}
