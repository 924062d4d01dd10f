package app.config4;

import java.util.List;
import java.util.Map;

import app.session2.Listener;

/**
 * Listener registration plus read access to tags, attributes and a version.
 */
public interface Subscribable {

    void subscribe(Listener l);

    void unsubscribe(Listener l);

    List getTags();
    Map getAttributes();

    Long getVersion();
}
