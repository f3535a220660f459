package valroLix.iteCallback.dialogFir;

/** The bridge state of {@link evalLvalueAss}, under the name the vibration and dialog tasks use. */
class DialogState extends evalLvalueAss {
}
