package ralveRia.instPlacement.compileContainer;

/** The engine host helper's current-activity accessor under the name its callers use. */
public class ActivityProvider extends compositionReferProtocol {
}
