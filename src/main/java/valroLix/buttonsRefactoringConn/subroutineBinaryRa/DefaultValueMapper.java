/*
 * Base mapper that ignores the given AdLoader and returns a new Bounds built with its no-argument
 * constructor. ValueMapper overrides it.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import androidx.arch.core.util.Function;

import app.ads.loader.AdLoader;

public class DefaultValueMapper implements Function<AdLoader, Bounds> {

    @Override
    public Bounds apply(AdLoader adLoader) {
        return new Bounds();
    }
}
