package com.sellerex.titan;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import io.sentry.android.core.n1_2;

import app.setup.AuthFailureReason;
import app.setup.SetupCallback;
import app.setup.SupportBridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Static support state shared by all callers. Setters only record values; buildConfig turns them
 * into the map passed to SupportBridge each time a support screen opens.
 */
public class HelpshiftTitan {
    public static final int ORIENTATION_UNSPECIFIED = 0;
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_LANDSCAPE = 2;

    /**
     * Volatile because the support event callback writes it and getNotificationCount may read it
     * from another thread.
     */
    public static volatile int unreadCount;
    public static boolean visible;
    public static boolean sessionStarted;
    public static boolean refreshPending;

    public static final HashMap metadata = new HashMap();
    public static final HashMap customMetadata = new HashMap();
    /**
     * Filled by start(). Before start() runs, any type code passed to the custom issue field
     * setters resolves to a null type.
     */
    public static final HashMap fieldTypes = new HashMap();
    public static String initialUserMessage;
    public static final Map customIssueFields = new HashMap();
    public static final Map internalCustomIssueFields = new HashMap();
    public static String[] tags = {};
    public static String[] allTags = {};
    public static String[] withTagsMatching = {};
    public static int contactUsMode = 2;
    public static boolean chatEnabled = false;
    public static boolean fullPrivacy = false;

    public static void handlePushNotification(String pushData) {
    }

    public static boolean setVisible(boolean visible) {
        return HelpshiftTitan.visible = visible;
    }

    public static int setUnreadCount(int unreadCount) {
        return HelpshiftTitan.unreadCount = unreadCount;
    }

    public static boolean setRefreshPending(boolean refreshPending) {
        return HelpshiftTitan.refreshPending = refreshPending;
    }

    /**
     * Resets the per-ticket values only. allTags, internalCustomIssueFields, contactUsMode,
     * fullPrivacy and chatEnabled keep their values.
     */
    public static void clearMetadata() {
        metadata.clear();
        customMetadata.clear();
        tags = new String[0];
        withTagsMatching = new String[0];
        customIssueFields.clear();
        initialUserMessage = null;
    }

    /**
     * Starts from a copy of metadata, but customMetadata is inserted by reference, so later
     * setMetadata calls also change the "customMetadata" entry of a map already built.
     */
    public static Map buildConfig() {
        Map config = new HashMap(metadata);
        if (fullPrivacy) {
            config.put("fullPrivacy", true);
        }
        if (customMetadata.size() > 0) {
            config.put("customMetadata", customMetadata);
        }
        if (tags.length > 0) {
            config.put("tags", tags);
        }
        Map customIssueFieldsMerged = new HashMap();
        customIssueFieldsMerged.putAll(customIssueFields);
        // Internal fields are added last and win on a shared key. For example, custom {a:x} and
        // internal {a:y} merge to {a:y}.
        customIssueFieldsMerged.putAll(internalCustomIssueFields);
        if (customIssueFieldsMerged.size() > 0) {
            config.put("customIssueFields", customIssueFieldsMerged);
        }
        // Read once so the null check and the put see the same value.
        String tmp = initialUserMessage;
        if (tmp != null) {
            config.put("initialUserMessage", tmp);
        }
        // A contactUsMode outside 0..3 adds no "enableContactUs" key at all.
        switch (contactUsMode) {
            case 0:
                config.put("enableContactUs", "ALWAYS");
                break;
            case 1:
                config.put("enableContactUs", "NEVER");
                break;
            case 2:
                config.put("enableContactUs", "AFTER_VIEWING_FAQS");
                break;
            case 3:
                config.put("enableContactUs", "AFTER_MARKING_ANSWER_UNHELPFUL");
                break;
        }
        return config;
    }

    public static void enableChat() {
        chatEnabled = true;
    }

    public static int getNotificationCount() {
        return unreadCount;
    }

    /**
     * Missing extras throw inside the try and are swallowed. If handlePushData throws, the count
     * refresh is skipped.
     */
    public static void handlePushInternal(Context context, Intent intent) {
        try {
            Map data = new HashMap();
            data.put("alert", intent.getExtras().getString("alert"));
            SupportBridge.handlePushData(data);
            requestNotificationCount();
        } catch (Exception e) {
        }
    }

    public static boolean isVisible() {
        return visible;
    }

