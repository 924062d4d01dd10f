package data.model;

public interface PanelCallbacks {
    void applyTheme(com.usercentrics.sdk.ui.components.d_2 theme);

    /**
     * The boxed Integer return type allows a null status bar colour.
     */
    Integer getStatusBarColor();
}
