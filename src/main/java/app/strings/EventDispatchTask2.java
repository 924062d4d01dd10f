/*
 * Captures the arguments of one user-property update as a Runnable. run() passes the four stored
 * values, unchanged, to setUserPropertyInternal on the stored PropertyService.
 */
package app.strings;

public final class EventDispatchTask2 implements Runnable {
    public final String name;
    public final PropertyService service;
    public final String origin;
    public final long timestamp;
    public final Object value;

    public EventDispatchTask2(PropertyService service, String name, String origin, Object value, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.timestamp = timestamp;
        this.service = service;
    }

    public final void run() {
        this.service.setUserPropertyInternal(this.name, this.origin, this.value, this.timestamp);
    }
}
