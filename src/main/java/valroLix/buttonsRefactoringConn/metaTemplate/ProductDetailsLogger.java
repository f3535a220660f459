/*
 * Works out a display price for a billing ProductDetails and logs the product and each offer. It
 * then hands the product id, price, title and description to deFa.clipboardRe. The subscription
 * and one-time branches read different offer structures, and any failure while reading them leaves
 * price at its decoded default.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import com.android.billingclient.api.ProductDetails;

import valroLix.buttonsRefactoringConn.common.log.LogUtil;

import garroLor.Decoder;

/**
 * 商品详情逻辑
 */
class ProductDetailsLogger implements Runnable {

    final ProductDetails details;

    ProductDetailsLogger(ProductDetails details) {
        this.details = details;
    }

    @Override
    public void run() {
        String sku = details.getProductId();
        // This default is what reaches clipboardRe when no branch assigns a price or an exception
        // interrupts the lookup.
        String price = Decoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{});
        try {
            LogUtil.warn(Decoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeKeyMiddle(new byte[]{}, (byte) -110, new byte[]{}) + details.toString());
            // A product whose type matches the decoded constant is read through its subscription
            // offers; any other type goes through its one-time offer.
            if (Decoder.decodeKeyMiddle(new byte[]{}, (byte) -110, new byte[]{}).equals(details.getProductType())) {
                for (ProductDetails.SubscriptionOfferDetails offerDetails : details.getSubscriptionOfferDetails()) {
                    LogUtil.warn(Decoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}) + offerDetails.toString());
                    for (ProductDetails.PricingPhase phase : offerDetails.getPricingPhases().getPricingPhaseList()) {
                        // Phases with zero micros are skipped, so a free first phase is passed
                        // over in favour of the first paid one.
                        if (phase.getPriceAmountMicros() > 0) {
                            price = phase.getFormattedPrice();
                            // The break leaves only the phase loop, so each later offer with a
                            // paid phase overwrites price; the last such offer decides the result.
                            break;
                        }
                    }
                }
            } else {
                price = details.getOneTimePurchaseOfferDetails().getFormattedPrice();
            }
        } catch (Exception e) {
            // A null offer list or null one-time offer throws here, which skips the remaining
            // price lookup but still lets the title, description and handoff below run.
            LogUtil.error(Decoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}), e.getMessage());
        }

        String title = details.getTitle();
        String description = details.getDescription();
        LogUtil.warn(Decoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -110) + sku + Decoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}) + price + Decoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}) + title + Decoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}) + description);
        deFa.clipboardRe(sku, price, title, description);
    }
}
