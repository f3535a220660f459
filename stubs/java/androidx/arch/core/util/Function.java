// Stand-in for androidx.arch.core:core-common's Function (not served as a jar on Maven Central).
package androidx.arch.core.util;

public interface Function<I, O> {
    O apply(I input);
}
