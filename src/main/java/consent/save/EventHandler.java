/*
 * Receives either a ConsentAction result or a close signal.
 */
package consent.save;

import app.model.ConsentAction;

public interface EventHandler {
    void onResult(ConsentAction action);
    void onClose();
}
