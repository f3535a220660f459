package valroLix.iteCallback.dialogFir;

/** The engine dialog builder of {@link nativeBit}, under the name its tasks use. */
class DialogBuilderHolder extends nativeBit {
}
