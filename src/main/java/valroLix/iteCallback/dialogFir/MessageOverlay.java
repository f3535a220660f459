package valroLix.iteCallback.dialogFir;

/** The Java-to-engine messages of {@link evalLvalueAss}, under the name its callers use. */
public class MessageOverlay extends evalLvalueAss {
}
