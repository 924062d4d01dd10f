/*
 * A Runnable that asks the owner's host client to fetch properties for an origin and a name. The
 * results go into an AtomicReference supplied by the caller and shared with it.
 */
package app.strings;

import java.util.concurrent.atomic.AtomicReference;

public final class PropertyFetchTask implements Runnable {
    public final String filter;
    public final String origin;
    public final String name;
    public final AtomicReference result;
    public final EventManager owner;

    public PropertyFetchTask(EventManager owner, AtomicReference result, String filter, String origin, String name) {
        this.result=result;
        this.filter=null;
        this.origin=origin;
        this.name=name;
        this.owner=owner;
    }

    @Override
    public final void run() {
        // The shared result reference, a literal null, origin and name are handed to
        // fetchProperties. How result is filled and when it is signalled is decided inside the
        // client.
        owner.host.getClient().fetchProperties(result, null, origin, name);
    }
}
