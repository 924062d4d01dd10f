package app.setup;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.helpshift.activities.HSMainActivity;

import app.core.CoreService;
import app.http2.HttpResponse;
import app.http2.RequestData;
import app.http2.UrlEncodedGetRequest;
import app.log.AndroidLogger;
import app.log.Logger;
import app.util3.Callback;
import app.util3.DataUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import tracking.Tracker;

/**
 * The support SDK's facade, called by the app's HelpshiftTitan: installs the SDK, opens its chat
 * and help-centre screens, takes the user, pushes and the app's details, and asks the backend for
 * the unread count.
 */
public abstract class SupportBridge {

    /**
     * Makes the SDK's components for the platform id and the domain of the support backend, and
     * applies the options.
     */
    public static void install(Application application, String platformId, String domain, Map config) {
        Map opts = ConfigApplier.withDefaults(config);
        if (Boolean.TRUE.equals(opts.get("enableLogging"))) {
            Logger.setBackend(new AndroidLogger(false, true));
        }
        CoreService core = CoreService.install(application, platformId, domain);
        core.notificationBlocked = Boolean.FALSE.equals(opts.get("enableInAppNotification"));
        core.remoteSettings.setFallbackKey(platformId);
        core.settings.setStringN(platformId);
        core.settings.setStringD(domain);
        // The form requests go to the domain unless the chat page sets other values.
        if (DataUtils.isBlank(core.configAccessor.getSecondaryValue())) {
            core.settings.setStringT("https://" + domain + "/events");
            core.settings.setStringW("{\"Accept\":\"application/json\"}");
        }
        ConfigApplier.applyIntOption(opts, core.settings);
        ConfigApplier.applyBooleanOption(opts, core.settings);
        ConfigApplier.initSdk(application, opts);
        ConfigApplier.applyOptions(application, core.notifications, opts);
    }

    /**
     * The callback told of the SDK's events and of authentication failures.
     */
    public static void setEventListener(SetupCallback callback) {
        CoreService.getInstance().authHandler.setListener(callback);
    }

    /**
     * Opens the chat screen with the given options.
     */
    public static void openConversation(Activity activity, Map config) {
        open(activity, config, null);
    }

    /**
     * Opens the help centre's front page with the given options.
     */
    public static void openHelpCenter(Activity activity, Map config) {
        Bundle args = new Bundle();
        args.putString(typeKey(), "");
        open(activity, config, args);
    }

    public static void openSection(Activity activity, String sectionId, Map config) {
        Bundle args = new Bundle();
        args.putString(typeKey(), sectionType());
        args.putString(sectionKey(), sectionId);
        open(activity, config, args);
    }

    public static void openFaqSection(Activity activity, String faqId, Map config) {
        Bundle args = new Bundle();
        args.putString(typeKey(), faqType());
        args.putString(faqKey(), faqId);
        open(activity, config, args);
    }

    /**
     * helpCenterArgs null opens the chat, else the help centre with those arguments.
     */
    public static void open(Activity activity, Map config, Bundle helpCenterArgs) {
        CoreService core = CoreService.getInstance();
        core.reporter.setScreenConfig(config);
        Intent intent = new Intent(activity, HSMainActivity.class);
        if (helpCenterArgs != null) {
            intent.putExtras(helpCenterArgs);
            intent.putExtra(HSMainActivity.EXTRA_HELP_CENTER, true);
        }
        Tracker.getInstance().track(helpCenterArgs == null ? "chat" : "helpCenter");
        activity.startActivity(intent);
    }

    /**
     * A support push: its alert becomes a notification that opens the chat, or goes to the open
     * screen when one is in front.
     */
    public static void handlePushData(Map data) {
        Object alert = data.get("alert");
        CoreService.getInstance().notifications.showMessageNotification(alert == null ? "" : String.valueOf(alert), false);
    }

