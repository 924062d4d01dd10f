/*
 * Connects a WebView's chrome events to a host BridgeHandler. Console output is reformatted and
 * logged, pop-up window requests become either an Intent or a fresh WebView, and file-chooser
 * requests become a chooser Intent handed to the host. The only mutable state is the pending
 * file-path callback. onShowFileChooser sets and clears it, and setFilePathCallback or direct
 * field access can replace it. While it is non-null, a further chooser request cancels the pending
 * one and is itself declined. Log tags, log messages and Intent strings are built at run time from
 * char arrays whose elements are chained by XOR, and four private helpers do the same from a key
 * argument.
 */
package app.net3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.log.ConsoleMessageLogger;
import app.log.Logger;
import app.util3.DataUtils;

/**
 * Holds one host reference for its whole life and at most one pending chooser callback. Both
 * fields are public, so other code can read or replace the callback directly as well as through
 * the setter.
 */
public class BrowserChromeClient extends WebChromeClient {

    /**
     * Receives every outward effect: the Intent from onCreateWindow, injected WebViews, the
     * chooser callback and the chooser Intent. It is dereferenced without a null check, so a null
     * host fails on the first event that uses it.
     */
    public final BridgeHandler host;
    /**
     * Uses the raw ValueCallback type. Null means no chooser is outstanding, and that is the only
     * state in which onShowFileChooser starts a new one.
     */
    public ValueCallback filePathCallback;

    public BrowserChromeClient(BridgeHandler host) {
        this.host = host;
    }

