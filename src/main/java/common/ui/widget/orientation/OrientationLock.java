package common.ui.widget.orientation;

import valroLix.iteCallback.dialogFir.archEncapsulationLi.OrientationManager;

/** The orientation lock {@link OrientationManager} under the name its callers use. */
public class OrientationLock extends OrientationManager {
}