    /**
     * Logs the user in: stores the user, hands the new data to an open chat, and sends the login
     * to the backend. A login the backend refuses reaches the callback set by setEventListener.
     */
    public static void login(Map user) {
        final CoreService core = CoreService.getInstance();
        core.reporter.setUser(user);
        core.settings.setStringQ((String) user.get("userAuthToken"));
        core.remoteSettings.setUserKey((String) user.get("userId"));
        core.forceRefresh = true;
        core.remoteSettings.markChanged();
        core.remoteSettings.flush();
        Map params = new HashMap();
        params.put("userId", user.get("userId"));
        params.put("userName", user.get("userName"));
        params.put("userEmail", user.get("userEmail"));
        core.requestDispatcher.send("login", params, new Callback() {
            @Override
            public void onResult(boolean success) {
                if (!success) {
                    core.authHandler.checkAuthToken(null);
                }
            }
        });
    }

    /**
     * With true, asks the backend for the user's unread count and reports it to the callback as
     * the receivedUnreadMessageCount event.
     */
    public static void requestUnreadMessageCount(boolean fetch) {
        if (!fetch) return;
        final CoreService core = CoreService.getInstance();
        core.executors.getDefaultExecutor().submit(new Runnable() {
            @Override
            public void run() {
                Map headers = new HashMap();
                headers.put("Accept", "application/json");
                Map params = new HashMap();
                params.put("platformId", core.deviceInfo.platformId);
                String userId = core.remoteSettings.getUserKey();
                params.put("userId", userId == null ? "" : userId);
                UrlEncodedGetRequest request = new UrlEncodedGetRequest(core.httpExecutor, "https://" + core.deviceInfo.domain + "/unread");
                HttpResponse response = request.execute(new RequestData(headers, params));
                if (response.getStatusCode() != HttpResponse.StatusCodes.statusOk) return;
                try {
                    int count = new JSONObject(response.getBody()).getInt("count");
                    core.remoteSettings.setMessagesShown(count);
                    Map data = new HashMap();
                    data.put("count", count);
                    core.authHandler.dispatchResult("receivedUnreadMessageCount", data);
                } catch (Exception e) {
                    Logger.error("SupportBridge", "Bad unread count answer", e);
                }
            }
        });
    }

    /**
     * Leaves a breadcrumb, sent with the chat's config.
     */
    public static void leaveBreadcrumb(String breadcrumb) {
        CoreService.getInstance().reporter.addBreadcrumb(breadcrumb);
    }

    /**
     * Stores the push token, sent with the chat's config.
     */
    public static void setPushToken(String pushToken) {
        CoreService.getInstance().reporter.putValue("pushToken", pushToken);
    }

    /**
     * Stores the SDK's language, sent with the chat's config.
     */
    public static void setLanguage(String language) {
        CoreService.getInstance().reporter.putValue("language", language);
    }

