package helpcenter;

/**
 * The screen hosting the chat or help-centre fragment: told when the page opens a link, sends a
 * message, has loaded, answers a yes/no query, or asks to be closed.
 */
public interface HelpCenterCallback {
    void onOpenUrl(String url);

    void onMessage(String message);

    void onLoaded();

    void onBooleanResult(boolean result);

    void onClose();
}
