// Stand-in for the Play Billing library's BillingClient: a store on this machine that lists any
// product asked for at no price and takes no payment. A launched purchase flow ends unpaid
// (USER_CANCELED) unless a test installs another payment flow with setPaymentFlow.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class BillingClient {

    /** What a launched purchase flow ends with: the purchases paid for, or null when none. */
    public interface PaymentFlow {
        List<Purchase> pay(BillingFlowParams params);
    }

    /** The stand-in's own payment flow: nothing is paid. */
    public static final PaymentFlow UNPAID = params -> null;

    private static PaymentFlow paymentFlow = UNPAID;

    /** Installs the payment flow that launched flows use; null puts back UNPAID. */
    public static void setPaymentFlow(PaymentFlow flow) {
        paymentFlow = flow == null ? UNPAID : flow;
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Purchase> owned = new ArrayList<>();
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Always succeeds and reports OK on the main looper. The real client binds to the Play
     * service, can fail, and can later call onBillingServiceDisconnected; this stub never does
     * either.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) {
            return disconnected();
        }
        // Only PRODUCT_DETAILS counts as supported here, whatever Play would answer for other
        // features.
        return FeatureType.PRODUCT_DETAILS.equals(feature) ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature not supported: " + feature);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        if (!ready) {
            handler.post(() -> detailsListener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            // Every id asked for is listed at a price of 0 in the default locale's currency, where
            // real Play returns only products set up for the app.
            details.add(new ProductDetails(product.productId, product.productType, title(product.productId),
                    product.productId, "", new ProductDetails.OneTimePurchaseOfferDetails(price(), 0, currency())));
        }
        handler.post(() -> detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener skuListener) {
        if (!ready) {
            handler.post(() -> skuListener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skusList) {
            details.add(new SkuDetails(sku, params.skuType, title(sku), "", price(), 0));
        }
        handler.post(() -> skuListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    /** Shows no sheet: the flow ends on the main thread with what the payment flow gives. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        if (params.getProductIds().isEmpty()) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "No product to buy");
        }
        handler.post(() -> {
            List<Purchase> paid = paymentFlow.pay(params);
            if (paid == null) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "No payment was made"), null);
            } else {
                owned.addAll(paid);
                listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), paid);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    /** The purchases owned and not consumed. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        BillingResult result = ready ? result(BillingResponseCode.OK, "") : disconnected();
        // The product type in params is ignored, so every owned purchase comes back, not only
        // those of the queried type as with Play.
        List<Purchase> purchases = ready ? new ArrayList<>(owned) : new ArrayList<>();
        handler.post(() -> purchasesListener.onQueryPurchasesResponse(result, purchases));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        BillingResult result = disconnected();
        if (ready) {
            result = result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
            for (Iterator<Purchase> it = owned.iterator(); it.hasNext(); ) {
                if (it.next().getPurchaseToken().equals(params.getPurchaseToken())) {
                    it.remove();
                    result = result(BillingResponseCode.OK, "");
                    break;
                }
            }
        }
        BillingResult answer = result;
        handler.post(() -> consumeListener.onConsumeResponse(answer, params.getPurchaseToken()));
    }

    /** The Play country is the device's country. */
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener configListener) {
        if (!ready) {
            handler.post(() -> configListener.onBillingConfigResponse(disconnected(), null));
            return;
        }
        BillingConfig config = new BillingConfig(Locale.getDefault().getCountry());
        handler.post(() -> configListener.onBillingConfigResponse(result(BillingResponseCode.OK, ""), config));
    }

    private String title(String productId) {
        return productId + " (" + context.getApplicationInfo().loadLabel(context.getPackageManager()) + ")";
    }

    private static String price() {
        return NumberFormat.getCurrencyInstance(Locale.getDefault()).format(0);
    }

    private static String currency() {
        return Currency.getInstance(Locale.getDefault()).getCurrencyCode();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The params are ignored.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /**
         * Builds without checks; the real build throws IllegalArgumentException when no listener
         * was set or pending purchases were not enabled.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String PRODUCT_DETAILS = "fff";
    }
}
