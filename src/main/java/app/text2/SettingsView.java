/*
 * Declares what a settings panel view exposes on top of PanelCallbacks: theme, style, language,
 * links, categories, session, loading state and second-layer state. It also has setters for link
 * callbacks, a first-layer visibility switch and a refresh trigger.
 */
package app.text2;

import app.consent4.AdState;
import app.model.AdTracker;
import app.model.InfoLink;
import app.model.LinkAction;
import data.model.PanelCallbacks;
import com.usercentrics.sdk.ui.components.c_2;

import java.util.List;

public interface SettingsView extends PanelCallbacks {
    TextStyle getTheme();
    FontKey getStyle();
    String getLanguage();
    void setCallback(InfoLink callback);
    void setListener(LinkAction listener);
    AdTracker getSettings();
    void setFirstLayerVisible(boolean visible);
    String getImprintLink();
    String getPrivacyLink();
    List<InfoLink> getCategories();
    /**
     * Returns a raw List, so callers must cast its elements themselves.
     */
    List getServices();
    List<List<c_2>> getLinks();
    TextStyle getTitle();
    AdState getSession();
    boolean isLoading();
    boolean isSecondLayerOpen();
    void refresh();
}
