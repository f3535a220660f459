package valroLix.iteCallback.dialogFir;

/** The same store as {@link defaDefer}, under the name its callers use. */
public class DeferredStore extends defaDefer {
}
