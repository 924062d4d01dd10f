/*
 * Routes WebView page events for the browser screen to a BrowserPresenter. Console output is
 * joined into one text line and passed to ConsoleMessageLogger. A window request from a user tap
 * goes one of two ways: it becomes an Intent built from the tapped phone number or link, or it is
 * served by a fresh WebView that the presenter receives and the requesting page is wired to. The
 * labels, the log tag, the phone prefix and the Intent action are all built at runtime from XOR
 * chains over char arrays.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.log.ConsoleMessageLogger;
import app.util3.DataUtils;

public class BrowserChromeClient extends WebChromeClient {

    /**
     * Receives every intent and new WebView this client produces; set once by the constructor and
     * read on each window request.
     */
    public BrowserPresenter presenter;

    public BrowserChromeClient(BrowserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        ConsoleMessage.MessageLevel logLevel = consoleMessage.messageLevel();
        char[] lineLabel = new char[14];
        lineLabel[1] = (char) (0xffffc3a2 ^ 0xffffc38f);
        lineLabel[4] = (char) (lineLabel[1] ^ 0x6b);
        lineLabel[2] = (char) (lineLabel[4] ^ 0x6b);
        lineLabel[7] = (char) (lineLabel[2] ^ 0x40);
        lineLabel[10] = (char) (lineLabel[2] ^ 0x44);
        lineLabel[13] = (char) (lineLabel[4] ^ 0x66);
        lineLabel[5] = (char) (lineLabel[13] ^ 0x52);
        lineLabel[9] = (char) (lineLabel[13] ^ 0x4c);
        lineLabel[0] = (char) (lineLabel[7] ^ 0x4d);
        lineLabel[11] = (char) (lineLabel[2] ^ 0x43);
        lineLabel[12] = (char) (lineLabel[7] ^ 8);
        lineLabel[6] = (char) (lineLabel[11] ^ 1);
        lineLabel[8] = (char) (lineLabel[11] ^ 0x4e);
        lineLabel[3] = (char) (lineLabel[2] ^ 0xd);
        char[] sourceLabel = new char[4];
        sourceLabel[1] = (char) (0xffffd48d ^ 0xffffd4e2);
        sourceLabel[2] = (char) (sourceLabel[1] ^ 9);
        sourceLabel[0] = (char) (sourceLabel[1] ^ 0x4f);
        sourceLabel[3] = (char) (sourceLabel[0] ^ 0);
        String source = consoleMessage.message() + new String(lineLabel).intern()
                        + consoleMessage.lineNumber() + new String(sourceLabel).intern() + consoleMessage.sourceId();
        char[] tagChars = new char[10];
        tagChars[5] = (char) (0x3436 ^ 0x345a);
        tagChars[2] = (char) (tagChars[5] ^ 0x3b);
        tagChars[8] = (char) (tagChars[2] ^ 0x39);
        tagChars[1] = (char) (tagChars[8] ^ 0x2d);
        tagChars[7] = (char) (tagChars[8] ^ 0xb);
        tagChars[9] = (char) (tagChars[7] ^ 0x11);
        tagChars[0] = (char) (tagChars[9] ^ 0x3c);
        tagChars[6] = (char) (tagChars[8] ^ 7);
        tagChars[3] = (char) (tagChars[9] ^ 0x22);
        tagChars[4] = (char) (tagChars[0] ^ 0xb);
        final String tag = new String(tagChars).intern();
        ConsoleMessageLogger.logConsoleMessage(logLevel, tag, source);
        // Returning the superclass result keeps WebView's default decision on whether the message
        // counts as handled.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Returning false declines the new window, so a page cannot open one without a user
        // gesture.
        if (!isUserGesture) {
            return false;
        }
        WebView.HitTestResult result = view.getHitTestResult();
        // The hit test describes what was last tapped in this view; extractHitUrl yields text only
        // for phone numbers and anchors.
        String data = extractHitUrl(result.getType(), result.getExtra());
        if (DataUtils.isNotBlank(data)) {
            // The argument is a constant expression, so decodeText produces the same action text
            // on every call.
            String action = new String(decodeText(853637125 - 748285227 + 29)).intern();
            Intent intent = new Intent(action);
            intent.setData(Uri.parse(data));
            presenter.handleIntent(intent);
        } else {
            // With no usable target, a blank WebView is created, handed to the presenter to show,
            // and placed in the transport; sendToTarget completes the request so the page's new
            // window is backed by that view.
            Context context = view.getContext();
            WebView publicWebView = new WebView(context);
            presenter.setWebView(publicWebView);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(publicWebView);
            resultMsg.sendToTarget();
        }
        // true tells WebView the request was taken, whichever branch ran.
        return true;
    }

    /**
     * Maps a hit test type and its extra to a target string. Example: PHONE_TYPE with extra
     * 5551234 returns the built four-char prefix followed by 5551234; SRC_ANCHOR_TYPE returns the
     * extra unchanged; any other type returns an empty string, which the caller treats as blank.
     */
    public final String extractHitUrl(int type, String result) {
        switch (type) {
            case WebView.HitTestResult.PHONE_TYPE: {
                char[] prefix = new char[4];
                prefix[0] = (char) (0xffffa1aa ^ 0xffffa1de);
                prefix[2] = (char) (prefix[0] ^ 0x18);
                prefix[3] = (char) (prefix[0] ^ 0x4e);
                prefix[1] = (char) (prefix[0] ^ 0x11);
                return new String(prefix).intern() + result;
            }

            case WebView.HitTestResult.SRC_ANCHOR_TYPE:
                return result;

            default:
                return "";
        }
    }

    /**
     * Fills a 26-char array from one seed, code XOR a fixed mask, with every other slot
     * XOR-derived from an earlier slot, so a different code changes every character.
     */
    private char[] decodeText(int code) {
        char[] text = new char[26];
        text[18] = (char) (0xffff8a9e ^ code);
        text[10] = (char) (text[18] ^ 0x1d);
        text[5] = (char) (text[10] ^ 0x1d);
        text[6] = (char) (text[5] ^ 0xd);
        text[9] = (char) (text[5] ^ 0x7);
        text[20] = (char) (text[10] ^ 0x1a);
        text[7] = (char) (text[6] ^ 0x4a);
        text[12] = (char) (text[9] ^ 0x0);
        text[3] = (char) (text[5] ^ 0x1b);
        text[2] = (char) (text[5] ^ 0xd);
        text[11] = (char) (text[10] ^ 0x11);
        text[0] = (char) (text[10] ^ 0x15);
        text[16] = (char) (text[5] ^ 0xa);
        text[24] = (char) (text[5] ^ 0x2c);
        text[17] = (char) (text[12] ^ 0x1a);
        text[22] = (char) (text[12] ^ 0x38);
        text[4] = (char) (text[17] ^ 0x1b);
        text[14] = (char) (text[4] ^ 0x41);
        text[13] = (char) (text[11] ^ 0x11);
        text[19] = (char) (text[4] ^ 0x0);
        text[1] = (char) (text[22] ^ 0x38);
        text[21] = (char) (text[3] ^ 0x5c);
        text[15] = (char) (text[21] ^ 0x4f);
        text[8] = (char) (text[17] ^ 0x1d);
        text[23] = (char) (text[7] ^ 0x67);
        text[25] = (char) (text[2] ^ 0x33);

        return text;
    }
}
