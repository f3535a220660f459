/*
 * Handles the result of a product-details query made for a finished purchase. It takes the first
 * returned product and reads its price in micros, from the first subscription pricing phase or
 * from the one-time offer. It turns that into a decimal amount, then reports the price and the
 * purchase's order id and records an event with the attribution values. The constructor keeps all
 * of this context because the callback only receives the billing result and the query result.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.List;

import valroLix.buttonsRefactoringConn.cache.logging.Logger;
import valroLix.soForward.escapeItDevice.incQualified;

import garroLor.Decoder;

class ProductDetailsHandler implements ProductDetailsResponseListener {
        final PurchaseListener handler;
        final String expectedType;
        final Purchase purchase;
        final String network;
        final String campaign;
        final String channel;

        /**
         * All six values are stored as given. Network, campaign and channel pass unchanged to
         * incQualified.recordEvent, and purchase only supplies its order id.
         */
        ProductDetailsHandler(PurchaseListener handler, String expectedType,
                             Purchase purchase, String network, String campaign, String channel) {
            this.handler = handler;
            this.expectedType = expectedType;
            this.purchase = purchase;
            this.network = network;
            this.campaign = campaign;
            this.channel = channel;
        }

        @Override
        public void onProductDetailsResponse(@NonNull  BillingResult billingResult,
                                            @NonNull QueryProductDetailsResult result) {
            List<ProductDetails> productDetailsList = result.getProductDetailsList();
            // A null or empty list ends the callback without logging or recording anything. The
            // billingResult response code is never checked, so only the list decides whether work
            // is done.
            if (productDetailsList != null && productDetailsList.size() > 0) {
                ProductDetails details = productDetailsList.get(0);
                double price = 0.0;
                String currency = null;
                // Comparing a fixed string to expectedType picks the subscription branch. Any
                // other expectedType, including null, takes the one-time branch, because equals
                // returns false for null.
                if (Decoder.decodeWithLeadingSeed((byte)89, new byte[]{}, new byte[]{}).equals(expectedType)) {
                    Logger.warn(Decoder.decodeWithLeadingSeed((byte)0x59, new byte[]{}, new byte[]{}),Decoder.decodeWithSeed(new byte[]{}, (byte)0x59, new byte[]{}) +
                        details.toString());
                    // Only the first subscription offer and its first pricing phase are read, and
                    // any later phases are ignored.
                    ProductDetails.SubscriptionOfferDetails offerDetails = details.getSubscriptionOfferDetails()
                        .get(0);
                    ProductDetails.PricingPhase pricingPhase =
                        offerDetails.getPricingPhases().getPricingPhaseList().get(0);
                    // The micros value is widened to double before the division, so the fraction
                    // is kept. For example, 4990000 micros gives 4.99, where integer division
                    // would give 4.
                    price =   pricingPhase.getPriceAmountMicros() * 1.0 / 1_000_000;
                    currency =   pricingPhase.getPriceCurrencyCode();
                } else {
                    price = details.getOneTimePurchaseOfferDetails().getPriceAmountMicros() * 1.0 / 1_000_000;
                    currency =   details.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                }
                Logger.verbose(Decoder.decodeWithLeadingSeed((byte)89, new byte[]{}, new byte[]{}),
                    Decoder.decodeWithSeed(new byte[]{}, (byte)0x59, new byte[]{}) + price + Decoder.decodeWithSeed(new byte[]{}, (byte)0x59, new byte[]{}) + currency);

                // The price is stored in its double string form, for example "4.99" or "5.0", next
                // to the purchase's order id.
                incQualified.slotInt(Decoder.decodeWithLeadingSeed((byte)89, new byte[]{}, new byte[]{}), price + "");
                incQualified.slotInt(Decoder.decodeWithSeed(new byte[]{}, (byte)0x59, new byte[]{}), purchase.getOrderId());

                incQualified.recordEvent( network, campaign, channel, price, currency);
            }

        }
    }
