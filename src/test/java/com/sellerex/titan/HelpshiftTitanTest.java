/*
 * Drives HelpshiftTitan the way the engine does from a started GameApp and checks the support
 * screens, login, pushes, unread count and sessions against a local HTTP backend started once per
 * class. Before each test the static session flag and unread count are reset, a fresh app is built
 * and start is called with the app's string resources. Asynchronous work is settled with drain,
 * which waits for the SDK's background executor and then idles the main looper, or with waitFor,
 * which repeats drain until a condition holds or ten seconds pass. open runs an engine call and
 * builds the HSMainActivity it started from the recorded intent.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebChromeClient;

import androidx.fragment.app.Fragment;

import com.helpshift.activities.HSMainActivity;

import app.browser.HelpCenterFragment;
import app.browser.JsBridge;
import app.core.CoreService;
import app.net3.JavascriptBridge;
import app.net3.WebChatFragment;
import app.setup.AuthFailureReason;
import app.setup.SetupCallback;

import com.sun.net.httpserver.HttpContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;

import standin.SupportBackend;

/**
 * The support jobs, run from the started GameApp through HelpshiftTitan as the engine calls it,
 * against the stand-in support backend.
 */
@RunWith(RobolectricTestRunner.class)
// The JDK's own TLS talks to the stand-in backend.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HelpshiftTitanTest {
    private GameApp app;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class, so every test and the extra /webchat context added later
        // share one server.
        SupportBackend.start();
    }

    @Before
    public void startGame() {
        // The engine's statics outlive a test; each test starts a new app process.
        HelpshiftTitan.sessionStarted = false;
        HelpshiftTitan.unreadCount = 0;
        app = Robolectric.buildActivity(GameApp.class).setup().get();
        // The orientation passed here is portrait; the retry test calls start again with
        // unspecified orientation.
        HelpshiftTitan.start(app.getString(R.string.helpshift_apiKey), app.getString(R.string.helpshift_domain),
                app.getString(R.string.helpshift_appId), HelpshiftTitan.ORIENTATION_PORTRAIT);
        // Idling runs what start left on the main thread before any test asserts on the
        // configuration.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startInstallsTheSdkWithTheAppIdAndDomain() {
        CoreService core = CoreService.getInstance();
        assertEquals("titan_android", core.deviceInfo.platformId);
        // The domain is the one in the helpshift_domain resource, which points at the local
        // backend.
        assertEquals("127.0.0.1:38219", core.deviceInfo.domain);
        assertTrue(core.isConfigured());
    }

    @Test
    public void loginSetsTheUser() throws Exception {
        HelpshiftTitan.login("player-1", "Ann", "ann@example.com", "token-of-player-1");
        shadowOf(Looper.getMainLooper()).idle();
        // The config is read back as JSON text; the assertion message prints the whole JSON when a
        // field is missing.
        String config = CoreService.getInstance().getLoader().getConfigJson(false);
        assertTrue(config, config.contains("\"userId\":\"player-1\""));
        assertTrue(config, config.contains("\"userName\":\"Ann\""));
    }

    @Test
    public void showConversationLoadsTheUsersChatPageFromTheBackend() {
        HelpshiftTitan.login("player-1", "Ann", "ann@example.com", "token-of-player-1");
        HSMainActivity screen = open(this::showConversation).get();
        WebChatFragment chat = (WebChatFragment) screen.current();
        // The chat page is loaded as data with a base URL, so the last such load holds the
        // backend's HTML, with the user and the platform id in it.
        String page = shadowOf(chat.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<p id=\"user\">player-1</p>"));
        assertTrue(page, page.contains("<p id=\"platform\">titan_android</p>"));
    }

    @Test
    public void showFaqOpensTheHelpCentreWithTheScreensOptions() {
        // Contact-us mode 1 is expected to appear in the help centre page as
        // enableContactUs=NEVER.
        HelpshiftTitan.setContactUsMode(1);
        HSMainActivity screen = open(HelpshiftTitan::showFAQ).get();
        Fragment fragment = screen.current();
        assertTrue(fragment instanceof HelpCenterFragment);
        String page = shadowOf(((HelpCenterFragment) fragment).webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("enableContactUs=NEVER"));
    }

    @Test
    public void pageBridgeCallsReachTheBridgeHandler() throws Exception {
        ActivityController<HSMainActivity> controller = open(this::showConversation);
        HSMainActivity screen = controller.get();
        WebChatFragment chat = (WebChatFragment) screen.current();
        CoreService core = CoreService.getInstance();
        // The bridge is built on the same session store and chat controller the fragment uses,
        // taking the place of calls the page's script would make.
        JavascriptBridge page = new JavascriptBridge(core.getSessionStore(), chat.chatController);

        page.setUserAgent("Mozilla/5.0");
        page.sendMessage("https://127.0.0.1/faq/7");
        // The bridge's effects show only after both queues run: the flag is set, the URL becomes
        // the newest record, and a VIEW intent for it is started.
        drain();
        assertTrue(core.remoteSettings.getFlag());
        assertEquals("https://127.0.0.1/faq/7", core.getLoader().getRecords(1).getString(0));
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://127.0.0.1/faq/7", link.getDataString());

        // Closing through the bridge finishes the support screen once the queues are drained.
        page.close();
        drain();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFileChooserWithNoPickerOnTheDeviceIsAnsweredAsCancelled() {
        WebChatFragment chat = (WebChatFragment) open(this::showConversation).get().current();
        // No app on this device handles the chooser's intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        List<Object> answers = new ArrayList<>();

        boolean handled = chat.webChromeClient.onShowFileChooser(chat.webView, answers::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        });

        assertTrue(handled);
        // The callback gets exactly one null, the cancelled answer for a WebView file chooser, and
        // onShowFileChooser still reports the request as handled.
        assertEquals(Collections.singletonList(null), answers);
    }

    @Test
    public void aLoginTheBackendRefusesReachesTheSetupCallback() {
        ShadowLog.clear();
        HelpshiftTitan.login("player-2", "Bob", "bob@example.com", "stolen-token");
        // The backend refuses this token; the test waits until the reason UNKNOWN is logged under
        // the HelpshiftTitan tag, then checks that authenticationFailed was logged as well.
        waitFor(() -> ShadowLog.getLogsForTag("HelpshiftTitan").stream().anyMatch(l -> l.msg.equals("UNKNOWN")));
        assertTrue(ShadowLog.getLogsForTag("HelpshiftTitan").stream().anyMatch(l -> l.msg.equals("authenticationFailed")));
    }

    @Test
    public void aSupportPushShowsANotificationThatOpensTheChat() {
        Intent push = new Intent().putExtra("alert", "An agent replied");
        // The push is passed as an intent with its message under the alert extra.
        HelpshiftTitan.handlePushInternal(app, push);
        drain();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("An agent replied", shadowOf(notification).getContentText().toString());
        // The notification's PendingIntent holds the intent it would start; building
        // HSMainActivity from it shows that it opens the chat.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HSMainActivity.class.getName(), opens.getComponent().getClassName());
        HSMainActivity screen = Robolectric.buildActivity(HSMainActivity.class, opens).setup().get();
        assertTrue(screen.current() instanceof WebChatFragment);
    }

    @Test
    public void requestNotificationCountReportsTheUsersUnreadCount() {
        HelpshiftTitan.login("player-1", "Ann", "ann@example.com", "token-of-player-1");
        HelpshiftTitan.requestNotificationCount();
        // 3 is the unread count the backend gives for player-1; the test polls because the request
        // completes in the background.
        waitFor(() -> HelpshiftTitan.getNotificationCount() == 3);
    }

    @Test
    public void anEmptyUserIdHasNoUnreadMessagesAndNoUserInItsPage() {
        HelpshiftTitan.login("", "", "", "");
        // Setting -1 first makes sure the 0 awaited below comes from the request and not from
        // setup.
        HelpshiftTitan.unreadCount = -1;
        HelpshiftTitan.requestNotificationCount();
        waitFor(() -> HelpshiftTitan.getNotificationCount() == 0);
        String page = CoreService.getInstance().getListenerHub().getHtml(app);
        assertTrue(page, page.contains("<p id=\"user\"></p>"));
    }

    @Test
    public void aSupportPushWhileTheHelpCentreIsOpenGoesToTheScreenNotTheTray() {
        HelpCenterFragment helpCentre = (HelpCenterFragment) open(HelpshiftTitan::showFAQ).get().current();
        // onLoaded marks the help centre page as loaded; after that a push goes to the open screen
        // and no notification is posted.
        new JsBridge(helpCentre.presenter).onLoaded();
        drain();
        HelpshiftTitan.handlePushInternal(app, new Intent().putExtra("alert", "An agent replied"));
        drain();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void theChatShowsRetryWhenTheBackendCannotGiveItsPage() {
        HelpshiftTitan.sessionStarted = false;
        HelpshiftTitan.start("", "127.0.0.1:1", "titan_android", HelpshiftTitan.ORIENTATION_UNSPECIFIED);
        shadowOf(Looper.getMainLooper()).idle();
        WebChatFragment chat = (WebChatFragment) open(this::showConversation).get().current();
        assertEquals(android.view.View.VISIBLE, chat.retryView.getVisibility());
        assertEquals(android.view.View.GONE, chat.loadingView.getVisibility());
        assertEquals(null, shadowOf(chat.webView).getLastLoadDataWithBaseURL());
    }

    @Test
    public void theChatShowsRetryWhenTheBackendAnswersMultipleChoices() {
        // A /webchat context on the shared server answers 300 Multiple Choices; the chat must
        // treat that as a failure and show retry without loading a page.
        HttpContext choices = SupportBackend.server.createContext("/webchat", exchange -> {
            try {
                SupportBackend.send(exchange, 300, "text/html", "<p>Pick one</p>");
            } catch (Exception e) {
                // The handler may only throw IOException, so other failures are wrapped; finally
                // closes the exchange either way.
                throw new IOException(e);
            } finally {
                exchange.close();
            }
        });
        try {
            WebChatFragment chat = (WebChatFragment) open(this::showConversation).get().current();
            assertEquals(android.view.View.VISIBLE, chat.retryView.getVisibility());
            assertEquals(null, shadowOf(chat.webView).getLastLoadDataWithBaseURL());
        } finally {
            // Removed in finally so later tests get the backend's normal /webchat answer.
            SupportBackend.server.removeContext(choices);
        }
    }

    @Test
    public void aRotatedSupportScreenStartsAndEndsOneSession() {
        CoreService core = CoreService.getInstance();
        SetupCallback appListener = core.authHandler.listener;
        List<String> sessionEvents = new ArrayList<>();
        // The wrapper records session events and passes every event and failure on to the app's
        // own listener, so the app still sees them.
        core.authHandler.setListener(new SetupCallback() {
            @Override
            public void onEvent(String eventName, Map eventData) {
                if (eventName.startsWith("helpshiftSession")) {
                    sessionEvents.add(eventName);
                }
                appListener.onEvent(eventName, eventData);
            }

            @Override
            public void onFailure(AuthFailureReason reason) {
                appListener.onFailure(reason);
            }
        });
        ActivityController<HSMainActivity> controller = open(this::showConversation);
        // recreate acts like a rotation; the expected list has one start and one end, so
        // recreating must not end and restart the session.
        controller.recreate();
        drain();
        controller.get().finish();
        // finish comes before pause, stop and destroy, making this a real exit that ends the
        // session and clears visible.
        controller.pause().stop().destroy();
        drain();
        assertEquals("[helpshiftSessionStarted, helpshiftSessionEnded]", sessionEvents.toString());
        assertFalse(HelpshiftTitan.visible);
    }

    private void showConversation() {
        HelpshiftTitan.showConversation();
    }

    /** Runs the engine's call, then starts the screen it asked for. */
    private ActivityController<HSMainActivity> open(Runnable engineCall) {
        engineCall.run();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(HSMainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<HSMainActivity> controller = Robolectric.buildActivity(HSMainActivity.class, intent).setup();
        drain();
        return controller;
    }

    /** Lets the SDK's background queue run, then the main thread's. */
    private static void drain() {
        // Waiting on an empty task lets the background executor run first; the main looper is
        // idled afterwards to run what that work left there.
        CoreService.getInstance().getExecutors().submitAndWait(() -> { });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls every 20 ms for up to ten seconds of wall-clock time, draining both queues each
        // round, then fails with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            drain();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
