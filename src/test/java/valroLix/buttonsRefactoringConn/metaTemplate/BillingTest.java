package valroLix.buttonsRefactoringConn.metaTemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.lang.reflect.Field;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import device.DeviceSession;
import engine.EngineRecorder;
import valroLix.buttonsRefactoringConn.billing.BillingManager;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;
import valroLix.iteCallback.dialogFir.invokeSco.cuEnProcedure;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private static final String D = "valroLix.buttonsRefactoringConn.metaTemplate.deFa.";
    // with the product types hidden, every flow takes the subscription offer and every revenue the pricing phase;
    // the app asks the store for owned purchases of its hidden (empty) types, so the products here carry no type
    private static final String GEM = "{\"productId\":\"gem\",\"title\":\"Gems\",\"description\":\"pile\","
            + "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$0.99\",\"offerIdToken\":\"o\"},"
            + "\"subscriptionOfferDetails\":[{\"offerIdToken\":\"s\",\"pricingPhases\":[{\"priceAmountMicros\":990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$0.99\"}]}]}";
    private static final String NOADS = "{\"productId\":\"noads\",\"title\":\"No ads\",\"description\":\"calm\","
            + "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":2990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\"$2.99\",\"offerIdToken\":\"n\"}}";
    private static final String PAID = "{\"orderId\":\"o1\",\"productId\":\"gem\",\"purchaseToken\":\"t1\",\"purchaseState\":0,"
            + "\"acknowledged\":false,\"developerPayload\":\"p\"}";
    private static final String FRESH = "{\"orderId\":\"o9\",\"productId\":\"noads\",\"purchaseToken\":\"t9\",\"purchaseState\":0,\"acknowledged\":false}";

    @Before
    public void reset() throws Exception {
        EngineRecorder.clear();
        BillingClient.catalogue.clear();
        BillingClient.owned.clear();
        GooglePlayServicesUtil.availability = ConnectionResult.SUCCESS;
        deFa.resetState();
        deFa.unconsumedProducts.clear();
    }

    /** A launch after the billing prefs file exists turns the prefs store's name encryption off for the JVM
     *  (its hidden folder and file names match every file): put it back for the tests that follow. */
    @After
    public void restorePrefsEncryption() throws Exception {
        Field encryption = PrefsManager.class.getDeclaredField("encryptionEnabled");
        encryption.setAccessible(true);
        encryption.set(null, true);
    }

    /** Plays engine calls through the start command; returns what it printed plus the engine calls that come later. */
    private static String play(String... lines) throws Exception {
        return DeviceSession.play(lines);
    }

    /** Idles the main looper until the engine has heard every call (background threads post late). */
    private static String await(String text, String... calls) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            String all = text + EngineRecorder.calls();
            boolean heard = true;
            for (String call : calls) {
                heard &= all.contains(call);
            }
            if (heard) {
                return all;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("engine did not hear " + String.join(", ", calls) + " in " + text + EngineRecorder.calls());
    }

    private static int count(String text, String call) {
        return (text.length() - text.replace(call, "").length()) / call.length();
    }

    @Test
    public void initOnceOrTwiceConnectsAndDeliversEachTimeOnceOrReportsMissingPlayServices() throws Exception {
        // the test plays an unfinished paid purchase: each init delivers it once and leaves finishing it to the engine
        BillingClient.catalogue.add(new ProductDetails(GEM));
        BillingClient.owned.add(new Purchase(PAID, "sig"));
        String delivered = "deFa.processNestBra(" + PAID + ", sig, gem, o1, p)";
        String text = await(play(D + "siDot", D + "siDot"), "deFa.conModDestructor()", delivered);
        assertEquals(text, 2, count(text, "deFa.conModDestructor()"));
        assertEquals(text, 2, count(text, delivered));
        assertEquals(1, BillingClient.owned.size());
        assertTrue(deFa.initialized);

        deFa.resetState();
        Field available = deFa.class.getDeclaredField("servicesAvailable");
        available.setAccessible(true);
        available.set(null, false);
        GooglePlayServicesUtil.availability = ConnectionResult.SERVICE_MISSING;
        text = play(D + "siDot");
        assertTrue(text, text.contains("engine: deFa.invPaInt(-1, )"));
        assertFalse(deFa.initialized);
    }

    @Test
    public void registerIdsStoresThemOrReportsNotReady() throws Exception {
        String text = play(D + "siDot", D + "resetState", D + "registerBit early", D + "siDot", D + "maConstBuild nc1", D + "registerBit sub1");
        assertTrue(text, text.contains("engine: deFa.nameBoEvaluate(-1, )"));
        assertTrue(deFa.purchaseHistory.contains("nc1") && deFa.ownedPurchases.contains("nc1"));
        // the hidden suffix is "": every id registers as a subscription; all lists persist under one (hidden) key
        assertTrue(deFa.pendingRecords.contains("sub1"));
        assertEquals(deFa.pendingRecords, BillingManager.loadProductIds(""));
    }

    @Test
    public void queryPricesReportsEachProductThenTheEnd() throws Exception {
        // in-app products, as a store lists them: their prices come from the one-time offer
        BillingClient.catalogue.add(new ProductDetails(GEM.replaceFirst("\\{", "{\"type\":\"inapp\",")));
        BillingClient.catalogue.add(new ProductDetails(NOADS.replaceFirst("\\{", "{\"type\":\"inapp\",")));
        await(play(D + "siDot", D + "maConstBuild gem", D + "maConstBuild noads", D + "queCompatibleSubscript"),
                "deFa.clipboardRe(gem, $0.99, Gems, pile)", "deFa.clipboardRe(noads, $2.99, No ads, calm)", "deFa.breakpointMouseArrow()");

        deFa.resetState();
        assertTrue(play(D + "queCompatibleSubscript").contains("engine: deFa.clForwardingCont(-1, )"));
    }

    @Test
    public void buyEndsUnpaidOrDeliversAndFinishesAPaidPurchase() throws Exception {
        BillingClient.catalogue.add(new ProductDetails(GEM));
        await(play(D + "siDot", D + "maConstBuild gem", D + "poFu gem account"), "deFa.printPrimitivePa(1, )");

        // the test plays Play's answer to a paid flow: the stand-in itself never takes a payment
        Purchase paid = new Purchase(PAID, "sig");
        BillingClient.owned.add(paid);
        EngineRecorder.clear();
        Field field = BillingManager.class.getDeclaredField("purchasesUpdateListener");
        field.setAccessible(true);
        ((PurchasesUpdatedListener) field.get(BillingManager.getInstance())).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(paid));
        await("", "deFa.processNestBra(" + PAID + ", sig, gem, o1, p)", "deFa.programmerRawCo(gem, o1, p)");
    }

    @Test
    public void confirmDeliveryAcknowledgesAFreshItemOrFinishesARestoredOne() throws Exception {
        // the engine confirms a fresh non-consumable that the test paid for
        BillingClient.catalogue.add(new ProductDetails(NOADS));
        play(D + "siDot", D + "maConstBuild noads");
        BillingClient.owned.add(new Purchase(FRESH, "sig9"));
        EngineRecorder.clear();
        deFa.constantMouse(FRESH, "sig9");
        String text = await("", "deFa.programmerRawCo(noads, o9, )");
        assertFalse(text, text.contains("processNestBra"));

        // restore delivers it again; the engine's confirmation finishes the restore
        EngineRecorder.clear();
        deFa.smartEva();
        await("", "deFa.processNestBra(" + FRESH + ", sig9, noads, o9, )");
        deFa.constantMouse(FRESH, "sig9");
        await("", "deFa.programmerRawCo(noads, o9, )", "deFa.moduleMul()");
        assertFalse(deFa.unconsumedProducts.contains("noads"));
    }

    @Test
    public void verificationWithoutAServiceAccountTellsTheEngine() throws Exception {
        // no service-account asset ships: the token step of a subscription buy fails
        await(play(D + "siDot", D + "registerBit vip", D + "poFu vip account"), "deFa.printPrimitivePa(-2, )");
    }

    @Test
    public void restoreRedeliversOwnedItemsOrReportsNothing() throws Exception {
        BillingClient.catalogue.add(new ProductDetails(GEM));
        String text = play(D + "siDot", D + "smartEva");
        await(text, "deFa.printPrimitivePa(-1, )");

        play(D + "maConstBuild gem");
        BillingClient.owned.add(new Purchase(PAID, "sig"));
        EngineRecorder.clear();
        deFa.smartEva();
        await("", "deFa.processNestBra(" + PAID + ", sig, gem, o1, p)");
        assertTrue(deFa.unconsumedProducts.contains("gem"));
    }

    @Test
    public void subscriptionIsVerifiedAndStoredOrDroppedWhenExpired() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        play(D + "siDot");
        deFa.currentPurchaseToken = serviceAccount(server.url("/token").toString());
        BillingManager.verifyBaseUrl = server.url("/v/").toString();
        String token = "{\"access_token\":\"at\",\"expires_in\":3600,\"token_type\":\"Bearer\"}";
        String sub = "{\"orderId\":\"o2\",\"productId\":\"vip\",\"purchaseToken\":\"t2\",\"purchaseState\":0}";
        BillingClient.catalogue.add(new ProductDetails("{\"productId\":\"vip\"}"));
        BillingClient.owned.add(new Purchase(sub, "s2"));

        // the expiry field is a hidden key (""), so the server's answer carries the expiry under "";
        // the fetcher asks for a token twice (refreshIfExpired, then refreshAccessToken)
        server.enqueue(new MockResponse().setBody(token));
        server.enqueue(new MockResponse().setBody(token));
        server.enqueue(new MockResponse().setBody("{\"\":\"" + (System.currentTimeMillis() + 86400000L) + "\"}"));
        deFa.smartEva();
        await("", "deFa.processNestBra(", ", s2, vip, o2, )");
        server.takeRequest();
        server.takeRequest();
        assertTrue(server.takeRequest().getPath().startsWith("/v/" + deFa.activity.getPackageName() + "/purchases/subscriptions/vip/tokens/t2?access_token=at"));
        assertEquals("o2", new JSONObject(BillingManager.readStoredPurchase()).getString("orderId"));

        // the server now answers that it has expired: it is checked again and not delivered
        server.enqueue(new MockResponse().setBody(token));
        server.enqueue(new MockResponse().setBody(token));
        server.enqueue(new MockResponse().setBody("{\"\":\"1000\"}"));
        EngineRecorder.clear();
        deFa.smartEva();
        for (int i = 0; i < 500 && !deFa.noPurchaseData; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(deFa.noPurchaseData);
        assertEquals(6, server.getRequestCount());
        assertFalse(EngineRecorder.calls().toString(), EngineRecorder.calls().toString().contains("processNestBra"));
        server.shutdown();
    }

    private static String serviceAccount(String tokenUri) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        String key = "-----BEGIN PRIVATE KEY-----\n" + Base64.getMimeEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded())
                + "\n-----END PRIVATE KEY-----\n";
        return new JSONObject().put("type", "service_account").put("project_id", "p").put("private_key_id", "k")
                .put("private_key", key).put("client_email", "a@p.iam.gserviceaccount.com").put("client_id", "1")
                .put("token_uri", tokenUri).toString();
    }

    @Test
    public void resetEndsTheConnectionAndClearsState() throws Exception {
        String text = play(D + "siDot", D + "maConstBuild gem", D + "resetState", D + "registerBit late");
        assertFalse(deFa.initialized);
        assertNull(deFa.ownedPurchases);
        assertNull(deFa.purchaseHistory);
        assertTrue(text, text.contains("engine: deFa.nameBoEvaluate(-1, )"));
    }

    @Test
    public void exitDialogShowsAndOkFinishesTheGame() {
        IntegrateHandler host = Robolectric.buildActivity(IntegrateHandler.class).setup().get();
        cuEnProcedure.associatedPri("{\"\": \"true\"}");
        try {
            ConfirmDialogHelper.getInstance().showConfirmDialog(host);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(host.isFinishing());
        } finally {
            cuEnProcedure.setConfig("");
        }
    }
}
