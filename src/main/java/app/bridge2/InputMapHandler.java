/*
 * Contract for handlers configured with a listener, a Folder configuration and a provider.
 */
package app.bridge2;

import app.bundle.Folder;

public interface InputMapHandler {
    void setInputMapListener(InputMapListener listener);
    void setInputConfig(Folder inputConfig);
    void setInputMapProvider(InputMapProvider provider);
}
