/*
 * Holds listeners and one pending value. With no listeners, dispatch stores its argument;
 * otherwise it invokes a callback once for each listener, and clear() resets both fields.
 */
package app.state2;

import androidx.appcompat.app.c0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class PendingValueQueue {
    public final List listeners = new ArrayList();
    public Object value;

    public final void dispatch(Object obj) {
        List list = this.listeners;
        // With no listeners, only the latest dispatched object is kept, since each call overwrites
        // the previous one.
        if (list.isEmpty())
            value = obj;
        else {
            Iterator it = list.iterator();
            while (it.hasNext())
                c0_2.a(it.next());
        }
    }

    public final void clear() {
        listeners.clear();
        // Clears the value as well, so nothing stored before the clear survives it.
        value = null;
    }
}