    // The help centre's argument keys and types, built as the help-centre fragment builds them.
    private static String typeKey() {
        char[] chars = new char[15];
        chars[12] = (char) (0x2665 ^ 0x262a);
        chars[11] = (char) (chars[12] ^ 2);
        chars[5] = (char) (chars[11] ^ 8);
        chars[0] = (char) (chars[5] ^ 0xd);
        chars[13] = (char) (chars[0] ^ 0xc);
        chars[6] = (char) (chars[0] ^ 6);
        chars[3] = (char) (chars[6] ^ 0x1e);
        chars[7] = (char) (chars[11] ^ 0x19);
        chars[10] = (char) (chars[11] ^ 0x12);
        chars[4] = (char) (chars[3] ^ 0x13);
        chars[1] = (char) (chars[12] ^ 0xa);
        chars[8] = (char) (chars[13] ^ 1);
        chars[2] = (char) (chars[8] ^ 9);
        chars[14] = (char) (chars[11] ^ 8);
        chars[9] = (char) (chars[2] ^ 0x1e);
        return new String(chars).intern();
    }
    private static String sectionType() {
        char[] chars = new char[11];
        chars[2] = (char) (0xffffb8e8 ^ 0xffffb8b9);
        chars[9] = (char) (chars[2] ^ 0x1e);
        chars[8] = (char) (chars[2] ^ 0x18);
        chars[4] = (char) (chars[2] ^ 2);
        chars[5] = (char) (chars[9] ^ 0xa);
        chars[7] = (char) (chars[8] ^ 0x1d);
        chars[1] = (char) (chars[5] ^ 4);
        chars[3] = (char) (chars[5] ^ 0x1a);
        chars[10] = (char) (chars[3] ^ 0x11);
        chars[6] = (char) (chars[1] ^ 2);
        chars[0] = (char) (chars[3] ^ 0x19);
        return new String(chars).intern();
    }
    private static String sectionKey() {
        char[] chars = new char[14];
        chars[0] = (char) (0xfffff36a ^ 0xfffff32c);
        chars[10] = (char) (chars[0] ^ 8);
        chars[8] = (char) (chars[10] ^ 7);
        chars[11] = (char) (chars[10] ^ 0x11);
        chars[3] = (char) (chars[0] ^ 0x19);
        chars[12] = (char) (chars[10] ^ 7);
        chars[13] = (char) (chars[0] ^ 2);
        chars[2] = (char) (chars[10] ^ 0x1f);
        chars[4] = (char) (chars[13] ^ 0x17);
        chars[6] = (char) (chars[12] ^ 0xa);
        chars[9] = (char) (chars[3] ^ 0x10);
        chars[5] = (char) (chars[13] ^ 1);
        chars[7] = (char) (chars[0] ^ 0x12);
        chars[1] = (char) (chars[12] ^ 8);
        return new String(chars).intern();
    }
    private static String faqType() {
        char[] chars = new char[10];
        chars[5] = (char) (0x3dfa ^ 0x3dbf);
        chars[0] = (char) (chars[5] ^ 0x16);
        chars[1] = (char) (chars[5] ^ 0xc);
        chars[7] = (char) (chars[1] ^ 0xf);
        chars[9] = (char) (chars[1] ^ 0x18);
        chars[2] = (char) (chars[7] ^ 8);
        chars[3] = (char) (chars[2] ^ 9);
        chars[6] = (char) (chars[5] ^ 0x1a);
        chars[4] = (char) (chars[2] ^ 2);
        chars[8] = (char) (chars[4] ^ 0xd);
        return new String(chars).intern();
    }
    private static String faqKey() {
        char[] chars = new char[21];
        chars[11] = (char) (0x73ea ^ 0x73ba);
        chars[7] = (char) (chars[11] ^ 0x16);
        chars[10] = (char) (chars[7] ^ 0x19);
        chars[18] = (char) (chars[7] ^ 0x19);
        chars[14] = (char) (chars[18] ^ 0x13);
        chars[20] = (char) (chars[11] ^ 0x14);
        chars[12] = (char) (chars[7] ^ 0x13);
        chars[8] = (char) (chars[14] ^ 0xd);
        chars[3] = (char) (chars[14] ^ 0xb);
        chars[1] = (char) (chars[18] ^ 0x16);
        chars[19] = (char) (chars[1] ^ 0);
        chars[17] = (char) (chars[3] ^ 0xf);
        chars[16] = (char) (chars[3] ^ 0x14);
        chars[13] = (char) (chars[8] ^ 3);
        chars[6] = (char) (chars[18] ^ 0);
        chars[15] = (char) (chars[12] ^ 0x1c);
        chars[5] = (char) (chars[15] ^ 0xc);
        chars[4] = (char) (chars[13] ^ 0xe);
        chars[0] = (char) (chars[6] ^ 0xc);
        chars[9] = (char) (chars[17] ^ 0x19);
        chars[2] = (char) (chars[9] ^ 0x1f);
        return new String(chars).intern();
    }
}
