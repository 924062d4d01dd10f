/*
 * A mutable boolean behind ErrorHandler's isEnabled/setEnabled pair. The field is public, so it
 * can also be written directly.
 */
package app.consent9;

public final class FlagHolder implements ErrorHandler {
    public boolean enabled;

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
