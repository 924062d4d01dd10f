package app.config4;

/**
 * A tracker whose subclasses supply a text form, like MapPayload but outside that hierarchy.
 */
public abstract class StringPayload extends AbstractTracker {

    public abstract String getText();
}
