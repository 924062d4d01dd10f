package com.sellerex.titan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The store the engine sells through. The engine creates the store's implementation, registers
 * its products with addProduct and calls the public methods below from its own thread; the
 * implementation's calls run on the UI thread. Answers from the store wait in the lists until the
 * engine's update hands them on through the natives.
 */
public abstract class PurchaseManager {

    /** A product as the store lists it. */
    public static class ProductInfo {
        public String description;
        public String name;
        public String productID;
        public String type;
        public String title;
        public String price;
        public long priceAmountMicros;

        public ProductInfo(String description, String name, String productID, String type, String title, String price, long priceAmountMicros) {
            this.description = description;
            this.name = name;
            this.productID = productID;
            this.type = type;
            this.title = title;
            this.price = price;
            this.priceAmountMicros = priceAmountMicros;
        }

        @Override
        public String toString() {
            return "ProductInfo{" + productID + ", " + type + ", " + title + ", " + price + "}";
        }
    }

    /** A paid purchase, handed to the engine until it finishes the transaction. */
    public static class PurchaseInfo {
        public String transactionId;
        public String productID;
        public String receipt;
        public String signature;
        public String purchaseToken;
    }

    /** A purchase that the store refused or that failed. */
    public static class BillingProductFailed {
        public String productID;
        public int errorCode;
        public String localizedDescription;

        @Override
        public String toString() {
            return "BillingProductFailed{" + productID + ", " + errorCode + ", " + localizedDescription + "}";
        }
    }

    /** A product the engine sells. */
    public static class Product {
        public final String id;
        public final ProductType type;

        public Product(String id, ProductType type) {
            this.id = id;
            this.type = type;
        }
    }

    /** The product types; name is the store's name of the type. */
    public enum ProductType {
        IN_APP("inapp"),
        SUBSCRIPTION("subs");

        public final String name;

        ProductType(String name) {
            this.name = name;
        }
    }

    public final GameApp activity;
    public final Map<String, Product> products = new HashMap<>();
    public final List<ProductInfo> fetchedProducts = new ArrayList<>();
    public final List<BillingProductFailed> failedPurchases = Collections.synchronizedList(new ArrayList<>());
    public final List<String> cancelledProducts = Collections.synchronizedList(new ArrayList<>());
    public final List<PurchaseInfo> completedPurchases = Collections.synchronizedList(new ArrayList<>());
    /** Purchases handed to the engine and not finished yet. */
    public final List<PurchaseInfo> pendingTransactions = Collections.synchronizedList(new ArrayList<>());
    /** Purchase flows launched and not answered yet. */
    public int pendingRequests;
    public String fetchErrorMessage;
    public int fetchFailureCode;

    public PurchaseManager(GameApp activity) {
        this.activity = activity;
        activity.purchaseManager = this;
    }

    public static native void productFetched(String productId, String type, String title, String name, String description, String price, long priceAmountMicros);

    public static native void productsFetchFailed(int failureCode, String errorMessage);

    public static native void purchaseCompleted(String productId, String transactionId, String receipt, String signature);

    public static native void purchaseFailed(String productId, int errorCode, String errorMessage);

    public static native void purchaseCancelled(String productId);

    /** Registers a product the engine sells; type is the ProductType's ordinal. */
    public void addProduct(String productId, int type) {
        products.put(productId, new Product(productId, ProductType.values()[type]));
    }

    public boolean hasProduct(String productId) {
        return products.containsKey(productId);
    }

    /** Asks the store for the details of the registered products. */
    public void updateDetails() {
        activity.runOnUiThread(this::updateDetailsImplementation);
    }

    public void buyProduct(String productId) {
        activity.runOnUiThread(() -> buyProductImplementation(productId));
    }

    /** The engine has delivered the purchase: the store may consume it. */
    public void finishTransaction(String transactionId) {
        activity.runOnUiThread(() -> finishTransactionImplementation(transactionId));
    }

    public ProductInfo getProductDetails(String productId) {
        return getProductDetailsImplementation(productId);
    }

    public void removePendingTransaction(int index) {
        pendingTransactions.remove(index);
    }

    /**
     * Called by the engine on its thread: hands on what the store answered since the last call.
     * Completed purchases become pending transactions until the engine finishes them.
     */
    public void update() {
        if (!GameApp.isNativeLibraryLoaded()) {
            return;
        }
        List<ProductInfo> fetched;
        synchronized (fetchedProducts) {
            fetched = new ArrayList<>(fetchedProducts);
            fetchedProducts.clear();
        }
        for (ProductInfo p : fetched) {
            productFetched(p.productID, p.type, p.title, p.name, p.description, p.price, p.priceAmountMicros);
        }
        if (fetchErrorMessage != null) {
            productsFetchFailed(fetchFailureCode, fetchErrorMessage);
            fetchErrorMessage = null;
            fetchFailureCode = 0;
        }
        for (BillingProductFailed failed : drain(failedPurchases)) {
            purchaseFailed(failed.productID, failed.errorCode, failed.localizedDescription);
        }
        for (String productId : drain(cancelledProducts)) {
            purchaseCancelled(productId);
        }
        for (PurchaseInfo p : drain(completedPurchases)) {
            pendingTransactions.removeIf(listed -> Objects.equals(listed.transactionId, p.transactionId));
            pendingTransactions.add(p);
            purchaseCompleted(p.productID, p.transactionId, p.receipt, p.signature);
        }
    }

    private static <T> List<T> drain(List<T> list) {
        synchronized (list) {
            List<T> items = new ArrayList<>(list);
            list.clear();
            return items;
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public abstract void setObfuscatedAccountId(String accountId, String userEmail);

    public abstract void doSignInAfterGoogleLogin();

    public abstract boolean arePaymentsAvailable();

    public abstract void buyProductImplementation(String productID);

    public abstract void finishTransactionImplementation(String transactionId);

    public abstract ProductInfo getProductDetailsImplementation(String productId);

    public abstract void updateDetailsImplementation();
}
