package app.consent9;

/**
 * Whether the settings load runs as the first initialization; ConsentManager sets it before each
 * load.
 */
public final class UpdateState {
    private boolean updateNeeded;

    public boolean isUpdateNeeded() {
        return this.updateNeeded;
    }

    public void setUpdateNeeded(boolean updateNeeded) {
        this.updateNeeded = updateNeeded;
    }
}
