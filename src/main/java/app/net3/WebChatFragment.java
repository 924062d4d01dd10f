/*
 * Hosts a chat page in a web view inside a Fragment and keeps that page in step with the app.
 * Lifecycle callbacks, keyboard changes, orientation changes, connectivity events and activity
 * results are each turned into a JavaScript snippet and pushed into the page through evaluateJs,
 * which always hops to the UI thread and does nothing once webView is null. onViewCreated binds
 * the views and calls loadChatIfOnline, whose loadHtml step wires a BridgeHandler, a chrome
 * client, a web view client and a JavaScript interface from the shared CoreService singleton
 * before loading the HTML. Calls coming back from the page arrive through the HostCallbacks and
 * ChatHost methods, which toggle the loading and retry overlays, start activities, answer data
 * requests and notify the optional HelpCenterCallback. Listeners added in onStart and onResume are
 * removed in the matching onStop and onPause, and onDestroy detaches from the dispatcher and
 * releases the web view.
 */
package app.net3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.helpshift.R;
import com.helpshift.views.HSWebView;

import bridge.ChatHost;

import app.core.CoreService;

import analytics.events.EventReporter;

import helpcenter.HelpCenterCallback;

import app.log.Logger;

import app.network.ConnectivityListener;
import app.network.ConnectivityTracker;

import app.util3.DataUtils;
import app.util3.NotificationHelper;
import app.util3.TimerUtils;
import app.util3.WebViewHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves four roles at once: the dispatcher and bridge call it through HostCallbacks
 * and ChatHost, the close and retry buttons call onClick, and the connectivity tracker calls
 * onConnected and onDisconnected. All of them share the fields below, so state changed by one role
 * is seen by the others.
 */
