/*
 * Keeps one process-wide, replaceable SdkBridgeFactory, seeded at class load with a new
 * BannerViewFactory.
 */
package app.consent4;

public abstract class BridgeHolder {
    public static SdkBridgeFactory factory = createDefaultFactory();

    public static final BannerViewFactory createDefaultFactory() {
        return new BannerViewFactory();
    }

    public static final SdkBridgeFactory getFactory() {
        return factory;
    }
}
