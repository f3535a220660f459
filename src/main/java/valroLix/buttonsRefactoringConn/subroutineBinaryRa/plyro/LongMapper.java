/*
 * Maps a loader to Bounds whose min and max are both its best price for type 7, as returned by
 * sortAndGetBestPrice.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa.plyro;

import app.ads.loader.AdLoader;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.Bounds;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.DefaultValueMapper;

/** Scores a loader by its best price for ad type 7. */
class LongMapper extends DefaultValueMapper {
    @Override
    public Bounds apply(AdLoader loader) {
        Bounds bounds = new Bounds();
        // The price is fetched separately for min and max rather than once.
        bounds.setMin(loader.sortAndGetBestPrice(7));
        bounds.setMax(loader.sortAndGetBestPrice(7));
        return bounds;
    }
}
