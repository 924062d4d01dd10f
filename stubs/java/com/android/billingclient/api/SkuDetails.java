// Stand-in for the Play Billing library's SkuDetails: a SKU as the store lists it (older API).
package com.android.billingclient.api;

public final class SkuDetails {

    private final String sku;
    private final String type;
    private final String title;
    private final String description;
    private final String price;
    private final long priceAmountMicros;

    /**
     * Built from fields, where the real class is made from the store's JSON.
     */
    SkuDetails(String sku, String type, String title, String description, String price, long priceAmountMicros) {
        this.sku = sku;
        this.type = type;
        this.title = title;
        this.description = description;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }
}
