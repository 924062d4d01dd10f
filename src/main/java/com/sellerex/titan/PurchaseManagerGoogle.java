/*
 * Connects the Play Billing client, loads product listings, starts purchase flows, sorts purchase
 * callbacks into the base class's completed, failed and cancelled collections, and consumes a
 * purchase once its transaction is finished. The constructor starts the connection, and the setup
 * callback stores billingInitResult, which gates purchases, detail queries, consumption and the
 * pending-purchase query. updateDetailsImplementation picks the ProductDetails or SkuDetails
 * query, and the listeners fill the maps that buyProductImplementation and
 * getProductDetailsImplementation read. purchaseListener handles both live purchase-flow results
 * and restored purchases. pendingProductId names the product whose flow is in progress, and
 * pendingRequests is raised at launch and lowered, under the instance lock and never below zero,
 * when that flow resolves.
 */
package com.sellerex.titan;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import util.Strings;

import io.sentry.android.core.n1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PurchaseManagerGoogle extends PurchaseManager {
    public static final int PURCHASE_REQUEST_CODE = 10000004;

    /**
     * setupFinished and resumed must both be true before queryPendingPurchases does anything; the
     * setup callback and onResume set them, and onPause clears resumed.
     */
    public boolean     setupFinished;
    public boolean     resumed;
    /**
     * Holds the id of the product whose billing flow was launched last, with "" meaning none; a
     * second launch overwrites it, so only one flow is tracked at a time.
     */
    public String      pendingProductId;
    public String      obfuscatedAccountId;

    /**
     * Receives results both from live billing flows, because it is set on the client, and from
     * queryPurchasesAsync through a method reference. Purchases left over from earlier sessions
     * therefore take the same path as new ones.
     */
    public final PurchasesUpdatedListener purchaseListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            new StringBuilder().append("->onPurchasesUpdated(").append(billingResult.getResponseCode()).append(" : ").append(billingResult.getDebugMessage()).append(", purchases)");
            // The purchase list may be null, so it is checked before logging; handlePurchases
            // checks it again.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    new StringBuilder().append("Purchase id: ").append(purchase.getOrderId());
                    new StringBuilder().append("products: ").append(Strings.join(",", purchase.getProducts()));
                    new StringBuilder().append("token: ").append(purchase.getPurchaseToken());
                    new StringBuilder().append("state: ").append(purchase.getPurchaseState());
                }
            }

            // see if purchases were successful
            switch(billingResult.getResponseCode()) {
                case BillingClient.BillingResponseCode.OK:
                    handlePurchases(purchases);
                    break;
                // A cancel only changes state if a product is pending; see
                // markPendingProductCancelled.
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    markPendingProductCancelled();
                    break;
                // These four codes both record a failure against the pending product and send a
                // report.
                case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                case BillingClient.BillingResponseCode.ERROR:
                case BillingClient.BillingResponseCode.NETWORK_ERROR:
                    recordBillingResultError(billingResult);
                    // Report unhandled result client error
                    reportUnhandledResult(billingResult);
                    break;
                // An already-owned item is recorded as a failure but not reported.
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    recordBillingFailure(billingResult);
                    break;

                // Every other code is only reported, so pendingProductId and pendingRequests keep
                // their values.
                default:
                    // Report unhandled result
                    reportUnhandledResult(billingResult);
                    break;
            }

        }
    };


    /**
     * Starts as BILLING_UNAVAILABLE and is reset to that on disconnect, so every gate that checks
     * for OK refuses until a successful setup result is stored here.
     */
    public BillingResult 	 billingInitResult;
    public BillingClient         billingClient;

    /**
     * productInfos is keyed by product id, filled by both listeners and read by
     * getProductDetailsImplementation. Only the map that matches the query path taken gets filled,
     * and buyProductImplementation tries productDetailsById first.
     */
    public final Map<String, ProductInfo> productInfos = new HashMap<>();
    public final Map<String, ProductDetails> productDetailsById = new HashMap<>();
    public final Map<String, SkuDetails> skuDetailsById = new HashMap<>();

    public class SkuDetailsListener implements SkuDetailsResponseListener {
        /**
         * Reads fetchErrorMessage when it runs rather than capturing it, so it reports whatever
         * message is current at that moment.
         */
        public final void reportSkuQueryError() {
            // Report error
                SentryTitan.logWarning(fetchErrorMessage);
        }

        @Override
        public void onSkuDetailsResponse(BillingResult skuBillingResult, List<SkuDetails> skusDetailsList) {
            final ArrayList<ProductInfo> productInfos = new ArrayList<>();
            if(skuBillingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (SkuDetails skuDetails: skusDetailsList) {
                    // Despite its name, this is the title text before the title's last "(": a
                    // title "Gold Pack (Titan)" gives "Gold Pack " with its trailing space. It
                    // fills the same constructor slot that the ProductDetails path fills with
                    // getName().
                    String localizedPrice = skuDetails.getTitle().substring(0,skuDetails.getTitle().lastIndexOf("("));
                    ProductInfo productInfo = new PurchaseManager.ProductInfo(skuDetails.getDescription(), localizedPrice, skuDetails.getSku(), skuDetails.getType(), skuDetails.getTitle(), skuDetails.getPrice(), skuDetails.getPriceAmountMicros());
                    PurchaseManagerGoogle.this.productInfos.put(skuDetails.getSku(), productInfo);
                    productInfos.add(productInfo);
                    skuDetailsById.put(skuDetails.getSku(),skuDetails);
                }
            } else {
                String error = "Google BillingClient querySkuDetailsAsync failed with responseCode:" + skuBillingResult.getResponseCode() + " message:" + skuBillingResult.getDebugMessage();
                PurchaseManagerGoogle.this.fetchErrorMessage = error;
                SentryTitan.runSampled(1, 100, this::reportSkuQueryError);
            }

            // Appends, not replaces, while holding fetchedProducts' own lock. The productInfos map
            // overwrites entries by id, but each repeated successful query adds its entries to
            // fetchedProducts again.
            synchronized (fetchedProducts) {
                fetchedProducts.addAll(productInfos);
            }

            PurchaseManagerGoogle.this.fetchedProducts.toString();
        }
    }

    public class ProductDetailsListener implements ProductDetailsResponseListener {
        public void reportQueryError(final String e) {
            SentryTitan.logWarning(e);
        }

        @Override
        public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
            final ArrayList<ProductInfo> productInfos = new ArrayList<>();
            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (ProductDetails productDetails: productDetailsList) {
                    // The price and micros come from the one-time purchase offer; the second
                    // argument is the product name.
                    ProductInfo productInfo = new PurchaseManager.ProductInfo(productDetails.getDescription(), productDetails.getName(), productDetails.getProductId(), productDetails.getProductType(), productDetails.getTitle(), productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice(), productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros());
                    PurchaseManagerGoogle.this.productInfos.put(productDetails.getProductId(), productInfo);
                    productDetailsById.put(productDetails.getProductId(), productDetails);
                    productInfos.add(productInfo);
                }
            } else {
                // The error text is captured by the lambda, and the call passes 1 and 1000 to
                // runSampled instead of the 1 and 100 used on the SkuDetails path.
                String error = "Google BillingClient queryProductDetailsAsync failed with responseCode:" + billingResult.getResponseCode() + " message:" + billingResult.getDebugMessage();
                PurchaseManagerGoogle.this.fetchErrorMessage = error;
                SentryTitan.runSampled(1, 1000, () -> this.reportQueryError(error));
            }

            synchronized (fetchedProducts) {
                fetchedProducts.addAll(productInfos);
            }

            PurchaseManagerGoogle.this.fetchedProducts.toString();
        }
    }

    /**
     * Sets the defaults before initBillingClient so that the setup callback, which reads and
     * writes these fields, finds them set. The account id starts out sharing the same empty string
     * as pendingProductId.
     */
    public PurchaseManagerGoogle(GameApp activity, String sku)
    {
        super(activity);

        pendingProductId = "".intern();
        setupFinished = false;
        resumed = false;
        obfuscatedAccountId = pendingProductId;
        initBillingClient();
    }

    /**
     * Builds the client with purchaseListener and pending purchases enabled for one-time products.
     * It marks billing unavailable before connecting, so callers see "unavailable" until
     * onBillingSetupFinished runs.
     */
    public final void initBillingClient() {
        billingClient = BillingClient.newBuilder(GameApp.getInstance())
                .setListener(purchaseListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();

        billingInitResult = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)
            .setDebugMessage("onBillingServiceDisconnected")
            .build();

        billingClient.startConnection(new BillingClientStateListener()
        {
            // Marks billing unavailable again but starts no reconnect, and setupFinished stays
            // true.
            @Override
            public void onBillingServiceDisconnected() {
                n1_2.f(TAG, "->onBillingServiceDisconnected()");
                billingInitResult = BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)
                        .setDebugMessage("onBillingServiceDisconnected")
                        .build();
            }

            @Override
            public void onBillingSetupFinished(BillingResult res) {
                n1_2.f(TAG, "->onBillingSetupFinished()");
                if(res.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    n1_2.f(TAG, "billing init is not ok: " + res.getResponseCode() + " ; debug message :" + res.getDebugMessage());
                }

                setupFinished = true;
                billingInitResult = res;

                queryPendingPurchases();
            }
        });
    }

    /**
     * Called both from setup completion and from onResume, so it runs at whichever of the two
     * comes last, and again on each later resume.
     */
    public final void queryPendingPurchases() {
        // Only query once billing is set up and the app is in the foreground
        if(!setupFinished || !resumed) {
            return;
        }

        if (billingInitResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            // Only one-time (INAPP) purchases are queried.
            QueryPurchasesParams params =
                    QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build();
            // Results go through purchaseListener, so an OK result reaches handlePurchases and an
            // empty list changes nothing.
            billingClient.queryPurchasesAsync(
                    params,
                    this.purchaseListener::onPurchasesUpdated
            );
        } else {
            n1_2.f(TAG, "getPendingPurchases() billingInitResult != BillingClient.BillingResponseCode.OK");
        }
    }

    /**
     * The failure record is built before pendingProductId is cleared, because
     * createBillingProductFailed copies the current id; the other order would record "".
     */
    public final void recordBillingResultError(BillingResult billingResult) {
        PurchaseManager.BillingProductFailed buyFailed = createBillingProductFailed(billingResult);
        new StringBuilder().append("BillingProduct BILLING_RESPONSE_RESULT_ERROR: ").append(buyFailed);
        failedPurchases.add(buyFailed);
        pendingProductId = "";
        synchronized (this) {
            pendingRequests = Math.max(pendingRequests - 1, 0);
        }
    }


    /**
     * Same steps as recordBillingResultError; purchaseListener uses it for ITEM_ALREADY_OWNED.
     */
    public final void recordBillingFailure(BillingResult billingResult) {
        PurchaseManager.BillingProductFailed buyFailed =  createBillingProductFailed(billingResult);
        new StringBuilder().append("BillingProductFailed: ").append(buyFailed);
        failedPurchases.add(buyFailed);
        pendingProductId = "";
        synchronized (this) {
            pendingRequests = Math.max(pendingRequests - 1, 0);
        }
    }

    /**
     * With no pending product, nothing is added and the counter is left unchanged.
     */
    public final void markPendingProductCancelled() {
        if(!pendingProductId.equals("")) {
            cancelledProducts.add(pendingProductId);
            pendingProductId = "";
            synchronized (this) {
                pendingRequests = Math.max(pendingRequests - 1, 0);
            }
        }
    }

    /**
     * Skips any purchase that lacks original JSON, a signature, products, a token, or whose first
     * product fails hasProduct. Each remaining PURCHASED entry is added to completedPurchases and
     * lowers pendingRequests, restored ones included. For example, a count of 1 with two restored
     * purchases goes to 0, then stays at 0.
     */
    public final void handlePurchases(List<Purchase> purchases) {
        if(purchases == null) {
            return;
        }

        for (Purchase purchase : purchases) {
            if(purchase.getOriginalJson() != null) {

                new StringBuilder().append("getOriginalJson: ").append(purchase.getOriginalJson());
                try {
                    if(purchase.getSignature() == null) {
                        continue;
                    }

                    String purchaseToken = purchase.getPurchaseToken();

                    final List<String> products = purchase.getProducts();

                    if (products.isEmpty() || purchaseToken.isEmpty()) {
                        continue;
                    }

                    // A purchase that covers several products is recorded only under its first id.
                    String productId = products.get(0);// We only care about the first one

                    final PurchaseInfo p = new PurchaseManager.PurchaseInfo();
                    // The order id becomes transactionId, which finishTransactionImplementation
                    // later matches to find the purchase to consume.
                    p.transactionId = purchase.getOrderId();
                    p.productID = productId;
                    p.receipt = purchase.getOriginalJson();
                    p.signature = purchase.getSignature();
                    p.purchaseToken = purchaseToken;

                    final boolean isKnownProduct = hasProduct(productId);
                    if(!isKnownProduct) {
                        continue;
                    }

                    switch (purchase.getPurchaseState()) {
                        case Purchase.PurchaseState.PURCHASED:
                            completedPurchases.add(p);

                            // The pending id is cleared only when this purchase is for that same
                            // product, so a restored purchase of another product leaves the
                            // current flow tracked.
                            if(pendingProductId.equals(productId)) {
                                pendingProductId = "";
                            }
                            synchronized (this) {
                                pendingRequests = Math.max(pendingRequests - 1, 0);
                            }

                            break;
                        // PENDING and unspecified purchases change nothing, so the flow stays
                        // pending until a later update reports PURCHASED.
                        case Purchase.PurchaseState.PENDING:
                        case Purchase.PurchaseState.UNSPECIFIED_STATE:
                            break;
                    }
                }
                catch (Exception e) {
                    // An exception skips only this purchase, and the loop goes on with the next
                    // one.
                    GameApp.debuggerException(e);
                }
            }
        }
    }

    @Override
    public void setObfuscatedAccountId(String accountId, String userEmail){
        // The stored id is attached to later billing flows only if it is non-null and non-empty.
        obfuscatedAccountId = accountId;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // resumed is set before the query so its gate can pass; if setup has not finished, the
        // setup callback runs the query instead.
        resumed = true;

        queryPendingPurchases();
    }

    @Override
    public void doSignInAfterGoogleLogin() {
    }

    @Override
    public boolean arePaymentsAvailable()
    {
        // Uses the stored setup result, not the client's live state, which isBillingAvailable
        // checks instead.
        boolean isBillingAvailable = billingInitResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
        new StringBuilder().append("<-arePaymentsAvailableImplementation: ").append(isBillingAvailable);
        return isBillingAvailable;
    }

    /**
     * The result is captured by the lambda, and the call passes 1 and 1000 to runSampled.
     */
    public final void reportUnhandledResult(BillingResult billingResult) {
        // Report billingResult - few times are enough
            SentryTitan.runSampled(1, 1000, () -> logUnhandledBillingResult(billingResult));
    }

    public static void logUnhandledBillingResult(BillingResult billingResult) {
        // Locale.US keeps the formatting of the numeric code independent of the device locale.
        SentryTitan.logWarning(String.format(Locale.US, "Google BillingClient billing result was unhandled with code: %d and message: %s", billingResult.getResponseCode(), billingResult.getDebugMessage()));
    }

    @Override
    public void buyProductImplementation(String productID)
    {
        new StringBuilder().append("buyProductImplementation(").append(productID == null ? "null" : productID).append(")");

        // Without an OK setup result, it returns before touching pendingProductId or
        // pendingRequests.
        if(billingInitResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            n1_2.f(TAG, "buyProductImplementation when billingInitResult != OK");
            return;
        }

        ProductDetails productDetails = productDetailsById.get(productID);
        // Fall back to the SkuDetails API when no ProductDetails are known
        if(productDetails == null) {
            SkuDetails skuDetails = skuDetailsById.get(productID);
            // If neither map knows the id, no flow starts and no state changes.
            if(skuDetails == null) {
                n1_2.f(TAG, "buyProductImplementation: cannot find ProductDetails");
                return;
            }

            launchPurchaseWithSkuDetails(skuDetails);
        } else {
            launchPurchaseWithDetails(productDetails);
        }
    }

    public final void launchPurchaseWithDetails(ProductDetails productDetails) {
        // The pending id is set and the counter raised before launch, because the outcome arrives
        // through purchaseListener, which reads the id and lowers the counter.
        pendingProductId = productDetails.getProductId();

        synchronized (this) {
            pendingRequests++;
        }

        ArrayList<BillingFlowParams.ProductDetailsParams> productList = new ArrayList<>();
        productList.add(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        );

        BillingFlowParams.Builder flowParamsBuilderState = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productList);

        if(obfuscatedAccountId != null && !obfuscatedAccountId.isEmpty()) {
            flowParamsBuilderState.setObfuscatedAccountId(obfuscatedAccountId);
        }
        // The flow is launched with GameApp.getInstance() as its activity.
        BillingResult billingResult = billingClient.launchBillingFlow(GameApp.getInstance(), flowParamsBuilderState.build());

        if(billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            BillingProductFailed buyFailed =  new BillingProductFailed();
            buyFailed.productID = productDetails.getProductId();
            buyFailed.errorCode = billingResult.getResponseCode();
        }
    }

    public final void launchPurchaseWithSkuDetails(SkuDetails skuDetails) {
        // Launch the purchase flow
        pendingProductId = skuDetails.getSku();

        synchronized (this) {
            pendingRequests++;
        }

        BillingFlowParams.Builder flowParamsBuilderState = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails);

        if(obfuscatedAccountId != null && !obfuscatedAccountId.isEmpty()) {
            flowParamsBuilderState.setObfuscatedAccountId(obfuscatedAccountId);
        }

        BillingResult billingResult = billingClient.launchBillingFlow(GameApp.getInstance(), flowParamsBuilderState.build());
        if(billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            BillingProductFailed buyFailed =  new BillingProductFailed();
            buyFailed.productID = skuDetails.getSku();
            buyFailed.errorCode = billingResult.getResponseCode();
        }
    }

    @Override
    public void finishTransactionImplementation(String transactionId) {
        new StringBuilder().append("->finishTransactionImplementation(").append(transactionId).append(")");
        // A linear scan by order id; the first match is removed from pendingTransactions before
        // consumption is requested, and it stays removed whatever consumePurchase does.
        for (int i = 0; i < pendingTransactions.size(); i++) {
            PurchaseManager.PurchaseInfo p = (PurchaseManager.PurchaseInfo) pendingTransactions.get(i);
            if(transactionId.equals(p.transactionId)) {
                removePendingTransaction(i);
                consumePurchase(p);
                return;
            }
        }

        // An id that matches nothing is only logged.
        n1_2.d(TAG, "Finishing unknown transaction");
    }

    public static void logConsumeResponse(BillingResult billingResult, String purchaseToken) {
        new StringBuilder().append("->onConsumeResponse(").append(billingResult.getResponseCode()).append(", ").append(purchaseToken).append(")");
    }

    public final void consumePurchase(PurchaseInfo purchaseInfo) {
        // Without an OK setup result nothing is consumed; the consume result only goes to
        // logConsumeResponse.
        if(billingInitResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                         .setPurchaseToken(purchaseInfo.purchaseToken)
                         .build();
            ConsumeResponseListener listener = (billingResult, purchaseToken) ->
                    logConsumeResponse(billingResult, purchaseToken);

            billingClient.consumeAsync(consumeParams, listener);
        }
    }

    public final BillingProductFailed createBillingProductFailed(BillingResult billingResult) {
        final BillingProductFailed buyFailed =  new BillingProductFailed();
        buyFailed.errorCode = billingResult.getResponseCode();
        buyFailed.localizedDescription = billingResult.getDebugMessage();

        // Copies pendingProductId as it stands at call time, so callers must call this before
        // clearing that id.
        buyFailed.productID = pendingProductId;

        return buyFailed;
    }

    @Override
    public PurchaseManager.ProductInfo getProductDetailsImplementation(String productId)
    {
        new StringBuilder().append("->  (").append(productId).append(")");
        // Returns null for an id that is unknown or not fetched yet.
        PurchaseManager.ProductInfo productInfo = this.productInfos.get(productId);
        new StringBuilder().append("<-getProductDetailsImplementation : ").append(productInfo);
        return productInfo;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Clearing resumed makes a setup callback that arrives while paused skip the
        // pending-purchase query.
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps only products whose type is in productTypes and passes productType.name as the billing
     * type string. With types IN_APP and SUBSCRIPTION, products of those types are kept and any
     * other product is dropped; products.size() is the most the list can need.
     */
    public final ArrayList<QueryProductDetailsParams.Product> buildQueryProductList(Collection<PurchaseManager.Product> products, List<PurchaseManager.ProductType> productTypes) {
        final ArrayList<QueryProductDetailsParams.Product> result = new ArrayList<>(products.size());
        for(PurchaseManager.Product product : products)
        {
            PurchaseManager.ProductType productType = product.type;
            if (productTypes.contains(productType)) {
                result.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(product.id)
                            .setProductType(productType.name)
                            .build());
            }
        }
        return result;
    }

    public final void queryProductDetails(Collection<PurchaseManager.Product> products) {
        new StringBuilder().append("pending products count ").append(Integer.toString(products.size()));

        // This path asks for both in-app and subscription products.
        ArrayList<QueryProductDetailsParams.Product> pendingProducts = buildQueryProductList(products, Arrays.asList(ProductType.IN_APP, ProductType.SUBSCRIPTION));

        QueryProductDetailsParams.Builder queryProductDetailsParamsBuilderState = QueryProductDetailsParams.newBuilder();
        // The product list is set only when at least one product matched.
        if (!pendingProducts.isEmpty()) {
            queryProductDetailsParamsBuilderState.setProductList(pendingProducts);
        }

        QueryProductDetailsParams queryProductDetailsParams = queryProductDetailsParamsBuilderState.build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsListener());
    }

    public final void querySkuDetails(Collection<PurchaseManager.Product> products) {
        new StringBuilder().append("pending products count ").append(Integer.toString(products.size()));

        // Only IN_APP ids are collected; the type is set only together with a non-empty id list.
        List<ProductType> productTypeList = Collections.singletonList(ProductType.IN_APP);
        List<String> productIdList = new ArrayList<>();
        for(PurchaseManager.Product product : products)
        {
            if (productTypeList.contains(product.type)) {
                productIdList.add(product.id);
            }
        }

        SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams.newBuilder();
        if (!productIdList.isEmpty()) {
            paramsBuilder.setSkusList(productIdList).setType(BillingClient.ProductType.INAPP);
        }

        SkuDetailsParams skuDetailsParams = paramsBuilder.build();
        billingClient.querySkuDetailsAsync(skuDetailsParams, new PurchaseManagerGoogle.SkuDetailsListener());
    }

    /**
     * Passed as the first argument to each n1_2 call here.
     */
    private static final String TAG = "PurchaseManagerGoogle";

    @Override
    public void updateDetailsImplementation()
    {

        // Without an OK setup result, it clears fetchedProducts and sets the error fields without
        // querying. SERVICE_UNAVAILABLE or NETWORK_ERROR give -101 and any other code gives -100,
        // so the initial BILLING_UNAVAILABLE value gives -100.
        if(billingInitResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            n1_2.f(TAG, "updateDetailsImplementation() when billingInitResult.getResponseCode() ==" +billingInitResult.getResponseCode());
            fetchedProducts.clear();
            fetchErrorMessage = "No Billing service available";
            if(billingInitResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE || billingInitResult.getResponseCode() == BillingClient.BillingResponseCode.NETWORK_ERROR) {
                fetchFailureCode = -101;
            } else {
                fetchFailureCode = -100;
            }
            return;
        }

        // "fff" is the product details feature
        BillingResult result = billingClient.isFeatureSupported("fff");
        // An OK feature check takes the ProductDetails path, which fills productDetailsById;
        // otherwise the SkuDetails path fills skuDetailsById. Both query the base class's
        // products.
        if(result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            queryProductDetails(products.values());
        } else {
            querySkuDetails(products.values());
        }
    }

    public boolean isBillingAvailable() {
        // Reflects the client's live connection state, not billingInitResult.
        return billingClient.isReady();
    }
}
