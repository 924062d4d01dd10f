package app.consent13;

import app.coroutines.Continuation2;
import config.ConsentMode;
import app.common.Layer;

public interface ConsentController {
    /**
     * Takes the same flag and value pair as setFlag, plus a Continuation2.
     */
    Object execute(boolean flag, String value, Continuation2 continuation);

    Layer getSettings();

    ConsentMode getStorage();

    void setFlag(boolean flag, String value);
}
