/*
 * Captures a banner's position, alignment, placement id, ad type and size so the placement can run
 * later as a Runnable through the shared bridge.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

class DeferredUpdate implements Runnable {
    final int x;
    final int y;
    final boolean alignTop;
    final int placementId;
    final int adType;
    final int width;
    final int height;

    DeferredUpdate(int x, int y, boolean alignTop, int placementId, int adType, int width, int height) {
        this.x = x;
        this.y = y;
        this.alignTop = alignTop;
        this.placementId = placementId;
        this.adType = adType;
        this.width = width;
        this.height = height;
    }

    /**
     * For example, a placementId of 3 and an adType of 1 reach placeBanner as 2 and 0.
     */
    @Override
    public void run() {
        // the placement id and ad type are handed on zero-based
        immutabilityNested.bridge.placeBanner(this.x, this.y, this.alignTop, this.placementId - 1, this.adType - 1, this.width, this.height);
    }
}
