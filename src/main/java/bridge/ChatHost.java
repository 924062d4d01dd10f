package bridge;

/**
 * What the chat screen does for the dispatcher that feeds it: answer the page's data requests and
 * send the page the current user data again.
 */
public interface ChatHost {
    void onDataRequested(String request);

    void refreshUserData();
}
