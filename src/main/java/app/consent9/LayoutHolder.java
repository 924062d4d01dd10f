package app.consent9;

import app.model.PlatformType;

/**
 * The layout the banner was last asked for (or the first layer's own when none was given).
 */
public final class LayoutHolder {
    private PlatformType layout;

    public PlatformType getLayout() {
        return this.layout;
    }

    public void setLayout(PlatformType layout) {
        this.layout = layout;
    }
}
