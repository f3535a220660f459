package common.ui.widget;

import valroLix.iteCallback.dialogFir.evalLvalueAss;

/** The Java-to-engine messages of {@link evalLvalueAss}, under the name its callers use. */
public class MessageOverlay extends evalLvalueAss {
}