    /**
     * Overwrites the pending callback without completing the old one. Passing null re-opens the
     * start path in onShowFileChooser, because that branch runs only when this field is null.
     */
    public void setFilePathCallback(ValueCallback callback) {
        this.filePathCallback = callback;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        ConsoleMessage.MessageLevel level = consoleMessage.messageLevel();
        String message = consoleMessage.message();
        // Index 5 is the seed; the 0xffff high halves of its two constants cancel, so only the low
        // 16 bits remain. Every other index is derived from one already set, so the assignment
        // order must stay as written. An index read before it is assigned would still hold the
        // char default of zero.
        char[] separatorChars = new char[14];
        separatorChars[5] = (char) (0xffffbda4 ^ 0xffffbdd6);
        separatorChars[6] = (char) (separatorChars[5] ^ 0x1d);
        separatorChars[0] = (char) (separatorChars[6] ^ 0x4f);
        separatorChars[11] = (char) (separatorChars[0] ^ 0x4e);
        // XOR with 0 copies a char, so positions 3 and 0 always hold the same character.
        separatorChars[3] = (char) (separatorChars[0] ^ 0);
        separatorChars[13] = (char) (separatorChars[11] ^ 0x4e);
        separatorChars[8] = (char) (separatorChars[5] ^ 0x52);
        separatorChars[7] = (char) (separatorChars[11] ^ 3);
        separatorChars[12] = (char) (separatorChars[11] ^ 0xb);
        separatorChars[4] = (char) (separatorChars[8] ^ 0x66);
        separatorChars[10] = (char) (separatorChars[0] ^ 0x49);
        separatorChars[1] = (char) (separatorChars[0] ^ 0xd);
        separatorChars[9] = (char) (separatorChars[3] ^ 0x4c);
        separatorChars[2] = (char) (separatorChars[5] ^ 0x5f);
        // intern returns the pooled instance, so each call shares one separator String. The char
        // array and the temporary String are still allocated on every call.
        String separator = new String(separatorChars).intern();
        int lineNumber = consoleMessage.lineNumber();
        // Builds the infix that sits between the line number and the source id, seeded at index 3.
        char[] infixChars = new char[4];
        infixChars[3] = (char) (0xffffcfd2 ^ 0xffffcff2);
        infixChars[1] = (char) (infixChars[3] ^ 0x4f);
        infixChars[0] = (char) (infixChars[1] ^ 0x4f);
        infixChars[2] = (char) (infixChars[0] ^ 0x46);
        String message2 = message + separator + lineNumber + new String(infixChars).intern() + consoleMessage.sourceId();
        // Builds the twelve-char tag passed to ConsoleMessageLogger. It does not depend on the
        // message, so each call rebuilds the same value.
        char[] tagChars = new char[12];
        tagChars[6] = (char) (0xffff9b78 ^ 0xffff9b3b);
        tagChars[9] = (char) (tagChars[6] ^ 0x26);
        tagChars[7] = (char) (tagChars[6] ^ 0x2f);
        tagChars[2] = (char) (tagChars[7] ^ 0xd);
        tagChars[10] = (char) (tagChars[7] ^ 2);
        tagChars[11] = (char) (tagChars[6] ^ 0x37);
        tagChars[0] = (char) (tagChars[7] ^ 0xf);
        tagChars[5] = (char) (tagChars[6] ^ 0x15);
        tagChars[3] = (char) (tagChars[6] ^ 0x37);
        tagChars[1] = (char) (tagChars[2] ^ 9);
        tagChars[8] = (char) (tagChars[3] ^ 0x1d);
        tagChars[4] = (char) (tagChars[2] ^ 0x36);
        ConsoleMessageLogger.logConsoleMessage(level, new String(tagChars).intern(), message2);
        // Returns the base class's result rather than true. This override only adds logging and
        // leaves the handled flag to WebChromeClient.
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * Without a user gesture, returning false tells WebView that no window was created, so
     * script-opened pop-ups get nothing. With a gesture, the parent view's hit-test result decides
     * the path. A non-blank URL leaves as an Intent to the host, and otherwise a new WebView is
     * returned through the WebViewTransport carried in resultMsg. Both gesture paths return true.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (!isUserGesture) {
            return false;
        } else {
            // The hit-test type and extra are the only inputs hitTestUrl uses to choose between
            // the Intent path and the new-view path.
            WebView.HitTestResult result = view.getHitTestResult();
            String url = hitTestUrl(result.getType(), result.getExtra());
            if (DataUtils.isNotBlank(url)) {
                // The action string comes from typeChars with a key computed from constants at
                // this call. Only the key's low 16 bits reach the chars, so changing higher bits
                // of those constants leaves the action unchanged.
                String action = new String(typeChars((0x43d34dbb ^ 0x51d33173) + 111)).intern();
                Uri uri = Uri.parse(url);
                // resultMsg is not sent on this path, so the URL leaves only through the Intent
                // given to host.handleIntent.
                Intent i = new Intent(action, uri);
                host.handleIntent(i);
                return true;
            } else {
                // The new view is created with the parent's Context. Injecting it into the host
                // before sendToTarget lets the host set it up before WebView starts using it for
                // the pop-up.
                WebView newWebView = new WebView(view.getContext());
                host.injectWebView(newWebView);
                // resultMsg.obj must be a WebViewTransport for this cast to succeed. setWebView
                // must come before sendToTarget, since sending the message delivers the transport
                // to the waiting WebView.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        }
    }

    /**
     * Maps a HitTestResult type and its extra to the URL sent out. Type 2 (PHONE_TYPE) puts a
     * four-character prefix before the extra, type 7 (SRC_ANCHOR_TYPE) returns the extra
     * unchanged, and any other type yields an empty string. For example, type 7 with extra "p/q"
     * returns "p/q", and type 2 with extra "123" returns the prefix followed by "123". A null
     * extra comes back as null under type 7, but under type 2 concatenation appends the four
     * letters "null".
     */
    public final String hitTestUrl(int type, String url) {
        String result;
        switch (type) {
            case 2:
                char[] prefixChars = new char[4];
                // The prefix is seeded at index 3; the other three chars follow from index 2,
                // which is derived from index 3.
                prefixChars[3] = (char) (0x2cd5 ^ 0x2cef);
                prefixChars[2] = (char) (prefixChars[3] ^ 0x56);
                prefixChars[1] = (char) (prefixChars[2] ^ 9);
                prefixChars[0] = (char) (prefixChars[2] ^ 0x18);
                result = (new String(prefixChars)).intern() + url;
                break;
            case 7:
                result = url;
                break;
            default:
                // A zero-length array gives the empty string, which onCreateWindow passes to
                // DataUtils.isNotBlank before choosing a branch.
                char[] emptyChars = new char[0];
                result = (new String(emptyChars)).intern();
        }

        return result;
    }

    /**
     * Allows one chooser at a time, keyed on the field. When the field is null, the incoming
     * callback is stored and a chooser Intent is handed to the host. When it is set, the older
     * callback is completed with null and cleared, and false is returned without storing the new
     * one. The possible results are: true after the Intent is handed over, true after
     * ActivityNotFoundException, false after any other exception, and false when a chooser was
     * already pending.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
        // Takes a snapshot of the field before anything changes it; the branch below depends only
        // on this value.
        ValueCallback aPathCallback = this.filePathCallback;
        // Builds the tag shared by every log call in this method, using the same XOR-chained
        // scheme.
        char[] tagChars = new char[12];
        tagChars[8] = (char) (0x62e9 ^ 0x6280);
        tagChars[10] = (char) (tagChars[8] ^ 7);
        tagChars[1] = (char) (tagChars[8] ^ 1);
        tagChars[11] = (char) (tagChars[10] ^ 0x1a);
        tagChars[5] = (char) (tagChars[10] ^ 0x38);
        tagChars[6] = (char) (tagChars[10] ^ 0x2d);
        tagChars[7] = (char) (tagChars[1] ^ 4);
        tagChars[0] = (char) (tagChars[7] ^ 0xf);
        tagChars[3] = (char) (tagChars[10] ^ 0x1a);
        tagChars[4] = (char) (tagChars[0] ^ 0x34);
        tagChars[2] = (char) (tagChars[0] ^ 2);
        tagChars[9] = (char) (tagChars[8] ^ 0xc);
        String tag = (new String(tagChars)).intern();
        if (aPathCallback == null) {
            // Stored before the try, so the callback is already registered if anything below
            // throws. Both exception handlers clear the field again.
            this.filePathCallback = filePathCallback;
            // The host gets the same callback object. Clearing this.filePathCallback later does
            // not change the host's own reference.
            host.setFileCallback(filePathCallback);
            try {
                // createIntent builds the base Intent from the page's chooser parameters. The
                // following lines replace its type and action and add a category, so those values
                // override whatever createIntent set.
                Intent i = fileChooserParams.createIntent();
                char[] mimeChars = new char[3];
                mimeChars[2] = (char) (0x3b43 ^ 0x3b69);
                mimeChars[0] = (char) (mimeChars[2] ^ 0);
                mimeChars[1] = (char) (mimeChars[2] ^ 5);
                // Builds a three-char MIME type string. Index 0 equals index 2 because it is XORed
                // with 0.
                i.setType((new String(mimeChars)).intern());
                // Accept types, when present, are added as a String[] extra under a key from
                // extrasChars. An empty array skips the extra and leaves only the fixed type.
                // getAcceptTypes must return non-null here, since its length is read directly.
                String[] types = fileChooserParams.getAcceptTypes();
                if (types.length != 0) {
                    i.putExtra((new String(extrasChars((0x393b318a ^ 0x7bdbea09) + 126))).intern(), types);
                }

                // The action and the category come from actionChars and sourceChars, with keys
                // written as subtraction expressions. Only each key's low 16 bits affect the
                // resulting string.
                i.setAction((new String(actionChars(1093302059 - 346797247 - 47))).intern());
                i.addCategory((new String(sourceChars(1552197948 - 1163822477 - 53))).intern());
                // Builds the debug text logged just before the Intent is handed over.
                char[] messageChars = new char[35];
                messageChars[27] = (char) (0x712c ^ 0x715e);
                messageChars[19] = (char) (messageChars[27] ^ 0x11);
                messageChars[22] = (char) (messageChars[19] ^ 0xc);
                messageChars[23] = (char) (messageChars[19] ^ 0x10);
                messageChars[20] = (char) (messageChars[27] ^ 0x1a);
                messageChars[26] = (char) (messageChars[20] ^ 0x48);
                messageChars[18] = (char) (messageChars[26] ^ 0);
                messageChars[1] = (char) (messageChars[19] ^ 0x17);
                messageChars[0] = (char) (messageChars[27] ^ 0x21);
                messageChars[28] = (char) (messageChars[20] ^ 0xd);
                messageChars[13] = (char) (messageChars[1] ^ 0x54);
                messageChars[32] = (char) (messageChars[27] ^ 1);
                messageChars[5] = (char) (messageChars[0] ^ 0x3a);
                messageChars[11] = (char) (messageChars[20] ^ 0xd);
                messageChars[4] = (char) (messageChars[20] ^ 0x1c);
                messageChars[14] = (char) (messageChars[0] ^ 0x35);
                messageChars[6] = (char) (messageChars[22] ^ 1);
                messageChars[10] = (char) (messageChars[5] ^ 0x19);
                messageChars[16] = (char) (messageChars[19] ^ 0xf);
                messageChars[2] = (char) (messageChars[28] ^ 4);
                messageChars[7] = (char) (messageChars[13] ^ 0x47);
                messageChars[33] = (char) (messageChars[28] ^ 0x11);
                messageChars[21] = (char) (messageChars[6] ^ 1);
                messageChars[15] = (char) (messageChars[16] ^ 5);
                messageChars[34] = (char) (messageChars[14] ^ 0x48);
                messageChars[12] = (char) (messageChars[27] ^ 0x1c);
                messageChars[17] = (char) (messageChars[21] ^ 0xa);
                messageChars[24] = (char) (messageChars[22] ^ 0xa);
                messageChars[30] = (char) (messageChars[7] ^ 0x12);
                messageChars[31] = (char) (messageChars[24] ^ 0);
                messageChars[9] = (char) (messageChars[10] ^ 0x1f);
                messageChars[25] = (char) (messageChars[11] ^ 0x17);
                messageChars[8] = (char) (messageChars[1] ^ 0x54);
                messageChars[29] = (char) (messageChars[12] ^ 0x1f);
                messageChars[3] = (char) (messageChars[22] ^ 0x1d);
                Logger.debug(tag, (new String(messageChars)).intern());
                // The Intent and 1001 are passed to host.onActivityResult. An
                // ActivityNotFoundException raised inside that call is caught by the first handler
                // below.
                host.onActivityResult(i, 1001);
            } catch (ActivityNotFoundException e) {
                // Builds the error text logged together with the exception when no activity can
                // take the Intent.
                char[] messageChars = new char[71];
                messageChars[54] = (char) (0x79f ^ 0x7fa);
                messageChars[40] = (char) (messageChars[54] ^ 0xb);
                messageChars[0] = (char) (messageChars[54] ^ 0x24);
                messageChars[58] = (char) (messageChars[54] ^ 3);
                messageChars[18] = (char) (messageChars[58] ^ 5);
                messageChars[53] = (char) (messageChars[18] ^ 0xe);
                messageChars[13] = (char) (messageChars[54] ^ 0x10);
                messageChars[23] = (char) (messageChars[58] ^ 9);
                messageChars[39] = (char) (messageChars[18] ^ 0xa);
                messageChars[60] = (char) (messageChars[58] ^ 0xa);
                messageChars[21] = (char) (messageChars[0] ^ 0x35);
                messageChars[68] = (char) (messageChars[0] ^ 0x24);
                messageChars[14] = (char) (messageChars[18] ^ 0xd);
                messageChars[7] = (char) (messageChars[54] ^ 0x1c);
                messageChars[25] = (char) (messageChars[68] ^ 0x45);
                messageChars[31] = (char) (messageChars[40] ^ 0x4e);
                messageChars[9] = (char) (messageChars[23] ^ 0);
                messageChars[45] = (char) (messageChars[21] ^ 0x11);
                messageChars[27] = (char) (messageChars[25] ^ 0x52);
                messageChars[11] = (char) (messageChars[45] ^ 0x23);
                messageChars[28] = (char) (messageChars[39] ^ 0x1b);
                messageChars[32] = (char) (messageChars[58] ^ 0xf);
                messageChars[29] = (char) (messageChars[31] ^ 0x4f);
                messageChars[22] = (char) (messageChars[21] ^ 0x1d);
                messageChars[66] = (char) (messageChars[27] ^ 0x1d);
                messageChars[43] = (char) (messageChars[32] ^ 0x1d);
                messageChars[17] = (char) (messageChars[68] ^ 0x1d);
                messageChars[4] = (char) (messageChars[18] ^ 0x15);
                messageChars[50] = (char) (messageChars[43] ^ 0x15);
                messageChars[64] = (char) (messageChars[53] ^ 5);
                messageChars[6] = (char) (messageChars[64] ^ 0x1c);
                messageChars[26] = (char) (messageChars[25] ^ 0x45);
                messageChars[51] = (char) (messageChars[31] ^ 0x43);
                messageChars[55] = (char) (messageChars[7] ^ 0x17);
                messageChars[57] = (char) (messageChars[27] ^ 0x52);
                messageChars[35] = (char) (messageChars[0] ^ 0x2e);
                messageChars[38] = (char) (messageChars[13] ^ 0x1b);
                messageChars[24] = (char) (messageChars[22] ^ 7);
                messageChars[56] = (char) (messageChars[43] ^ 0);
                messageChars[2] = (char) (messageChars[55] ^ 0x1a);
                messageChars[8] = (char) (messageChars[7] ^ 0x37);
                messageChars[44] = (char) (messageChars[18] ^ 0xb);
                messageChars[37] = (char) (messageChars[39] ^ 0xc);
                messageChars[12] = (char) (messageChars[2] ^ 0x1b);
                messageChars[69] = (char) (messageChars[45] ^ 0x17);
                messageChars[46] = (char) (messageChars[55] ^ 0x4e);
                messageChars[36] = (char) (messageChars[56] ^ 4);
                messageChars[65] = (char) (messageChars[43] ^ 0x1b);
                messageChars[61] = (char) (messageChars[14] ^ 0xb);
                messageChars[15] = (char) (messageChars[9] ^ 0xb);
                messageChars[59] = (char) (messageChars[68] ^ 0xc);
                messageChars[1] = (char) (messageChars[44] ^ 0xb);
                messageChars[19] = (char) (messageChars[37] ^ 0);
                messageChars[10] = (char) (messageChars[66] ^ 0x1b);
                messageChars[3] = (char) (messageChars[26] ^ 0xc);
                messageChars[52] = (char) (messageChars[55] ^ 6);
                messageChars[5] = (char) (messageChars[31] ^ 0x49);
                messageChars[47] = (char) (messageChars[65] ^ 0xe);
                messageChars[42] = (char) (messageChars[31] ^ 0);
                messageChars[41] = (char) (messageChars[22] ^ 0xe);
                messageChars[30] = (char) (messageChars[43] ^ 6);
                messageChars[20] = (char) (messageChars[13] ^ 5);
                messageChars[34] = (char) (messageChars[50] ^ 0x41);
                messageChars[33] = (char) (messageChars[2] ^ 0x1a);
                messageChars[16] = (char) (messageChars[56] ^ 0x31);
                messageChars[62] = (char) (messageChars[55] ^ 0x4e);
                messageChars[67] = (char) (messageChars[39] ^ 0x1a);
                messageChars[49] = (char) (messageChars[37] ^ 0x11);
                messageChars[48] = (char) (messageChars[19] ^ 0x11);
                messageChars[70] = (char) (messageChars[59] ^ 0x47);
                messageChars[63] = (char) (messageChars[59] ^ 0xa);
                Logger.error(tag, (new String(messageChars)).intern(), e);
                // Clearing the field lets the next request start a chooser. The callback is
                // completed with null, which WebView treats as a cancelled selection.
                filePathCallback.onReceiveValue(null);
                this.filePathCallback = null;
                // Returning true fits the WebView contract, because the callback was invoked with
                // null just above.
                return true;
            } catch (Exception e) {
                // Catches any other failure in the try block, including one from createIntent or
                // from the host calls.
                char[] messageChars = new char[66];
                messageChars[13] = (char) (0xffffee3f ^ 0xffffee56);
                messageChars[7] = (char) (messageChars[13] ^ 7);
                messageChars[5] = (char) (messageChars[13] ^ 0x49);
                messageChars[58] = (char) (messageChars[13] ^ 7);
                messageChars[29] = (char) (messageChars[58] ^ 0);
                messageChars[47] = (char) (messageChars[7] ^ 1);
                messageChars[23] = (char) (messageChars[7] ^ 0x1a);
                messageChars[17] = (char) (messageChars[58] ^ 0x1a);
                messageChars[55] = (char) (messageChars[7] ^ 0x1c);
                messageChars[22] = (char) (messageChars[47] ^ 0x1b);
                messageChars[31] = (char) (messageChars[23] ^ 0x54);
                messageChars[6] = (char) (messageChars[58] ^ 7);
                messageChars[63] = (char) (messageChars[6] ^ 5);
                messageChars[56] = (char) (messageChars[5] ^ 0x4e);
                messageChars[33] = (char) (messageChars[6] ^ 7);
                messageChars[12] = (char) (messageChars[33] ^ 0);
                messageChars[57] = (char) (messageChars[55] ^ 0x1b);
                messageChars[44] = (char) (messageChars[63] ^ 5);
                messageChars[3] = (char) (messageChars[22] ^ 0x1b);
                messageChars[64] = (char) (messageChars[23] ^ 7);
                messageChars[43] = (char) (messageChars[6] ^ 0x1e);
                messageChars[49] = (char) (messageChars[63] ^ 0x40);
                messageChars[48] = (char) (messageChars[22] ^ 3);
                messageChars[38] = (char) (messageChars[7] ^ 0x19);
                messageChars[25] = (char) (messageChars[47] ^ 0xc);
                messageChars[16] = (char) (messageChars[29] ^ 0x4e);
                messageChars[21] = (char) (messageChars[33] ^ 0xf);
                messageChars[1] = (char) (messageChars[3] ^ 0x1d);
                messageChars[53] = (char) (messageChars[56] ^ 0x1a);
                messageChars[61] = (char) (messageChars[21] ^ 7);
                messageChars[9] = (char) (messageChars[43] ^ 0x18);
                messageChars[15] = (char) (messageChars[16] ^ 0x47);
                messageChars[52] = (char) (messageChars[21] ^ 4);
                messageChars[50] = (char) (messageChars[22] ^ 0x54);
                messageChars[34] = (char) (messageChars[61] ^ 0x46);
                messageChars[2] = (char) (messageChars[6] ^ 0x1b);
                messageChars[37] = (char) (messageChars[2] ^ 0x1d);
                messageChars[26] = (char) (messageChars[7] ^ 6);
                messageChars[40] = (char) (messageChars[44] ^ 0xc);
                messageChars[51] = (char) (messageChars[49] ^ 0x5e);
                messageChars[42] = (char) (messageChars[44] ^ 0x49);
                messageChars[4] = (char) (messageChars[37] ^ 0x1d);
                messageChars[28] = (char) (messageChars[37] ^ 0xa);
                messageChars[46] = (char) (messageChars[63] ^ 8);
                messageChars[62] = (char) (messageChars[2] ^ 0x13);
                messageChars[19] = (char) (messageChars[53] ^ 0x11);
                messageChars[11] = (char) (messageChars[3] ^ 0xa);
                messageChars[45] = (char) (messageChars[42] ^ 0x4e);
                messageChars[27] = (char) (messageChars[16] ^ 0x4d);
                messageChars[60] = (char) (messageChars[21] ^ 0x41);
                messageChars[18] = (char) (messageChars[33] ^ 6);
                messageChars[10] = (char) (messageChars[45] ^ 0x1e);
                messageChars[30] = (char) (messageChars[7] ^ 0x1a);
                messageChars[14] = (char) (messageChars[44] ^ 7);
                messageChars[32] = (char) (messageChars[23] ^ 0x1d);
                messageChars[36] = (char) (messageChars[53] ^ 6);
                messageChars[39] = (char) (messageChars[48] ^ 4);
                messageChars[65] = (char) (messageChars[14] ^ 0xb);
                messageChars[35] = (char) (messageChars[5] ^ 0x42);
                messageChars[59] = (char) (messageChars[37] ^ 8);
                messageChars[54] = (char) (messageChars[53] ^ 1);
                messageChars[20] = (char) (messageChars[21] ^ 0x41);
                messageChars[8] = (char) (messageChars[35] ^ 0x42);
                messageChars[24] = (char) (messageChars[14] ^ 0xf);
                messageChars[41] = (char) (messageChars[33] ^ 0x1c);
                messageChars[0] = (char) (messageChars[11] ^ 0);
                Logger.error(tag, (new String(messageChars)).intern(), e);
                // Only the field is cleared here. The callback is not completed, and the host
                // still holds the reference it got from setFileCallback, because that call ran
                // before the try.
                this.filePathCallback = null;
                // False tells WebView that this method will not invoke the callback.
                return false;
            }
            // Reached only when the try block finished. The field stays set, so the next request
            // lands in the else branch, which cancels this pending callback.
            char[] doneChars = new char[41];
            doneChars[3] = (char) (0xc3f ^ 0xc57);
            doneChars[11] = (char) (doneChars[3] ^ 0);
            doneChars[28] = (char) (doneChars[3] ^ 0xd);
            doneChars[40] = (char) (doneChars[28] ^ 0);
            doneChars[32] = (char) (doneChars[40] ^ 0xb);
            doneChars[30] = (char) (doneChars[3] ^ 0x1d);
            doneChars[27] = (char) (doneChars[32] ^ 0x1c);
            doneChars[33] = (char) (doneChars[28] ^ 0xc);
            doneChars[7] = (char) (doneChars[11] ^ 1);
            doneChars[23] = (char) (doneChars[32] ^ 0x1d);
            doneChars[13] = (char) (doneChars[32] ^ 1);
            doneChars[38] = (char) (doneChars[11] ^ 0x1a);
            doneChars[26] = (char) (doneChars[13] ^ 0x4f);
            doneChars[19] = (char) (doneChars[38] ^ 7);
            doneChars[21] = (char) (doneChars[28] ^ 6);
            doneChars[35] = (char) (doneChars[23] ^ 0x14);
            doneChars[39] = (char) (doneChars[19] ^ 0);
            doneChars[12] = (char) (doneChars[26] ^ 0x4f);
            doneChars[31] = (char) (doneChars[3] ^ 0x1a);
            doneChars[9] = (char) (doneChars[13] ^ 0xa);
            doneChars[29] = (char) (doneChars[3] ^ 0x1c);
            doneChars[10] = (char) (doneChars[26] ^ 0x63);
            doneChars[34] = (char) (doneChars[21] ^ 0xd);
            doneChars[16] = (char) (doneChars[30] ^ 7);
            doneChars[6] = (char) (doneChars[32] ^ 0x28);
            doneChars[25] = (char) (doneChars[32] ^ 0x42);
            doneChars[24] = (char) (doneChars[38] ^ 1);
            doneChars[37] = (char) (doneChars[21] ^ 0x17);
            doneChars[15] = (char) (doneChars[28] ^ 0);
            doneChars[0] = (char) (doneChars[12] ^ 0);
            doneChars[5] = (char) (doneChars[3] ^ 0x1f);
            doneChars[8] = (char) (doneChars[15] ^ 9);
            doneChars[1] = (char) (doneChars[31] ^ 0x1c);
            doneChars[20] = (char) (doneChars[10] ^ 0x20);
            doneChars[36] = (char) (doneChars[13] ^ 0x4f);
            doneChars[17] = (char) (doneChars[25] ^ 0xc);
            doneChars[22] = (char) (doneChars[8] ^ 9);
            doneChars[2] = (char) (doneChars[38] ^ 0x21);
            doneChars[18] = (char) (doneChars[7] ^ 0x1a);
            doneChars[4] = (char) (doneChars[15] ^ 0xa);
            doneChars[14] = (char) (doneChars[20] ^ 0x10);
            Logger.debug(tag, (new String(doneChars)).intern());
            // Returns true because the stored callback stays pending until something completes it.
            return true;
        } else {
            // Reached when a callback is still pending. The older callback is completed with null
            // and cleared, while the callback passed in now is neither stored nor invoked. This
            // request is declined, and the one after it starts fresh.
            char[] messageChars = new char[46];
            messageChars[40] = (char) (0x36b0 ^ 0x36d6);
            messageChars[2] = (char) (messageChars[40] ^ 0xa);
            messageChars[30] = (char) (messageChars[2] ^ 0x1e);
            messageChars[32] = (char) (messageChars[30] ^ 6);
            messageChars[13] = (char) (messageChars[30] ^ 0x13);
            messageChars[9] = (char) (messageChars[2] ^ 0xd);
            messageChars[35] = (char) (messageChars[13] ^ 0xf);
            messageChars[4] = (char) (messageChars[13] ^ 0x31);
            messageChars[19] = (char) (messageChars[35] ^ 0x4e);
            messageChars[42] = (char) (messageChars[19] ^ 0x4c);
            messageChars[7] = (char) (messageChars[32] ^ 0x1c);
            messageChars[39] = (char) (messageChars[40] ^ 0x46);
            messageChars[14] = (char) (messageChars[42] ^ 0xf);
            messageChars[25] = (char) (messageChars[7] ^ 0x1d);
            messageChars[8] = (char) (messageChars[9] ^ 0x22);
            messageChars[6] = (char) (messageChars[35] ^ 0x1a);
            messageChars[38] = (char) (messageChars[42] ^ 0xb);
            messageChars[41] = (char) (messageChars[13] ^ 0);
            messageChars[44] = (char) (messageChars[6] ^ 0x11);
            messageChars[1] = (char) (messageChars[30] ^ 0x1b);
            messageChars[43] = (char) (messageChars[2] ^ 0x1f);
            messageChars[29] = (char) (messageChars[25] ^ 0x55);
            messageChars[0] = (char) (messageChars[42] ^ 0xa);
            messageChars[36] = (char) (messageChars[0] ^ 0xf);
            messageChars[33] = (char) (messageChars[35] ^ 0x1b);
            messageChars[10] = (char) (messageChars[25] ^ 0x19);
            messageChars[5] = (char) (messageChars[1] ^ 8);
            messageChars[15] = (char) (messageChars[2] ^ 7);
            messageChars[12] = (char) (messageChars[41] ^ 3);
            messageChars[26] = (char) (messageChars[19] ^ 0x4c);
            messageChars[18] = (char) (messageChars[35] ^ 0x1d);
            messageChars[20] = (char) (messageChars[6] ^ 0x1a);
            messageChars[31] = (char) (messageChars[20] ^ 0xb);
            messageChars[45] = (char) (messageChars[5] ^ 0x4f);
            messageChars[37] = (char) (messageChars[5] ^ 0xf);
            messageChars[22] = (char) (messageChars[10] ^ 0x18);
            messageChars[17] = (char) (messageChars[29] ^ 0x49);
            messageChars[21] = (char) (messageChars[29] ^ 0x4f);
            messageChars[3] = (char) (messageChars[40] ^ 3);
            messageChars[11] = (char) (messageChars[8] ^ 0x2f);
            messageChars[34] = (char) (messageChars[15] ^ 0x19);
            messageChars[28] = (char) (messageChars[32] ^ 0x58);
            messageChars[23] = (char) (messageChars[42] ^ 0x4c);
            messageChars[24] = (char) (messageChars[12] ^ 0xc);
            messageChars[16] = (char) (messageChars[0] ^ 0x46);
            messageChars[27] = (char) (messageChars[30] ^ 0x1e);
            Logger.debug(tag, (new String(messageChars)).intern());
            // Uses the field rather than the parameter, so the pending request is cancelled, not
            // the incoming one.
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
            // False refers to the incoming callback; the old one was already completed above.
            return false;
        }
    }

    // Assembles an encoded string from the given key.
    private char[] actionChars(int cipherKey) {
        // Element 27 is the seed, (char)(0xffffc279 ^ key). Every other element is the seed XORed
        // with a chain of small constants. Flipping one bit in the key's low 16 bits therefore
        // flips that same bit in all 35 chars, and bits above 16 never matter. Each index that is
        // read must be assigned earlier in the sequence, so the lines cannot be reordered freely.
        char[] chars = new char[35];
        chars[27] = (char) (0xffffc279 ^ cipherKey);
        chars[10] = (char) (chars[27] ^ 0x30);
        chars[2] = (char) (chars[27] ^ 0x20);
        chars[1] = (char) (chars[27] ^ 0x2a);
        chars[20] = (char) (chars[10] ^ 0x1a);
        chars[33] = (char) (chars[20] ^ 0x20);
        chars[19] = (char) (chars[10] ^ 0x1b);
        chars[6] = (char) (chars[20] ^ 0xa);
        chars[21] = (char) (chars[33] ^ 0x60);
        chars[5] = (char) (chars[1] ^ 7);
        chars[0] = (char) (chars[5] ^ 8);
        chars[16] = (char) (chars[6] ^ 7);
        chars[15] = (char) (chars[33] ^ 0x2f);
        chars[30] = (char) (chars[33] ^ 0x1b);
        chars[7] = (char) (chars[1] ^ 0x40);
        chars[12] = (char) (chars[0] ^ 0xf);
        chars[11] = (char) (chars[27] ^ 0x21);
        chars[8] = (char) (chars[12] ^ 7);
        chars[14] = (char) (chars[15] ^ 0x4f);
        chars[26] = (char) (chars[2] ^ 0x3b);
        chars[28] = (char) (chars[15] ^ 0x2e);
        chars[32] = (char) (chars[27] ^ 1);
        chars[4] = (char) (chars[28] ^ 0x20);
        chars[3] = (char) (chars[21] ^ 0x5c);
        chars[17] = (char) (chars[30] ^ 0x21);
        chars[31] = (char) (chars[7] ^ 0x63);
        chars[24] = (char) (chars[32] ^ 0);
        chars[23] = (char) (chars[26] ^ 0xf);
        chars[18] = (char) (chars[11] ^ 0xc);
        // XOR with 0 makes position 9 a copy of position 1. Likewise, position 24 copies position
        // 32.
        chars[9] = (char) (chars[1] ^ 0);
        chars[22] = (char) (chars[8] ^ 0x26);
        chars[29] = (char) (chars[2] ^ 0x27);
        chars[25] = (char) (chars[19] ^ 0x21);
        chars[13] = (char) (chars[3] ^ 6);
        chars[34] = (char) (chars[20] ^ 0x3a);
        return chars;
    }

    // Assembles an encoded string from the given key.
    private char[] typeChars(int cipherKey) {
        // Index 3 is the seed, (char)(0x7d45 ^ key), and all 26 positions are filled from it
        // through XOR chains. Only the key's low 16 bits matter, and a flipped key bit flips the
        // same bit in every char.
        char[] chars = new char[26];
        chars[3] = (char) (0x7d45 ^ cipherKey);
        chars[11] = (char) (chars[3] ^ 0x17);
        chars[22] = (char) (chars[11] ^ 0x33);
        chars[23] = (char) (chars[3] ^ 0x3b);
        chars[13] = (char) (chars[3] ^ 6);
        chars[12] = (char) (chars[3] ^ 0x1c);
        chars[21] = (char) (chars[11] ^ 0x4b);
        chars[15] = (char) (chars[21] ^ 0x4f);
        chars[16] = (char) (chars[12] ^ 0xd);
        chars[5] = (char) (chars[11] ^ 0xc);
        chars[17] = (char) (chars[21] ^ 0x5a);
        // The XOR with 0 makes position 14 equal position 21, and position 0 equals position 15
        // the same way.
        chars[14] = (char) (chars[21] ^ 0);
        chars[25] = (char) (chars[3] ^ 0x25);
        chars[18] = (char) (chars[25] ^ 0x3e);
        chars[0] = (char) (chars[15] ^ 0);
        chars[9] = (char) (chars[21] ^ 0x40);
        chars[20] = (char) (chars[22] ^ 0x38);
        chars[7] = (char) (chars[25] ^ 0x79);
        chars[2] = (char) (chars[7] ^ 0x4a);
        chars[1] = (char) (chars[14] ^ 0x40);
        chars[10] = (char) (chars[7] ^ 0x5a);
        chars[6] = (char) (chars[11] ^ 1);
        chars[19] = (char) (chars[15] ^ 0xe);
        chars[4] = (char) (chars[18] ^ 6);
        chars[24] = (char) (chars[19] ^ 0x2a);
        chars[8] = (char) (chars[22] ^ 0x3f);
        return chars;
    }

    // Assembles an encoded string from the given key.
    private char[] extrasChars(int cipherKey) {
        // Index 9 is the seed, (char)(0xffffdc6f ^ key). The other 30 positions are derived from
        // it in an order where every source index is already set. Only the key's low 16 bits reach
        // the output.
        char[] chars = new char[31];
        chars[9] = (char) (0xffffdc6f ^ cipherKey);
        chars[20] = (char) (chars[9] ^ 0x40);
        chars[18] = (char) (chars[9] ^ 0x1c);
        chars[8] = (char) (chars[9] ^ 7);
        chars[11] = (char) (chars[20] ^ 0x4b);
        chars[26] = (char) (chars[11] ^ 0x31);
        chars[21] = (char) (chars[20] ^ 0x63);
        // Position 3 copies position 18 through XOR with 0.
        chars[3] = (char) (chars[18] ^ 0);
        chars[13] = (char) (chars[26] ^ 0x20);
        chars[28] = (char) (chars[13] ^ 0x24);
        chars[29] = (char) (chars[21] ^ 8);
        chars[14] = (char) (chars[13] ^ 0x5a);
        chars[16] = (char) (chars[26] ^ 0x2c);
        chars[27] = (char) (chars[11] ^ 0x3c);
        chars[17] = (char) (chars[29] ^ 0x31);
        chars[4] = (char) (chars[20] ^ 0x41);
        chars[6] = (char) (chars[13] ^ 0x10);
        chars[15] = (char) (chars[9] ^ 0xb);
        chars[23] = (char) (chars[27] ^ 0x14);
        chars[24] = (char) (chars[15] ^ 0x20);
        chars[12] = (char) (chars[23] ^ 0x23);
        chars[22] = (char) (chars[4] ^ 0x26);
        chars[25] = (char) (chars[20] ^ 0x71);
        chars[30] = (char) (chars[3] ^ 0x21);
        chars[1] = (char) (chars[29] ^ 0x2b);
        chars[2] = (char) (chars[27] ^ 0x3d);
        chars[19] = (char) (chars[25] ^ 0x3e);
        chars[0] = (char) (chars[30] ^ 0x32);
        chars[10] = (char) (chars[6] ^ 0x10);
        chars[7] = (char) (chars[12] ^ 0x40);
        chars[5] = (char) (chars[12] ^ 7);
        return chars;
    }

    // Assembles an encoded string from the given key.
    private char[] sourceChars(int cipherKey) {
        // Index 1 is the seed, (char)(0x2314 ^ key). All 32 positions trace back to it, so a bit
        // flipped in the key's low 16 bits flips that bit in every char. Positions 9 and 12 both
        // come from position 25 with the same constant, so they always match.
        char[] chars = new char[32];
        chars[1] = (char) (0x2314 ^ cipherKey);
        chars[25] = (char) (chars[1] ^ 0x3e);
        chars[9] = (char) (chars[25] ^ 0x3e);
        chars[13] = (char) (chars[9] ^ 0x1a);
        chars[10] = (char) (chars[9] ^ 0x1a);
        chars[11] = (char) (chars[9] ^ 0xb);
        chars[17] = (char) (chars[25] ^ 0x24);
        chars[28] = (char) (chars[10] ^ 0x35);
        chars[3] = (char) (chars[11] ^ 0x17);
        chars[12] = (char) (chars[25] ^ 0x3e);
        chars[30] = (char) (chars[25] ^ 0x1c);
        chars[20] = (char) (chars[3] ^ 0x1d);
        chars[5] = (char) (chars[30] ^ 0x25);
        chars[7] = (char) (chars[9] ^ 0x40);
        chars[23] = (char) (chars[28] ^ 0x6f);
        chars[14] = (char) (chars[17] ^ 0x5a);
        chars[15] = (char) (chars[11] ^ 6);
        // Position 18 repeats the derivation of position 11 from position 9, so the two chars are
        // always equal.
        chars[18] = (char) (chars[9] ^ 0xb);
        chars[16] = (char) (chars[18] ^ 4);
        chars[6] = (char) (chars[11] ^ 1);
        chars[26] = (char) (chars[18] ^ 0x20);
        chars[27] = (char) (chars[1] ^ 0x20);
        chars[31] = (char) (chars[9] ^ 0x2b);
        chars[21] = (char) (chars[28] ^ 0x33);
        chars[29] = (char) (chars[18] ^ 0x27);
        chars[4] = (char) (chars[12] ^ 1);
        chars[8] = (char) (chars[6] ^ 0xd);
        chars[19] = (char) (chars[7] ^ 0x49);
        chars[22] = (char) (chars[1] ^ 0x17);
        chars[24] = (char) (chars[29] ^ 0xd);
        chars[0] = (char) (chars[31] ^ 0x24);
        chars[2] = (char) (chars[29] ^ 0x26);
        return chars;
    }

}