    public static void leaveBreadcrumb(String breadcrumb) {
        GameApp.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SupportBridge.leaveBreadcrumb(breadcrumb);
                } catch (Exception e) {
                    n1_2.e("HelpshiftTitan", "HelpshiftTitan.leaveBreadcrumb", e);
                }
            }
        });
    }

    public static void login(final String userId, final String userName, final String userEmail, final String authToken) {
        GameApp.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map metadata2 = new HashMap();
                    metadata2.put("userName", userName);
                    metadata2.put("userId", userId);
                    metadata2.put("userEmail", userEmail);
                    metadata2.put("userAuthToken", authToken);
                    SupportBridge.login(metadata2);
                } catch (Exception e) {
                    n1_2.e("HelpshiftTitan", "HelpshiftTitan.login", e);
                }
            }
        });
    }

    /**
     * The show methods set refreshPending. It is cleared before the request, so each return
     * triggers at most one refresh.
     */
    public static void onResume() {
        if (refreshPending) {
            refreshPending = false;
            requestNotificationCount();
        }
    }

    public static void requestNotificationCount() {
        // Checked on the caller's thread. Nothing is posted until start() has set sessionStarted.
        if (!sessionStarted) {
            return;
        }
        GameApp.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SupportBridge.requestUnreadMessageCount(true);
                } catch (Exception e) {
                    n1_2.e("HelpshiftTitan", "HelpshiftTitan.requestNotificationCount", e);
                }
            }
        });
    }

    public static void setContactUsMode(int contactUsMode) {
        HelpshiftTitan.contactUsMode = contactUsMode;
    }

    /**
     * The short type code is translated through fieldTypes. An unknown code stores a null type. A
     * later call with the same key replaces the earlier entry.
     */
    public static void setCustomIssueField(String key, String type, String value) {
        Map fieldData = new HashMap();
        fieldData.put("type", fieldTypes.get(type));
        fieldData.put("value", value);
        customIssueFields.put(key, fieldData);
    }

    public static void setEnableFullPrivacy(boolean enableFullPrivacy) {
        fullPrivacy = enableFullPrivacy;
    }

    public static void setInitialUserMessage(String message) {
        initialUserMessage = message;
    }

    public static void setInternalCustomIssueField(String key, String type, String value) {
        Map fieldData = new HashMap();
        fieldData.put("type", fieldTypes.get(type));
        fieldData.put("value", value);
        internalCustomIssueFields.put(key, fieldData);
    }

    public static void setMetadata(String key, String value) {
        customMetadata.put(key, value);
    }

    public static void setMetadataCallback() {
    }

    /**
     * split(",") keeps inner empty items and drops trailing ones: "a,,b" gives ["a","","b"]. An
     * empty string gives [""], whose length is 1, so buildConfig still adds a tags entry. A null
     * argument throws.
     */
    public static void setMetadataTags(String tagsString) {
        tags = tagsString.split(",");
        allTags = tags;
    }

    public static void setPushNotificationToken(final String token) {
        GameApp.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SupportBridge.setPushToken(token);
                } catch (Exception e) {
                    n1_2.e("HelpshiftTitan", "HelpshiftTitan.setPushNotificationToken", e);
                }
            }
        });
    }

    public static void setSDKLanguage(final String language) {
        GameApp.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SupportBridge.setLanguage(language);
                } catch (Exception e) {
                    n1_2.e("HelpshiftTitan", "HelpshiftTitan.setSDKLanguage", e);
                }
            }
        });
    }

    public static void setWithTagsMatching(String matchingTags) {
        withTagsMatching = matchingTags.split(",");
    }

    public static void showConversation() {
        // The config is built on the caller's thread before posting, so setter calls made after
        // this point do not reach this screen, except changes made through the shared
        // customMetadata map.
        final Map config = buildConfig();
        GameApp.getInstance().runOnView(new Runnable() {
            @Override
            public void run() {
                try {
                    HelpshiftTitan.setRefreshPending(true);
                    SupportBridge.openConversation(GameApp.getInstance(), config);
                } catch (Exception e) {
                    n1_2.e("HelpshiftTitan", "HelpshiftTitan.showConversation", e);
                }
            }
        });
    }

    public static void showFAQ() {
        final Map config = buildConfig();
        GameApp.getInstance().runOnView(new Runnable() {
            @Override
            public void run() {
                try {
                    HelpshiftTitan.setRefreshPending(true);
                    SupportBridge.openHelpCenter(GameApp.getInstance(), config);
                } catch (Exception e) {
                    n1_2.e("HelpshiftTitan", "HelpshiftTitan.showFAQ", e);
                }
            }
        });
    }

    public static void showFAQSection(final String section) {
        final Map config = buildConfig();
        GameApp.getInstance().runOnView(new Runnable() {
            @Override
            public void run() {
                try {
                    HelpshiftTitan.setRefreshPending(true);
                    SupportBridge.openSection(GameApp.getInstance(), section, config);
                } catch (Exception e) {
                    n1_2.e("HelpshiftTitan", "HelpshiftTitan.showFAQSection", e);
                }
            }
        });
    }

    public static void showSingleFAQ(final String faq) {
        final Map config = buildConfig();
        GameApp.getInstance().runOnView(new Runnable() {
            @Override
            public void run() {
                try {
                    HelpshiftTitan.setRefreshPending(true);
                    SupportBridge.openFaqSection(GameApp.getInstance(), faq, config);
                } catch (Exception e) {
                    n1_2.e("HelpshiftTitan", "HelpshiftTitan.showSingleFAQ", e);
                }
            }
        });
    }

    public static void start(final String domainName, final String appId, final String chatUrl, final int orientation) {
        // fieldTypes is refilled on every call, even when the session has already started.
        fieldTypes.clear();
        fieldTypes.put("sl", "singleline");
        fieldTypes.put("ml", "multiline");
        fieldTypes.put("n", "number");
        fieldTypes.put("dd", "dropdown");
        fieldTypes.put("dt", "date");
        fieldTypes.put("b", "checkbox");
        // Without a GameApp, sessionStarted stays false, so a later call can retry.
        if (GameApp.getInstance() == null) {
            n1_2.f("HelpshiftTitan", "Cannot start Helpshift, GameApp instance is null");
        } else if (sessionStarted) {
        } else {
            // Set before posting, so a second start() made before the runnable runs is ignored. If
            // install throws, the flag stays true and start() will not retry.
            sessionStarted = true;
            GameApp.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int resourceId = 0;
                    try {
                        Map supportData = new HashMap();
                        try {
                            resourceId = GameApp.getInstance().getResources().getIdentifier("ic_notification", "drawable", GameApp.getInstance().getPackageName());
                            // getIdentifier returns 0 when no such drawable exists, and the icon
                            // key is then left out.
                            if (resourceId != 0) {
                                supportData.put("notificationIcon", Integer.valueOf(resourceId));
                            }
                        } catch (Resources.NotFoundException e) {
                        }
                        supportData.put("enableInAppNotification", true);
                        supportData.put("enableLogging", true);
                        // ORIENTATION_PORTRAIT maps to 1 and ORIENTATION_LANDSCAPE to 0.
                        // ORIENTATION_UNSPECIFIED and any other value leave the key out.
                        switch (orientation) {
                            case ORIENTATION_PORTRAIT:
                                supportData.put("screenOrientation", 1);
                                break;
                            case ORIENTATION_LANDSCAPE:
                                supportData.put("screenOrientation", 0);
                                break;
                        }
                        SupportBridge.install(GameApp.getInstance().getApplication(), chatUrl, appId, supportData);
                        SupportBridge.setEventListener(new SetupCallback() {
                            @Override
                            public void onEvent(String eventName, Map data) {
                                switch (eventName) {
                                    case "helpshiftSessionStarted":
                                        HelpshiftTitan.setVisible(true);
                                        break;
                                    case "receivedUnreadMessageCount":
                                        // The cast unboxes, so a missing or non-Integer "count"
                                        // throws here.
                                        HelpshiftTitan.setUnreadCount((Integer) data.get("count"));
                                        break;
                                    case "helpshiftSessionEnded":
                                        HelpshiftTitan.setVisible(false);
                                        break;
                                    default:
                                        break;
                                }
                            }

                            @Override
                            public void onFailure(AuthFailureReason reason) {
                                n1_2.f("HelpshiftTitan", "authenticationFailed");
                                n1_2.f("HelpshiftTitan", reason.name());
                            }
                        });
                    } catch (Exception e2) {
                        n1_2.e("HelpshiftTitan", "HelpshiftTitan.start", e2);
                        GameApp.debuggerException(e2);
                    }
                }
            });
        }
    }
}
