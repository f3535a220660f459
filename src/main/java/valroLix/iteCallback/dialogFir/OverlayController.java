package valroLix.iteCallback.dialogFir;

/** The splash overlay side of {@link evalLvalueAss}, under the name its callers use. */
public class OverlayController extends evalLvalueAss {
}
