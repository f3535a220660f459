package valroLix.iteCallback.dialogFir;

/** The enabled flag of {@link evalLvalueAss}, under the name its callers use. */
public class ActivityState extends evalLvalueAss {
}
