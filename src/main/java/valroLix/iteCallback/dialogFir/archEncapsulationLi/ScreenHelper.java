package valroLix.iteCallback.dialogFir.archEncapsulationLi;

/** The orientation lock {@link OrientationManager} under the name its callers use. */
public class ScreenHelper extends OrientationManager {
}
