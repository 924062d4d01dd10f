/*
 * Drives PurchaseManagerGoogle against the BillingClient used by these Robolectric tests: setup
 * builds a store for two products and lets it connect, then each test calls store methods, idles
 * the main looper so billing callbacks run, and calls update(), after which the engine calls
 * appear in EngineLog. The payment outcome comes from the static payment flow on BillingClient:
 * with none set a purchase ends cancelled, with pay it is paid; teardown clears it.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {

    /**
     * Kept so tests can pause and resume the activity, which redelivers unfinished purchases.
     */
    private ActivityController<GameApp> controller;
    private PurchaseManagerGoogle store;

    /** A paid payment flow, for the tests alone: each flow pays for its product. */
    private static List<Purchase> pay(BillingFlowParams params) {
        // The purchase echoes the first product id of the flow, with a fixed order id GPA.1, token
        // and purchaseState 0; buying "gems" yields productId "gems".
        String productId = params.getProductIds().get(0);
        try {
            return Collections.singletonList(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"" + productId
                    + "\",\"purchaseToken\":\"token-1\",\"purchaseState\":0}", "signature-1"));
        } catch (JSONException e) {
            // Only thrown for malformed JSON; wrapped so the method fits the payment flow's
            // signature.
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void startAndConnect() {
        controller = Robolectric.buildActivity(GameApp.class).setup();
        // The engine creates the store, registers its products and asks for their details.
        store = new PurchaseManagerGoogle(controller.get(), "");
        store.addProduct("gold", 0);
        store.addProduct("gems", 0);
        // Lets the billing connection finish; connects() checks setupFinished after this.
        idle();
        // Marked after setup so EngineLog.calls leaves out setup's engine calls.
        EngineLog.mark();
    }

    @After
    public void unpaid() {
        // The flow is static, so it is cleared or a paid flow would leak into the next test.
        BillingClient.setPaymentFlow(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connects() {
        assertTrue(store.setupFinished);
        assertTrue(store.arePaymentsAvailable());
        assertTrue(store.isBillingAvailable());
    }

    @Test
    public void detailsOfTwoProductsReachTheEngine() {
        store.updateDetails();
        idle();
        // Hands the fetched details to the engine; before this call no productFetched appears.
        store.update();
        assertEquals("[PurchaseManager.productFetched(gold, inapp, gold (Titan), gold, , $0.00, 0),"
                + " PurchaseManager.productFetched(gems, inapp, gems (Titan), gems, , $0.00, 0)]",
                sorted(EngineLog.calls("PurchaseManager.productFetched")).toString());
        assertEquals("gold (Titan)", store.getProductDetails("gold").title);
    }

    @Test
    public void detailsBeforeTheConnectionRecordTheFetchError() {
        // Not idled, so its connection has not finished when details are asked for and the fetch
        // fails at once.
        PurchaseManagerGoogle early = new PurchaseManagerGoogle(controller.get(), "");
        early.updateDetails();
        early.update();
        assertEquals("[PurchaseManager.productsFetchFailed(-100, No Billing service available)]",
                EngineLog.calls("PurchaseManager.").toString());
    }

    @Test
    public void anUnpaidPurchaseEndsCancelled() {
        store.updateDetails();
        idle();
        store.buyProduct("gold");
        // Counted as soon as buyProduct returns, before the looper runs the flow.
        assertEquals(1, store.pendingRequests);
        idle();
        store.update();
        assertEquals("[PurchaseManager.purchaseCancelled(gold)]", EngineLog.calls("PurchaseManager.purchase").toString());
        // Both the count and the product id are cleared once the cancel is delivered.
        assertEquals(0, store.pendingRequests);
        assertEquals("", store.pendingProductId);
    }

    @Test
    public void aPaidPurchaseIsPendingUntilFinishedAndThenConsumed() {
        BillingClient.setPaymentFlow(PurchaseManagerTest::pay);
        store.updateDetails();
        idle();
        store.buyProduct("gems");
        idle();
        store.update();
        assertEquals("[PurchaseManager.purchaseCompleted(gems, GPA.1, {\"orderId\":\"GPA.1\",\"productId\":\"gems\",\"purchaseToken\":\"token-1\",\"purchaseState\":0}, signature-1)]",
                EngineLog.calls("PurchaseManager.purchase").toString());
        // The order id becomes the transaction id, held until finishTransaction is called.
        assertEquals("GPA.1", store.pendingTransactions.get(0).transactionId);

        store.finishTransaction("GPA.1");
        idle();
        assertTrue(store.pendingTransactions.isEmpty());
        // Finishing consumes the purchase, so nothing is owned afterwards.
        assertEquals(0, ownedPurchases().size());
    }

    @Test
    public void anUnfinishedPurchaseIsDeliveredAgainOnResume() {
        BillingClient.setPaymentFlow(PurchaseManagerTest::pay);
        store.updateDetails();
        idle();
        store.buyProduct("gems");
        idle();
        store.update();
        // Marked after the first delivery, so the count below covers only the redelivery.
        EngineLog.mark();

        // Pausing and resuming makes the store look at owned purchases again; the unfinished one
        // is delivered a second time.
        controller.pause().resume();
        idle();
        store.update();
        assertEquals(1, EngineLog.calls("PurchaseManager.purchaseCompleted(gems, GPA.1").size());

        store.finishTransaction("GPA.1");
        idle();
        assertTrue(store.pendingTransactions.isEmpty());
    }

    @Test
    public void anUnknownProductIsRefused() {
        BillingClient.setPaymentFlow(PurchaseManagerTest::pay);
        store.updateDetails();
        idle();
        // "silver" was never added, so no request is started and nothing reaches the engine.
        store.buyProduct("silver");
        idle();
        store.update();
        assertEquals(0, store.pendingRequests);
        assertEquals("[]", EngineLog.calls("PurchaseManager.purchase").toString());
    }

    private List<Purchase> ownedPurchases() {
        List<Purchase> owned = new ArrayList<>();
        // The query is asynchronous; its callback fills owned only when the looper is idled below,
        // so returning earlier would give an empty list.
        store.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> owned.addAll(purchases));
        idle();
        return owned;
    }

    private static List<String> sorted(List<String> calls) {
        List<String> copy = new ArrayList<>(calls);
        // Reverse order puts "productFetched(gold" before "productFetched(gems" because 'o' sorts
        // after 'e', matching the expected string.
        Collections.sort(copy, Collections.reverseOrder());
        return copy;
    }
}
