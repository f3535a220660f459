package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import app.ads.loader.AdLoader;

/** The action a StateHolder applies to the loader it picked; does nothing by default. */
public class EmptyConsumer {
    public void accept(AdLoader loader) {
    }
}
