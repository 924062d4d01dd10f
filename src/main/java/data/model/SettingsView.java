/*
 * Extends PanelCallbacks with visibility and expansion state, title, listener and callback
 * setters, a refresh hook, and getters for a ServiceBundle and a ConsentSource.
 */
package data.model;

import app.consent4.ConsentSource;

import app.model.ServiceBundle;
import app.model.InfoLink;

import app.markers.TernaryOperation;

public interface SettingsView extends PanelCallbacks {
    boolean isVisible();

    void setCallback(TernaryOperation ternaryOperation);

    void setExpanded(boolean expanded);

    void setListener(InfoLink infoLink);

    void setTitle(String str);

    void refresh();

    ServiceBundle getServiceBundle();

    ConsentSource getConsentSource();

    boolean isExpanded();
}
