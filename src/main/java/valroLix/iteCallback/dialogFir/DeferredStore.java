package valroLix.iteCallback.dialogFir;

/** The same store as {@link LocalConfig}, under the name its callers use. */
public class DeferredStore extends LocalConfig {
}
