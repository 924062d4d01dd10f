/*
 * Static helpers for Android views: running JavaScript in a WebView, showing or hiding a view, and
 * colouring an activity's status bar from a JSON theme string. setStatusBarColor2 parses the
 * string as JSON, reads one colour key and falls back to a built-in default colour string when the
 * key is absent. It then passes the result through Color.parseColor. Blank or non-JSON input goes
 * straight to the default. The helpers keep no state of their own.
 */
package app.util3;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewHelper {

    /**
     * evaluateJavascript returns at once, and the callback gets the script's result later; a null
     * callback ignores the result. WebView expects this call on the UI thread.
     */
    public static void runJavascript(WebView webView, String js, ValueCallback<String> callback) {
        webView.evaluateJavascript(js, callback);
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
     */
    public static void setVisible(View view, boolean visibility) {
        if (visibility) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * A null activity makes this a no-op.
     */
    public static void setStatusBarColor2(Activity activity, String themeColor) {
        if (activity != null) {
            boolean isNotBlank = DataUtils.isNotBlank(themeColor);

            // The fallback colour string is built character by character. It is used both when the
            // JSON lacks the colour key and when the input is blank or not JSON.
            char[] defaultColorChars = new char[7];
            defaultColorChars[0] = (char) (0xffff8526 ^ 0xffff8505);
            defaultColorChars[2] = (char) (defaultColorChars[0] ^ 0x16);
            defaultColorChars[5] = (char) (defaultColorChars[0] ^ 0x61);
            defaultColorChars[6] = (char) (defaultColorChars[0] ^ 0x1a);
            defaultColorChars[3] = (char) (defaultColorChars[2] ^ 6);
            defaultColorChars[4] = (char) (defaultColorChars[2] ^ 0x73);
            defaultColorChars[1] = (char) (defaultColorChars[3] ^ 7);
            String defaultStatusBarColor = new String(defaultColorChars).intern();

            // The string is parsed only when DataUtils reports it both non-blank and valid JSON;
            // otherwise the default colour is applied in the else branch.
            if (isNotBlank && DataUtils.isValidJson(themeColor)) {
                try {
                    JSONObject properties = new JSONObject(themeColor);
                    char[] keyChars = new char[12];
                    keyChars[9] = (char) (0xffffa8b9 ^ 0xffffa8d5);
                    keyChars[2] = (char) (keyChars[9] ^ 5);
                    keyChars[3] = (char) (keyChars[2] ^ 4);
                    keyChars[4] = (char) (keyChars[9] ^ 0xd);
                    keyChars[5] = (char) (keyChars[9] ^ 0x1e);
                    keyChars[6] = (char) (keyChars[3] ^ 0x14);
                    keyChars[8] = (char) (keyChars[9] ^ 3);
                    keyChars[11] = (char) (keyChars[8] ^ 0x1d);
                    keyChars[0] = (char) (keyChars[8] ^ 0x1f);
                    keyChars[1] = (char) (keyChars[3] ^ 0x1f);
                    keyChars[7] = (char) (keyChars[11] ^ 0x31);
                    keyChars[10] = (char) (keyChars[1] ^ 0x1d);
                    // optString returns the default when the key is absent. Color.parseColor
                    // throws IllegalArgumentException for an unrecognised colour string, and only
                    // JSONException is caught here, so that exception reaches the caller.
                    activity.getWindow()
                            .setStatusBarColor(
                                    Color.parseColor(properties.optString(new String(keyChars).intern(), defaultStatusBarColor)));
                } catch (JSONException e) {
                    // If the JSONObject constructor still fails, the error is logged through
                    // Logger.error with a tag and message built at run time. The status bar colour
                    // is then left unchanged.
                    char[] tagChars = new char[8];
                    tagChars[7] = (char) (0xffffceea ^ 0xffffce86);
                    tagChars[3] = (char) (tagChars[7] ^ 0x1b);
                    tagChars[6] = (char) (tagChars[3] ^ 0x1e);
                    tagChars[5] = (char) (tagChars[6] ^ 0x1d);
                    tagChars[0] = (char) (tagChars[5] ^ 0x22);
                    tagChars[1] = (char) (tagChars[7] ^ 5);
                    tagChars[4] = (char) (tagChars[0] ^ 3);
                    tagChars[2] = (char) (tagChars[1] ^ 0xc);
                    String tag = new String(tagChars).intern();
                    char[] messageChars = new char[30];
                    messageChars[18] = (char) (0x4b91 ^ 0x4be4);
                    messageChars[12] = (char) (messageChars[18] ^ 0x12);
                    messageChars[24] = (char) (messageChars[18] ^ 0x55);
                    messageChars[15] = (char) (messageChars[12] ^ 0x13);
                    messageChars[29] = (char) (messageChars[15] ^ 6);
                    messageChars[19] = (char) (messageChars[15] ^ 7);
                    messageChars[26] = (char) (messageChars[19] ^ 0x1c);
                    messageChars[21] = (char) (messageChars[15] ^ 0x16);
                    messageChars[23] = (char) (messageChars[19] ^ 1);
                    messageChars[6] = (char) (messageChars[29] ^ 1);
                    messageChars[3] = (char) (messageChars[21] ^ 0xd);
                    messageChars[20] = (char) (messageChars[21] ^ 0x42);
                    messageChars[25] = (char) (messageChars[15] ^ 0x17);
                    messageChars[1] = (char) (messageChars[19] ^ 1);
                    messageChars[10] = (char) (messageChars[3] ^ 6);
                    messageChars[22] = (char) (messageChars[15] ^ 0x15);
                    messageChars[14] = (char) (messageChars[3] ^ 0x1c);
                    messageChars[27] = (char) (messageChars[23] ^ 0x1e);
                    messageChars[28] = (char) (messageChars[19] ^ 0x1c);
                    messageChars[2] = (char) (messageChars[1] ^ 0);
                    messageChars[16] = (char) (messageChars[23] ^ 0x13);
                    messageChars[11] = (char) (messageChars[18] ^ 0x1b);
                    messageChars[8] = (char) (messageChars[21] ^ 0x16);
                    messageChars[7] = (char) (messageChars[20] ^ 0x45);
                    messageChars[4] = (char) (messageChars[24] ^ 0x52);
                    messageChars[9] = (char) (messageChars[27] ^ 0x18);
                    messageChars[5] = (char) (messageChars[3] ^ 0x4f);
                    messageChars[17] = (char) (messageChars[14] ^ 7);
                    messageChars[0] = (char) (messageChars[4] ^ 0x37);
                    messageChars[13] = (char) (messageChars[7] ^ 0x45);
                    Logger.error(tag, new String(messageChars).intern(), e);
                }
            } else {
                activity.getWindow().setStatusBarColor(Color.parseColor(defaultStatusBarColor));
            }
        }
    }
}
