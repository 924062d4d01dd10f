package app.config4;

/**
 * Extends {@link AbstractTracker} with a text form that each subclass supplies.
 */
public abstract class MapPayload extends AbstractTracker {
    /**
     * Each concrete subclass builds its own text.
     */
    public abstract String getText();
}