public class WebChatFragment extends Fragment
        implements HostCallbacks, ChatHost, View.OnClickListener, ConnectivityListener {

    /**
     * Set only by updateFaqId. While it is true and CoreService reports it is configured, every
     * onResume fetches the config JSON and injects it into the page again. Nothing in this class
     * sets it back to false, so once set the injection repeats on each later resume.
     */
    public boolean needsReload;
    /**
     * Filled by onBackPressed with the output of buildSessionJson when the timer for faqId reports
     * a positive duration. refresh sends it to the page whenever it is not blank, and because it
     * is never cleared here, every later refresh sends the same value again.
     */
    public String sessionJson;

    /**
     * True except while an activity started by launchForResult is in front. onStop reports the
     * page as hidden only when this is true, so opening a file picker does not tell the page the
     * chat was left; onActivityResult sets it back to true.
     */
    public boolean externalNavigation = true;
    /**
     * Last keyboard state worked out by keyboardLayoutListener. The listener compares against it
     * so the page is told only on a change, and refresh resends it so a reloaded page gets the
     * current state.
     */
    public boolean keyboardVisible = false;

    /**
     * Read from the fragment arguments in onCreateView and replaced by updateFaqId. onBackPressed
     * uses it as the timer key, and buildSessionJson stores it in the session JSON. It can be null
     * when the arguments lack the key.
     */
    public String faqId;

    /**
     * Optional receiver for open-url, close and boolean-result notifications. Every use checks it
     * for null, so the fragment runs without one and those notifications are simply dropped.
     */
    public HelpCenterCallback eventListener;
    /**
     * File chooser callback stored by setFileChooserCallback. loadHtml hands it to each new chrome
     * client, and onActivityResult answers it for request code 1001 and then clears it.
     */
    public ValueCallback uploadCallback;

    /**
     * Both are created anew on every loadHtml call, so after a retry these fields point at the
     * newest pair only. onDestroy detaches chatController from this fragment, and onActivityResult
     * clears the callback held by webChromeClient.
     */
    public BrowserChromeClient webChromeClient;
    public BridgeHandler chatController;

    /**
     * Looked up in bindViews during onViewCreated. onDestroy sets webView to null after removing
     * it, and that null is what makes queued evaluateJs runnables and late layout passes return
     * without touching a released view.
     */
    public HSWebView webView;
    public LinearLayout webContainer;
    public View loadingView;
    public View retryView;

    /**
     * Kept as a final field because onStop must remove the very instance onStart added. Each
     * global layout pass of the web view's tree, while registered, infers whether the soft
     * keyboard is open from how much of the root view the visible window frame leaves uncovered.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // A layout pass can still arrive after onDestroy has released the web view;
                    // returning early avoids calling into a null field.
                    if (webView == null) return;
                    Rect screenRect = new Rect();
                    // getWindowVisibleDisplayFrame fills screenRect with the part of the window
                    // not covered by system UI such as the keyboard, and its bottom edge is then
                    // compared with the full height of the root view.
                    webView.getWindowVisibleDisplayFrame(screenRect);
                    int screenHeight = webView.getRootView().getHeight();
                    // The keyboard counts as shown when it hides more than 15% of the screen
                    boolean isVisible =
                            (screenHeight - screenRect.bottom) > (screenHeight * 0.15);
                    // Example: a root height of 2000 and a frame bottom of 1200 leave 800 covered
                    // pixels, above the 300 threshold, so isVisible is true; a bottom of 1950
                    // leaves 50 and gives false. Only a transition from the stored state reaches
                    // the page, so repeated layout passes with the same outcome send nothing.
                    if (isVisible != keyboardVisible) {
                        // The keyboard state is passed to sendConnectivity, so the page receives
                        // whichever of that method's two status strings matches true or false.
                        sendConnectivity(isVisible);
                    }
                    // Stored after the comparison so the next layout pass compares against this
                    // result.
                    keyboardVisible = isVisible;
                }
            };

    @Override public void onStart() {
        super.onStart();
        // The tag is assembled character by character in buf, each character derived from an
        // earlier one, and hashCode() is appended so log lines from different fragment instances
        // carry different tags.
        char[] buf = new char[11];
        buf[5] = (char)(0x7dff ^ 0x7d8d);
        buf[8] = (char)(buf[5] ^ 0x5b);
        buf[3] = (char)(buf[8] ^ 0x5d);
        buf[2] = (char)(buf[3] ^ 0x27);
        buf[10] = (char)(buf[2] ^ 0x7e);
        buf[0] = (char)(buf[8] ^ 0x46);
        buf[7] = (char)(buf[5] ^ 0x5a);
        buf[9] = (char)(buf[10] ^ 0x0d);
        buf[4] = (char)(buf[7] ^ 0x49);
        buf[6] = (char)(buf[7] ^ 0x5c);
        buf[1] = (char)(buf[7] ^ 0x46);
        String tag = new String(buf).intern() + hashCode();
        // msgBuf is assembled the same way and becomes the first argument of Logger.debug, with
        // the tag second.
        char[] msgBuf = new char[14];
        msgBuf[2] = (char)(0x4530 ^ 0x4573);
        msgBuf[6] = (char)(msgBuf[2] ^ 5);
        msgBuf[4] = (char)(msgBuf[6] ^ 0x27);
        msgBuf[1] = (char)(msgBuf[6] ^ 0x15);
        msgBuf[8] = (char)(msgBuf[4] ^ 0);
        msgBuf[0] = (char)(msgBuf[6] ^ 0xe);
        msgBuf[13] = (char)(msgBuf[2] ^ 0x37);
        msgBuf[3] = (char)(msgBuf[2] ^ 0x2b);
        msgBuf[12] = (char)(msgBuf[2] ^ 0x2d);
        msgBuf[7] = (char)(msgBuf[8] ^ 0x13);
        msgBuf[11] = (char)(msgBuf[7] ^ 0x17);
        msgBuf[10] = (char)(msgBuf[11] ^ 8);
        msgBuf[9] = (char)(msgBuf[13] ^ 0x13);
        msgBuf[5] = (char)(msgBuf[13] ^ 0);
        Logger.debug(new String(msgBuf).intern(), tag);
        // Tells the page it is visible on every start. The matching false comes from onStop unless
        // the stop was caused by an activity started through launchForResult.
        sendVisibility(true);
        // webView must already be bound here, which holds because onViewCreated runs before
        // onStart. The listener added here is removed in onStop, so keyboard tracking runs only
        // while the fragment is started.
        ViewTreeObserver observer = webView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @Override public void onResume() {
        super.onResume();
        // The tag is built the same way as in onStart and also carries hashCode(), keeping
        // lifecycle logs for one instance together.
        char[] keyBuf = new char[12];
        keyBuf[7] = (char)(0x0d00 ^ 0x0d65);
        keyBuf[8] = (char)(keyBuf[7] ^ 0x4d);
        keyBuf[0] = (char)(keyBuf[8] ^ 0x47);
        keyBuf[4] = (char)(keyBuf[8] ^ 0x5b);
        keyBuf[6] = (char)(keyBuf[7] ^ 0x08);
        keyBuf[3] = (char)(keyBuf[8] ^ 0x4d);
        keyBuf[11] = (char)(keyBuf[0] ^ 0x42);
        keyBuf[2] = (char)(keyBuf[4] ^ 0x21);
        keyBuf[1] = (char)(keyBuf[3] ^ 0x0b);
        keyBuf[5] = (char)(keyBuf[6] ^ 0x18);
        keyBuf[10] = (char)(keyBuf[3] ^ 0x45);
        keyBuf[9] = (char)(keyBuf[7] ^ 0x4c);
        String tag = new String(keyBuf).intern() + hashCode();

        char[] msgBuf = new char[14];
        msgBuf[11] = (char)(0x0379 ^ 0x031c);
        msgBuf[2] = (char)(msgBuf[11] ^ 0x26);
        msgBuf[8] = (char)(msgBuf[11] ^ 0x04);
        msgBuf[3] = (char)(msgBuf[8] ^ 0x09);
        msgBuf[9] = (char)(msgBuf[11] ^ 0x02);
        msgBuf[12] = (char)(msgBuf[8] ^ 0x0f);
        msgBuf[7] = (char)(msgBuf[3] ^ 0x1a);
        msgBuf[10] = (char)(msgBuf[2] ^ 0x2e);
        msgBuf[4] = (char)(msgBuf[10] ^ 0x0c);
        msgBuf[0] = (char)(msgBuf[8] ^ 0x29);
        msgBuf[13] = (char)(msgBuf[4] ^ 0x15);
        msgBuf[1] = (char)(msgBuf[12] ^ 0x3d);
        msgBuf[5] = (char)(msgBuf[10] ^ 0x19);
        msgBuf[6] = (char)(msgBuf[10] ^ 0x2b);
        // messages is kept in a variable because it is reused below as the first logging argument
        // for both the reload log line and the error path.
        String messages = new String(msgBuf).intern();

        Logger.debug(messages, tag);
        Activity activity = getActivity();
        // isChangingConfigurations is true while the activity is being torn down to be recreated,
        // for instance on rotation, so the shared scheduler is resumed only on a real return to
        // the foreground. onPause applies the same test before pausing, which keeps the pause and
        // resume calls paired.
        if (activity != null && !activity.isChangingConfigurations()) {
            CoreService.getInstance().getScheduler().resume();
        }
        // Registers for connectivity changes while resumed; events then arrive through onConnected
        // and onDisconnected. onPause removes the listener again, so no events reach a paused
        // fragment.
        ConnectivityTracker.getInstance(getContext()).addListener(this);
        CoreService service = CoreService.getInstance();
        // Re-injection needs both conditions: updateFaqId must have set needsReload and
        // CoreService must report it is configured. Otherwise resume only logs, resumes the
        // scheduler and registers the listener.
        if (service.isConfigured() && needsReload) {
            // tokenBuf is assembled into a string used only as the second argument of the log call
            // below.
            char[] tokenBuf = new char[58];
            tokenBuf[41] = (char)(0x3317 ^ 0x3372);
            tokenBuf[46] = (char)(tokenBuf[41] ^ 6);
            tokenBuf[3] = (char)(tokenBuf[46] ^ 2);
            tokenBuf[10] = (char)(tokenBuf[41] ^ 0xa);
            tokenBuf[43] = (char)(tokenBuf[41] ^ 0x12);
            tokenBuf[25] = (char)(tokenBuf[43] ^ 4);
            tokenBuf[56] = (char)(tokenBuf[10] ^ 0);
            tokenBuf[22] = (char)(tokenBuf[43] ^ 0x16);
            tokenBuf[30] = (char)(tokenBuf[10] ^ 1);
            tokenBuf[48] = (char)(tokenBuf[56] ^ 0xe);
            tokenBuf[34] = (char)(tokenBuf[56] ^ 0x4f);
            tokenBuf[45] = (char)(tokenBuf[43] ^ 0x15);
            tokenBuf[42] = (char)(tokenBuf[46] ^ 0x43);
            tokenBuf[47] = (char)(tokenBuf[10] ^ 7);
            tokenBuf[35] = (char)(tokenBuf[48] ^ 8);
            tokenBuf[20] = (char)(tokenBuf[42] ^ 0);
            tokenBuf[31] = (char)(tokenBuf[34] ^ 0x46);
            tokenBuf[24] = (char)(tokenBuf[35] ^ 0xc);
            tokenBuf[57] = (char)(tokenBuf[25] ^ 0x1d);
            tokenBuf[29] = (char)(tokenBuf[41] ^ 0xa);
            tokenBuf[28] = (char)(tokenBuf[45] ^ 1);
            tokenBuf[17] = (char)(tokenBuf[56] ^ 6);
            tokenBuf[21] = (char)(tokenBuf[48] ^ 0xd);
            tokenBuf[49] = (char)(tokenBuf[46] ^ 0x17);
            tokenBuf[11] = (char)(tokenBuf[42] ^ 0x4e);
            tokenBuf[44] = (char)(tokenBuf[29] ^ 0xa);
            tokenBuf[38] = (char)(tokenBuf[46] ^ 0x10);
            tokenBuf[6] = (char)(tokenBuf[10] ^ 1);
            tokenBuf[40] = (char)(tokenBuf[24] ^ 8);
            tokenBuf[39] = (char)(tokenBuf[11] ^ 0xf);
            tokenBuf[18] = (char)(tokenBuf[17] ^ 0x1d);
            tokenBuf[4] = (char)(tokenBuf[43] ^ 3);
            tokenBuf[16] = (char)(tokenBuf[21] ^ 0x1b);
            tokenBuf[36] = (char)(tokenBuf[11] ^ 0);
            tokenBuf[55] = (char)(tokenBuf[56] ^ 6);
            tokenBuf[8] = (char)(tokenBuf[16] ^ 0x57);
            tokenBuf[52] = (char)(tokenBuf[56] ^ 0xa);
            tokenBuf[14] = (char)(tokenBuf[34] ^ 0x47);
            tokenBuf[12] = (char)(tokenBuf[48] ^ 7);
            tokenBuf[9] = (char)(tokenBuf[8] ^ 0x43);
            tokenBuf[51] = (char)(tokenBuf[39] ^ 0x12);
            tokenBuf[37] = (char)(tokenBuf[10] ^ 0x4f);
            tokenBuf[2] = (char)(tokenBuf[8] ^ 0x44);
            tokenBuf[23] = (char)(tokenBuf[21] ^ 0x18);
            tokenBuf[13] = (char)(tokenBuf[45] ^ 0xb);
            tokenBuf[53] = (char)(tokenBuf[20] ^ 0x53);
            tokenBuf[1] = (char)(tokenBuf[23] ^ 4);
            tokenBuf[50] = (char)(tokenBuf[22] ^ 0x41);
            tokenBuf[27] = (char)(tokenBuf[57] ^ 0x4e);
            tokenBuf[5] = (char)(tokenBuf[16] ^ 0x1e);
            tokenBuf[7] = (char)(tokenBuf[13] ^ 0xe);
            tokenBuf[32] = (char)(tokenBuf[41] ^ 0xc);
            tokenBuf[0] = (char)(tokenBuf[4] ^ 0x21);
            tokenBuf[15] = (char)(tokenBuf[18] ^ 0x54);
            tokenBuf[33] = (char)(tokenBuf[22] ^ 6);
            tokenBuf[26] = (char)(tokenBuf[18] ^ 0);
            tokenBuf[19] = (char)(tokenBuf[6] ^ 6);
            tokenBuf[54] = (char)(tokenBuf[56] ^ 0x1c);
            Logger.debug(messages, new String(tokenBuf).intern());
            try {
                // The flag from shouldForceRefresh is passed to getConfigJson, and the returned
                // JSON text is later placed unchanged between prefix and the bodyBuf string to
                // form one script.
                String json = service.getLoader().getConfigJson(service.shouldForceRefresh());
                char[] prefixBuf = new char[51];
                prefixBuf[10] = (char)(0x7297 ^ 0x72e7);
                prefixBuf[50] = (char)(prefixBuf[10] ^ 0x58);
                prefixBuf[36] = (char)(prefixBuf[50] ^ 0x62);
                prefixBuf[31] = (char)(prefixBuf[10] ^ 0x11);
                prefixBuf[3] = (char)(prefixBuf[31] ^ 5);
                prefixBuf[1] = (char)(prefixBuf[50] ^ 0x41);
                prefixBuf[37] = (char)(prefixBuf[50] ^ 0x7b);
                prefixBuf[38] = (char)(prefixBuf[36] ^ 5);
                prefixBuf[23] = (char)(prefixBuf[31] ^ 0x5c);
                prefixBuf[24] = (char)(prefixBuf[31] ^ 0x41);
                prefixBuf[9] = (char)(prefixBuf[50] ^ 0x44);
                prefixBuf[41] = (char)(prefixBuf[38] ^ 0x3c);
                prefixBuf[5] = (char)(prefixBuf[38] ^ 0x38);
                prefixBuf[47] = (char)(prefixBuf[50] ^ 0x41);
                prefixBuf[39] = (char)(prefixBuf[3] ^ 0x2a);
                prefixBuf[14] = (char)(prefixBuf[37] ^ 0x35);
                prefixBuf[2] = (char)(prefixBuf[10] ^ 0x1e);
                prefixBuf[46] = (char)(prefixBuf[14] ^ 1);
                prefixBuf[25] = (char)(prefixBuf[39] ^ 4);
                prefixBuf[6] = (char)(prefixBuf[9] ^ 0x42);
                prefixBuf[7] = (char)(prefixBuf[1] ^ 1);
                prefixBuf[44] = (char)(prefixBuf[46] ^ 0xe);
                prefixBuf[45] = (char)(prefixBuf[5] ^ 0x19);
                prefixBuf[40] = (char)(prefixBuf[31] ^ 0x4f);
                prefixBuf[20] = (char)(prefixBuf[44] ^ 0);
                prefixBuf[15] = (char)(prefixBuf[6] ^ 0x5a);
                prefixBuf[21] = (char)(prefixBuf[24] ^ 0x47);
                prefixBuf[34] = (char)(prefixBuf[50] ^ 0x4d);
                prefixBuf[0] = (char)(prefixBuf[21] ^ 0x10);
                prefixBuf[8] = (char)(prefixBuf[34] ^ 0);
                prefixBuf[16] = (char)(prefixBuf[41] ^ 0x30);
                prefixBuf[35] = (char)(prefixBuf[20] ^ 0x41);
                prefixBuf[28] = (char)(prefixBuf[23] ^ 0x73);
                prefixBuf[49] = (char)(prefixBuf[6] ^ 0x57);
                prefixBuf[32] = (char)(prefixBuf[5] ^ 5);
                prefixBuf[11] = (char)(prefixBuf[16] ^ 0x30);
                prefixBuf[26] = (char)(prefixBuf[35] ^ 0x7b);
                prefixBuf[43] = (char)(prefixBuf[41] ^ 1);
                prefixBuf[13] = (char)(prefixBuf[3] ^ 0xd);
                prefixBuf[42] = (char)(prefixBuf[41] ^ 7);
                prefixBuf[12] = (char)(prefixBuf[7] ^ 0);
                prefixBuf[17] = (char)(prefixBuf[10] ^ 0x1f);
                prefixBuf[18] = (char)(prefixBuf[35] ^ 0x46);
                prefixBuf[30] = (char)(prefixBuf[26] ^ 0x23);
                prefixBuf[22] = (char)(prefixBuf[25] ^ 0x6a);
                prefixBuf[48] = (char)(prefixBuf[42] ^ 0x12);
                prefixBuf[29] = (char)(prefixBuf[24] ^ 0xe);
                prefixBuf[4] = (char)(prefixBuf[18] ^ 1);
                prefixBuf[27] = (char)(prefixBuf[5] ^ 0x38);
                prefixBuf[19] = (char)(prefixBuf[10] ^ 0x16);
                prefixBuf[33] = (char)(prefixBuf[5] ^ 4);
                String prefix = new String(prefixBuf).intern();
                char[] bodyBuf = new char[48];
                bodyBuf[3] = (char)(0xffffae4c ^ 0xffffae04);
                bodyBuf[0] = (char)(bodyBuf[3] ^ 0x61);
                bodyBuf[47] = (char)(bodyBuf[0] ^ 0x12);
                bodyBuf[4] = (char)(bodyBuf[3] ^ 0x2d);
                bodyBuf[18] = (char)(bodyBuf[3] ^ 0x3c);
                bodyBuf[35] = (char)(bodyBuf[3] ^ 0x20);
                bodyBuf[7] = (char)(bodyBuf[35] ^ 0x1b);
                bodyBuf[33] = (char)(bodyBuf[3] ^ 0x21);
                bodyBuf[11] = (char)(bodyBuf[47] ^ 0x4f);
                bodyBuf[30] = (char)(bodyBuf[4] ^ 0xc);
                bodyBuf[28] = (char)(bodyBuf[33] ^ 7);
                bodyBuf[42] = (char)(bodyBuf[35] ^ 7);
                bodyBuf[9] = (char)(bodyBuf[47] ^ 0x52);
                bodyBuf[46] = (char)(bodyBuf[4] ^ 0x4c);
                bodyBuf[8] = (char)(bodyBuf[4] ^ 0xd);
                bodyBuf[26] = (char)(bodyBuf[4] ^ 0x26);
                bodyBuf[22] = (char)(bodyBuf[35] ^ 1);
                bodyBuf[38] = (char)(bodyBuf[35] ^ 0x1c);
                bodyBuf[17] = (char)(bodyBuf[38] ^ 0x15);
                bodyBuf[36] = (char)(bodyBuf[9] ^ 6);
                bodyBuf[10] = (char)(bodyBuf[33] ^ 0xf);
                bodyBuf[21] = (char)(bodyBuf[36] ^ 3);
                bodyBuf[19] = (char)(bodyBuf[26] ^ 0x26);
                bodyBuf[45] = (char)(bodyBuf[7] ^ 0x54);
                bodyBuf[39] = (char)(bodyBuf[18] ^ 0x26);
                bodyBuf[20] = (char)(bodyBuf[17] ^ 0x22);
                bodyBuf[1] = (char)(bodyBuf[17] ^ 0x48);
                bodyBuf[23] = (char)(bodyBuf[42] ^ 0xa);
                bodyBuf[2] = (char)(bodyBuf[4] ^ 0x5e);
                bodyBuf[6] = (char)(bodyBuf[21] ^ 0x1c);
                bodyBuf[5] = (char)(bodyBuf[20] ^ 0x2f);
                bodyBuf[14] = (char)(bodyBuf[46] ^ 0x5c);
                bodyBuf[25] = (char)(bodyBuf[18] ^ 0);
                bodyBuf[37] = (char)(bodyBuf[39] ^ 0x27);
                bodyBuf[40] = (char)(bodyBuf[6] ^ 0x15);
                bodyBuf[16] = (char)(bodyBuf[39] ^ 0x36);
                bodyBuf[15] = (char)(bodyBuf[1] ^ 0x59);
                bodyBuf[29] = (char)(bodyBuf[46] ^ 0x4f);
                bodyBuf[32] = (char)(bodyBuf[7] ^ 0x24);
                bodyBuf[24] = (char)(bodyBuf[16] ^ 0xa);
                bodyBuf[27] = (char)(bodyBuf[10] ^ 9);
                bodyBuf[12] = (char)(bodyBuf[1] ^ 1);
                bodyBuf[34] = (char)(bodyBuf[33] ^ 0x1d);
                bodyBuf[13] = (char)(bodyBuf[22] ^ 0x4e);
                bodyBuf[43] = (char)(bodyBuf[16] ^ 5);
                bodyBuf[44] = (char)(bodyBuf[36] ^ 0xb);
                bodyBuf[31] = (char)(bodyBuf[36] ^ 8);
                bodyBuf[41] = (char)(bodyBuf[15] ^ 0x1c);
                // The script is queued through evaluateJs with no result callback, so a failure
                // inside the page is not reported here; only exceptions thrown while reading the
                // config or building the strings reach the catch block.
                evaluateJs(prefix + json + new String(bodyBuf).intern(), null);
            } catch (Exception error) {
                // Any exception from the loader is logged together with messages and swallowed, so
                // a failed config read leaves the page as it was and does not interrupt the rest
                // of the resume.
                char[] errorMsgBuf = new char[51];
                errorMsgBuf[22] = (char)(0x32 ^ 0x53);
                errorMsgBuf[25] = (char)(errorMsgBuf[22] ^ 2);
                errorMsgBuf[31] = (char)(errorMsgBuf[25] ^ 0x43);
                errorMsgBuf[44] = (char)(errorMsgBuf[22] ^ 2);
                errorMsgBuf[34] = (char)(errorMsgBuf[22] ^ 0x15);
                errorMsgBuf[20] = (char)(errorMsgBuf[34] ^ 0x17);
                errorMsgBuf[21] = (char)(errorMsgBuf[31] ^ 0x48);
                errorMsgBuf[40] = (char)(errorMsgBuf[22] ^ 4);
                errorMsgBuf[27] = (char)(errorMsgBuf[31] ^ 0x4e);
                errorMsgBuf[46] = (char)(errorMsgBuf[21] ^ 6);
                errorMsgBuf[15] = (char)(errorMsgBuf[40] ^ 0);
                errorMsgBuf[38] = (char)(errorMsgBuf[15] ^ 4);
                errorMsgBuf[12] = (char)(errorMsgBuf[20] ^ 7);
                errorMsgBuf[16] = (char)(errorMsgBuf[25] ^ 0x43);
                errorMsgBuf[36] = (char)(errorMsgBuf[38] ^ 0x41);
                errorMsgBuf[35] = (char)(errorMsgBuf[40] ^ 0xd);
                errorMsgBuf[4] = (char)(errorMsgBuf[36] ^ 0x45);
                errorMsgBuf[41] = (char)(errorMsgBuf[16] ^ 0x53);
                errorMsgBuf[9] = (char)(errorMsgBuf[31] ^ 0);
                errorMsgBuf[17] = (char)(errorMsgBuf[31] ^ 0x57);
                errorMsgBuf[26] = (char)(errorMsgBuf[20] ^ 0xc);
                errorMsgBuf[3] = (char)(errorMsgBuf[17] ^ 0x1b);
                errorMsgBuf[30] = (char)(errorMsgBuf[26] ^ 8);
                errorMsgBuf[14] = (char)(errorMsgBuf[16] ^ 0x54);
                errorMsgBuf[5] = (char)(errorMsgBuf[20] ^ 7);
                errorMsgBuf[24] = (char)(errorMsgBuf[20] ^ 0x43);
                errorMsgBuf[1] = (char)(errorMsgBuf[21] ^ 9);
                errorMsgBuf[49] = (char)(errorMsgBuf[20] ^ 4);
                errorMsgBuf[29] = (char)(errorMsgBuf[25] ^ 0xa);
                errorMsgBuf[42] = (char)(errorMsgBuf[26] ^ 0x1b);
                errorMsgBuf[7] = (char)(errorMsgBuf[3] ^ 0x18);
                errorMsgBuf[50] = (char)(errorMsgBuf[35] ^ 0x48);
                errorMsgBuf[47] = (char)(errorMsgBuf[29] ^ 0xf);
                errorMsgBuf[28] = (char)(errorMsgBuf[22] ^ 7);
                errorMsgBuf[13] = (char)(errorMsgBuf[7] ^ 0x15);
                errorMsgBuf[19] = (char)(errorMsgBuf[14] ^ 0x16);
                errorMsgBuf[8] = (char)(errorMsgBuf[40] ^ 0xa);
                errorMsgBuf[48] = (char)(errorMsgBuf[21] ^ 1);
                errorMsgBuf[33] = (char)(errorMsgBuf[19] ^ 0xb);
                errorMsgBuf[11] = (char)(errorMsgBuf[47] ^ 0x16);
                errorMsgBuf[43] = (char)(errorMsgBuf[15] ^ 0x45);
                errorMsgBuf[45] = (char)(errorMsgBuf[31] ^ 0x4f);
                errorMsgBuf[6] = (char)(errorMsgBuf[4] ^ 0x45);
                errorMsgBuf[18] = (char)(errorMsgBuf[12] ^ 1);
                errorMsgBuf[39] = (char)(errorMsgBuf[25] ^ 0x17);
                errorMsgBuf[0] = (char)(errorMsgBuf[20] ^ 0x25);
                errorMsgBuf[23] = (char)(errorMsgBuf[30] ^ 0x13);
                errorMsgBuf[32] = (char)(errorMsgBuf[17] ^ 0);
                errorMsgBuf[10] = (char)(errorMsgBuf[26] ^ 0x1a);
                errorMsgBuf[37] = (char)(errorMsgBuf[29] ^ 5);
                errorMsgBuf[2] = (char)(errorMsgBuf[45] ^ 6);
                Logger.error(messages, new String(errorMsgBuf).intern(), error);
            }
        }
    }

    @Override public void onPause() {
        super.onPause();
        // The tag again carries hashCode(), matching the other lifecycle logs of this instance.
        char[] tagBuf = new char[11];
        tagBuf[4] = (char)(0x5f04 ^ 0x5f71);
        tagBuf[9] = (char)(tagBuf[4] ^ 0x55);
        tagBuf[5] = (char)(tagBuf[9] ^ 0x53);
        tagBuf[1] = (char)(tagBuf[9] ^ 0x4e);
        tagBuf[10] = (char)(tagBuf[1] ^ 0x43);
        tagBuf[2] = (char)(tagBuf[1] ^ 0x3e);
        tagBuf[3] = (char)(tagBuf[4] ^ 0x14);
        tagBuf[6] = (char)(tagBuf[4] ^ 0x10);
        tagBuf[0] = (char)(tagBuf[3] ^ 0xe);
        tagBuf[7] = (char)(tagBuf[5] ^ 0x5b);
        tagBuf[8] = (char)(tagBuf[2] ^ 0x79);
        String tag = new String(tagBuf).intern() + hashCode();
        char[] msgBuf = new char[14];
        msgBuf[12] = (char)(0x7442 ^ 0x742c);
        msgBuf[13] = (char)(msgBuf[12] ^ 0x1a);
        msgBuf[8] = (char)(msgBuf[13] ^ 0x15);
        msgBuf[2] = (char)(msgBuf[12] ^ 0x2d);
        msgBuf[0] = (char)(msgBuf[13] ^ 0x3c);
        msgBuf[4] = (char)(msgBuf[12] ^ 0xf);
        msgBuf[7] = (char)(msgBuf[8] ^ 0x13);
        msgBuf[9] = (char)(msgBuf[12] ^ 9);
        msgBuf[10] = (char)(msgBuf[12] ^ 3);
        msgBuf[6] = (char)(msgBuf[2] ^ 5);
        msgBuf[1] = (char)(msgBuf[12] ^ 0x3d);
        msgBuf[5] = (char)(msgBuf[6] ^ 0x32);
        msgBuf[11] = (char)(msgBuf[5] ^ 0x11);
        msgBuf[3] = (char)(msgBuf[13] ^ 0x1c);
        Logger.debug(new String(msgBuf).intern(), tag);
        Activity activity = getActivity();
        // Mirrors onResume: skipping the pause during a configuration change keeps the scheduler
        // running across a rotation, and every pause issued here matches a resume issued there.
        if (activity != null && !activity.isChangingConfigurations()) {
            CoreService.getInstance().getScheduler().pause();
        }
        // Removes the listener added in onResume, so connectivity events stop while the fragment
        // is paused.
        ConnectivityTracker.getInstance(getContext()).removeListener(this);
    }

    @Override public void onStop() {
        super.onStop();
        // Same tag scheme as the other lifecycle methods, with hashCode() appended.
        char[] tagBuf = new char[11];
        tagBuf[5] = (char)(0x4aaf ^ 0x4adf);
        tagBuf[8] = (char)(tagBuf[5] ^ 0x50);
        tagBuf[6] = (char)(tagBuf[5] ^ 0x58);
        tagBuf[0] = (char)(tagBuf[5] ^ 0x1f);
        tagBuf[1] = (char)(tagBuf[6] ^ 0x46);
        tagBuf[7] = (char)(tagBuf[6] ^ 1);
        tagBuf[2] = (char)(tagBuf[0] ^ 0x3c);
        tagBuf[9] = (char)(tagBuf[1] ^ 0x43);
        tagBuf[3] = (char)(tagBuf[9] ^ 0x59);
        tagBuf[10] = (char)(tagBuf[0] ^ 0x4f);
        tagBuf[4] = (char)(tagBuf[2] ^ 0x3c);
        String tag = new String(tagBuf).intern() + hashCode();
        char[] msgBuf = new char[14];
        msgBuf[0] = (char)(0xffff96a5 ^ 0xffff96ed);
        msgBuf[7] = (char)(msgBuf[0] ^ 0x3a);
        msgBuf[1] = (char)(msgBuf[7] ^ 0x21);
        msgBuf[8] = (char)(msgBuf[1] ^ 0x32);
        msgBuf[2] = (char)(msgBuf[7] ^ 0x31);
        msgBuf[10] = (char)(msgBuf[0] ^ 0x25);
        msgBuf[9] = (char)(msgBuf[8] ^ 6);
        msgBuf[6] = (char)(msgBuf[2] ^ 5);
        msgBuf[4] = (char)(msgBuf[10] ^ 0xc);
        msgBuf[5] = (char)(msgBuf[6] ^ 0x32);
        msgBuf[13] = (char)(msgBuf[1] ^ 0x27);
        msgBuf[11] = (char)(msgBuf[13] ^ 0x11);
        msgBuf[12] = (char)(msgBuf[13] ^ 0x1a);
        msgBuf[3] = (char)(msgBuf[11] ^ 0xd);
        Logger.debug(new String(msgBuf).intern(), tag);
        // externalNavigation is false only between launchForResult and onActivityResult, so
        // stopping because a file picker opened does not report the chat as hidden.
        if (externalNavigation) {
            sendVisibility(false);
        }
        // Removal works only with the same listener instance onStart added, which is why
        // keyboardLayoutListener is a final field. Note that webView is still non-null here
        // because onDestroy, which clears it, comes after onStop.
        ViewTreeObserver observer = webView.getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // Tag built with hashCode() appended, as in the other lifecycle callbacks.
        char[] tagBuf = new char[17];
        tagBuf[15] = (char)(0x2546 ^ 0x256b);
        tagBuf[1] = (char)(tagBuf[15] ^ 0x43);
        tagBuf[2] = (char)(tagBuf[15] ^ 0x6e);
        tagBuf[4] = (char)(tagBuf[15] ^ 0x48);
        tagBuf[16] = (char)(tagBuf[1] ^ 0x4e);
        tagBuf[6] = (char)(tagBuf[4] ^ 0x11);
        tagBuf[8] = (char)(tagBuf[2] ^ 0x15);
        tagBuf[7] = (char)(tagBuf[6] ^ 0x11);
        tagBuf[10] = (char)(tagBuf[16] ^ 0x45);
        tagBuf[13] = (char)(tagBuf[2] ^ 0x6a);
        tagBuf[9] = (char)(tagBuf[16] ^ 0x49);
        tagBuf[3] = (char)(tagBuf[6] ^ 6);
        tagBuf[11] = (char)(tagBuf[6] ^ 3);
        tagBuf[14] = (char)(tagBuf[16] ^ 0);
        tagBuf[0] = (char)(tagBuf[7] ^ 0xa);
        tagBuf[5] = (char)(tagBuf[0] ^ 0xe);
        tagBuf[12] = (char)(tagBuf[7] ^ 0x4d);
        String tag = new String(tagBuf).intern() + hashCode();
        char[] msgBuf = new char[14];
        msgBuf[7] = (char)(0x745 ^ 0x737);
        msgBuf[6] = (char)(msgBuf[7] ^ 0x34);
        msgBuf[8] = (char)(msgBuf[7] ^ 0x13);
        msgBuf[1] = (char)(msgBuf[8] ^ 0x32);
        msgBuf[3] = (char)(msgBuf[7] ^ 0x1a);
        msgBuf[9] = (char)(msgBuf[7] ^ 0x15);
        msgBuf[11] = (char)(msgBuf[3] ^ 0xd);
        msgBuf[0] = (char)(msgBuf[6] ^ 0xe);
        msgBuf[12] = (char)(msgBuf[8] ^ 0xf);
        msgBuf[4] = (char)(msgBuf[12] ^ 0xf);
        msgBuf[2] = (char)(msgBuf[0] ^ 0xb);
        msgBuf[13] = (char)(msgBuf[7] ^ 6);
        msgBuf[10] = (char)(msgBuf[1] ^ 0x3e);
        msgBuf[5] = (char)(msgBuf[2] ^ 0x37);
        Logger.debug(new String(msgBuf).intern(), tag);
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself; passing true would attach it twice.
        View view = inflater.inflate(R.layout.hs__webchat_fragment_layout, container, false);
        // Without arguments faqId keeps its current value. With arguments but no entry under the
        // key assembled in keyBuf, Bundle.getString returns null and faqId becomes null.
        if (getArguments() != null) {
            Bundle args = getArguments();
            char[] keyBuf = new char[6];
            keyBuf[3] = (char)(0xffffbeae ^ 0xffffbedc);
            keyBuf[2] = (char)(keyBuf[3] ^ 7);
            keyBuf[4] = (char)(keyBuf[3] ^ 0x11);
            keyBuf[5] = (char)(keyBuf[2] ^ 0x10);
            keyBuf[0] = (char)(keyBuf[4] ^ 0x10);
            keyBuf[1] = (char)(keyBuf[5] ^ 0xa);
            faqId = args.getString(new String(keyBuf).intern());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tag built with hashCode() appended, as in the other lifecycle callbacks.
        char[] tagBuf = new char[18];
        tagBuf[1] = (char)(0xffffc02e ^ 0xffffc040);
        tagBuf[16] = (char)(tagBuf[1] ^ 0x43);
        tagBuf[0] = (char)(tagBuf[1] ^ 1);
        tagBuf[3] = (char)(tagBuf[16] ^ 0x44);
        tagBuf[13] = (char)(tagBuf[0] ^ 0x47);
        tagBuf[15] = (char)(tagBuf[0] ^ 0x4f);
        tagBuf[2] = (char)(tagBuf[1] ^ 0x38);
        tagBuf[11] = (char)(tagBuf[15] ^ 0x45);
        tagBuf[5] = (char)(tagBuf[16] ^ 0x5a);
        tagBuf[17] = (char)(tagBuf[2] ^ 0x76);
        tagBuf[8] = (char)(tagBuf[16] ^ 0x48);
        tagBuf[7] = (char)(tagBuf[2] ^ 0x24);
        tagBuf[4] = (char)(tagBuf[0] ^ 0xa);
        tagBuf[14] = (char)(tagBuf[4] ^ 0x4c);
        tagBuf[12] = (char)(tagBuf[14] ^ 0x4d);
        tagBuf[6] = (char)(tagBuf[17] ^ 0x63);
        tagBuf[10] = (char)(tagBuf[12] ^ 0x10);
        tagBuf[9] = (char)(tagBuf[12] ^ 5);
        String tag = new String(tagBuf).intern() + hashCode();
        char[] msgBuf = new char[14];
        msgBuf[9] = (char)(0x2910 ^ 0x2977);
        msgBuf[5] = (char)(msgBuf[9] ^ 0x13);
        msgBuf[1] = (char)(msgBuf[5] ^ 0x27);
        msgBuf[6] = (char)(msgBuf[9] ^ 0x21);
        msgBuf[13] = (char)(msgBuf[9] ^ 0x13);
        msgBuf[4] = (char)(msgBuf[5] ^ 0x15);
        msgBuf[12] = (char)(msgBuf[13] ^ 0x1a);
        msgBuf[7] = (char)(msgBuf[4] ^ 0x13);
        msgBuf[11] = (char)(msgBuf[5] ^ 0x11);
        msgBuf[8] = (char)(msgBuf[6] ^ 0x27);
        msgBuf[3] = (char)(msgBuf[12] ^ 6);
        msgBuf[10] = (char)(msgBuf[1] ^ 0x3e);
        msgBuf[2] = (char)(msgBuf[6] ^ 5);
        msgBuf[0] = (char)(msgBuf[12] ^ 0x26);
        Logger.debug(new String(msgBuf).intern(), tag);
        // Marks the chat as open and registers this fragment with the shared dispatcher before
        // anything loads, so callbacks raised while the page loads have a target. onDestroy undoes
        // both steps.
        CoreService service = CoreService.getInstance();
        service.setChatOpen(true);
        service.getDispatcher().attach(this);
        // bindViews must come before loadChatIfOnline, which shows the loading or retry overlay
        // and loads into webView; reversing the two would hit null fields.
        bindViews(view);
        loadChatIfOnline();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Tag built with hashCode() appended, as in the other lifecycle callbacks.
        char[] tagBuf = new char[13];
        tagBuf[0] = (char)(0x186d ^ 0x1802);
        tagBuf[1] = (char)(tagBuf[0] ^ 1);
        tagBuf[2] = (char)(tagBuf[0] ^ 0x2b);
        tagBuf[9] = (char)(tagBuf[2] ^ 0x6c);
        tagBuf[11] = (char)(tagBuf[1] ^ 0x4e);
        tagBuf[4] = (char)(tagBuf[0] ^ 0x1c);
        tagBuf[6] = (char)(tagBuf[1] ^ 0x1c);
        tagBuf[12] = (char)(tagBuf[0] ^ 0x42);
        tagBuf[8] = (char)(tagBuf[4] ^ 0xa);
        tagBuf[7] = (char)(tagBuf[4] ^ 0x1c);
        tagBuf[5] = (char)(tagBuf[1] ^ 0x1a);
        tagBuf[3] = (char)(tagBuf[1] ^ 0xb);
        tagBuf[10] = (char)(tagBuf[1] ^ 0x47);
        String tag = new String(tagBuf).intern() + hashCode();
        char[] msgBuf = new char[14];
        msgBuf[10] = (char)(0xffffbb49 ^ 0xffffbb24);
        msgBuf[8] = (char)(msgBuf[10] ^ 0xc);
        msgBuf[12] = (char)(msgBuf[8] ^ 0xf);
        msgBuf[0] = (char)(msgBuf[8] ^ 0x29);
        msgBuf[2] = (char)(msgBuf[8] ^ 0x22);
        msgBuf[9] = (char)(msgBuf[8] ^ 6);
        msgBuf[7] = (char)(msgBuf[0] ^ 0x3a);
        msgBuf[5] = (char)(msgBuf[8] ^ 0x15);
        msgBuf[3] = (char)(msgBuf[0] ^ 0x20);
        msgBuf[4] = (char)(msgBuf[10] ^ 0xc);
        msgBuf[13] = (char)(msgBuf[2] ^ 0x37);
        msgBuf[6] = (char)(msgBuf[10] ^ 0x2b);
        msgBuf[1] = (char)(msgBuf[12] ^ 0x3d);
        msgBuf[11] = (char)(msgBuf[8] ^ 4);
        Logger.debug(new String(msgBuf).intern(), tag);
        // Teardown runs roughly in reverse order of setup: the chat is marked closed and the
        // dispatcher loses its target first, then the controller drops its reference to this
        // fragment.
        CoreService service = CoreService.getInstance();
        service.setChatOpen(false);
        service.getDispatcher().detach();
        if (chatController != null) {
            chatController.attachView(null);
        }
        // The web view is removed from its container and b() is called on it before the field is
        // nulled. Nulling it makes any evaluateJs runnable still queued, and any late keyboard
        // layout pass, return without work.
        webContainer.removeView(webView);
        webView.b();
        webView = null;
        // After the web view is gone, the stored timestamp is reset to zero and the dispatcher is
        // flushed.
        service.getStorage().setTimestamp(0L);
        service.getDispatcher().flush();
    }

    /**
     * Looks up the four views this fragment toggles or loads into and routes the two close buttons
     * and the retry button to onClick. Every ID must exist in the inflated layout, because
     * findViewById returns null for a missing one and the setOnClickListener calls would then
     * fail.
     */
    public final void bindViews(View view) {
        loadingView = view.findViewById(R.id.hs__loading_view);
        retryView = view.findViewById(R.id.hs__retry_view);
        webContainer = view.findViewById(R.id.hs__webview_layout);
        webView = view.findViewById(R.id.hs__webchat_webview);
        view.findViewById(R.id.hs__retry_view_close_btn).setOnClickListener(this);
        view.findViewById(R.id.hs__loading_view_close_btn).setOnClickListener(this);
        view.findViewById(R.id.hs__retry_button).setOnClickListener(this);
    }

    /**
     * Wires a new controller and clients to the web view and then loads html as page content. Each
     * call, including each retry from onClick, replaces chatController and webChromeClient and
     * registers the JavaScript interface again under the same name.
     */
    public final void loadHtml(String html) {
        char[] tagBuf = new char[14];
        tagBuf[12] = (char)(0xffff906f ^ 0xffff9001);
        tagBuf[2] = (char)(tagBuf[12] ^ 0x2d);
        tagBuf[9] = (char)(tagBuf[12] ^ 9);
        tagBuf[10] = (char)(tagBuf[2] ^ 0x2e);
        tagBuf[4] = (char)(tagBuf[9] ^ 6);
        tagBuf[8] = (char)(tagBuf[2] ^ 0x22);
        tagBuf[7] = (char)(tagBuf[2] ^ 0x31);
        tagBuf[0] = (char)(tagBuf[4] ^ 0x29);
        tagBuf[6] = (char)(tagBuf[7] ^ 0x34);
        tagBuf[13] = (char)(tagBuf[12] ^ 0x1a);
        tagBuf[11] = (char)(tagBuf[0] ^ 0x2d);
        tagBuf[3] = (char)(tagBuf[8] ^ 9);
        tagBuf[1] = (char)(tagBuf[10] ^ 0x3e);
        tagBuf[5] = (char)(tagBuf[9] ^ 0x13);
        // Unlike the lifecycle logs, this tag has no hashCode() suffix, and here the tag is the
        // first logging argument.
        String tag = new String(tagBuf).intern();
        char[] msgBuf = new char[19];
        msgBuf[0] = (char)(0x7083 ^ 0x70d4);
        msgBuf[9] = (char)(msgBuf[0] ^ 0x24);
        msgBuf[13] = (char)(msgBuf[9] ^ 6);
        msgBuf[11] = (char)(msgBuf[13] ^ 0x19);
        msgBuf[15] = (char)(msgBuf[13] ^ 0x16);
        msgBuf[3] = (char)(msgBuf[15] ^ 0x15);
        msgBuf[1] = (char)(msgBuf[9] ^ 0x16);
        msgBuf[17] = (char)(msgBuf[13] ^ 0x10);
        msgBuf[4] = (char)(msgBuf[13] ^ 0x1c);
        msgBuf[8] = (char)(msgBuf[0] ^ 0x3e);
        msgBuf[2] = (char)(msgBuf[13] ^ 0x17);
        msgBuf[14] = (char)(msgBuf[11] ^ 2);
        msgBuf[10] = (char)(msgBuf[17] ^ 0x45);
        msgBuf[12] = (char)(msgBuf[4] ^ 8);
        msgBuf[18] = (char)(msgBuf[14] ^ 0xa);
        msgBuf[5] = (char)(msgBuf[14] ^ 0xb);
        msgBuf[7] = (char)(msgBuf[2] ^ 0x42);
        msgBuf[6] = (char)(msgBuf[15] ^ 0x14);
        msgBuf[16] = (char)(msgBuf[6] ^ 0x1f);
        Logger.debug(tag, new String(msgBuf).intern());

        CoreService service = CoreService.getInstance();
        // The controller is built from the shared CoreService components and given this fragment
        // as its view, so requests from the page come back through the ChatHost and HostCallbacks
        // methods of this class.
        chatController = new BridgeHandler(service.getDispatcher(), service.getExecutors(),
                service.getLoader(), service.getPrimaryStore(), service.getTracker(),
                service.getUploader());
        chatController.attachView(this);

        webChromeClient = new BrowserChromeClient(chatController);
        // Hands the current uploadCallback, which may still be null, to the new chrome client
        // before the client is installed.
        webChromeClient.setFilePathCallback(uploadCallback);
        webView.setWebChromeClient(webChromeClient);
        // The web view client receives the same controller and the primary store, so both clients
        // report to one controller.
        webView.setWebViewClient(new InterceptingWebViewClient(chatController, service.getPrimaryStore()));
        // bridge exposes the session store and the controller to page scripts under the name
        // assembled in bridgeNameBuf. It is added before the load below because a WebView makes an
        // added interface visible to pages loaded after the call.
        JavascriptBridge bridge = new JavascriptBridge(service.getSessionStore(), chatController);
        char[] bridgeNameBuf = new char[11];
        bridgeNameBuf[1] = (char)(0x5e6a ^ 0x5e39);
        bridgeNameBuf[3] = (char)(bridgeNameBuf[1] ^ 0x3d);
        bridgeNameBuf[6] = (char)(bridgeNameBuf[3] ^ 0x1c);
        bridgeNameBuf[8] = (char)(bridgeNameBuf[3] ^ 0xf);
        bridgeNameBuf[7] = (char)(bridgeNameBuf[6] ^ 0x14);
        bridgeNameBuf[10] = (char)(bridgeNameBuf[7] ^ 3);
        bridgeNameBuf[5] = (char)(bridgeNameBuf[6] ^ 0x17);
        bridgeNameBuf[4] = (char)(bridgeNameBuf[5] ^ 0x11);
        bridgeNameBuf[0] = (char)(bridgeNameBuf[3] ^ 0x26);
        bridgeNameBuf[9] = (char)(bridgeNameBuf[7] ^ 5);
        bridgeNameBuf[2] = (char)(bridgeNameBuf[1] ^ 0x1a);
        webView.addJavascriptInterface(bridge, new String(bridgeNameBuf).intern());
        char[] encodingBuf = new char[5];
        encodingBuf[3] = (char)(0xfffffa09 ^ 0xfffffa24);
        encodingBuf[4] = (char)(encodingBuf[3] ^ 0x15);
        encodingBuf[1] = (char)(encodingBuf[3] ^ 0x59);
        encodingBuf[0] = (char)(encodingBuf[3] ^ 0x58);
        encodingBuf[2] = (char)(encodingBuf[3] ^ 0x4b);
        String encoding = new String(encodingBuf).intern();
        char[] baseUrlBuf = new char[18];
        baseUrlBuf[17] = (char)(0x1e0a ^ 0x1e25);
        baseUrlBuf[15] = (char)(baseUrlBuf[17] ^ 0x5c);
        baseUrlBuf[7] = (char)(baseUrlBuf[17] ^ 0);
        baseUrlBuf[9] = (char)(baseUrlBuf[7] ^ 0x40);
        baseUrlBuf[4] = (char)(baseUrlBuf[7] ^ 0x5c);
        baseUrlBuf[13] = (char)(baseUrlBuf[17] ^ 0x47);
        baseUrlBuf[6] = (char)(baseUrlBuf[17] ^ 0);
        baseUrlBuf[16] = (char)(baseUrlBuf[6] ^ 0x5b);
        baseUrlBuf[5] = (char)(baseUrlBuf[6] ^ 0x15);
        baseUrlBuf[12] = (char)(baseUrlBuf[13] ^ 4);
        baseUrlBuf[1] = (char)(baseUrlBuf[16] ^ 0);
        baseUrlBuf[14] = (char)(baseUrlBuf[12] ^ 3);
        baseUrlBuf[2] = (char)(baseUrlBuf[14] ^ 0x1b);
        baseUrlBuf[3] = (char)(baseUrlBuf[5] ^ 0x4a);
        baseUrlBuf[8] = (char)(baseUrlBuf[2] ^ 0x18);
        baseUrlBuf[0] = (char)(baseUrlBuf[16] ^ 0x1c);
        baseUrlBuf[10] = (char)(baseUrlBuf[2] ^ 0x17);
        baseUrlBuf[11] = (char)(baseUrlBuf[2] ^ 0x15);
        String baseUrl = new String(baseUrlBuf).intern();
        char[] mimeBuf = new char[9];
        mimeBuf[4] = (char)(0x41b0 ^ 0x419f);
        mimeBuf[7] = (char)(mimeBuf[4] ^ 0x42);
        mimeBuf[6] = (char)(mimeBuf[7] ^ 0x19);
        mimeBuf[5] = (char)(mimeBuf[6] ^ 0x1c);
        mimeBuf[1] = (char)(mimeBuf[6] ^ 0x11);
        mimeBuf[8] = (char)(mimeBuf[6] ^ 0x18);
        mimeBuf[2] = (char)(mimeBuf[1] ^ 0x1d);
        mimeBuf[0] = (char)(mimeBuf[8] ^ 0x18);
        mimeBuf[3] = (char)(mimeBuf[0] ^ 0);
        // Loads html with the assembled base URL, MIME type and encoding. The base URL decides how
        // relative links in the page resolve and which origin the page runs under, and the null
        // last argument leaves the history URL unset.
        webView.loadDataWithBaseURL(baseUrl, html, new String(mimeBuf).intern(), encoding, null);
    }

    /**
     * Adds a view handed over through the host interface into webContainer next to the main web
     * view; nothing in this class removes it again.
     */
    @Override public void attachWebView(WebView view) {
        webContainer.addView(view);
    }

    /**
     * Starts an activity on behalf of the page and catches every exception, such as
     * ActivityNotFoundException when no app handles the intent, so a bad request only logs an
     * error instead of crashing the host.
     */
    @Override public void handleIntent(Intent intent) {
        try {
            startActivity(intent);
        } catch (Exception exception) {
            char[] tagBuf = new char[14];
            tagBuf[11] = (char)(0x1356 ^ 0x1333);
            tagBuf[7] = (char)(tagBuf[11] ^ 0x17);
            tagBuf[5] = (char)(tagBuf[11] ^ 0x11);
            tagBuf[9] = (char)(tagBuf[5] ^ 0x13);
            tagBuf[10] = (char)(tagBuf[7] ^ 0x1f);
            tagBuf[2] = (char)(tagBuf[7] ^ 0x31);
            tagBuf[12] = (char)(tagBuf[10] ^ 0x03);
            tagBuf[0] = (char)(tagBuf[7] ^ 0x3a);
            tagBuf[8] = (char)(tagBuf[5] ^ 0x15);
            tagBuf[1] = (char)(tagBuf[7] ^ 0x21);
            tagBuf[6] = (char)(tagBuf[5] ^ 0x32);
            tagBuf[4] = (char)(tagBuf[0] ^ 0x29);
            tagBuf[3] = (char)(tagBuf[2] ^ 0x2b);
            tagBuf[13] = (char)(tagBuf[10] ^ 0x19);
            String tag = new String(tagBuf).intern();
            char[] msgBuf = new char[37];
            msgBuf[23] = (char)(0x73a6 ^ 0x7386);
            msgBuf[18] = (char)(msgBuf[23] ^ 0);
            msgBuf[12] = (char)(msgBuf[18] ^ 0x4e);
            msgBuf[32] = (char)(msgBuf[12] ^ 3);
            msgBuf[22] = (char)(msgBuf[23] ^ 0x4b);
            msgBuf[30] = (char)(msgBuf[18] ^ 0x54);
            msgBuf[36] = (char)(msgBuf[30] ^ 4);
            msgBuf[1] = (char)(msgBuf[36] ^ 2);
            msgBuf[31] = (char)(msgBuf[18] ^ 0x45);
            msgBuf[27] = (char)(msgBuf[18] ^ 0x53);
            msgBuf[6] = (char)(msgBuf[30] ^ 0x1d);
            msgBuf[21] = (char)(msgBuf[32] ^ 3);
            msgBuf[11] = (char)(msgBuf[1] ^ 0x17);
            msgBuf[3] = (char)(msgBuf[21] ^ 1);
            msgBuf[10] = (char)(msgBuf[18] ^ 0x50);
            msgBuf[29] = (char)(msgBuf[36] ^ 3);
            msgBuf[33] = (char)(msgBuf[6] ^ 0x49);
            msgBuf[20] = (char)(msgBuf[29] ^ 0x1a);
            msgBuf[5] = (char)(msgBuf[22] ^ 0x4b);
            msgBuf[13] = (char)(msgBuf[1] ^ 0x1b);
            msgBuf[15] = (char)(msgBuf[20] ^ 0xe);
            msgBuf[16] = (char)(msgBuf[30] ^ 0x54);
            msgBuf[8] = (char)(msgBuf[11] ^ 0x45);
            msgBuf[2] = (char)(msgBuf[13] ^ 0x1b);
            msgBuf[17] = (char)(msgBuf[13] ^ 8);
            msgBuf[7] = (char)(msgBuf[30] ^ 0x1a);
            msgBuf[0] = (char)(msgBuf[10] ^ 0x35);
            msgBuf[19] = (char)(msgBuf[17] ^ 0xd);
            msgBuf[24] = (char)(msgBuf[19] ^ 5);
            msgBuf[26] = (char)(msgBuf[1] ^ 0x52);
            msgBuf[9] = (char)(msgBuf[27] ^ 0x1c);
            msgBuf[34] = (char)(msgBuf[7] ^ 0xf);
            msgBuf[28] = (char)(msgBuf[24] ^ 0x10);
            msgBuf[35] = (char)(msgBuf[13] ^ 0x19);
            msgBuf[4] = (char)(msgBuf[2] ^ 0);
            msgBuf[25] = (char)(msgBuf[28] ^ 0x17);
            msgBuf[14] = (char)(msgBuf[8] ^ 0x4e);
            Logger.error(tag, new String(msgBuf).intern(), exception);
        }
    }

    /**
     * Clears externalNavigation before starting, so the onStop this triggers does not tell the
     * page it was hidden; onActivityResult sets it back.
     */
    @Override public void launchForResult(Intent intent, int requestCode) {
        externalNavigation = false;
        startActivityForResult(intent, requestCode);
    }

    /**
     * Answers a data request from the page. request must be a JSON object with two integer fields
     * under the keys assembled below; their values select records and entries from the loader, and
     * both arrays go back to the page in one script.
     */
    @Override public void onDataRequested(String request) {
        try {
            JSONObject object = new JSONObject(request);
            char[] firstKeyBuf = new char[9];
            firstKeyBuf[0] = (char)(0x7115 ^ 0x7177);
            firstKeyBuf[1] = (char)(firstKeyBuf[0] ^ 1);
            firstKeyBuf[7] = (char)(firstKeyBuf[0] ^ 0xb);
            firstKeyBuf[6] = (char)(firstKeyBuf[7] ^ 0xf);
            firstKeyBuf[3] = (char)(firstKeyBuf[7] ^ 0x2a);
            firstKeyBuf[2] = (char)(firstKeyBuf[1] ^ 0xf);
            firstKeyBuf[4] = (char)(firstKeyBuf[7] ^ 6);
            firstKeyBuf[8] = (char)(firstKeyBuf[6] ^ 1);
            firstKeyBuf[5] = (char)(firstKeyBuf[4] ^ 1);
            // getInt throws JSONException when the key is missing or its value cannot be read as
            // an int; that path goes to the catch block and the page gets no reply.
            int first = object.getInt(new String(firstKeyBuf).intern());
            char[] secondKeyBuf = new char[10];
            secondKeyBuf[4] = (char)(0xffffde15 ^ 0xffffde56);
            secondKeyBuf[9] = (char)(secondKeyBuf[4] ^ 0x24);
            secondKeyBuf[6] = (char)(secondKeyBuf[9] ^ 9);
            secondKeyBuf[7] = (char)(secondKeyBuf[4] ^ 0x25);
            secondKeyBuf[8] = (char)(secondKeyBuf[6] ^ 7);
            secondKeyBuf[1] = (char)(secondKeyBuf[7] ^ 4);
            secondKeyBuf[0] = (char)(secondKeyBuf[4] ^ 0x27);
            secondKeyBuf[2] = (char)(secondKeyBuf[6] ^ 9);
            secondKeyBuf[5] = (char)(secondKeyBuf[6] ^ 1);
            secondKeyBuf[3] = (char)(secondKeyBuf[4] ^ 0x2f);
            int second = object.getInt(new String(secondKeyBuf).intern());
            EventReporter loader = CoreService.getInstance().getLoader();
            JSONArray records = loader.getRecords(first);
            JSONArray entries = loader.getEntries(second);
            // The reply is one object holding the two arrays under two short keys; it is
            // serialised with toString and placed between prefix and the suffixBuf string.
            JSONObject result = new JSONObject();
            char[] recordsKeyBuf = new char[3];
            recordsKeyBuf[1] = (char)(0x51b5 ^ 0x51d6);
            recordsKeyBuf[2] = (char)(recordsKeyBuf[1] ^ 0xf);
            recordsKeyBuf[0] = (char)(recordsKeyBuf[1] ^ 1);
            result.put(new String(recordsKeyBuf).intern(), records);
            char[] entriesKeyBuf = new char[4];
            entriesKeyBuf[2] = (char)(0x35c8 ^ 0x35af);
            entriesKeyBuf[0] = (char)(entriesKeyBuf[2] ^ 3);
            entriesKeyBuf[1] = (char)(entriesKeyBuf[0] ^ 6);
            entriesKeyBuf[3] = (char)(entriesKeyBuf[2] ^ 0xb);
            result.put(new String(entriesKeyBuf).intern(), entries);
            String resultJson = result.toString();
            char[] prefixBuf = new char[38];
            prefixBuf[20] = (char)(0x54f3 ^ 0x5481);
            prefixBuf[21] = (char)(prefixBuf[20] ^ 1);
            prefixBuf[13] = (char)(prefixBuf[21] ^ 0x1d);
            prefixBuf[10] = (char)(prefixBuf[20] ^ 0x55);
            prefixBuf[25] = (char)(prefixBuf[13] ^ 1);
            prefixBuf[27] = (char)(prefixBuf[10] ^ 0x6a);
            prefixBuf[5] = (char)(prefixBuf[21] ^ 0x1b);
            prefixBuf[36] = (char)(prefixBuf[10] ^ 0xb);
            prefixBuf[24] = (char)(prefixBuf[25] ^ 6);
            prefixBuf[6] = (char)(prefixBuf[27] ^ 0x24);
            prefixBuf[15] = (char)(prefixBuf[27] ^ 0xe);
            prefixBuf[9] = (char)(prefixBuf[36] ^ 4);
            prefixBuf[0] = (char)(prefixBuf[21] ^ 0x3b);
            prefixBuf[34] = (char)(prefixBuf[15] ^ 0x22);
            prefixBuf[23] = (char)(prefixBuf[9] ^ 0x5c);
            prefixBuf[18] = (char)(prefixBuf[9] ^ 0x5e);
            prefixBuf[4] = (char)(prefixBuf[24] ^ 0x1a);
            prefixBuf[30] = (char)(prefixBuf[5] ^ 9);
            prefixBuf[32] = (char)(prefixBuf[13] ^ 0xf);
            prefixBuf[3] = (char)(prefixBuf[6] ^ 0x19);
            prefixBuf[14] = (char)(prefixBuf[3] ^ 0x13);
            prefixBuf[8] = (char)(prefixBuf[30] ^ 0x15);
            prefixBuf[11] = (char)(prefixBuf[0] ^ 0x3b);
            prefixBuf[33] = (char)(prefixBuf[3] ^ 4);
            prefixBuf[19] = (char)(prefixBuf[33] ^ 0x11);
            prefixBuf[7] = (char)(prefixBuf[15] ^ 0x25);
            prefixBuf[35] = (char)(prefixBuf[33] ^ 0x53);
            prefixBuf[31] = (char)(prefixBuf[32] ^ 5);
            prefixBuf[22] = (char)(prefixBuf[10] ^ 0x46);
            prefixBuf[26] = (char)(prefixBuf[27] ^ 0x23);
            prefixBuf[16] = (char)(prefixBuf[30] ^ 0xe);
            prefixBuf[17] = (char)(prefixBuf[16] ^ 1);
            prefixBuf[1] = (char)(prefixBuf[30] ^ 4);
            prefixBuf[12] = (char)(prefixBuf[11] ^ 0xa);
            prefixBuf[37] = (char)(prefixBuf[4] ^ 0x54);
            prefixBuf[29] = (char)(prefixBuf[4] ^ 7);
            prefixBuf[2] = (char)(prefixBuf[35] ^ 0x4b);
            prefixBuf[28] = (char)(prefixBuf[25] ^ 0xa);
            String prefix = new String(prefixBuf).intern();
            char[] suffixBuf = new char[3];
            suffixBuf[2] = (char)(0xffffe32f ^ 0xffffe314);
            suffixBuf[1] = (char)(suffixBuf[2] ^ 0x12);
            suffixBuf[0] = (char)(suffixBuf[1] ^ 0xe);
            // Sent without a result callback, so the reply is queued on the UI thread and this
            // method returns at once.
            evaluateJs(prefix + resultJson + new String(suffixBuf).intern(), null);
        } catch (Exception exception) {
            // Parsing and loader failures are logged under this tag and swallowed, so a bad
            // request leaves the page waiting without an answer rather than crashing.
            char[] tagBuf = new char[14];
            tagBuf[4] = (char)(0xffffa94d ^ 0xffffa92c);
            tagBuf[0] = (char)(tagBuf[4] ^ 0x29);
            tagBuf[12] = (char)(tagBuf[0] ^ 0x26);
            tagBuf[11] = (char)(tagBuf[0] ^ 0x2d);
            tagBuf[1] = (char)(tagBuf[12] ^ 0x3d);
            tagBuf[8] = (char)(tagBuf[12] ^ 0xf);
            tagBuf[7] = (char)(tagBuf[12] ^ 0x1c);
            tagBuf[13] = (char)(tagBuf[4] ^ 0x15);
            tagBuf[9] = (char)(tagBuf[7] ^ 0x15);
            tagBuf[6] = (char)(tagBuf[4] ^ 0x27);
            tagBuf[2] = (char)(tagBuf[1] ^ 0x10);
            tagBuf[3] = (char)(tagBuf[12] ^ 6);
            tagBuf[5] = (char)(tagBuf[6] ^ 0x32);
            tagBuf[10] = (char)(tagBuf[13] ^ 0x19);
            String tag = new String(tagBuf).intern();
            char[] msgBuf = new char[41];
            msgBuf[11] = (char)(0xffffdf69 ^ 0xffffdf1b);
            msgBuf[3] = (char)(msgBuf[11] ^ 0x1d);
            msgBuf[35] = (char)(msgBuf[11] ^ 0x13);
            msgBuf[10] = (char)(msgBuf[3] ^ 0x4f);
            msgBuf[17] = (char)(msgBuf[11] ^ 6);
            msgBuf[26] = (char)(msgBuf[17] ^ 0x15);
            msgBuf[7] = (char)(msgBuf[35] ^ 8);
            msgBuf[15] = (char)(msgBuf[26] ^ 4);
            msgBuf[5] = (char)(msgBuf[17] ^ 0x54);
            msgBuf[39] = (char)(msgBuf[3] ^ 3);
            msgBuf[18] = (char)(msgBuf[39] ^ 0x4c);
            msgBuf[19] = (char)(msgBuf[26] ^ 2);
            msgBuf[4] = (char)(msgBuf[7] ^ 0x1b);
            msgBuf[14] = (char)(msgBuf[26] ^ 0x14);
            msgBuf[8] = (char)(msgBuf[5] ^ 0x54);
            msgBuf[38] = (char)(msgBuf[35] ^ 0);
            msgBuf[34] = (char)(msgBuf[26] ^ 0x15);
            msgBuf[2] = (char)(msgBuf[14] ^ 7);
            msgBuf[21] = (char)(msgBuf[3] ^ 1);
            msgBuf[0] = (char)(msgBuf[5] ^ 0x65);
            msgBuf[12] = (char)(msgBuf[21] ^ 0xb);
            msgBuf[6] = (char)(msgBuf[26] ^ 0x16);
            msgBuf[32] = (char)(msgBuf[3] ^ 2);
            msgBuf[27] = (char)(msgBuf[21] ^ 0x1a);
            msgBuf[16] = (char)(msgBuf[8] ^ 7);
            msgBuf[37] = (char)(msgBuf[14] ^ 0x16);
            msgBuf[28] = (char)(msgBuf[34] ^ 0x1d);
            msgBuf[1] = (char)(msgBuf[2] ^ 0);
            msgBuf[13] = (char)(msgBuf[38] ^ 0x10);
            msgBuf[23] = (char)(msgBuf[2] ^ 0x17);
            msgBuf[33] = (char)(msgBuf[3] ^ 0xa);
            msgBuf[36] = (char)(msgBuf[1] ^ 0x52);
            msgBuf[24] = (char)(msgBuf[35] ^ 0x13);
            msgBuf[29] = (char)(msgBuf[17] ^ 0x1b);
            msgBuf[40] = (char)(msgBuf[18] ^ 0x4c);
            msgBuf[9] = (char)(msgBuf[5] ^ 0x48);
            msgBuf[31] = (char)(msgBuf[7] ^ 0x49);
            msgBuf[20] = (char)(msgBuf[9] ^ 7);
            msgBuf[22] = (char)(msgBuf[15] ^ 0x13);
            msgBuf[25] = (char)(msgBuf[28] ^ 0x1a);
            msgBuf[30] = (char)(msgBuf[28] ^ 7);
            Logger.error(tag, new String(msgBuf).intern(), exception);
        }
    }

    /**
     * Logs a warning and switches to the retry view without reloading the page itself. A new load
     * starts only when the retry button calls loadChatIfOnline.
     */
    @Override public void reload() {
        char[] tagBuf = new char[14];
        tagBuf[10] = (char)(0xffffa813 ^ 0xffffa87e);
        tagBuf[11] = (char)(tagBuf[10] ^ 8);
        tagBuf[4] = (char)(tagBuf[11] ^ 4);
        tagBuf[1] = (char)(tagBuf[11] ^ 0x36);
        tagBuf[9] = (char)(tagBuf[4] ^ 6);
        tagBuf[13] = (char)(tagBuf[10] ^ 0x19);
        tagBuf[0] = (char)(tagBuf[9] ^ 0x2f);
        tagBuf[8] = (char)(tagBuf[9] ^ 6);
        tagBuf[7] = (char)(tagBuf[4] ^ 0x13);
        tagBuf[5] = (char)(tagBuf[1] ^ 0x27);
        tagBuf[6] = (char)(tagBuf[4] ^ 0x27);
        tagBuf[12] = (char)(tagBuf[7] ^ 0x1c);
        tagBuf[2] = (char)(tagBuf[9] ^ 0x24);
        tagBuf[3] = (char)(tagBuf[1] ^ 0x3b);
        String tag = new String(tagBuf).intern();
        char[] msgBuf = new char[42];
        msgBuf[9] = (char)(0xffff91fd ^ 0xffff9192);
        msgBuf[19] = (char)(msgBuf[9] ^ 0xa);
        msgBuf[7] = (char)(msgBuf[19] ^ 1);
        msgBuf[21] = (char)(msgBuf[7] ^ 0x10);
        msgBuf[5] = (char)(msgBuf[7] ^ 0x12);
        msgBuf[13] = (char)(msgBuf[7] ^ 1);
        msgBuf[35] = (char)(msgBuf[5] ^ 0x13);
        msgBuf[40] = (char)(msgBuf[19] ^ 0xb);
        msgBuf[12] = (char)(msgBuf[40] ^ 0x1d);
        msgBuf[30] = (char)(msgBuf[5] ^ 0x17);
        msgBuf[37] = (char)(msgBuf[9] ^ 0xa);
        msgBuf[33] = (char)(msgBuf[40] ^ 0x1b);
        msgBuf[8] = (char)(msgBuf[5] ^ 0x56);
        msgBuf[6] = (char)(msgBuf[37] ^ 0);
        msgBuf[32] = (char)(msgBuf[13] ^ 9);
        msgBuf[22] = (char)(msgBuf[19] ^ 0xc);
        msgBuf[26] = (char)(msgBuf[7] ^ 0xd);
        msgBuf[28] = (char)(msgBuf[33] ^ 0x1b);
        msgBuf[4] = (char)(msgBuf[21] ^ 0x1d);
        msgBuf[16] = (char)(msgBuf[12] ^ 6);
        msgBuf[25] = (char)(msgBuf[8] ^ 0x54);
        msgBuf[24] = (char)(msgBuf[40] ^ 0xf);
        msgBuf[36] = (char)(msgBuf[21] ^ 0x54);
        msgBuf[18] = (char)(msgBuf[8] ^ 0x48);
        msgBuf[1] = (char)(msgBuf[33] ^ 0x10);
        msgBuf[0] = (char)(msgBuf[40] ^ 0x3c);
        msgBuf[11] = (char)(msgBuf[26] ^ 0x3c);
        msgBuf[10] = (char)(msgBuf[4] ^ 7);
        msgBuf[3] = (char)(msgBuf[26] ^ 0xc);
        msgBuf[38] = (char)(msgBuf[25] ^ 2);
        msgBuf[23] = (char)(msgBuf[7] ^ 7);
        msgBuf[31] = (char)(msgBuf[16] ^ 0x1c);
        msgBuf[29] = (char)(msgBuf[33] ^ 0x33);
        msgBuf[34] = (char)(msgBuf[28] ^ 0x1c);
        msgBuf[41] = (char)(msgBuf[36] ^ 0x54);
        msgBuf[2] = (char)(msgBuf[8] ^ 0x43);
        msgBuf[14] = (char)(msgBuf[41] ^ 6);
        msgBuf[15] = (char)(msgBuf[0] ^ 0x13);
        msgBuf[20] = (char)(msgBuf[36] ^ 0x4e);
        msgBuf[27] = (char)(msgBuf[36] ^ 0x4f);
        msgBuf[39] = (char)(msgBuf[1] ^ 0);
        msgBuf[17] = (char)(msgBuf[24] ^ 0x15);
        Logger.warn(tag, new String(msgBuf).intern());
        showRetryView();
    }

    @Override
    public void openUrl(String url) {
        // Forwards the URL to eventListener when one is set; with no listener the request is
        // dropped silently.
        if (eventListener != null) {
            eventListener.onOpenUrl(url);
        }
    }

    /**
     * A link the page selected goes the same way as one it opened.
     */
    @Override
    public void loadUrl(String url) {
        openUrl(url);
    }

    /**
     * Sends the current config JSON again through sendAppInfo, which never forces a refresh.
     */
    @Override public void refreshUserData() {
        sendAppInfo();
    }

    /**
     * Brings the page up to date in one pass: hides both overlays, cancels the notification,
     * resets and flushes the dispatcher, then pushes the pending upload id, keyboard state,
     * orientation, one event and any saved session JSON, in that order.
     */
    @Override public void refresh() {
        char[] tagBuf = new char[14];
        tagBuf[10] = (char)(0x58c0 ^ 0x58ad);
        tagBuf[12] = (char)(tagBuf[10] ^ 3);
        tagBuf[2] = (char)(tagBuf[12] ^ 0x2d);
        tagBuf[6] = (char)(tagBuf[2] ^ 5);
        tagBuf[5] = (char)(tagBuf[2] ^ 0x37);
        tagBuf[4] = (char)(tagBuf[2] ^ 0x22);
        tagBuf[13] = (char)(tagBuf[6] ^ 0x32);
        tagBuf[3] = (char)(tagBuf[2] ^ 0x2b);
        tagBuf[7] = (char)(tagBuf[4] ^ 0x13);
        tagBuf[9] = (char)(tagBuf[6] ^ 0x21);
        tagBuf[1] = (char)(tagBuf[2] ^ 0x10);
        tagBuf[11] = (char)(tagBuf[3] ^ 0xd);
        tagBuf[8] = (char)(tagBuf[7] ^ 0x13);
        tagBuf[0] = (char)(tagBuf[4] ^ 0x29);
        String tag = new String(tagBuf).intern();
        char[] msgBuf = new char[15];
        msgBuf[5] = (char)(0xffffcfb3 ^ 0xffffcfd0);
        msgBuf[0] = (char)(msgBuf[5] ^ 0xc);
        msgBuf[1] = (char)(msgBuf[0] ^ 1);
        msgBuf[7] = (char)(msgBuf[5] ^ 2);
        msgBuf[14] = (char)(msgBuf[5] ^ 7);
        msgBuf[13] = (char)(msgBuf[7] ^ 4);
        msgBuf[4] = (char)(msgBuf[7] ^ 3);
        msgBuf[10] = (char)(msgBuf[1] ^ 1);
        msgBuf[3] = (char)(msgBuf[0] ^ 0xa);
        msgBuf[8] = (char)(msgBuf[1] ^ 0x1a);
        msgBuf[2] = (char)(msgBuf[13] ^ 0x32);
        msgBuf[6] = (char)(msgBuf[8] ^ 0x1c);
        msgBuf[12] = (char)(msgBuf[7] ^ 5);
        msgBuf[11] = (char)(msgBuf[1] ^ 0xf);
        msgBuf[9] = (char)(msgBuf[5] ^ 0x2f);
        Logger.debug(tag, new String(msgBuf).intern());
        // showContent hides both the loading and retry views, leaving the web view uncovered.
        showContent();
        clearCache();
        CoreService service = CoreService.getInstance();
        // reset is called before flush, so the flush runs on a dispatcher that has just been
        // reset.
        service.getDispatcher().reset();
        service.getDispatcher().flush();
        String fileId = service.getUploader().getPendingFileId();
        // A pending file id from the uploader, when not blank, is placed between the expBuf and
        // suffixBuf strings and sent as its own script; a blank or null id skips this step.
        if (DataUtils.isNotBlank(fileId)) {
            char[] expBuf = new char[31];
            expBuf[4] = (char)(0xffffc3e6 ^ 0xffffc395);
            expBuf[19] = (char)(expBuf[4] ^ 0x12);
            expBuf[13] = (char)(expBuf[19] ^ 0xa);
            expBuf[24] = (char)(expBuf[13] ^ 0x27);
            expBuf[12] = (char)(expBuf[24] ^ 0x28);
            expBuf[2] = (char)(expBuf[24] ^ 0x20);
            expBuf[17] = (char)(expBuf[4] ^ 0x14);
            expBuf[11] = (char)(expBuf[24] ^ 0x3f);
            expBuf[1] = (char)(expBuf[4] ^ 0x16);
            expBuf[6] = (char)(expBuf[2] ^ 5);
            expBuf[29] = (char)(expBuf[17] ^ 0x47);
            expBuf[27] = (char)(expBuf[17] ^ 0x40);
            expBuf[8] = (char)(expBuf[4] ^ 7);
            expBuf[14] = (char)(expBuf[27] ^ 0x5f);
            expBuf[3] = (char)(expBuf[6] ^ 0x19);
            expBuf[7] = (char)(expBuf[17] ^ 1);
            expBuf[18] = (char)(expBuf[8] ^ 6);
            expBuf[9] = (char)(expBuf[8] ^ 0x5c);
            expBuf[20] = (char)(expBuf[12] ^ 0x10);
            expBuf[25] = (char)(expBuf[6] ^ 6);
            expBuf[5] = (char)(expBuf[3] ^ 0x18);
            expBuf[23] = (char)(expBuf[12] ^ 0xa);
            expBuf[22] = (char)(expBuf[25] ^ 0);
            expBuf[16] = (char)(expBuf[6] ^ 0);
            expBuf[26] = (char)(expBuf[20] ^ 0x13);
            expBuf[30] = (char)(expBuf[3] ^ 0x57);
            expBuf[0] = (char)(expBuf[3] ^ 0x38);
            expBuf[21] = (char)(expBuf[27] ^ 0x4e);
            expBuf[28] = (char)(expBuf[9] ^ 4);
            expBuf[15] = (char)(expBuf[20] ^ 0x39);
            expBuf[10] = (char)(expBuf[8] ^ 0x53);
            String part1 = new String(expBuf).intern();
            char[] suffixBuf = new char[4];
            suffixBuf[1] = (char)(0xffffa4c5 ^ 0xffffa4e5);
            suffixBuf[3] = (char)(suffixBuf[1] ^ 0);
            suffixBuf[0] = (char)(suffixBuf[1] ^ 7);
            suffixBuf[2] = (char)(suffixBuf[0] ^ 0xe);
            String part2 = new String(suffixBuf).intern();
            evaluateJs(part1 + fileId + part2, null);
        }
        // The stored keyboard flag and the current orientation are resent so a freshly loaded page
        // starts with the same state the layout listener and onConfigurationChanged would
        // otherwise report only on a change.
        sendConnectivity(keyboardVisible);
        sendOrientation(getResources().getConfiguration().orientation);
        String eventString;
        // Which of the two assembled event strings is sent depends only on whether the preferences
        // report isEnabled.
        if (CoreService.getInstance().getPreferences().isEnabled()) {
            char[] srcBuf = new char[6];
            srcBuf[0] = (char)(0xffff8e84 ^ 0xffff8eeb);
            srcBuf[2] = (char)(srcBuf[0] ^ 3);
            srcBuf[4] = (char)(srcBuf[2] ^ 2);
            srcBuf[5] = (char)(srcBuf[2] ^ 9);
            srcBuf[1] = (char)(srcBuf[2] ^ 2);
            srcBuf[3] = (char)(srcBuf[0] ^ 6);
            eventString = new String(srcBuf).intern();
        } else {
            char[] srcBuf = new char[7];
            srcBuf[0] = (char)(0x75f3 ^ 0x759c);
            srcBuf[6] = (char)(srcBuf[0] ^ 0xa);
            srcBuf[2] = (char)(srcBuf[0] ^ 9);
            srcBuf[3] = (char)(srcBuf[6] ^ 9);
            srcBuf[1] = (char)(srcBuf[3] ^ 0xa);
            srcBuf[5] = (char)(srcBuf[6] ^ 0xb);
            srcBuf[4] = (char)(srcBuf[2] ^ 0xf);
            eventString = new String(srcBuf).intern();
        }
        sendEvent(eventString);
        // sessionJson is set only by onBackPressed and is never cleared here, so every refresh
        // after that sends the same data again.
        if (DataUtils.isNotBlank(sessionJson)) {
            sendSessionData(sessionJson);
        }
    }

    /**
     * Injects the locally stored config into the page and logs completion; no view visibility is
     * changed here.
     */
    @Override public void hideLoading() {
        char[] tagBuf = new char[14];
        tagBuf[8] = (char)(0xffff9c8e ^ 0xffff9cef);
        tagBuf[7] = (char)(tagBuf[8] ^ 0x13);
        tagBuf[1] = (char)(tagBuf[7] ^ 0x21);
        tagBuf[9] = (char)(tagBuf[7] ^ 0x15);
        tagBuf[3] = (char)(tagBuf[8] ^ 9);
        tagBuf[5] = (char)(tagBuf[7] ^ 6);
        tagBuf[11] = (char)(tagBuf[7] ^ 0x17);
        tagBuf[2] = (char)(tagBuf[7] ^ 0x31);
        tagBuf[6] = (char)(tagBuf[3] ^ 0x2e);
        tagBuf[12] = (char)(tagBuf[5] ^ 0x1a);
        tagBuf[13] = (char)(tagBuf[2] ^ 0x37);
        tagBuf[10] = (char)(tagBuf[12] ^ 3);
        tagBuf[4] = (char)(tagBuf[10] ^ 0xc);
        tagBuf[0] = (char)(tagBuf[9] ^ 0x2f);
        String tag = new String(tagBuf).intern();
        try {
            EventReporter store = CoreService.getInstance().getLoader();
            String config = store.getLocalConfig();
            // When no local config is stored, a fixed default assembled in defaultBuf takes its
            // place so the script still receives a value.
            if (DataUtils.isBlank(config)) {
                char[] defaultBuf = new char[2];
                defaultBuf[0] = (char)(0x3fb ^ 0x380);
                defaultBuf[1] = (char)(defaultBuf[0] ^ 6);
                config = new String(defaultBuf).intern();
            }
            char[] lookupBuf = new char[31];
            lookupBuf[27] = (char)(0x474b ^ 0x472a);
            lookupBuf[15] = (char)(lookupBuf[27] ^ 4);
            lookupBuf[29] = (char)(lookupBuf[27] ^ 0x4d);
            lookupBuf[12] = (char)(lookupBuf[27] ^ 4);
            lookupBuf[28] = (char)(lookupBuf[15] ^ 0x42);
            lookupBuf[11] = (char)(lookupBuf[29] ^ 0x5f);
            lookupBuf[14] = (char)(lookupBuf[12] ^ 0x2d);
            lookupBuf[8] = (char)(lookupBuf[11] ^ 7);
            lookupBuf[24] = (char)(lookupBuf[28] ^ 0x63);
            lookupBuf[0] = (char)(lookupBuf[24] ^ 0xc);
            lookupBuf[19] = (char)(lookupBuf[8] ^ 0x11);
            lookupBuf[18] = (char)(lookupBuf[28] ^ 0x44);
            lookupBuf[30] = (char)(lookupBuf[18] ^ 0x44);
            lookupBuf[6] = (char)(lookupBuf[29] ^ 0x45);
            lookupBuf[13] = (char)(lookupBuf[12] ^ 0x11);
            lookupBuf[1] = (char)(lookupBuf[13] ^ 0x11);
            lookupBuf[26] = (char)(lookupBuf[0] ^ 0x3c);
            lookupBuf[10] = (char)(lookupBuf[1] ^ 0x42);
            lookupBuf[21] = (char)(lookupBuf[1] ^ 0x11);
            lookupBuf[3] = (char)(lookupBuf[24] ^ 0x34);
            lookupBuf[16] = (char)(lookupBuf[21] ^ 0x18);
            lookupBuf[23] = (char)(lookupBuf[26] ^ 6);
            lookupBuf[9] = (char)(lookupBuf[16] ^ 0x44);
            lookupBuf[22] = (char)(lookupBuf[28] ^ 0x42);
            lookupBuf[4] = (char)(lookupBuf[9] ^ 0x5b);
            lookupBuf[7] = (char)(lookupBuf[14] ^ 0x2e);
            lookupBuf[2] = (char)(lookupBuf[6] ^ 5);
            lookupBuf[17] = (char)(lookupBuf[18] ^ 0x13);
            lookupBuf[20] = (char)(lookupBuf[9] ^ 0x46);
            lookupBuf[25] = (char)(lookupBuf[20] ^ 0xf);
            lookupBuf[5] = (char)(lookupBuf[19] ^ 0xd);
            String evalSelector = new String(lookupBuf).intern();
            char[] suffixBuf = new char[3];
            suffixBuf[0] = (char)(0xffffd665 ^ 0xffffd642);
            suffixBuf[2] = (char)(suffixBuf[0] ^ 0x1c);
            suffixBuf[1] = (char)(suffixBuf[2] ^ 0x12);
            // config is inserted as raw text between evalSelector and the suffixBuf string with no
            // escaping, so it must already be valid at that point in the script.
            evaluateJs(evalSelector + config + new String(suffixBuf).intern(), null);
            char[] doneBuf = new char[44];
            doneBuf[38] = (char)(0xfffff8ee ^ 0xfffff88b);
            doneBuf[34] = (char)(doneBuf[38] ^ 0xa);
            doneBuf[29] = (char)(doneBuf[34] ^ 0x1b);
            doneBuf[6] = (char)(doneBuf[38] ^ 0x45);
            doneBuf[39] = (char)(doneBuf[6] ^ 0x42);
            doneBuf[24] = (char)(doneBuf[34] ^ 0x4f);
            doneBuf[35] = (char)(doneBuf[34] ^ 1);
            doneBuf[10] = (char)(doneBuf[6] ^ 0x68);
            doneBuf[21] = (char)(doneBuf[39] ^ 3);
            doneBuf[33] = (char)(doneBuf[39] ^ 0x42);
            doneBuf[32] = (char)(doneBuf[21] ^ 0xf);
            doneBuf[17] = (char)(doneBuf[38] ^ 0x11);
            doneBuf[9] = (char)(doneBuf[29] ^ 0);
            doneBuf[0] = (char)(doneBuf[6] ^ 0x63);
            doneBuf[25] = (char)(doneBuf[17] ^ 0x12);
            doneBuf[8] = (char)(doneBuf[25] ^ 3);
            doneBuf[22] = (char)(doneBuf[24] ^ 0x54);
            doneBuf[26] = (char)(doneBuf[21] ^ 0x14);
            doneBuf[43] = (char)(doneBuf[6] ^ 0x54);
            doneBuf[1] = (char)(doneBuf[35] ^ 0xf);
            doneBuf[41] = (char)(doneBuf[32] ^ 6);
            doneBuf[7] = (char)(doneBuf[25] ^ 0x15);
            doneBuf[27] = (char)(doneBuf[1] ^ 0xf);
            doneBuf[36] = (char)(doneBuf[39] ^ 0x42);
            doneBuf[31] = (char)(doneBuf[33] ^ 0x4f);
            doneBuf[20] = (char)(doneBuf[27] ^ 0x2a);
            doneBuf[15] = (char)(doneBuf[31] ^ 0xa);
            doneBuf[40] = (char)(doneBuf[24] ^ 0x43);
            doneBuf[23] = (char)(doneBuf[9] ^ 0x15);
            doneBuf[12] = (char)(doneBuf[21] ^ 0xd);
            doneBuf[28] = (char)(doneBuf[38] ^ 6);
            doneBuf[4] = (char)(doneBuf[23] ^ 4);
            doneBuf[30] = (char)(doneBuf[41] ^ 1);
            doneBuf[13] = (char)(doneBuf[26] ^ 5);
            doneBuf[14] = (char)(doneBuf[24] ^ 0x43);
            doneBuf[16] = (char)(doneBuf[43] ^ 0x1a);
            doneBuf[18] = (char)(doneBuf[33] ^ 0x45);
            doneBuf[19] = (char)(doneBuf[32] ^ 0x1c);
            doneBuf[2] = (char)(doneBuf[26] ^ 0x19);
            doneBuf[3] = (char)(doneBuf[14] ^ 0xf);
            doneBuf[5] = (char)(doneBuf[21] ^ 5);
            doneBuf[37] = (char)(doneBuf[20] ^ 0x33);
            doneBuf[11] = (char)(doneBuf[12] ^ 9);
            doneBuf[42] = (char)(doneBuf[20] ^ 0x25);
            Logger.debug(tag, new String(doneBuf).intern());
        } catch (Exception e) {
            char[] excMsgBuf = new char[33];
            excMsgBuf[30] = (char)(0xffffe448 ^ 0xffffe429);
            excMsgBuf[25] = (char)(excMsgBuf[30] ^ 0);
            excMsgBuf[13] = (char)(excMsgBuf[30] ^ 0x15);
            excMsgBuf[9] = (char)(excMsgBuf[30] ^ 9);
            excMsgBuf[8] = (char)(excMsgBuf[13] ^ 0);
            excMsgBuf[10] = (char)(excMsgBuf[13] ^ 0x54);
            excMsgBuf[21] = (char)(excMsgBuf[10] ^ 0x54);
            excMsgBuf[16] = (char)(excMsgBuf[10] ^ 0x4c);
            excMsgBuf[3] = (char)(excMsgBuf[13] ^ 0x1b);
            excMsgBuf[32] = (char)(excMsgBuf[21] ^ 0x18);
            excMsgBuf[12] = (char)(excMsgBuf[13] ^ 0x11);
            excMsgBuf[4] = (char)(excMsgBuf[8] ^ 6);
            excMsgBuf[31] = (char)(excMsgBuf[8] ^ 0x18);
            excMsgBuf[20] = (char)(excMsgBuf[25] ^ 0xf);
            excMsgBuf[27] = (char)(excMsgBuf[9] ^ 9);
            excMsgBuf[11] = (char)(excMsgBuf[13] ^ 7);
            excMsgBuf[15] = (char)(excMsgBuf[13] ^ 0x11);
            excMsgBuf[5] = (char)(excMsgBuf[32] ^ 0x4c);
            excMsgBuf[28] = (char)(excMsgBuf[10] ^ 0);
            excMsgBuf[0] = (char)(excMsgBuf[28] ^ 0x65);
            excMsgBuf[22] = (char)(excMsgBuf[9] ^ 0xd);
            excMsgBuf[14] = (char)(excMsgBuf[10] ^ 0x68);
            excMsgBuf[24] = (char)(excMsgBuf[28] ^ 0x64);
            excMsgBuf[26] = (char)(excMsgBuf[4] ^ 6);
            excMsgBuf[17] = (char)(excMsgBuf[16] ^ 0x1c);
            excMsgBuf[7] = (char)(excMsgBuf[10] ^ 0x49);
            excMsgBuf[29] = (char)(excMsgBuf[31] ^ 0xf);
            excMsgBuf[18] = (char)(excMsgBuf[4] ^ 0x11);
            excMsgBuf[23] = (char)(excMsgBuf[16] ^ 0x1e);
            excMsgBuf[1] = (char)(excMsgBuf[16] ^ 0x1e);
            excMsgBuf[2] = (char)(excMsgBuf[25] ^ 0x13);
            excMsgBuf[6] = (char)(excMsgBuf[21] ^ 3);
            excMsgBuf[19] = (char)(excMsgBuf[14] ^ 0x2d);
            String excMsg = new String(excMsgBuf).intern();
            Logger.error(tag, excMsg, e);
        }
    }

    /**
     * The three helpers each set both loadingView and retryView, so at most one overlay is shown:
     * loading while a load runs, retry after a failure, neither once content is ready.
     */
    public final void showLoadingView() {
        WebViewHelper.setVisible(loadingView, true);
        WebViewHelper.setVisible(retryView, false);
    }

    /**
     * Used by reload and close; loadChatIfOnline reaches it through close when no HTML is
     * available.
     */
    public final void showRetryView() {
        WebViewHelper.setVisible(retryView, true);
        WebViewHelper.setVisible(loadingView, false);
    }

    /**
     * Called from refresh, which hides both overlays to reveal the loaded page.
     */
    public final void showContent() {
        WebViewHelper.setVisible(loadingView, false);
        WebViewHelper.setVisible(retryView, false);
    }

    /**
     * Logs a warning and switches to the retry view; the fragment itself stays open. Leaving the
     * chat is reported separately through onLoadError.
     */
    @Override public void close() {
        char[] tagBuf = new char[14];
        tagBuf[0] = (char)(0x1d4a ^ 0x1d02);
        tagBuf[3] = (char)(tagBuf[0] ^ 0x20);
        tagBuf[8] = (char)(tagBuf[0] ^ 0x29);
        tagBuf[12] = (char)(tagBuf[3] ^ 6);
        tagBuf[5] = (char)(tagBuf[8] ^ 0x15);
        tagBuf[4] = (char)(tagBuf[3] ^ 9);
        tagBuf[11] = (char)(tagBuf[5] ^ 0x11);
        tagBuf[10] = (char)(tagBuf[11] ^ 8);
        tagBuf[13] = (char)(tagBuf[3] ^ 0x1c);
        tagBuf[1] = (char)(tagBuf[12] ^ 0x3d);
        tagBuf[6] = (char)(tagBuf[10] ^ 0x2b);
        tagBuf[2] = (char)(tagBuf[10] ^ 0x2e);
        tagBuf[7] = (char)(tagBuf[10] ^ 0x1f);
        tagBuf[9] = (char)(tagBuf[12] ^ 9);
        String tag = new String(tagBuf).intern();
        char[] errBuf = new char[29];
        errBuf[9] = (char)(0xffffa468 ^ 0xffffa407);
        errBuf[19] = (char)(errBuf[9] ^ 0x1d);
        errBuf[12] = (char)(errBuf[9] ^ 0xa);
        errBuf[26] = (char)(errBuf[19] ^ 0x17);
        errBuf[17] = (char)(errBuf[9] ^ 0x1b);
        errBuf[10] = (char)(errBuf[12] ^ 0xb);
        errBuf[21] = (char)(errBuf[17] ^ 0x1b);
        errBuf[28] = (char)(errBuf[12] ^ 0x11);
        errBuf[0] = (char)(errBuf[26] ^ 0x37);
        errBuf[6] = (char)(errBuf[10] ^ 0xb);
        errBuf[18] = (char)(errBuf[10] ^ 0x2b);
        errBuf[25] = (char)(errBuf[6] ^ 0x13);
        errBuf[7] = (char)(errBuf[18] ^ 0x21);
        errBuf[8] = (char)(errBuf[10] ^ 0x4e);
        errBuf[22] = (char)(errBuf[19] ^ 0);
        errBuf[2] = (char)(errBuf[6] ^ 6);
        errBuf[1] = (char)(errBuf[7] ^ 1);
        errBuf[3] = (char)(errBuf[25] ^ 0x13);
        errBuf[11] = (char)(errBuf[2] ^ 0x34);
        errBuf[16] = (char)(errBuf[11] ^ 0x36);
        errBuf[15] = (char)(errBuf[9] ^ 7);
        errBuf[24] = (char)(errBuf[19] ^ 0x17);
        errBuf[4] = (char)(errBuf[3] ^ 0xc);
        errBuf[27] = (char)(errBuf[26] ^ 0xb);
        errBuf[13] = (char)(errBuf[18] ^ 0x27);
        errBuf[20] = (char)(errBuf[1] ^ 0x17);
        errBuf[23] = (char)(errBuf[25] ^ 0x56);
        errBuf[14] = (char)(errBuf[28] ^ 0x17);
        errBuf[5] = (char)(errBuf[28] ^ 2);
        String errMsg = new String(errBuf).intern();
        Logger.warn(tag, errMsg);
        showRetryView();
    }

    /**
     * Called by the connectivity tracker while the fragment is resumed; sends the eventBuf string
     * through sendEvent. onConnected sends its own string the same way.
     */
    @Override public void onDisconnected() {
        char[] eventBuf = new char[7];
        eventBuf[4] = (char)(0x2ef9 ^ 0x2e90);
        eventBuf[5] = (char)(eventBuf[4] ^ 0x07);
        eventBuf[2] = (char)(eventBuf[4] ^ 0x0f);
        eventBuf[3] = (char)(eventBuf[5] ^ 0x02);
        eventBuf[0] = (char)(eventBuf[5] ^ 0x01);
        eventBuf[1] = (char)(eventBuf[3] ^ 0x0a);
        eventBuf[6] = (char)(eventBuf[5] ^ 0x0b);
        sendEvent(new String(eventBuf).intern());
    }

    /**
     * Reached from either close button through onClick. After logging it calls onClose on
     * eventListener when one is set; without a listener nothing else happens.
     */
    @Override public void onLoadError() {
        char[] tagBuf = new char[14];
        tagBuf[8] = (char)(0x9d85 ^ 0x9de4);
        tagBuf[11] = (char)(tagBuf[8] ^ 0x04);
        tagBuf[6] = (char)(tagBuf[8] ^ 0x27);
        tagBuf[0] = (char)(tagBuf[6] ^ 0x0e);
        tagBuf[10] = (char)(tagBuf[11] ^ 0x08);
        tagBuf[2] = (char)(tagBuf[11] ^ 0x26);
        tagBuf[3] = (char)(tagBuf[0] ^ 0x20);
        tagBuf[7] = (char)(tagBuf[2] ^ 0x31);
        tagBuf[13] = (char)(tagBuf[8] ^ 0x15);
        tagBuf[5] = (char)(tagBuf[6] ^ 0x32);
        tagBuf[1] = (char)(tagBuf[6] ^ 0x15);
        tagBuf[9] = (char)(tagBuf[3] ^ 0x0f);
        tagBuf[12] = (char)(tagBuf[5] ^ 0x1a);
        tagBuf[4] = (char)(tagBuf[9] ^ 0x06);
        String tag = new String(tagBuf).intern();
        char[] msgBuf = new char[15];
        msgBuf[13] = (char)(0x3def ^ 0x3d8a);
        msgBuf[0] = (char)(msgBuf[13] ^ 0xa);
        msgBuf[11] = (char)(msgBuf[13] ^ 0xa);
        msgBuf[12] = (char)(msgBuf[0] ^ 0x1c);
        msgBuf[14] = (char)(msgBuf[12] ^ 0x17);
        msgBuf[10] = (char)(msgBuf[14] ^ 8);
        msgBuf[8] = (char)(msgBuf[11] ^ 0x1b);
        msgBuf[4] = (char)(msgBuf[14] ^ 6);
        msgBuf[3] = (char)(msgBuf[11] ^ 0xa);
        msgBuf[1] = (char)(msgBuf[3] ^ 0xb);
        msgBuf[7] = (char)(msgBuf[3] ^ 4);
        msgBuf[5] = (char)(msgBuf[0] ^ 0xc);
        msgBuf[2] = (char)(msgBuf[8] ^ 0x23);
        msgBuf[6] = (char)(msgBuf[10] ^ 4);
        msgBuf[9] = (char)(msgBuf[1] ^ 0x2d);
        Logger.debug(tag, new String(msgBuf).intern());
        if (eventListener != null) {
            eventListener.onClose();
        }
    }

    /**
     * Reads the config JSON without forcing a refresh and sends it wrapped between msgContextToken
     * and msgType. The JSON text is inserted unchanged, so a null from getConfigJson would appear
     * as the four letters null in the script.
     */
    public void sendAppInfo() {
        CoreService service = CoreService.getInstance();
        EventReporter loader = service.getLoader();
        String jsonData = loader.getConfigJson(false);
        char[] idBuf = new char[51];
        idBuf[43] = (char)(0xffff9424 ^ 0xffff9456);
        idBuf[27] = (char)(idBuf[43] ^ 0x3d);
        idBuf[2] = (char)(idBuf[27] ^ 0x21);
        idBuf[42] = (char)(idBuf[2] ^ 0x1a);
        idBuf[45] = (char)(idBuf[43] ^ 0x1c);
        idBuf[5] = (char)(idBuf[27] ^ 0x38);
        idBuf[21] = (char)(idBuf[5] ^ 0x10);
        idBuf[35] = (char)(idBuf[5] ^ 0x5f);
        idBuf[30] = (char)(idBuf[21] ^ 0x17);
        idBuf[1] = (char)(idBuf[30] ^ 0x19);
        idBuf[26] = (char)(idBuf[45] ^ 0x3d);
        idBuf[18] = (char)(idBuf[30] ^ 0x1e);
        idBuf[47] = (char)(idBuf[43] ^ 0x1b);
        idBuf[32] = (char)(idBuf[45] ^ 0x1c);
        idBuf[8] = (char)(idBuf[1] ^ 0xc);
        idBuf[9] = (char)(idBuf[2] ^ 2);
        idBuf[36] = (char)(idBuf[8] ^ 0x2f);
        idBuf[23] = (char)(idBuf[27] ^ 0x72);
        idBuf[40] = (char)(idBuf[42] ^ 0x5a);
        idBuf[7] = (char)(idBuf[1] ^ 1);
        idBuf[31] = (char)(idBuf[18] ^ 0xf);
        idBuf[25] = (char)(idBuf[47] ^ 0x23);
        idBuf[17] = (char)(idBuf[32] ^ 0x1d);
        idBuf[44] = (char)(idBuf[40] ^ 0x47);
        idBuf[6] = (char)(idBuf[8] ^ 0x4b);
        idBuf[19] = (char)(idBuf[6] ^ 0x48);
        idBuf[28] = (char)(idBuf[2] ^ 0x20);
        idBuf[20] = (char)(idBuf[25] ^ 0x23);
        idBuf[22] = (char)(idBuf[31] ^ 0x41);
        idBuf[29] = (char)(idBuf[42] ^ 0x5a);
        idBuf[39] = (char)(idBuf[9] ^ 0x22);
        idBuf[33] = (char)(idBuf[45] ^ 0x1d);
        idBuf[24] = (char)(idBuf[32] ^ 0x52);
        idBuf[3] = (char)(idBuf[24] ^ 0x44);
        idBuf[11] = (char)(idBuf[2] ^ 0x1d);
        idBuf[37] = (char)(idBuf[45] ^ 0x3d);
        idBuf[14] = (char)(idBuf[42] ^ 0x12);
        idBuf[10] = (char)(idBuf[28] ^ 0x3e);
        idBuf[41] = (char)(idBuf[9] ^ 0x1f);
        idBuf[34] = (char)(idBuf[14] ^ 3);
        idBuf[50] = (char)(idBuf[41] ^ 0x5b);
        idBuf[15] = (char)(idBuf[40] ^ 0x5a);
        idBuf[46] = (char)(idBuf[26] ^ 0x34);
        idBuf[4] = (char)(idBuf[1] ^ 6);
        idBuf[49] = (char)(idBuf[37] ^ 0x2a);
        idBuf[0] = (char)(idBuf[32] ^ 5);
        idBuf[48] = (char)(idBuf[6] ^ 0x48);
        idBuf[16] = (char)(idBuf[18] ^ 0x2d);
        idBuf[13] = (char)(idBuf[44] ^ 0);
        idBuf[12] = (char)(idBuf[32] ^ 0x1a);
        idBuf[38] = (char)(idBuf[42] ^ 0x3b);
        String msgContextToken = new String(idBuf).intern();
        char[] msgTypeBuf = new char[37];
        msgTypeBuf[18] = (char)(0xffff9f2e ^ 0xffff9f5a);
        msgTypeBuf[33] = (char)(msgTypeBuf[18] ^ 0x1d);
        msgTypeBuf[11] = (char)(msgTypeBuf[18] ^ 0);
        msgTypeBuf[7] = (char)(msgTypeBuf[11] ^ 7);
        msgTypeBuf[1] = (char)(msgTypeBuf[11] ^ 0x5d);
        msgTypeBuf[12] = (char)(msgTypeBuf[18] ^ 0x5c);
        msgTypeBuf[21] = (char)(msgTypeBuf[1] ^ 0x4c);
        msgTypeBuf[16] = (char)(msgTypeBuf[18] ^ 0x10);
        msgTypeBuf[27] = (char)(msgTypeBuf[33] ^ 0xf);
        msgTypeBuf[8] = (char)(msgTypeBuf[16] ^ 0xc);
        msgTypeBuf[31] = (char)(msgTypeBuf[27] ^ 8);
        msgTypeBuf[20] = (char)(msgTypeBuf[11] ^ 0x3c);
        msgTypeBuf[30] = (char)(msgTypeBuf[18] ^ 0x1b);
        msgTypeBuf[9] = (char)(msgTypeBuf[12] ^ 0x41);
        msgTypeBuf[15] = (char)(msgTypeBuf[12] ^ 0x58);
        msgTypeBuf[36] = (char)(msgTypeBuf[15] ^ 0x59);
        msgTypeBuf[29] = (char)(msgTypeBuf[12] ^ 0x6b);
        msgTypeBuf[14] = (char)(msgTypeBuf[33] ^ 0x1c);
        msgTypeBuf[28] = (char)(msgTypeBuf[14] ^ 1);
        msgTypeBuf[32] = (char)(msgTypeBuf[29] ^ 0x25);
        msgTypeBuf[13] = (char)(msgTypeBuf[20] ^ 0x6f);
        msgTypeBuf[34] = (char)(msgTypeBuf[11] ^ 0x13);
        msgTypeBuf[17] = (char)(msgTypeBuf[1] ^ 0x48);
        msgTypeBuf[19] = (char)(msgTypeBuf[31] ^ 0xb);
        msgTypeBuf[35] = (char)(msgTypeBuf[21] ^ 0x42);
        msgTypeBuf[24] = (char)(msgTypeBuf[18] ^ 7);
        msgTypeBuf[10] = (char)(msgTypeBuf[20] ^ 0x2e);
        msgTypeBuf[5] = (char)(msgTypeBuf[29] ^ 0x2f);
        msgTypeBuf[2] = (char)(msgTypeBuf[21] ^ 0x5e);
        msgTypeBuf[4] = (char)(msgTypeBuf[11] ^ 0x11);
        msgTypeBuf[25] = (char)(msgTypeBuf[34] ^ 0xf);
        msgTypeBuf[3] = (char)(msgTypeBuf[17] ^ 0x29);
        msgTypeBuf[6] = (char)(msgTypeBuf[27] ^ 0x16);
        msgTypeBuf[26] = (char)(msgTypeBuf[20] ^ 0x21);
        msgTypeBuf[22] = (char)(msgTypeBuf[21] ^ 9);
        msgTypeBuf[23] = (char)(msgTypeBuf[7] ^ 3);
        msgTypeBuf[0] = (char)(msgTypeBuf[22] ^ 0x45);
        String msgType = new String(msgTypeBuf).intern();
        evaluateJs(msgContextToken + jsonData + msgType, null);
    }

    /**
     * Wraps event between two fixed strings and sends the result. event is inserted as raw text
     * with no escaping; the callers shown here pass only fixed strings assembled in this class.
     */
    public void sendEvent(String event) {
        char[] prefixBuf = new char[35];
        prefixBuf[12] = (char)(0xffffb526 ^ 0xffffb548);
        prefixBuf[17] = (char)(prefixBuf[12] ^ 1);
        prefixBuf[2] = (char)(prefixBuf[12] ^ 2);
        prefixBuf[8] = (char)(prefixBuf[17] ^ 0x1b);
        prefixBuf[7] = (char)(prefixBuf[2] ^ 0xa);
        prefixBuf[27] = (char)(prefixBuf[2] ^ 4);
        prefixBuf[24] = (char)(prefixBuf[12] ^ 0x1b);
        prefixBuf[9] = (char)(prefixBuf[7] ^ 0x4e);
        prefixBuf[14] = (char)(prefixBuf[9] ^ 0x4d);
        prefixBuf[18] = (char)(prefixBuf[2] ^ 0x1e);
        prefixBuf[23] = (char)(prefixBuf[9] ^ 0x5c);
        prefixBuf[19] = (char)(prefixBuf[27] ^ 3);
        prefixBuf[33] = (char)(prefixBuf[18] ^ 0x5e);
        prefixBuf[13] = (char)(prefixBuf[9] ^ 0x66);
        prefixBuf[3] = (char)(prefixBuf[19] ^ 0x1b);
        prefixBuf[10] = (char)(prefixBuf[19] ^ 0x4c);
        prefixBuf[30] = (char)(prefixBuf[3] ^ 0x17);
        prefixBuf[29] = (char)(prefixBuf[33] ^ 0x42);
        prefixBuf[16] = (char)(prefixBuf[23] ^ 3);
        prefixBuf[25] = (char)(prefixBuf[16] ^ 4);
        prefixBuf[32] = (char)(prefixBuf[27] ^ 0x4f);
        prefixBuf[0] = (char)(prefixBuf[19] ^ 0x23);
        prefixBuf[4] = (char)(prefixBuf[16] ^ 4);
        prefixBuf[28] = (char)(prefixBuf[7] ^ 7);
        prefixBuf[15] = (char)(prefixBuf[3] ^ 4);
        prefixBuf[20] = (char)(prefixBuf[30] ^ 0x34);
        prefixBuf[11] = (char)(prefixBuf[2] ^ 3);
        prefixBuf[1] = (char)(prefixBuf[0] ^ 0x2d);
        prefixBuf[22] = (char)(prefixBuf[9] ^ 0x49);
        prefixBuf[6] = (char)(prefixBuf[19] ^ 2);
        prefixBuf[31] = (char)(prefixBuf[25] ^ 0x16);
        prefixBuf[34] = (char)(prefixBuf[18] ^ 0x55);
        prefixBuf[5] = (char)(prefixBuf[3] ^ 0x18);
        prefixBuf[26] = (char)(prefixBuf[10] ^ 0x64);
        prefixBuf[21] = (char)(prefixBuf[28] ^ 0x15);
        String part1 = new String(prefixBuf).intern();
        char[] suffixBuf = new char[3];
        suffixBuf[2] = (char)(0x6482 ^ 0x64b9);
        suffixBuf[0] = (char)(suffixBuf[2] ^ 0x1c);
        suffixBuf[1] = (char)(suffixBuf[0] ^ 0xe);
        String part3 = new String(suffixBuf).intern();
        evaluateJs(part1 + event + part3, null);
    }

    /**
     * 1 is Configuration.ORIENTATION_PORTRAIT; any other value, including 0 for undefined, selects
     * the landscapeBuf string.
     */
    public void sendOrientation(int orientation) {
        String mode;
        if (orientation == 1) {
            char[] portraitBuf = new char[8];
            portraitBuf[7] = (char)(0x1d07 ^ 0x1d73);
            portraitBuf[0] = (char)(portraitBuf[7] ^ 4);
            portraitBuf[3] = (char)(portraitBuf[0] ^ 4);
            portraitBuf[5] = (char)(portraitBuf[0] ^ 0x11);
            portraitBuf[6] = (char)(portraitBuf[5] ^ 8);
            portraitBuf[4] = (char)(portraitBuf[6] ^ 0x1b);
            portraitBuf[2] = (char)(portraitBuf[7] ^ 6);
            portraitBuf[1] = (char)(portraitBuf[2] ^ 0x1d);
            mode = new String(portraitBuf).intern();
        } else {
            char[] landscapeBuf = new char[9];
            landscapeBuf[8] = (char)(0xffffdcaf ^ 0xffffdcca);
            landscapeBuf[5] = (char)(landscapeBuf[8] ^ 6);
            landscapeBuf[2] = (char)(landscapeBuf[8] ^ 0xb);
            landscapeBuf[6] = (char)(landscapeBuf[8] ^ 4);
            landscapeBuf[4] = (char)(landscapeBuf[8] ^ 0x16);
            landscapeBuf[0] = (char)(landscapeBuf[4] ^ 0x1f);
            landscapeBuf[3] = (char)(landscapeBuf[0] ^ 8);
            landscapeBuf[7] = (char)(landscapeBuf[4] ^ 3);
            landscapeBuf[1] = (char)(landscapeBuf[6] ^ 0);
            mode = new String(landscapeBuf).intern();
        }
        char[] prefixBuf = new char[33];
        prefixBuf[9] = (char)(0x379b ^ 0x37b3);
        prefixBuf[17] = (char)(prefixBuf[9] ^ 0x46);
        prefixBuf[18] = (char)(prefixBuf[17] ^ 0x1a);
        prefixBuf[21] = (char)(prefixBuf[18] ^ 0x1d);
        prefixBuf[2] = (char)(prefixBuf[17] ^ 2);
        prefixBuf[22] = (char)(prefixBuf[17] ^ 1);
        prefixBuf[24] = (char)(prefixBuf[22] ^ 0x2c);
        prefixBuf[7] = (char)(prefixBuf[9] ^ 0x4e);
        prefixBuf[16] = (char)(prefixBuf[17] ^ 0xb);
        prefixBuf[5] = (char)(prefixBuf[24] ^ 0x2b);
        prefixBuf[28] = (char)(prefixBuf[24] ^ 0x24);
        prefixBuf[12] = (char)(prefixBuf[18] ^ 0x1a);
        prefixBuf[11] = (char)(prefixBuf[28] ^ 8);
        prefixBuf[30] = (char)(prefixBuf[7] ^ 0x41);
        prefixBuf[19] = (char)(prefixBuf[9] ^ 0x49);
        prefixBuf[14] = (char)(prefixBuf[2] ^ 0x1e);
        prefixBuf[15] = (char)(prefixBuf[12] ^ 7);
        prefixBuf[32] = (char)(prefixBuf[11] ^ 0x48);
        prefixBuf[0] = (char)(prefixBuf[16] ^ 0x2d);
        prefixBuf[3] = (char)(prefixBuf[7] ^ 0x16);
        prefixBuf[31] = (char)(prefixBuf[30] ^ 0xb);
        prefixBuf[25] = (char)(prefixBuf[24] ^ 0x2b);
        prefixBuf[6] = (char)(prefixBuf[25] ^ 1);
        prefixBuf[20] = (char)(prefixBuf[2] ^ 0x18);
        prefixBuf[23] = (char)(prefixBuf[15] ^ 7);
        prefixBuf[1] = (char)(prefixBuf[31] ^ 0x49);
        prefixBuf[27] = (char)(prefixBuf[7] ^ 8);
        prefixBuf[4] = (char)(prefixBuf[7] ^ 0x15);
        prefixBuf[10] = (char)(prefixBuf[2] ^ 0x4b);
        prefixBuf[8] = (char)(prefixBuf[1] ^ 0x11);
        prefixBuf[13] = (char)(prefixBuf[2] ^ 0x23);
        prefixBuf[26] = (char)(prefixBuf[28] ^ 6);
        prefixBuf[29] = (char)(prefixBuf[15] ^ 0xc);
        String part1 = new String(prefixBuf).intern();
        char[] suffixBuf = new char[3];
        suffixBuf[1] = (char)(0xffffe987 ^ 0xffffe9ae);
        suffixBuf[0] = (char)(suffixBuf[1] ^ 0xe);
        suffixBuf[2] = (char)(suffixBuf[0] ^ 0x1c);
        String part3 = new String(suffixBuf).intern();
        // Called from refresh with the current configuration and from onConfigurationChanged with
        // the new one, so the page always holds the latest orientation.
        evaluateJs(part1 + mode + part3, null);
    }

    /**
     * Stores the callback that onActivityResult answers for request code 1001; loadHtml also
     * passes the stored value to each new chrome client.
     */
    @Override public void setFileChooserCallback(ValueCallback callback) {
        uploadCallback = callback;
    }

    /**
     * Concatenating the boolean writes the text true or false between the two assembled strings.
     * Called with true from onStart and with false from onStop when externalNavigation allows it.
     */
    public void sendVisibility(boolean isVisible) {
        char[] flagBuf = new char[31];
        flagBuf[19] = (char)(0x43c9 ^ 0x438f);
        flagBuf[20] = (char)(flagBuf[19] ^ 0x29);
        flagBuf[4] = (char)(flagBuf[19] ^ 0x35);
        flagBuf[15] = (char)(flagBuf[20] ^ 0x26);
        flagBuf[13] = (char)(flagBuf[20] ^ 4);
        flagBuf[18] = (char)(flagBuf[13] ^ 5);
        flagBuf[8] = (char)(flagBuf[19] ^ 0x32);
        flagBuf[10] = (char)(flagBuf[4] ^ 0x54);
        flagBuf[22] = (char)(flagBuf[10] ^ 0x42);
        flagBuf[12] = (char)(flagBuf[19] ^ 0x22);
        flagBuf[17] = (char)(flagBuf[8] ^ 0x3d);
        flagBuf[11] = (char)(flagBuf[17] ^ 0x3a);
        flagBuf[21] = (char)(flagBuf[17] ^ 0x3b);
        flagBuf[3] = (char)(flagBuf[18] ^ 0x1e);
        flagBuf[5] = (char)(flagBuf[12] ^ 0xc);
        flagBuf[9] = (char)(flagBuf[20] ^ 0x47);
        flagBuf[30] = (char)(flagBuf[11] ^ 0x5f);
        flagBuf[25] = (char)(flagBuf[4] ^ 0x1c);
        flagBuf[29] = (char)(flagBuf[12] ^ 0x43);
        flagBuf[28] = (char)(flagBuf[10] ^ 0x43);
        flagBuf[0] = (char)(flagBuf[28] ^ 0x2c);
        flagBuf[27] = (char)(flagBuf[20] ^ 1);
        flagBuf[1] = (char)(flagBuf[19] ^ 0x23);
        flagBuf[24] = (char)(flagBuf[21] ^ 0);
        flagBuf[6] = (char)(flagBuf[9] ^ 0x41);
        flagBuf[2] = (char)(flagBuf[9] ^ 0x44);
        flagBuf[14] = (char)(flagBuf[2] ^ 0x14);
        flagBuf[16] = (char)(flagBuf[30] ^ 0x5f);
        flagBuf[23] = (char)(flagBuf[30] ^ 0x4b);
        flagBuf[26] = (char)(flagBuf[22] ^ 0x10);
        flagBuf[7] = (char)(flagBuf[21] ^ 0x14);
        String part1 = new String(flagBuf).intern();
        char[] suffixBuf = new char[2];
        suffixBuf[0] = (char)(0xffffdf8b ^ 0xffffdfa2);
        suffixBuf[1] = (char)(suffixBuf[0] ^ 0x12);
        String part3 = new String(suffixBuf).intern();
        evaluateJs(part1 + isVisible + part3, null);
    }

    /**
     * Inserts sessionData as raw text with no escaping, so it must already be valid at that point
     * in the script; refresh passes the output of buildSessionJson.
     */
    public void sendSessionData(String sessionData) {
        char[] prefixBuf = new char[28];
        prefixBuf[18] = (char)(0xffff9437 ^ 0xffff9458);
        prefixBuf[4] = (char)(prefixBuf[18] ^ 0x1c);
        prefixBuf[5] = (char)(prefixBuf[4] ^ 0x1b);
        prefixBuf[20] = (char)(prefixBuf[4] ^ 0x17);
        prefixBuf[15] = (char)(prefixBuf[18] ^ 0x19);
        prefixBuf[19] = (char)(prefixBuf[15] ^ 0x17);
        prefixBuf[11] = (char)(prefixBuf[18] ^ 1);
        prefixBuf[21] = (char)(prefixBuf[15] ^ 0x22);
        prefixBuf[7] = (char)(prefixBuf[20] ^ 2);
        prefixBuf[8] = (char)(prefixBuf[11] ^ 0x1a);
        prefixBuf[2] = (char)(prefixBuf[21] ^ 0x38);
        prefixBuf[1] = (char)(prefixBuf[2] ^ 9);
        prefixBuf[6] = (char)(prefixBuf[19] ^ 8);
        prefixBuf[14] = (char)(prefixBuf[18] ^ 6);
        prefixBuf[10] = (char)(prefixBuf[1] ^ 0x42);
        prefixBuf[13] = (char)(prefixBuf[7] ^ 0x12);
        prefixBuf[17] = (char)(prefixBuf[14] ^ 0x25);
        prefixBuf[16] = (char)(prefixBuf[11] ^ 0xb);
        prefixBuf[24] = (char)(prefixBuf[5] ^ 0xd);
        prefixBuf[9] = (char)(prefixBuf[19] ^ 0x49);
        prefixBuf[3] = (char)(prefixBuf[18] ^ 0x1f);
        prefixBuf[23] = (char)(prefixBuf[15] ^ 0x1b);
        prefixBuf[12] = (char)(prefixBuf[13] ^ 0x15);
        prefixBuf[26] = (char)(prefixBuf[15] ^ 0x5a);
        prefixBuf[22] = (char)(prefixBuf[14] ^ 0);
        prefixBuf[0] = (char)(prefixBuf[26] ^ 0x64);
        prefixBuf[25] = (char)(prefixBuf[22] ^ 0x4e);
        prefixBuf[27] = (char)(prefixBuf[24] ^ 0x42);
        String part1 = new String(prefixBuf).intern();
        char[] suffixBuf = new char[3];
        suffixBuf[0] = (char)(0x21f3 ^ 0x21d4);
        suffixBuf[1] = (char)(suffixBuf[0] ^ 0xe);
        suffixBuf[2] = (char)(suffixBuf[0] ^ 0x1c);
        String part3 = new String(suffixBuf).intern();
        evaluateJs(part1 + sessionData + part3, null);
    }

    /**
     * Picks the offlineBuf string for false and the onlineBuf string for true and sends it wrapped
     * in the assembled prefix and suffix. Both the keyboard listener and refresh pass
     * keyboardVisible here.
     */
    public void sendConnectivity(boolean isConnected) {
        String status;
        if (!isConnected) {
            char[] offlineBuf = new char[5];
            offlineBuf[0] = (char)(0xfffff0ae ^ 0xfffff0cd);
            offlineBuf[3] = (char)(offlineBuf[0] ^ 0x10);
            offlineBuf[1] = (char)(offlineBuf[3] ^ 0x1f);
            offlineBuf[2] = (char)(offlineBuf[1] ^ 3);
            offlineBuf[4] = (char)(offlineBuf[2] ^ 0xa);
            status = new String(offlineBuf).intern();
        } else {
            char[] onlineBuf = new char[4];
            onlineBuf[3] = (char)(0xffffd0e6 ^ 0xffffd088);
            onlineBuf[1] = (char)(onlineBuf[3] ^ 0x1e);
            onlineBuf[2] = (char)(onlineBuf[3] ^ 0xb);
            onlineBuf[0] = (char)(onlineBuf[1] ^ 0x1f);
            status = new String(onlineBuf).intern();
        }
        char[] prefixBuf = new char[30];
        prefixBuf[11] = (char)(0x595d ^ 0x5932);
        prefixBuf[7] = (char)(prefixBuf[11] ^ 9);
        prefixBuf[27] = (char)(prefixBuf[11] ^ 0x48);
        prefixBuf[22] = (char)(prefixBuf[27] ^ 0x48);
        prefixBuf[29] = (char)(prefixBuf[11] ^ 0x48);
        prefixBuf[2] = (char)(prefixBuf[22] ^ 3);
        prefixBuf[3] = (char)(prefixBuf[2] ^ 0x1c);
        prefixBuf[28] = (char)(prefixBuf[27] ^ 0xb);
        prefixBuf[6] = (char)(prefixBuf[22] ^ 6);
        prefixBuf[15] = (char)(prefixBuf[11] ^ 0x16);
        prefixBuf[19] = (char)(prefixBuf[7] ^ 0x14);
        prefixBuf[13] = (char)(prefixBuf[29] ^ 0x6c);
        prefixBuf[24] = (char)(prefixBuf[28] ^ 0x4b);
        prefixBuf[5] = (char)(prefixBuf[22] ^ 7);
        prefixBuf[9] = (char)(prefixBuf[29] ^ 0xf);
        prefixBuf[12] = (char)(prefixBuf[2] ^ 2);
        prefixBuf[10] = (char)(prefixBuf[27] ^ 0);
        prefixBuf[4] = (char)(prefixBuf[28] ^ 0x5f);
        prefixBuf[23] = (char)(prefixBuf[4] ^ 0x14);
        prefixBuf[1] = (char)(prefixBuf[29] ^ 0x42);
        prefixBuf[20] = (char)(prefixBuf[4] ^ 0x17);
        prefixBuf[18] = (char)(prefixBuf[7] ^ 7);
        prefixBuf[25] = (char)(prefixBuf[9] ^ 0x44);
        prefixBuf[21] = (char)(prefixBuf[24] ^ 0x33);
        prefixBuf[26] = (char)(prefixBuf[11] ^ 0xa);
        prefixBuf[14] = (char)(prefixBuf[22] ^ 0xa);
        prefixBuf[0] = (char)(prefixBuf[24] ^ 0x2f);
        prefixBuf[8] = (char)(prefixBuf[28] ^ 0x58);
        prefixBuf[17] = (char)(prefixBuf[7] ^ 9);
        prefixBuf[16] = (char)(prefixBuf[11] ^ 0xd);
        String part1 = new String(prefixBuf).intern();
        char[] suffixBuf = new char[3];
        suffixBuf[0] = (char)(0x754b ^ 0x756c);
        suffixBuf[1] = (char)(suffixBuf[0] ^ 0xe);
        suffixBuf[2] = (char)(suffixBuf[0] ^ 0x1c);
        String part3 = new String(suffixBuf).intern();
        evaluateJs(part1 + status + part3, null);
    }

    /**
     * Replaces any earlier listener; passing null turns the notifications off, since every use
     * checks for null.
     */
    public void setEventListener(HelpCenterCallback listener) {
        eventListener = listener;
    }

    /**
     * Records a new faqId and sets needsReload, so the next onResume with a configured CoreService
     * injects the config JSON again.
     */
    public void updateFaqId(String faqId) {
        needsReload = true;
        char[] msgBuf = new char[26];
        msgBuf[1] = (char)(0x95d ^ 0x938);
        msgBuf[25] = (char)(msgBuf[1] ^ 0x45);
        msgBuf[14] = (char)(msgBuf[1] ^ 0x45);
        msgBuf[12] = (char)(msgBuf[25] ^ 0x43);
        msgBuf[13] = (char)(msgBuf[1] ^ 0);
        msgBuf[2] = (char)(msgBuf[1] ^ 7);
        msgBuf[3] = (char)(msgBuf[14] ^ 0x43);
        msgBuf[18] = (char)(msgBuf[14] ^ 0x4e);
        msgBuf[16] = (char)(msgBuf[25] ^ 0x48);
        msgBuf[15] = (char)(msgBuf[1] ^ 6);
        msgBuf[19] = (char)(msgBuf[16] ^ 0xf);
        msgBuf[11] = (char)(msgBuf[14] ^ 0x52);
        msgBuf[22] = (char)(msgBuf[13] ^ 0x45);
        msgBuf[9] = (char)(msgBuf[2] ^ 0xd);
        msgBuf[23] = (char)(msgBuf[12] ^ 0x17);
        msgBuf[8] = (char)(msgBuf[15] ^ 0x10);
        msgBuf[20] = (char)(msgBuf[15] ^ 6);
        msgBuf[24] = (char)(msgBuf[20] ^ 0xa);
        msgBuf[7] = (char)(msgBuf[16] ^ 0x48);
        msgBuf[21] = (char)(msgBuf[2] ^ 6);
        msgBuf[17] = (char)(msgBuf[8] ^ 0x12);
        msgBuf[6] = (char)(msgBuf[14] ^ 0x54);
        msgBuf[4] = (char)(msgBuf[23] ^ 0x1c);
        msgBuf[10] = (char)(msgBuf[16] ^ 0x1d);
        msgBuf[0] = (char)(msgBuf[19] ^ 0x30);
        msgBuf[5] = (char)(msgBuf[11] ^ 0x13);
        String msg1 = new String(msgBuf).intern();
        char[] msg2Buf = new char[6];
        msg2Buf[2] = (char)(0x2c39 ^ 0x2c4b);
        msg2Buf[4] = (char)(msg2Buf[2] ^ 0x1f);
        msg2Buf[5] = (char)(msg2Buf[2] ^ 0x52);
        msg2Buf[1] = (char)(msg2Buf[5] ^ 0x46);
        msg2Buf[0] = (char)(msg2Buf[4] ^ 0x4d);
        msg2Buf[3] = (char)(msg2Buf[4] ^ 2);
        // The log message is built before the field is assigned, so it carries the new value first
        // and the previous this.faqId second; either prints as null when null.
        String msg2 = msg1 + faqId + new String(msg2Buf).intern() + this.faqId;
        char[] tagBuf = new char[14];
        tagBuf[0] = (char)(0x6210 ^ 0x6258);
        tagBuf[1] = (char)(tagBuf[0] ^ 0x1b);
        tagBuf[3] = (char)(tagBuf[0] ^ 0x20);
        tagBuf[12] = (char)(tagBuf[1] ^ 0x3d);
        tagBuf[6] = (char)(tagBuf[12] ^ 0x28);
        tagBuf[9] = (char)(tagBuf[1] ^ 0x34);
        tagBuf[5] = (char)(tagBuf[6] ^ 0x32);
        tagBuf[11] = (char)(tagBuf[12] ^ 0xb);
        tagBuf[10] = (char)(tagBuf[5] ^ 0x19);
        tagBuf[4] = (char)(tagBuf[9] ^ 6);
        tagBuf[2] = (char)(tagBuf[4] ^ 0x22);
        tagBuf[8] = (char)(tagBuf[5] ^ 0x15);
        tagBuf[13] = (char)(tagBuf[0] ^ 0x3c);
        tagBuf[7] = (char)(tagBuf[9] ^ 0x15);
        String tag = new String(tagBuf).intern();
        Logger.debug(tag, msg2);
        this.faqId = faqId;
    }

    /**
     * Runs the script assembled in jsBuf and reports its result to eventListener as a boolean.
     * This is the only script in the class sent with a result callback.
     */
    public void requestBooleanFlag() {
        ValueCallback<String> callback = new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                char[] msgBuf = new char[30];
                msgBuf[9] = (char)(0xffffa8da ^ 0xffffa8a9);
                msgBuf[22] = (char)(msgBuf[9] ^ 0x53);
                msgBuf[12] = (char)(msgBuf[22] ^ 0x41);
                msgBuf[26] = (char)(msgBuf[12] ^ 2);
                msgBuf[5] = (char)(msgBuf[26] ^ 0x13);
                msgBuf[13] = (char)(msgBuf[9] ^ 0x1d);
                msgBuf[1] = (char)(msgBuf[13] ^ 0xf);
                msgBuf[25] = (char)(msgBuf[22] ^ 0x42);
                msgBuf[6] = (char)(msgBuf[9] ^ 1);
                msgBuf[4] = (char)(msgBuf[13] ^ 0x4e);
                msgBuf[19] = (char)(msgBuf[5] ^ 2);
                msgBuf[3] = (char)(msgBuf[1] ^ 0xa);
                msgBuf[11] = (char)(msgBuf[12] ^ 9);
                msgBuf[14] = (char)(msgBuf[26] ^ 7);
                msgBuf[28] = (char)(msgBuf[12] ^ 0);
                msgBuf[16] = (char)(msgBuf[22] ^ 0x45);
                msgBuf[27] = (char)(msgBuf[9] ^ 0x1b);
                msgBuf[17] = (char)(msgBuf[16] ^ 0x45);
                msgBuf[18] = (char)(msgBuf[27] ^ 0xe);
                msgBuf[21] = (char)(msgBuf[12] ^ 0xc);
                msgBuf[29] = (char)(msgBuf[14] ^ 0x10);
                msgBuf[0] = (char)(msgBuf[26] ^ 0x21);
                msgBuf[10] = (char)(msgBuf[14] ^ 0x44);
                msgBuf[23] = (char)(msgBuf[11] ^ 0x1f);
                msgBuf[7] = (char)(msgBuf[23] ^ 0x12);
                msgBuf[20] = (char)(msgBuf[29] ^ 0x1b);
                msgBuf[2] = (char)(msgBuf[20] ^ 0xc);
                msgBuf[15] = (char)(msgBuf[12] ^ 0xd);
                msgBuf[8] = (char)(msgBuf[29] ^ 7);
                msgBuf[24] = (char)(msgBuf[28] ^ 4);
                String msg = new String(msgBuf).intern() + value;
                char[] tagBuf = new char[14];
                tagBuf[13] = (char)(0x7bbd ^ 0x7bc9);
                tagBuf[7] = (char)(tagBuf[13] ^ 6);
                tagBuf[12] = (char)(tagBuf[7] ^ 0x1c);
                tagBuf[0] = (char)(tagBuf[7] ^ 0x3a);
                tagBuf[10] = (char)(tagBuf[7] ^ 0x1f);
                tagBuf[2] = (char)(tagBuf[12] ^ 0x2d);
                tagBuf[4] = (char)(tagBuf[7] ^ 0x13);
                tagBuf[9] = (char)(tagBuf[7] ^ 0x15);
                tagBuf[5] = (char)(tagBuf[7] ^ 6);
                tagBuf[6] = (char)(tagBuf[9] ^ 0x21);
                tagBuf[11] = (char)(tagBuf[6] ^ 0x23);
                tagBuf[1] = (char)(tagBuf[0] ^ 0x1b);
                tagBuf[8] = (char)(tagBuf[2] ^ 0x22);
                tagBuf[3] = (char)(tagBuf[9] ^ 0xf);
                Logger.debug(new String(tagBuf).intern(), msg);
                if (eventListener != null) {
                    // Boolean.parseBoolean returns true only for the text true in any letter case;
                    // null or any other text, including a value wrapped in quotes, becomes false.
                    eventListener.onBooleanResult(Boolean.parseBoolean(value));
                }
            }
        };
        char[] jsBuf = new char[26];
        jsBuf[6] = (char)(0xb640 ^ 0xb629);
        jsBuf[11] = (char)(jsBuf[6] ^ 0x0b);
        jsBuf[12] = (char)(jsBuf[11] ^ 0x03);
        jsBuf[14] = (char)(jsBuf[6] ^ 0x02);
        jsBuf[2] = (char)(jsBuf[6] ^ 0x05);
        jsBuf[15] = (char)(jsBuf[6] ^ 0x2b);
        jsBuf[4] = (char)(jsBuf[12] ^ 0x12);
        jsBuf[16] = (char)(jsBuf[11] ^ 0x16);
        jsBuf[1] = (char)(jsBuf[4] ^ 0x16);
        jsBuf[9] = (char)(jsBuf[15] ^ 0x6a);
        jsBuf[23] = (char)(jsBuf[15] ^ 0x65);
        jsBuf[25] = (char)(jsBuf[23] ^ 0x1c);
        jsBuf[3] = (char)(jsBuf[2] ^ 0x1c);
        jsBuf[21] = (char)(jsBuf[2] ^ 0x1f);
        jsBuf[18] = (char)(jsBuf[23] ^ 0x77);
        jsBuf[5] = (char)(jsBuf[21] ^ 0x1b);
        jsBuf[24] = (char)(jsBuf[21] ^ 0x5a);
        jsBuf[19] = (char)(jsBuf[4] ^ 0x01);
        jsBuf[0] = (char)(jsBuf[5] ^ 0x20);
        jsBuf[7] = (char)(jsBuf[0] ^ 0x2e);
        jsBuf[10] = (char)(jsBuf[21] ^ 0x54);
        jsBuf[20] = (char)(jsBuf[10] ^ 0x42);
        jsBuf[8] = (char)(jsBuf[25] ^ 0x4f);
        jsBuf[17] = (char)(jsBuf[25] ^ 0x55);
        jsBuf[22] = (char)(jsBuf[10] ^ 0x54);
        jsBuf[13] = (char)(jsBuf[0] ^ 0x2b);
        String js = new String(jsBuf).intern();
        evaluateJs(js, callback);
    }

    /**
     * Every script in this class goes through here. The work is posted to the UI thread because
     * WebView must be driven from that thread, and the null check sits inside the runnable because
     * onDestroy can clear webView between posting and running. callback may be null when no result
     * is wanted.
     */
    public final void evaluateJs(final String js, final ValueCallback<String> callback) {
        CoreService.getInstance().getExecutors().submitNested(new Runnable() {
            @Override
            public void run() {
                if (webView == null) return;
                WebViewHelper.runJavascript(webView, js, callback);
            }
        });
    }

    @Override public void onConnected() {
        char[] eventBuf = new char[6];
        eventBuf[4] = (char)(0xffff95bb ^ 0xffff95d5);
        eventBuf[2] = (char)(eventBuf[4] ^ 2);
        eventBuf[1] = (char)(eventBuf[2] ^ 2);
        eventBuf[5] = (char)(eventBuf[1] ^ 0xb);
        eventBuf[3] = (char)(eventBuf[1] ^ 7);
        eventBuf[0] = (char)(eventBuf[5] ^ 0xa);
        sendEvent(new String(eventBuf).intern());
    }

    /**
     * Both close buttons end in onLoadError, and the retry button starts the load again through
     * loadChatIfOnline; any other id is ignored.
     */
    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.hs__loading_view_close_btn || id == R.id.hs__retry_view_close_btn) {
            onLoadError();
        } else if (id == R.id.hs__retry_button) {
            loadChatIfOnline();
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Set back at once, so any later stop reports the page as hidden again.
        externalNavigation = true;
        char[] prefixBuf = new char[32];
        prefixBuf[17] = (char)(0xffffde74 ^ 0xffffde54);
        prefixBuf[24] = (char)(prefixBuf[17] ^ 0x54);
        prefixBuf[10] = (char)(prefixBuf[17] ^ 0x72);
        prefixBuf[7] = (char)(prefixBuf[10] ^ 0x3b);
        prefixBuf[26] = (char)(prefixBuf[17] ^ 0x43);
        prefixBuf[20] = (char)(prefixBuf[26] ^ 0x12);
        prefixBuf[22] = (char)(prefixBuf[7] ^ 0xc);
        prefixBuf[30] = (char)(prefixBuf[26] ^ 0x59);
        prefixBuf[5] = (char)(prefixBuf[10] ^ 0x3b);
        prefixBuf[11] = (char)(prefixBuf[20] ^ 0x14);
        prefixBuf[9] = (char)(prefixBuf[7] ^ 0x10);
        prefixBuf[31] = (char)(prefixBuf[30] ^ 0x1a);
        prefixBuf[16] = (char)(prefixBuf[24] ^ 0x58);
        prefixBuf[6] = (char)(prefixBuf[20] ^ 7);
        prefixBuf[23] = (char)(prefixBuf[6] ^ 5);
        prefixBuf[8] = (char)(prefixBuf[24] ^ 0);
        prefixBuf[19] = (char)(prefixBuf[7] ^ 0xc);
        prefixBuf[13] = (char)(prefixBuf[31] ^ 0x55);
        prefixBuf[28] = (char)(prefixBuf[9] ^ 0x1d);
        prefixBuf[21] = (char)(prefixBuf[30] ^ 0x4f);
        prefixBuf[12] = (char)(prefixBuf[10] ^ 0x21);
        prefixBuf[15] = (char)(prefixBuf[10] ^ 0x26);
        prefixBuf[4] = (char)(prefixBuf[26] ^ 0x17);
        prefixBuf[27] = (char)(prefixBuf[17] ^ 0x4f);
        prefixBuf[2] = (char)(prefixBuf[4] ^ 0x35);
        prefixBuf[14] = (char)(prefixBuf[11] ^ 9);
        prefixBuf[3] = (char)(prefixBuf[15] ^ 0x17);
        prefixBuf[25] = (char)(prefixBuf[3] ^ 0x43);
        prefixBuf[1] = (char)(prefixBuf[14] ^ 2);
        prefixBuf[29] = (char)(prefixBuf[8] ^ 0x11);
        prefixBuf[18] = (char)(prefixBuf[4] ^ 6);
        prefixBuf[0] = (char)(prefixBuf[14] ^ 3);
        String msgPrefix = new String(prefixBuf).intern();
        char[] resultBuf = new char[15];
        resultBuf[12] = (char)(0xffffb128 ^ 0xffffb14d);
        resultBuf[11] = (char)(resultBuf[12] ^ 1);
        resultBuf[13] = (char)(resultBuf[11] ^ 0x5e);
        resultBuf[8] = (char)(resultBuf[12] ^ 0x11);
        resultBuf[7] = (char)(resultBuf[12] ^ 9);
        resultBuf[1] = (char)(resultBuf[11] ^ 0x48);
        resultBuf[4] = (char)(resultBuf[8] ^ 0x11);
        resultBuf[9] = (char)(resultBuf[4] ^ 0x26);
        resultBuf[14] = (char)(resultBuf[11] ^ 0x44);
        resultBuf[6] = (char)(resultBuf[12] ^ 0x10);
        resultBuf[3] = (char)(resultBuf[6] ^ 7);
        resultBuf[5] = (char)(resultBuf[8] ^ 7);
        resultBuf[10] = (char)(resultBuf[13] ^ 0x55);
        resultBuf[2] = (char)(resultBuf[7] ^ 0x4c);
        resultBuf[0] = (char)(resultBuf[5] ^ 0x53);
        // The log text places both codes between assembled strings, for example requestCode 1001
        // and resultCode -1 appear as those numbers.
        String msgText = msgPrefix + requestCode + new String(resultBuf).intern() + resultCode;
        char[] tagBuf2 = new char[14];
        tagBuf2[5] = (char)(0x542a ^ 0x545e);
        tagBuf2[2] = (char)(tagBuf2[5] ^ 0x37);
        tagBuf2[12] = (char)(tagBuf2[5] ^ 0x1a);
        tagBuf2[0] = (char)(tagBuf2[5] ^ 0x3c);
        tagBuf2[4] = (char)(tagBuf2[12] ^ 0x0f);
        tagBuf2[6] = (char)(tagBuf2[12] ^ 0x28);
        tagBuf2[1] = (char)(tagBuf2[0] ^ 0x1b);
        tagBuf2[8] = (char)(tagBuf2[1] ^ 0x32);
        tagBuf2[11] = (char)(tagBuf2[5] ^ 0x11);
        tagBuf2[13] = (char)(tagBuf2[8] ^ 0x15);
        tagBuf2[10] = (char)(tagBuf2[8] ^ 0x0c);
        tagBuf2[9] = (char)(tagBuf2[4] ^ 0x06);
        tagBuf2[3] = (char)(tagBuf2[4] ^ 0x09);
        tagBuf2[7] = (char)(tagBuf2[1] ^ 0x21);
        String tag2 = new String(tagBuf2).intern();
        Logger.debug(tag2, msgText);
        switch (requestCode) {
            // For request code 1001 the result goes to the stored file chooser callback.
            case 1001:
                // If no callback is waiting, for instance because it was already answered and
                // cleared, the result is only logged.
                if (uploadCallback == null) {
                    char[] uploadMsgBuf = new char[32];
                    uploadMsgBuf[4] = (char)(0x439e ^ 0x43ce);
                    uploadMsgBuf[10] = (char)(uploadMsgBuf[4] ^ 0x3c);
                    uploadMsgBuf[5] = (char)(uploadMsgBuf[4] ^ 0x31);
                    uploadMsgBuf[30] = (char)(uploadMsgBuf[4] ^ 0x22);
                    uploadMsgBuf[8] = (char)(uploadMsgBuf[5] ^ 0x22);
                    uploadMsgBuf[23] = (char)(uploadMsgBuf[8] ^ 0x2f);
                    uploadMsgBuf[20] = (char)(uploadMsgBuf[4] ^ 0x3e);
                    uploadMsgBuf[14] = (char)(uploadMsgBuf[5] ^ 2);
                    uploadMsgBuf[18] = (char)(uploadMsgBuf[23] ^ 0x1f);
                    uploadMsgBuf[16] = (char)(uploadMsgBuf[4] ^ 0x70);
                    uploadMsgBuf[28] = (char)(uploadMsgBuf[30] ^ 6);
                    uploadMsgBuf[21] = (char)(uploadMsgBuf[30] ^ 7);
                    uploadMsgBuf[11] = (char)(uploadMsgBuf[21] ^ 0x19);
                    uploadMsgBuf[25] = (char)(uploadMsgBuf[20] ^ 0x4e);
                    uploadMsgBuf[22] = (char)(uploadMsgBuf[8] ^ 0x2f);
                    uploadMsgBuf[7] = (char)(uploadMsgBuf[10] ^ 4);
                    uploadMsgBuf[15] = (char)(uploadMsgBuf[4] ^ 0x3b);
                    uploadMsgBuf[29] = (char)(uploadMsgBuf[21] ^ 0);
                    uploadMsgBuf[19] = (char)(uploadMsgBuf[8] ^ 0x63);
                    uploadMsgBuf[1] = (char)(uploadMsgBuf[20] ^ 7);
                    uploadMsgBuf[3] = (char)(uploadMsgBuf[30] ^ 0x17);
                    uploadMsgBuf[24] = (char)(uploadMsgBuf[29] ^ 0x59);
                    uploadMsgBuf[2] = (char)(uploadMsgBuf[4] ^ 0x3c);
                    uploadMsgBuf[27] = (char)(uploadMsgBuf[16] ^ 0x45);
                    uploadMsgBuf[13] = (char)(uploadMsgBuf[25] ^ 0x41);
                    uploadMsgBuf[12] = (char)(uploadMsgBuf[16] ^ 0x42);
                    uploadMsgBuf[0] = (char)(uploadMsgBuf[10] ^ 0xa);
                    uploadMsgBuf[6] = (char)(uploadMsgBuf[5] ^ 0x15);
                    uploadMsgBuf[17] = (char)(uploadMsgBuf[3] ^ 0xc);
                    uploadMsgBuf[9] = (char)(uploadMsgBuf[30] ^ 0x13);
                    uploadMsgBuf[31] = (char)(uploadMsgBuf[8] ^ 0x2d);
                    uploadMsgBuf[26] = (char)(uploadMsgBuf[11] ^ 0x1e);
                    Logger.debug(tag2, new String(uploadMsgBuf).intern());
                } else {
                    // parseResult turns the result code and intent into an array of URIs, or null
                    // when the chooser was cancelled. The callback is answered once, then cleared
                    // both here and in the chrome client so a stale reference is not answered a
                    // second time.
                    uploadCallback.onReceiveValue(WebChromeClient
                            .FileChooserParams.parseResult(resultCode, data));
                    uploadCallback = null;
                    // Clear old uploadCallback reference from the BrowserChromeClient
                    webChromeClient.setFilePathCallback(null);
                }
                break;
            case 0:
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                }
                break;
            default:
                // Any other request code falls through to the default Fragment handling.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Gets the page HTML from the listener hub. Blank HTML takes the close path, which logs and
     * shows the retry view; anything else shows the loading view and loads it. Called from
     * onViewCreated and again by the retry button.
     */
    public final void loadChatIfOnline() {
        String initialHtml = CoreService.getInstance().getListenerHub().getHtml(getContext());

        if (DataUtils.isBlank(initialHtml)) {
            char[] tagBuf = new char[14];
            tagBuf[4] = (char)(0x3032 ^ 0x3053);
            tagBuf[12] = (char)(tagBuf[4] ^ 0x0f);
            tagBuf[11] = (char)(tagBuf[4] ^ 0x04);
            tagBuf[6] = (char)(tagBuf[12] ^ 0x28);
            tagBuf[9] = (char)(tagBuf[11] ^ 0x02);
            tagBuf[5] = (char)(tagBuf[11] ^ 0x11);
            tagBuf[1] = (char)(tagBuf[9] ^ 0x34);
            tagBuf[10] = (char)(tagBuf[4] ^ 0x0c);
            tagBuf[0] = (char)(tagBuf[9] ^ 0x2f);
            tagBuf[2] = (char)(tagBuf[12] ^ 0x2d);
            tagBuf[8] = (char)(tagBuf[12] ^ 0x0f);
            tagBuf[13] = (char)(tagBuf[4] ^ 0x15);
            tagBuf[3] = (char)(tagBuf[6] ^ 0x2e);
            tagBuf[7] = (char)(tagBuf[11] ^ 0x17);
            String tag = new String(tagBuf).intern();
            char[] msgBuf = new char[51];
            msgBuf[7] = (char)(0xffffd274 ^ 0xffffd21a);
            msgBuf[29] = (char)(msgBuf[7] ^ 1);
            msgBuf[22] = (char)(msgBuf[29] ^ 0);
            msgBuf[38] = (char)(msgBuf[7] ^ 0xf);
            msgBuf[24] = (char)(msgBuf[38] ^ 0x13);
            msgBuf[18] = (char)(msgBuf[7] ^ 6);
            msgBuf[10] = (char)(msgBuf[7] ^ 0xb);
            msgBuf[4] = (char)(msgBuf[18] ^ 0x1a);
            msgBuf[25] = (char)(msgBuf[7] ^ 0xd);
            msgBuf[23] = (char)(msgBuf[10] ^ 0x10);
            msgBuf[30] = (char)(msgBuf[25] ^ 7);
            msgBuf[35] = (char)(msgBuf[7] ^ 1);
            msgBuf[1] = (char)(msgBuf[4] ^ 0);
            msgBuf[5] = (char)(msgBuf[30] ^ 0x44);
            msgBuf[34] = (char)(msgBuf[10] ^ 0x17);
            msgBuf[40] = (char)(msgBuf[4] ^ 1);
            msgBuf[0] = (char)(msgBuf[1] ^ 0x37);
            msgBuf[6] = (char)(msgBuf[0] ^ 0x2c);
            msgBuf[2] = (char)(msgBuf[1] ^ 0);
            msgBuf[9] = (char)(msgBuf[1] ^ 0);
            msgBuf[27] = (char)(msgBuf[10] ^ 0x45);
            msgBuf[11] = (char)(msgBuf[25] ^ 2);
            msgBuf[44] = (char)(msgBuf[38] ^ 0x41);
            msgBuf[8] = (char)(msgBuf[22] ^ 0x4f);
            msgBuf[50] = (char)(msgBuf[44] ^ 0x52);
            msgBuf[49] = (char)(msgBuf[23] ^ 0x10);
            msgBuf[47] = (char)(msgBuf[2] ^ 0x1e);
            msgBuf[32] = (char)(msgBuf[49] ^ 0x45);
            msgBuf[43] = (char)(msgBuf[22] ^ 0x1c);
            msgBuf[36] = (char)(msgBuf[25] ^ 0xe);
            msgBuf[31] = (char)(msgBuf[49] ^ 0);
            msgBuf[37] = (char)(msgBuf[49] ^ 0x45);
            msgBuf[15] = (char)(msgBuf[38] ^ 6);
            msgBuf[14] = (char)(msgBuf[2] ^ 0x1c);
            msgBuf[19] = (char)(msgBuf[23] ^ 0x10);
            msgBuf[42] = (char)(msgBuf[1] ^ 6);
            msgBuf[39] = (char)(msgBuf[31] ^ 0x16);
            msgBuf[28] = (char)(msgBuf[27] ^ 0x43);
            msgBuf[26] = (char)(msgBuf[10] ^ 0);
            msgBuf[13] = (char)(msgBuf[0] ^ 0x2c);
            msgBuf[17] = (char)(msgBuf[28] ^ 0x17);
            msgBuf[46] = (char)(msgBuf[9] ^ 0x1d);
            msgBuf[16] = (char)(msgBuf[6] ^ 0x49);
            msgBuf[33] = (char)(msgBuf[44] ^ 0x46);
            msgBuf[45] = (char)(msgBuf[33] ^ 0);
            msgBuf[3] = (char)(msgBuf[37] ^ 0x4f);
            msgBuf[20] = (char)(msgBuf[6] ^ 0x49);
            msgBuf[48] = (char)(msgBuf[38] ^ 5);
            msgBuf[12] = (char)(msgBuf[14] ^ 0xa);
            msgBuf[21] = (char)(msgBuf[30] ^ 0x17);
            msgBuf[41] = (char)(msgBuf[9] ^ 0x17);
            Logger.warn(tag, new String(msgBuf).intern());
            close();
        } else {
            // The loading overlay is shown before loading, so it covers the web view until a later
            // showContent call from refresh hides it.
            showLoadingView();
            loadHtml(initialHtml);
        }
    }

    /**
     * getContext() is null once the fragment is detached, so the notification is cancelled only
     * while attached; cancelling it is the only work done here.
     */
    public final void clearCache() {
        Context context = getContext();
        if (context != null) {
            NotificationHelper.cancelNotification(context);
        }
    }

    /**
     * Runs only when the activity handles the configuration change itself instead of being
     * recreated, and pushes the new orientation to the page.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sendOrientation(newConfig.orientation);
    }

    /**
     * Stops the timer keyed by faqId. A positive elapsed value is turned into sessionJson, which
     * refresh later sends; zero or a negative value leaves sessionJson unchanged.
     */
    @Override public void onBackPressed() {
        long timeSpent = TimerUtils.stopTimer(faqId);
        if (timeSpent > 0L) {
            // Example: a return of 42000 stores JSON holding faqId and the text 42000 under the
            // two keys assembled in buildSessionJson.
            sessionJson = buildSessionJson(timeSpent);
        }
        char[] tagBuf = new char[14];
        tagBuf[1] = (char)(0xffff8bf0 ^ 0xffff8ba3);
        tagBuf[11] = (char)(tagBuf[1] ^ 0x36);
        tagBuf[0] = (char)(tagBuf[11] ^ 0x2d);
        tagBuf[9] = (char)(tagBuf[0] ^ 0x2f);
        tagBuf[4] = (char)(tagBuf[0] ^ 0x29);
        tagBuf[3] = (char)(tagBuf[9] ^ 0xf);
        tagBuf[6] = (char)(tagBuf[0] ^ 0xe);
        tagBuf[5] = (char)(tagBuf[1] ^ 0x27);
        tagBuf[13] = (char)(tagBuf[6] ^ 0x32);
        tagBuf[10] = (char)(tagBuf[11] ^ 8);
        tagBuf[7] = (char)(tagBuf[3] ^ 0x1a);
        tagBuf[12] = (char)(tagBuf[6] ^ 0x28);
        tagBuf[2] = (char)(tagBuf[10] ^ 0x2e);
        tagBuf[8] = (char)(tagBuf[0] ^ 0x29);
        String tag = new String(tagBuf).intern();
        char[] msgBuf = new char[41];
        msgBuf[15] = (char)(0x3399 ^ 0x33fc);
        msgBuf[35] = (char)(msgBuf[15] ^ 0x45);
        msgBuf[29] = (char)(msgBuf[15] ^ 0xa);
        msgBuf[0] = (char)(msgBuf[15] ^ 0x32);
        msgBuf[34] = (char)(msgBuf[0] ^ 0x30);
        msgBuf[28] = (char)(msgBuf[35] ^ 0x4c);
        msgBuf[38] = (char)(msgBuf[34] ^ 0xa);
        msgBuf[33] = (char)(msgBuf[15] ^ 0xb);
        msgBuf[39] = (char)(msgBuf[33] ^ 0xb);
        msgBuf[16] = (char)(msgBuf[33] ^ 0xa);
        msgBuf[9] = (char)(msgBuf[29] ^ 0x1c);
        msgBuf[6] = (char)(msgBuf[28] ^ 0x18);
        msgBuf[22] = (char)(msgBuf[29] ^ 0x1f);
        msgBuf[13] = (char)(msgBuf[38] ^ 0xc);
        msgBuf[21] = (char)(msgBuf[33] ^ 1);
        msgBuf[7] = (char)(msgBuf[16] ^ 0x4a);
        msgBuf[18] = (char)(msgBuf[35] ^ 0);
        msgBuf[27] = (char)(msgBuf[16] ^ 0x44);
        msgBuf[23] = (char)(msgBuf[21] ^ 0x1f);
        msgBuf[31] = (char)(msgBuf[15] ^ 1);
        msgBuf[4] = (char)(msgBuf[0] ^ 0x3f);
        msgBuf[26] = (char)(msgBuf[7] ^ 0x49);
        msgBuf[40] = (char)(msgBuf[28] ^ 0x1e);
        msgBuf[32] = (char)(msgBuf[34] ^ 0xe);
        msgBuf[20] = (char)(msgBuf[39] ^ 0x11);
        msgBuf[10] = (char)(msgBuf[27] ^ 0);
        msgBuf[25] = (char)(msgBuf[9] ^ 0x1d);
        msgBuf[11] = (char)(msgBuf[7] ^ 0x62);
        msgBuf[1] = (char)(msgBuf[18] ^ 0x45);
        msgBuf[17] = (char)(msgBuf[34] ^ 0x4b);
        msgBuf[5] = (char)(msgBuf[4] ^ 9);
        msgBuf[3] = (char)(msgBuf[0] ^ 0x34);
        msgBuf[30] = (char)(msgBuf[33] ^ 0xf);
        msgBuf[8] = (char)(msgBuf[13] ^ 0xb);
        msgBuf[2] = (char)(msgBuf[4] ^ 0xa);
        msgBuf[24] = (char)(msgBuf[17] ^ 0x45);
        msgBuf[19] = (char)(msgBuf[17] ^ 0x7f);
        msgBuf[36] = (char)(msgBuf[17] ^ 0x58);
        msgBuf[12] = (char)(msgBuf[25] ^ 1);
        msgBuf[37] = (char)(msgBuf[23] ^ 0x19);
        msgBuf[14] = (char)(msgBuf[28] ^ 8);
        String msg = new String(msgBuf).intern();
        Logger.debug(tag, msg);
    }

    /**
     * Returns JSON object text holding faqId and the session length. Any failure, including a null
     * sessionLength whose toString throws, is logged and turned into an empty string instead of
     * propagating.
     */
    public final String buildSessionJson(Long sessionLength) {
        JSONObject json = new JSONObject();
        try {
            char[] makeBuf = new char[6];
            makeBuf[1] = (char)(0x2108 ^ 0x2167);
            makeBuf[5] = (char)(makeBuf[1] ^ 0xa);
            makeBuf[2] = (char)(makeBuf[5] ^ 0x10);
            makeBuf[4] = (char)(makeBuf[2] ^ 0x16);
            makeBuf[3] = (char)(makeBuf[1] ^ 0x1d);
            makeBuf[0] = (char)(makeBuf[4] ^ 0x10);
            String make = new String(makeBuf).intern();
            // With org.json, putting a null value removes the key, so a null faqId leaves that key
            // out of the result.
            json.put(make, faqId);
            char[] lenBuf = new char[4];
            lenBuf[1] = (char)(0xffffbf88 ^ 0xffffbfe1);
            lenBuf[2] = (char)(lenBuf[1] ^ 4);
            lenBuf[0] = (char)(lenBuf[1] ^ 0x1d);
            lenBuf[3] = (char)(lenBuf[0] ^ 0x11);
            String len = new String(lenBuf).intern();
            // Stored through toString, so the page receives the length as a JSON string, not a
            // number.
            json.put(len, sessionLength.toString());
        } catch (Exception exception) {
            char[] nameBuf = new char[14];
            nameBuf[6] = (char)(0xffff9f69 ^ 0xffff9f2f);
            nameBuf[10] = (char)(nameBuf[6] ^ 0x2b);
            nameBuf[3] = (char)(nameBuf[10] ^ 5);
            nameBuf[4] = (char)(nameBuf[3] ^ 9);
            nameBuf[8] = (char)(nameBuf[3] ^ 9);
            nameBuf[9] = (char)(nameBuf[3] ^ 0xf);
            nameBuf[11] = (char)(nameBuf[3] ^ 0xd);
            nameBuf[7] = (char)(nameBuf[11] ^ 0x17);
            nameBuf[5] = (char)(nameBuf[8] ^ 0x15);
            nameBuf[1] = (char)(nameBuf[5] ^ 0x27);
            nameBuf[0] = (char)(nameBuf[4] ^ 0x29);
            nameBuf[2] = (char)(nameBuf[0] ^ 0xb);
            nameBuf[12] = (char)(nameBuf[1] ^ 0x3d);
            nameBuf[13] = (char)(nameBuf[3] ^ 0x1c);
            String name = new String(nameBuf).intern();
            char[] msgBuf = new char[43];
            msgBuf[15] = (char)(0x1bd7 ^ 0x1bbb);
            msgBuf[36] = (char)(msgBuf[15] ^ 2);
            msgBuf[22] = (char)(msgBuf[36] ^ 0xc);
            msgBuf[26] = (char)(msgBuf[36] ^ 0x1a);
            msgBuf[34] = (char)(msgBuf[15] ^ 8);
            msgBuf[11] = (char)(msgBuf[15] ^ 0xd);
            msgBuf[40] = (char)(msgBuf[34] ^ 0xd);
            msgBuf[14] = (char)(msgBuf[26] ^ 1);
            msgBuf[35] = (char)(msgBuf[11] ^ 8);
            msgBuf[23] = (char)(msgBuf[15] ^ 0xf);
            msgBuf[9] = (char)(msgBuf[22] ^ 0x42);
            msgBuf[17] = (char)(msgBuf[22] ^ 0x16);
            msgBuf[8] = (char)(msgBuf[26] ^ 0x1b);
            msgBuf[0] = (char)(msgBuf[26] ^ 0x32);
            msgBuf[28] = (char)(msgBuf[0] ^ 0x2c);
            msgBuf[38] = (char)(msgBuf[35] ^ 0x49);
            msgBuf[5] = (char)(msgBuf[9] ^ 0x44);
            msgBuf[21] = (char)(msgBuf[26] ^ 0x11);
            msgBuf[12] = (char)(msgBuf[5] ^ 8);
            msgBuf[27] = (char)(msgBuf[36] ^ 0x40);
            msgBuf[7] = (char)(msgBuf[38] ^ 0x54);
            msgBuf[13] = (char)(msgBuf[14] ^ 0x16);
            msgBuf[39] = (char)(msgBuf[14] ^ 1);
            msgBuf[24] = (char)(msgBuf[36] ^ 6);
            msgBuf[30] = (char)(msgBuf[9] ^ 0);
            msgBuf[33] = (char)(msgBuf[35] ^ 8);
            msgBuf[32] = (char)(msgBuf[0] ^ 0x29);
            msgBuf[6] = (char)(msgBuf[39] ^ 0x54);
            msgBuf[18] = (char)(msgBuf[15] ^ 9);
            msgBuf[2] = (char)(msgBuf[18] ^ 0xc);
            msgBuf[25] = (char)(msgBuf[8] ^ 0xe);
            msgBuf[1] = (char)(msgBuf[26] ^ 0x15);
            msgBuf[4] = (char)(msgBuf[32] ^ 0xa);
            msgBuf[10] = (char)(msgBuf[39] ^ 0x17);
            msgBuf[37] = (char)(msgBuf[22] ^ 5);
            msgBuf[16] = (char)(msgBuf[12] ^ 0xd);
            msgBuf[29] = (char)(msgBuf[8] ^ 0x1c);
            msgBuf[31] = (char)(msgBuf[34] ^ 8);
            msgBuf[42] = (char)(msgBuf[9] ^ 0x45);
            msgBuf[41] = (char)(msgBuf[25] ^ 0xc);
            msgBuf[20] = (char)(msgBuf[24] ^ 0x1f);
            msgBuf[3] = (char)(msgBuf[20] ^ 0x1b);
            msgBuf[19] = (char)(msgBuf[41] ^ 0x4d);
            String msg = new String(msgBuf).intern();
            Logger.error(name, msg, exception);
            // An empty string is returned instead of partial JSON, so a caller never gets an
            // object with only some of the keys.
            return new String(new char[0]).intern();
        }
        return json.toString();
    }
}
