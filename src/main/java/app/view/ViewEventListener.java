package app.view;

/**
 * The event listener contract ViewBindingCallbacks builds on; its users call no member of it.
 */
public interface ViewEventListener {
}
