/*
 * Hosts a help-center page inside a web view and connects it to the core service, a browser
 * presenter and an optional host callback. After the layout is inflated, onViewCreated binds the
 * views and calls loadFromArguments. That method turns the fragment's bundle into a key/value
 * pair, asks the core HTML provider for content, and either shows the retry view or shows the
 * loading view and loads the content through loadHtml. Presenter and page callbacks switch between
 * the loading, retry and content states, and they push small scripts into the page. Those scripts
 * are built by token replacement on ReplacementTokens templates and are always run through
 * evalScript on the UI executor. onStart registers with the event dispatcher. onDestroy clears
 * that registration, detaches the presenter, marks the help center inactive and removes the web
 * view.
 */
package app.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.helpshift.R;
import com.helpshift.views.HSWebView;

import app.util3.Pair2;
import app.util3.WebViewHelper;
import app.util3.DataUtils;
import app.network3.Listener;
import app.core.CoreService;
import app.core.ReplacementTokens;
import app.log.Logger;
import app.resources.RemoteResourceCache;
import app.config2.RemoteSettings;
import helpcenter.HelpCenterCallback;

/**
 * Acts as the presenter's view through WebViewCallbacks, as an event-dispatcher Listener, and as
 * the click handler for the status-view buttons. Its public fields are filled during the view
 * lifecycle rather than in a constructor.
 */
public class HelpCenterFragment extends Fragment implements WebViewCallbacks, Listener, View.OnClickListener {

    /**
     * The bundle stored here is read twice: once by onViewCreated and again whenever the retry
     * button is pressed. A null bundle is allowed, but it makes loadFromArguments log an error and
     * show the retry view instead of any content.
     */
    public static HelpCenterFragment newInstance(Bundle bundle) {
        HelpCenterFragment fragment = new HelpCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Assigned in bindViews and set back to null in onDestroy. Scripts queued by evalScript check
     * it for null before they run, so a script that arrives after destruction is skipped.
     */
    public HSWebView webView;
    /**
     * The container that attachView adds web views to. onDestroy removes webView from it before
     * webView is released.
     */
    public LinearLayout helpCenterLayout;
    /**
     * Optional host callback. onStart2, onStop2 and onMessage each check it for null, so without
     * it those events are dropped.
     */
    public HelpCenterCallback listener; // callback for helpcenter
    /**
     * Replaced with a new instance on every loadHtml call, including retries. It stays null when
     * loading never reaches loadHtml, which is why onDestroy checks it before calling
     * setView(null).
     */
    public BrowserPresenter presenter;
    /**
     * Shown by showRetryState and hidden by showLoadingState and hideStatusViews. At most one of
     * the two status views is made visible by these helpers.
     */
    public View retryView;
    /**
     * Besides being toggled, it gates sendVisibility: while this view is visible, no visibility
     * script is sent to the page.
     */
    public View loadingView;


    /**
     * Must run before loadFromArguments, because showLoadingState and loadHtml use the views found
     * here. The chat image is hidden unconditionally. The two close buttons and the retry button
     * all route to onClick on this fragment.
     */
    private void bindViews(View view) {
        webView = (HSWebView) view.findViewById(R.id.hs__helpcenter_view);
        loadingView = view.findViewById(R.id.hs__loading_view);
        ImageView imageIcon = (ImageView) view.findViewById(R.id.hs__chat_image);
        imageIcon.setVisibility(View.GONE);
        retryView = view.findViewById(R.id.hs__retry_view);
        helpCenterLayout = (LinearLayout) view.findViewById(R.id.hs__helpcenter_layout);
        view.findViewById(R.id.hs__retry_view_close_btn).setOnClickListener(this);
        view.findViewById(R.id.hs__loading_view_close_btn).setOnClickListener(this);
        view.findViewById(R.id.hs__retry_button).setOnClickListener(this);
    }

    /**
     * Adds nothing to the base behaviour; arguments are read later in onViewCreated rather than
     * here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Logs a debug line and then inflates the layout. The view setup happens afterwards in
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each character is set by XOR: either from a pair of constants or from a slot assigned
        // earlier. The assignment order therefore matters, since every reference must point to a
        // slot that already holds its value.
        char[] messageChars = new char[15];
        messageChars[9] = (char) (0xffffb0ae ^ 0xffffb0c7);
        messageChars[13] = (char) (messageChars[9] ^ 0x44);
        messageChars[8] = (char) (messageChars[13] ^ 0x7b);
        messageChars[11] = (char) (messageChars[13] ^ 0x5a);
        messageChars[5] = (char) (messageChars[8] ^ 0x37);
        messageChars[6] = (char) (messageChars[8] ^ 0x22);
        messageChars[14] = (char) (messageChars[5] ^ 0x41);
        messageChars[12] = (char) (messageChars[14] ^ 0);
        messageChars[4] = (char) (messageChars[13] ^ 0x48);
        messageChars[3] = (char) (messageChars[8] ^ 0x24);
        messageChars[1] = (char) (messageChars[14] ^ 0x4e);
        messageChars[7] = (char) (messageChars[5] ^ 4);
        messageChars[0] = (char) (messageChars[14] ^ 0x4f);
        messageChars[2] = (char) (messageChars[14] ^ 0x63);
        messageChars[10] = (char) (messageChars[6] ^ 0x11);
        // Appending hashCode ties the log entry to this particular fragment instance.
        String message = new String(messageChars).intern() + hashCode();
        char[] tagChars = new char[10];
        tagChars[7] = (char) (0xffffbf78 ^ 0xffffbf0c);
        tagChars[6] = (char) (tagChars[7] ^ 0x1a);
        tagChars[3] = (char) (tagChars[7] ^ 4);
        tagChars[0] = (char) (tagChars[3] ^ 0x38);
        tagChars[2] = (char) (tagChars[6] ^ 2);
        tagChars[4] = (char) (tagChars[6] ^ 0x2d);
        tagChars[1] = (char) (tagChars[0] ^ 0x2d);
        tagChars[8] = (char) (tagChars[2] ^ 9);
        tagChars[5] = (char) (tagChars[7] ^ 0x11);
        tagChars[9] = (char) (tagChars[2] ^ 0x1e);
        Logger.debug(new String(tagChars).intern(), message);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.hs__helpcenter_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        char[] messageChars = new char[12];
        messageChars[1] = (char) (0x7415 ^ 0x747b);
        messageChars[5] = (char) (messageChars[1] ^ 0x1a);
        messageChars[8] = (char) (messageChars[1] ^ 0x17);
        messageChars[3] = (char) (messageChars[1] ^ 0xb);
        messageChars[11] = (char) (messageChars[8] ^ 0x59);
        messageChars[6] = (char) (messageChars[1] ^ 0x1c);
        messageChars[10] = (char) (messageChars[1] ^ 0x43);
        messageChars[7] = (char) (messageChars[11] ^ 0x4f);
        messageChars[9] = (char) (messageChars[10] ^ 0xd);
        messageChars[0] = (char) (messageChars[1] ^ 1);
        messageChars[2] = (char) (messageChars[9] ^ 0x64);
        messageChars[4] = (char) (messageChars[8] ^ 0xa);
        String message = new String(messageChars).intern() + hashCode();
        char[] tagChars = new char[10];
        tagChars[9] = (char) (0xffff9e48 ^ 0xffff9e3a);
        tagChars[3] = (char) (tagChars[9] ^ 2);
        tagChars[4] = (char) (tagChars[9] ^ 0x31);
        tagChars[5] = (char) (tagChars[4] ^ 0x26);
        tagChars[7] = (char) (tagChars[3] ^ 4);
        tagChars[0] = (char) (tagChars[7] ^ 0x3c);
        tagChars[6] = (char) (tagChars[9] ^ 0x1c);
        tagChars[8] = (char) (tagChars[6] ^ 0xb);
        tagChars[1] = (char) (tagChars[0] ^ 0x2d);
        tagChars[2] = (char) (tagChars[5] ^ 9);
        Logger.debug(new String(tagChars).intern(), message);
        // Undoes the registration made in onStart. Note that onStop does not clear it, so the
        // fragment stays registered until it is destroyed.
        CoreService.getInstance().getEventDispatcher().setListener(null);
        // The presenter exists only if loadHtml ran; otherwise there is nothing to detach.
        if (presenter != null) presenter.setView(null);
        // Cleared unconditionally, even though onStart2 sets the active flag only when a listener
        // is present.
        CoreService.getInstance().setHelpCenterActive(false);

        // The web view is taken out of the layout before its own teardown call and before the
        // field is nulled. Once the field is null, any evalScript runnables still queued become
        // no-ops.
        helpCenterLayout.removeView(webView);
        webView.b();
        webView = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        char[] messageChars = new char[10];
        messageChars[0] = (char) (0x568a ^ 0x56e5);
        messageChars[2] = (char) (messageChars[0] ^ 0x3c);
        messageChars[7] = (char) (messageChars[0] ^ 0x4f);
        messageChars[3] = (char) (messageChars[0] ^ 0x1b);
        messageChars[9] = (char) (messageChars[0] ^ 0x4f);
        messageChars[8] = (char) (messageChars[7] ^ 0xd);
        messageChars[4] = (char) (messageChars[2] ^ 0x32);
        messageChars[5] = (char) (messageChars[2] ^ 0x21);
        messageChars[6] = (char) (messageChars[8] ^ 0x59);
        messageChars[1] = (char) (messageChars[2] ^ 0x3d);
        String message = new String(messageChars).intern() + hashCode();
        char[] tagChars = new char[10];
        tagChars[6] = (char) (0xffffa4a6 ^ 0xffffa4c8);
        tagChars[1] = (char) (tagChars[6] ^ 0xb);
        tagChars[8] = (char) (tagChars[1] ^ 0);
        tagChars[2] = (char) (tagChars[8] ^ 9);
        tagChars[9] = (char) (tagChars[1] ^ 0x17);
        tagChars[4] = (char) (tagChars[6] ^ 0x2d);
        tagChars[7] = (char) (tagChars[2] ^ 0x18);
        tagChars[0] = (char) (tagChars[9] ^ 0x3a);
        tagChars[5] = (char) (tagChars[0] ^ 0x2d);
        tagChars[3] = (char) (tagChars[9] ^ 2);
        Logger.debug(new String(tagChars).intern(), message);
        // Registers this fragment with the core event dispatcher for as long as it lives, from
        // start until onDestroy clears it.
        CoreService.getInstance().getEventDispatcher().setListener(this);
        // Runs after onViewCreated has bound loadingView, which sendVisibility reads. If the page
        // is still loading, this call sends nothing.
        sendVisibility(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart but passes true. The same loading-view gate applies.
        sendVisibility(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        char[] messageChars = new char[16];
        messageChars[8] = (char) (0x311 ^ 0x374);
        messageChars[14] = (char) (messageChars[8] ^ 0x48);
        messageChars[9] = (char) (messageChars[8] ^ 4);
        messageChars[6] = (char) (messageChars[9] ^ 0x22);
        messageChars[7] = (char) (messageChars[6] ^ 0x31);
        messageChars[2] = (char) (messageChars[9] ^ 0x37);
        messageChars[0] = (char) (messageChars[2] ^ 0x39);
        messageChars[10] = (char) (messageChars[0] ^ 0x1b);
        messageChars[5] = (char) (messageChars[8] ^ 0x12);
        messageChars[13] = (char) (messageChars[7] ^ 0x52);
        messageChars[1] = (char) (messageChars[2] ^ 0x38);
        messageChars[15] = (char) (messageChars[14] ^ 0xd);
        messageChars[12] = (char) (messageChars[0] ^ 0xb);
        messageChars[4] = (char) (messageChars[7] ^ 0x17);
        messageChars[11] = (char) (messageChars[5] ^ 0x12);
        messageChars[3] = (char) (messageChars[1] ^ 7);
        String message = new String(messageChars).intern() + hashCode();
        char[] tagChars = new char[10];
        tagChars[6] = (char) (0x13a5 ^ 0x13cb);
        tagChars[2] = (char) (tagChars[6] ^ 2);
        tagChars[9] = (char) (tagChars[2] ^ 0x1e);
        tagChars[8] = (char) (tagChars[9] ^ 0x17);
        tagChars[7] = (char) (tagChars[8] ^ 0x11);
        tagChars[4] = (char) (tagChars[9] ^ 0x31);
        tagChars[5] = (char) (tagChars[7] ^ 0x11);
        tagChars[0] = (char) (tagChars[5] ^ 0x2d);
        tagChars[1] = (char) (tagChars[4] ^ 0x26);
        tagChars[3] = (char) (tagChars[1] ^ 0x15);
        Logger.debug(new String(tagChars).intern(), message);
        // The arguments are fetched before binding, but they are only used after bindViews,
        // because loading needs the bound views.
        Bundle arguments = getArguments();
        bindViews(view);
        loadFromArguments(arguments);
    }

    /**
     * Has three outcomes. With a null bundle, it logs an error and shows the retry view. If the
     * provider returns a blank string, it does the same. Otherwise it shows the loading view and
     * calls loadHtml. It is called from onViewCreated and from the retry button, and each call
     * resolves the content again from the same bundle.
     */
    public final void loadFromArguments(Bundle arguments) {
        char[] tagChars = new char[10];
        tagChars[5] = (char) (0xffffbe4c ^ 0xffffbe29);
        tagChars[7] = (char) (tagChars[5] ^ 0x11);
        tagChars[2] = (char) (tagChars[7] ^ 0x18);
        tagChars[3] = (char) (tagChars[5] ^ 0x15);
        tagChars[0] = (char) (tagChars[3] ^ 0x38);
        tagChars[6] = (char) (tagChars[5] ^ 0xb);
        tagChars[1] = (char) (tagChars[5] ^ 0);
        tagChars[9] = (char) (tagChars[0] ^ 0x3a);
        tagChars[4] = (char) (tagChars[0] ^ 0xb);
        tagChars[8] = (char) (tagChars[7] ^ 0x11);
        // The tag string is built once and shared by both error branches below.
        String debugTag = new String(tagChars).intern();
        // This is reached, for example, when newInstance was given null. onShow switches to the
        // retry view, so the user can only close or retry, and a retry meets the same null bundle.
        if (arguments == null) {
            char[] messageChars = new char[47];
            messageChars[44] = (char) (0xfffffac2 ^ 0xfffffaae);
            messageChars[0] = (char) (messageChars[44] ^ 0x2e);
            messageChars[26] = (char) (messageChars[0] ^ 0x36);
            messageChars[38] = (char) (messageChars[26] ^ 0x54);
            messageChars[39] = (char) (messageChars[0] ^ 0x2b);
            messageChars[5] = (char) (messageChars[44] ^ 9);
            messageChars[15] = (char) (messageChars[38] ^ 0);
            messageChars[30] = (char) (messageChars[26] ^ 0x12);
            messageChars[19] = (char) (messageChars[0] ^ 0xa);
            messageChars[24] = (char) (messageChars[44] ^ 9);
            messageChars[20] = (char) (messageChars[30] ^ 3);
            messageChars[8] = (char) (messageChars[39] ^ 0xc);
            messageChars[13] = (char) (messageChars[15] ^ 0x45);
            messageChars[17] = (char) (messageChars[20] ^ 0xb);
            messageChars[37] = (char) (messageChars[30] ^ 0x12);
            messageChars[23] = (char) (messageChars[37] ^ 0x17);
            messageChars[3] = (char) (messageChars[38] ^ 0x44);
            messageChars[6] = (char) (messageChars[44] ^ 0x4c);
            messageChars[16] = (char) (messageChars[20] ^ 0xc);
            messageChars[41] = (char) (messageChars[23] ^ 0x43);
            messageChars[28] = (char) (messageChars[37] ^ 6);
            messageChars[34] = (char) (messageChars[23] ^ 0xe);
            messageChars[2] = (char) (messageChars[41] ^ 0x4e);
            messageChars[4] = (char) (messageChars[30] ^ 0xa);
            messageChars[33] = (char) (messageChars[24] ^ 2);
            messageChars[42] = (char) (messageChars[8] ^ 0xb);
            messageChars[22] = (char) (messageChars[3] ^ 0x14);
            messageChars[40] = (char) (messageChars[23] ^ 0x10);
            messageChars[31] = (char) (messageChars[44] ^ 0x1e);
            messageChars[43] = (char) (messageChars[22] ^ 5);
            messageChars[46] = (char) (messageChars[26] ^ 0x5a);
            messageChars[32] = (char) (messageChars[24] ^ 4);
            messageChars[35] = (char) (messageChars[16] ^ 0xc);
            messageChars[36] = (char) (messageChars[0] ^ 0x2c);
            messageChars[18] = (char) (messageChars[34] ^ 0x4d);
            messageChars[27] = (char) (messageChars[19] ^ 0x2d);
            messageChars[14] = (char) (messageChars[0] ^ 0x26);
            messageChars[21] = (char) (messageChars[35] ^ 9);
            messageChars[45] = (char) (messageChars[27] ^ 9);
            messageChars[10] = (char) (messageChars[27] ^ 0);
            messageChars[12] = (char) (messageChars[34] ^ 0x1b);
            messageChars[1] = (char) (messageChars[34] ^ 0x18);
            messageChars[11] = (char) (messageChars[23] ^ 0xa);
            messageChars[7] = (char) (messageChars[32] ^ 0x13);
            messageChars[9] = (char) (messageChars[17] ^ 0xd);
            messageChars[25] = (char) (messageChars[23] ^ 0xd);
            messageChars[29] = (char) (messageChars[11] ^ 0x49);
            Logger.error(debugTag, new String(messageChars).intern());
            onShow();
            return;
        }
        // The string returned by the HTML provider is later passed to loadDataWithBaseURL as page
        // data. It is not navigated to as an address.
        String url = resolveUrl(arguments);
        // DataUtils.isBlank decides this branch. A null or blank provider result leads to the
        // retry view, not to an empty page.
        if (DataUtils.isBlank(url)) {
            char[] messageChars = new char[52];
            messageChars[38] = (char) (0xffffc48e ^ 0xffffc4ef);
            messageChars[46] = (char) (messageChars[38] ^ 0xe);
            messageChars[0] = (char) (messageChars[46] ^ 0x2a);
            messageChars[16] = (char) (messageChars[46] ^ 0x4f);
            messageChars[22] = (char) (messageChars[16] ^ 0x4f);
            messageChars[31] = (char) (messageChars[0] ^ 0x20);
            messageChars[50] = (char) (messageChars[46] ^ 0x1d);
            messageChars[41] = (char) (messageChars[0] ^ 0x20);
            messageChars[3] = (char) (messageChars[46] ^ 0);
            messageChars[40] = (char) (messageChars[46] ^ 0x1c);
            messageChars[5] = (char) (messageChars[41] ^ 0x45);
            messageChars[25] = (char) (messageChars[22] ^ 0xc);
            messageChars[2] = (char) (messageChars[31] ^ 0x17);
            messageChars[33] = (char) (messageChars[16] ^ 0x46);
            messageChars[8] = (char) (messageChars[25] ^ 0x43);
            messageChars[37] = (char) (messageChars[22] ^ 0x4f);
            messageChars[21] = (char) (messageChars[8] ^ 0x53);
            messageChars[13] = (char) (messageChars[22] ^ 6);
            messageChars[6] = (char) (messageChars[33] ^ 0xf);
            messageChars[30] = (char) (messageChars[31] ^ 1);
            messageChars[28] = (char) (messageChars[5] ^ 0x43);
            messageChars[27] = (char) (messageChars[25] ^ 0x43);
            messageChars[18] = (char) (messageChars[33] ^ 0xe);
            messageChars[35] = (char) (messageChars[3] ^ 0);
            messageChars[47] = (char) (messageChars[13] ^ 5);
            messageChars[32] = (char) (messageChars[6] ^ 0x49);
            messageChars[17] = (char) (messageChars[21] ^ 7);
            messageChars[51] = (char) (messageChars[6] ^ 0x47);
            messageChars[12] = (char) (messageChars[5] ^ 0x44);
            messageChars[14] = (char) (messageChars[6] ^ 7);
            messageChars[26] = (char) (messageChars[37] ^ 0x45);
            messageChars[11] = (char) (messageChars[35] ^ 0xe);
            messageChars[49] = (char) (messageChars[17] ^ 0x11);
            messageChars[36] = (char) (messageChars[6] ^ 4);
            messageChars[19] = (char) (messageChars[14] ^ 0xb);
            messageChars[20] = (char) (messageChars[18] ^ 0x48);
            messageChars[45] = (char) (messageChars[26] ^ 3);
            messageChars[7] = (char) (messageChars[30] ^ 0xa);
            messageChars[39] = (char) (messageChars[7] ^ 0x1d);
            messageChars[15] = (char) (messageChars[20] ^ 0x47);
            messageChars[43] = (char) (messageChars[37] ^ 0x53);
            messageChars[1] = (char) (messageChars[15] ^ 0x15);
            messageChars[4] = (char) (messageChars[51] ^ 0x5c);
            messageChars[42] = (char) (messageChars[11] ^ 0x15);
            messageChars[48] = (char) (messageChars[28] ^ 7);
            messageChars[10] = (char) (messageChars[42] ^ 0x11);
            messageChars[29] = (char) (messageChars[33] ^ 9);
            messageChars[44] = (char) (messageChars[2] ^ 0x52);
            messageChars[9] = (char) (messageChars[15] ^ 0x15);
            messageChars[34] = (char) (messageChars[51] ^ 0x5c);
            messageChars[24] = (char) (messageChars[27] ^ 0x52);
            messageChars[23] = (char) (messageChars[0] ^ 0x30);
            Logger.error(debugTag, new String(messageChars).intern());
            onShow();
            return;
        }
        // The loading view is shown before loading starts. It then stays up until a callback such
        // as onReload hides it or onShow replaces it with the retry view.
        showLoadingState();
        loadHtml(url);
    }

    /**
     * Wires a new presenter into the web view and then loads the given string as a document. The
     * presenter, the chrome client and the JavaScript bridge all share that one presenter. The web
     * view client gets the core resource cache that the presenter also uses.
     */
    public final void loadHtml(String url) {
        char[] tagChars = new char[10];
        tagChars[9] = (char) (0x30a3 ^ 0x30d1);
        tagChars[5] = (char) (tagChars[9] ^ 0x17);
        tagChars[0] = (char) (tagChars[9] ^ 0x3a);
        tagChars[4] = (char) (tagChars[0] ^ 0xb);
        tagChars[6] = (char) (tagChars[0] ^ 0x26);
        tagChars[1] = (char) (tagChars[6] ^ 0xb);
        tagChars[8] = (char) (tagChars[5] ^ 0);
        tagChars[7] = (char) (tagChars[9] ^ 6);
        tagChars[3] = (char) (tagChars[6] ^ 0x1e);
        tagChars[2] = (char) (tagChars[9] ^ 0x1e);
        // Serves only as the tag for the debug line below.
        String debugTag = new String(tagChars).intern();
        char[] messageChars = new char[19];
        messageChars[2] = (char) (0xfffffcd7 ^ 0xfffffcb5);
        messageChars[0] = (char) (messageChars[2] ^ 0x35);
        messageChars[3] = (char) (messageChars[2] ^ 0x14);
        messageChars[5] = (char) (messageChars[3] ^ 0x13);
        messageChars[4] = (char) (messageChars[5] ^ 0xc);
        messageChars[11] = (char) (messageChars[2] ^ 0xe);
        messageChars[1] = (char) (messageChars[4] ^ 0xc);
        messageChars[8] = (char) (messageChars[0] ^ 0x3e);
        messageChars[18] = (char) (messageChars[11] ^ 8);
        messageChars[9] = (char) (messageChars[1] ^ 0x16);
        messageChars[13] = (char) (messageChars[11] ^ 0x19);
        messageChars[14] = (char) (messageChars[18] ^ 0xa);
        messageChars[6] = (char) (messageChars[13] ^ 2);
        messageChars[7] = (char) (messageChars[13] ^ 0x55);
        messageChars[10] = (char) (messageChars[18] ^ 0x44);
        messageChars[12] = (char) (messageChars[4] ^ 8);
        messageChars[17] = (char) (messageChars[2] ^ 7);
        messageChars[15] = (char) (messageChars[2] ^ 1);
        messageChars[16] = (char) (messageChars[2] ^ 0xa);
        Logger.debug(debugTag, new String(messageChars).intern());
        // A single CoreService reference supplies the platform, UI executor and resource cache for
        // the presenter and the clients.
        final CoreService coreService = CoreService.getInstance();
        final RemoteResourceCache resourceCache = coreService.getResourceCache();

        // A fresh presenter per call means a retry never reuses state from a failed attempt. The
        // fragment registers itself as the presenter's view, and onDestroy undoes that with
        // setView(null).
        presenter = new BrowserPresenter(coreService.getPlatform(), coreService.getUiExecutor(), resourceCache);
        presenter.setView(this);

        // Both clients are set before loading, so the first page load already goes through them.
        webView.setWebViewClient(new ConsentWebViewClient(resourceCache));
        // The chrome client receives the same presenter that is registered with this fragment.
        webView.setWebChromeClient(new BrowserChromeClient(presenter));
        char[] interfaceNameChars = new char[11];
        interfaceNameChars[2] = (char) (0xffffc426 ^ 0xffffc46f);
        interfaceNameChars[3] = (char) (interfaceNameChars[2] ^ 0x27);
        interfaceNameChars[9] = (char) (interfaceNameChars[2] ^ 0x2a);
        interfaceNameChars[1] = (char) (interfaceNameChars[3] ^ 0x2d);
        interfaceNameChars[0] = (char) (interfaceNameChars[1] ^ 0xb);
        interfaceNameChars[5] = (char) (interfaceNameChars[9] ^ 6);
        interfaceNameChars[7] = (char) (interfaceNameChars[3] ^ 8);
        interfaceNameChars[4] = (char) (interfaceNameChars[1] ^ 0x37);
        interfaceNameChars[10] = (char) (interfaceNameChars[0] ^ 0x2d);
        interfaceNameChars[6] = (char) (interfaceNameChars[10] ^ 0x17);
        interfaceNameChars[8] = (char) (interfaceNameChars[1] ^ 0x22);
        // Android exposes the JsBridge object to page scripts under the name built above. That
        // gives the page a channel into the same presenter.
        webView.addJavascriptInterface(new JsBridge(presenter), new String(interfaceNameChars).intern());
        // The text encoding, base URL and MIME type for the load are each built one character at a
        // time, in the same way as the other strings in this class.
        char[] encodingChars = new char[5];
        encodingChars[1] = (char) (0xfffffcc4 ^ 0xfffffcb0);
        encodingChars[4] = (char) (encodingChars[1] ^ 0x4c);
        encodingChars[0] = (char) (encodingChars[1] ^ 1);
        encodingChars[2] = (char) (encodingChars[0] ^ 0x13);
        encodingChars[3] = (char) (encodingChars[0] ^ 0x58);
        String encoding = new String(encodingChars).intern();
        char[] baseUrlChars = new char[17];
        baseUrlChars[1] = (char) (0x3dde ^ 0x3daa);
        baseUrlChars[4] = (char) (baseUrlChars[1] ^ 7);
        baseUrlChars[6] = (char) (baseUrlChars[4] ^ 0x5c);
        baseUrlChars[9] = (char) (baseUrlChars[6] ^ 0x40);
        baseUrlChars[0] = (char) (baseUrlChars[4] ^ 0x1b);
        baseUrlChars[15] = (char) (baseUrlChars[6] ^ 0x5c);
        baseUrlChars[13] = (char) (baseUrlChars[15] ^ 0x1b);
        baseUrlChars[12] = (char) (baseUrlChars[4] ^ 0x1f);
        baseUrlChars[5] = (char) (baseUrlChars[13] ^ 0x52);
        baseUrlChars[8] = (char) (baseUrlChars[6] ^ 0x43);
        baseUrlChars[14] = (char) (baseUrlChars[4] ^ 0x1c);
        baseUrlChars[16] = (char) (baseUrlChars[12] ^ 0x18);
        baseUrlChars[3] = (char) (baseUrlChars[0] ^ 0x18);
        baseUrlChars[10] = (char) (baseUrlChars[3] ^ 0x13);
        baseUrlChars[2] = (char) (baseUrlChars[1] ^ 0);
        baseUrlChars[11] = (char) (baseUrlChars[5] ^ 0x5b);
        baseUrlChars[7] = (char) (baseUrlChars[16] ^ 0x5b);
        String baseUrl = new String(baseUrlChars).intern();
        char[] mimeTypeChars = new char[9];
        mimeTypeChars[6] = (char) (0xffffa22c ^ 0xffffa258);
        mimeTypeChars[2] = (char) (mimeTypeChars[6] ^ 0xc);
        mimeTypeChars[5] = (char) (mimeTypeChars[2] ^ 0x10);
        mimeTypeChars[3] = (char) (mimeTypeChars[5] ^ 0x1c);
        mimeTypeChars[7] = (char) (mimeTypeChars[3] ^ 0x19);
        mimeTypeChars[8] = (char) (mimeTypeChars[6] ^ 0x18);
        mimeTypeChars[0] = (char) (mimeTypeChars[8] ^ 0x18);
        mimeTypeChars[1] = (char) (mimeTypeChars[7] ^ 8);
        mimeTypeChars[4] = (char) (mimeTypeChars[6] ^ 0x5b);
        // The base URL sets the origin that relative references in the page resolve against. The
        // final null means no history URL is supplied.
        webView.loadDataWithBaseURL(baseUrl, url, new String(mimeTypeChars).intern(), encoding, null);
    }

    /**
     * Turns the bundle into a key/value pair with readArgPair and hands the pair, together with
     * the context, to the core HTML provider. Whatever the provider returns becomes the content
     * that loadFromArguments checks and loads.
     */
    public final String resolveUrl(Bundle arguments) {
        Pair2 argEntry = readArgPair(arguments);
        String key = (String) argEntry.first;
        String value = (String) argEntry.second;
        return CoreService.getInstance().getHtmlProvider().getHtml(getContext(), key, value);
    }

    /**
     * Reads a type string from the bundle and compares it with two constants to decide which extra
     * bundle entry to read. If the first constant matches and the entry is "xyz", the result is
     * Pair2("", "xyz"). If the second constant matches and its entry is "abc", the result is
     * Pair2("abc", ""). Any other type gives Pair2("", "").
     */
    public final Pair2 readArgPair(Bundle arguments) {
        char[] typeKeyChars = new char[15];
        typeKeyChars[12] = (char) (0x2665 ^ 0x262a);
        typeKeyChars[11] = (char) (typeKeyChars[12] ^ 2);
        typeKeyChars[5] = (char) (typeKeyChars[11] ^ 8);
        typeKeyChars[0] = (char) (typeKeyChars[5] ^ 0xd);
        typeKeyChars[13] = (char) (typeKeyChars[0] ^ 0xc);
        typeKeyChars[6] = (char) (typeKeyChars[0] ^ 6);
        typeKeyChars[3] = (char) (typeKeyChars[6] ^ 0x1e);
        typeKeyChars[7] = (char) (typeKeyChars[11] ^ 0x19);
        typeKeyChars[10] = (char) (typeKeyChars[11] ^ 0x12);
        typeKeyChars[4] = (char) (typeKeyChars[3] ^ 0x13);
        typeKeyChars[1] = (char) (typeKeyChars[12] ^ 0xa);
        typeKeyChars[8] = (char) (typeKeyChars[13] ^ 1);
        typeKeyChars[2] = (char) (typeKeyChars[8] ^ 9);
        typeKeyChars[14] = (char) (typeKeyChars[11] ^ 8);
        typeKeyChars[9] = (char) (typeKeyChars[2] ^ 0x1e);
        // The type entry must be present, because equals is called on it directly.
        // Bundle.getString returns null for an absent key.
        String stringValue = arguments.getString(new String(typeKeyChars).intern());
        // Defaults to the empty string, so whichever slot is not read from the bundle is returned
        // as "".
        String firstValue = "";
        String secondValue;
        char[] firstTypeChars = new char[11];
        firstTypeChars[2] = (char) (0xffffb8e8 ^ 0xffffb8b9);
        firstTypeChars[9] = (char) (firstTypeChars[2] ^ 0x1e);
        firstTypeChars[8] = (char) (firstTypeChars[2] ^ 0x18);
        firstTypeChars[4] = (char) (firstTypeChars[2] ^ 2);
        firstTypeChars[5] = (char) (firstTypeChars[9] ^ 0xa);
        firstTypeChars[7] = (char) (firstTypeChars[8] ^ 0x1d);
        firstTypeChars[1] = (char) (firstTypeChars[5] ^ 4);
        firstTypeChars[3] = (char) (firstTypeChars[5] ^ 0x1a);
        firstTypeChars[10] = (char) (firstTypeChars[3] ^ 0x11);
        firstTypeChars[6] = (char) (firstTypeChars[1] ^ 2);
        firstTypeChars[0] = (char) (firstTypeChars[3] ^ 0x19);
        if (!stringValue.equals(new String(firstTypeChars).intern())) {
            char[] secondTypeChars = new char[10];
            secondTypeChars[5] = (char) (0x3dfa ^ 0x3dbf);
            secondTypeChars[0] = (char) (secondTypeChars[5] ^ 0x16);
            secondTypeChars[1] = (char) (secondTypeChars[5] ^ 0xc);
            secondTypeChars[7] = (char) (secondTypeChars[1] ^ 0xf);
            secondTypeChars[9] = (char) (secondTypeChars[1] ^ 0x18);
            secondTypeChars[2] = (char) (secondTypeChars[7] ^ 8);
            secondTypeChars[3] = (char) (secondTypeChars[2] ^ 9);
            secondTypeChars[6] = (char) (secondTypeChars[5] ^ 0x1a);
            secondTypeChars[4] = (char) (secondTypeChars[2] ^ 2);
            secondTypeChars[8] = (char) (secondTypeChars[4] ^ 0xd);
            if (!stringValue.equals(new String(secondTypeChars).intern())) {
                // An unrecognised type leaves both slots empty.
                secondValue = firstValue;
            } else {
                char[] secondTypeKeyChars = new char[21];
                secondTypeKeyChars[11] = (char) (0x73ea ^ 0x73ba);
                secondTypeKeyChars[7] = (char) (secondTypeKeyChars[11] ^ 0x16);
                secondTypeKeyChars[10] = (char) (secondTypeKeyChars[7] ^ 0x19);
                secondTypeKeyChars[18] = (char) (secondTypeKeyChars[7] ^ 0x19);
                secondTypeKeyChars[14] = (char) (secondTypeKeyChars[18] ^ 0x13);
                secondTypeKeyChars[20] = (char) (secondTypeKeyChars[11] ^ 0x14);
                secondTypeKeyChars[12] = (char) (secondTypeKeyChars[7] ^ 0x13);
                secondTypeKeyChars[8] = (char) (secondTypeKeyChars[14] ^ 0xd);
                secondTypeKeyChars[3] = (char) (secondTypeKeyChars[14] ^ 0xb);
                secondTypeKeyChars[1] = (char) (secondTypeKeyChars[18] ^ 0x16);
                secondTypeKeyChars[19] = (char) (secondTypeKeyChars[1] ^ 0);
                secondTypeKeyChars[17] = (char) (secondTypeKeyChars[3] ^ 0xf);
                secondTypeKeyChars[16] = (char) (secondTypeKeyChars[3] ^ 0x14);
                secondTypeKeyChars[13] = (char) (secondTypeKeyChars[8] ^ 3);
                secondTypeKeyChars[6] = (char) (secondTypeKeyChars[18] ^ 0);
                secondTypeKeyChars[15] = (char) (secondTypeKeyChars[12] ^ 0x1c);
                secondTypeKeyChars[5] = (char) (secondTypeKeyChars[15] ^ 0xc);
                secondTypeKeyChars[4] = (char) (secondTypeKeyChars[13] ^ 0xe);
                secondTypeKeyChars[0] = (char) (secondTypeKeyChars[6] ^ 0xc);
                secondTypeKeyChars[9] = (char) (secondTypeKeyChars[17] ^ 0x19);
                secondTypeKeyChars[2] = (char) (secondTypeKeyChars[9] ^ 0x1f);
                String argValue = arguments.getString(new String(secondTypeKeyChars).intern());
                // secondValue takes the empty default before firstValue is overwritten. The order
                // keeps the second slot at "" while the bundle value moves into the first.
                secondValue = firstValue;
                firstValue = argValue;
            }
        } else {
            char[] firstTypeKeyChars = new char[14];
            firstTypeKeyChars[0] = (char) (0xfffff36a ^ 0xfffff32c);
            firstTypeKeyChars[10] = (char) (firstTypeKeyChars[0] ^ 8);
            firstTypeKeyChars[8] = (char) (firstTypeKeyChars[10] ^ 7);
            firstTypeKeyChars[11] = (char) (firstTypeKeyChars[10] ^ 0x11);
            firstTypeKeyChars[3] = (char) (firstTypeKeyChars[0] ^ 0x19);
            firstTypeKeyChars[12] = (char) (firstTypeKeyChars[10] ^ 7);
            firstTypeKeyChars[13] = (char) (firstTypeKeyChars[0] ^ 2);
            firstTypeKeyChars[2] = (char) (firstTypeKeyChars[10] ^ 0x1f);
            firstTypeKeyChars[4] = (char) (firstTypeKeyChars[13] ^ 0x17);
            firstTypeKeyChars[6] = (char) (firstTypeKeyChars[12] ^ 0xa);
            firstTypeKeyChars[9] = (char) (firstTypeKeyChars[3] ^ 0x10);
            firstTypeKeyChars[5] = (char) (firstTypeKeyChars[13] ^ 1);
            firstTypeKeyChars[7] = (char) (firstTypeKeyChars[0] ^ 0x12);
            firstTypeKeyChars[1] = (char) (firstTypeKeyChars[12] ^ 8);
            // For this type the bundle value goes into the second slot. Because it comes from
            // getString, it may be null if the key is absent.
            secondValue = arguments.getString(new String(firstTypeKeyChars).intern());
        }
        return new Pair2(firstValue, secondValue);
    }

    /**
     * The counterpart to showRetryState: the loading view becomes visible and the retry view is
     * hidden.
     */
    public final void showLoadingState() {
        WebViewHelper.setVisible(loadingView, true);
        WebViewHelper.setVisible(retryView, false);
    }

    /**
     * Can be called at any time. Callbacks only see the listener that is set when they fire.
     */
    public void setListener(HelpCenterCallback helpCenterCallback) {
        this.listener = helpCenterCallback;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Both close buttons behave the same way and report a close to the host through onStop2.
        // They do not tear down the fragment themselves.
        if (i == R.id.hs__loading_view_close_btn || i == R.id.hs__retry_view_close_btn) {
            onStop2();
        } else if (i == R.id.hs__retry_button) {
            // Retry reruns the full load path with the original bundle. That creates a new
            // presenter and rebinds the clients and JavaScript bridge.
            loadFromArguments(this.getArguments());
        }
    }

    /**
     * The help-center-active flag is raised only when a host listener exists. Without one, the
     * load completes silently and the flag stays unchanged.
     */
    @Override
    public void onStart2() {
        if (listener != null) {
            CoreService.getInstance().setHelpCenterActive(true);
            listener.onLoaded();
        }
    }

    /**
     * Only forwards a close request; all teardown is left to the host.
     */
    @Override
    public void onStop2() {
        if (listener != null) listener.onClose();
    }

    /**
     * Used both by the presenter and by loadFromArguments on failure. Either way, it swaps the
     * loading view for the retry view.
     */
    @Override
    public void onShow() {
        showRetryState();
    }

    @Override
    public void onFinished() {
        // The two counters from remote settings decide whether a count is pushed into the page.
        RemoteSettings remoteSettings = CoreService.getInstance().getRemoteSettings();
        int messagesShown = remoteSettings.getMessagesShown();
        int scrollMarker = remoteSettings.getScrollMarker();
        // A script is sent only if at least one counter is positive, and it carries the larger of
        // the two. For example, 3 messages shown with a scroll marker of 5 sends "5", while 0 and
        // 0 sends nothing.
        if (messagesShown > 0 || scrollMarker > 0) {
            char[] tokenChars = new char[6];
            tokenChars[1] = (char) (0xffffcd58 ^ 0xffffcd3b);
            tokenChars[2] = (char) (tokenChars[1] ^ 0xc);
            tokenChars[0] = (char) (tokenChars[1] ^ 0x46);
            tokenChars[3] = (char) (tokenChars[2] ^ 0x1a);
            tokenChars[5] = (char) (tokenChars[1] ^ 0x17);
            tokenChars[4] = (char) (tokenChars[2] ^ 1);
            // String.replace swaps every occurrence of the token in the count template, not just
            // the first.
            evalScript(ReplacementTokens.countScript.replace(new String(tokenChars).intern(), String.valueOf(Math.max(messagesShown, scrollMarker))));
        }
    }

    @Override
    public void onDismiss() {
        // Dismissal triggers a fresh device-info injection into the page.
        sendDeviceInfo();
    }

    @Override
    public void onError() {
        // An error takes the same path as a finished load, so the page still receives the count
        // script.
        onFinished();
    }

    /**
     * Shows retry state
     */
    private void showRetryState() {
        // Unlike hideStatusViews, this leaves the retry view as the only visible status view.
        WebViewHelper.setVisible(retryView, true);
        WebViewHelper.setVisible(loadingView, false);
    }

    @Override
    public void onReload() {
        // Once a reload is reported, both status views are hidden, leaving the web content as the
        // only visible state.
        hideStatusViews();
    }

    /**
     * Used by onReload. Unlike the other two helpers, it leaves neither status view visible.
     */
    public final void hideStatusViews() {
        WebViewHelper.setVisible(loadingView, false);
        WebViewHelper.setVisible(retryView, false);
    }

    /**
     * Places a web view supplied by the caller into the help-center container, alongside any views
     * already there.
     */
    @Override
    public void attachView(WebView view) {
        helpCenterLayout.addView(view);
    }

    /**
     * Every script injection in this class goes through here. The script is submitted to the UI
     * executor instead of running on the calling thread.
     */
    public void evalScript(final String script) {
        CoreService.getInstance().getUiExecutor().submitNested(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable executes, not when it is submitted. A script queued
                // before onDestroy is therefore dropped once webView has been nulled.
                if (webView == null) return;
                WebViewHelper.runJavascript(webView, script, null);
            }
        });
    }

    /**
     * sends visibility state to the web page
     */
    public void sendVisibility(boolean show) {
        // While the loading view is visible, visibility changes are dropped, not queued. The page
        // only hears about them once loading has finished.
        if (loadingView.getVisibility() != View.VISIBLE) {
            // Concatenation turns the boolean into "true" or "false", which then replaces the
            // token in the visibility template.
            String value = "" + show;
            char[] tokenChars = new char[11];
            tokenChars[0] = (char) (0xffffab25 ^ 0xffffab00);
            tokenChars[7] = (char) (tokenChars[0] ^ 0x4a);
            tokenChars[3] = (char) (tokenChars[0] ^ 0x57);
            tokenChars[1] = (char) (tokenChars[3] ^ 0x14);
            tokenChars[5] = (char) (tokenChars[7] ^ 8);
            tokenChars[6] = (char) (tokenChars[0] ^ 0x57);
            tokenChars[9] = (char) (tokenChars[6] ^ 0x1c);
            tokenChars[2] = (char) (tokenChars[1] ^ 9);
            tokenChars[10] = (char) (tokenChars[6] ^ 0x16);
            tokenChars[8] = (char) (tokenChars[0] ^ 0x50);
            tokenChars[4] = (char) (tokenChars[6] ^ 0x17);
            String script = ReplacementTokens.visibilityScript.replace(new String(tokenChars).intern(), value);
            evalScript(script);
        }
    }

    /**
     * sends device info to the web page
     */
    public void sendDeviceInfo() {
        // The platform's device-info string is inserted verbatim in place of the token, with no
        // escaping applied here.
        String deviceInfo = CoreService.getInstance().getPlatform().getDeviceInfo();
        char[] tokenChars = new char[5];
        tokenChars[4] = (char) (0x396f ^ 0x390e);
        tokenChars[0] = (char) (tokenChars[4] ^ 0x44);
        tokenChars[2] = (char) (tokenChars[0] ^ 0x44);
        tokenChars[3] = (char) (tokenChars[2] ^ 0x15);
        tokenChars[1] = (char) (tokenChars[4] ^ 5);
        evalScript(ReplacementTokens.deviceInfoScript.replace(new String(tokenChars).intern(), deviceInfo));
    }

    /**
     * Goes back in the browser history.
     */
    public void goBack() {
        // The back script is queued through evalScript, while the web view's own history step is
        // called directly.
        evalScript(ReplacementTokens.backScript);
        webView.goBack();
    }

    /**
     * Reads the same argument pair as resolveUrl but asks the platform for a support URL built
     * with the app config. That URL is handed to the page through the support-URL template rather
     * than loaded into the web view.
     */
    public void openSupportLink(Bundle args) {
        Pair2 argEntry = readArgPair(args);
        String key = (String) argEntry.first;
        String value = (String) argEntry.second;
        String url = CoreService.getInstance().getPlatform().getSupportUrl(key, value, CoreService.getInstance().getAppConfig());
        char[] tokenChars = new char[16];
        tokenChars[5] = (char) (0x3cb3 ^ 0x3cc0);
        tokenChars[14] = (char) (tokenChars[5] ^ 0x1a);
        tokenChars[15] = (char) (tokenChars[5] ^ 0x14);
        tokenChars[8] = (char) (tokenChars[14] ^ 0xf);
        tokenChars[7] = (char) (tokenChars[14] ^ 0);
        tokenChars[13] = (char) (tokenChars[5] ^ 0x15);
        tokenChars[10] = (char) (tokenChars[13] ^ 0x25);
        tokenChars[3] = (char) (tokenChars[15] ^ 0xb);
        tokenChars[11] = (char) (tokenChars[8] ^ 9);
        tokenChars[4] = (char) (tokenChars[15] ^ 0x17);
        tokenChars[2] = (char) (tokenChars[4] ^ 0x15);
        tokenChars[12] = (char) (tokenChars[5] ^ 0x1d);
        tokenChars[1] = (char) (tokenChars[8] ^ 0xe);
        tokenChars[6] = (char) (tokenChars[14] ^ 1);
        tokenChars[0] = (char) (tokenChars[2] ^ 0x40);
        tokenChars[9] = (char) (tokenChars[6] ^ 0x1c);
        evalScript(ReplacementTokens.supportUrlScript.replace(new String(tokenChars).intern(), url));
    }


    /**
     * Reports the web view's own navigation history, so content loaded by loadHtml counts as the
     * first entry.
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }


    @Override
    public void onMessage(String msg) {
        // Page messages are passed to the host unchanged; with no listener set, they are dropped.
        if (listener != null) listener.onMessage(msg);
    }

    @Override
    public void onIntent(Intent intent) {
        try {
            // Fragment.startActivity throws if no activity can handle the intent or if the
            // fragment is not attached.
            startActivity(intent);
        } catch (Exception exception) {
            char[] tagChars = new char[10];
            tagChars[0] = (char) (0x3e64 ^ 0x3e2c);
            tagChars[4] = (char) (tagChars[0] ^ 0xb);
            tagChars[8] = (char) (tagChars[0] ^ 0x2d);
            tagChars[5] = (char) (tagChars[8] ^ 0);
            tagChars[3] = (char) (tagChars[0] ^ 0x38);
            tagChars[2] = (char) (tagChars[3] ^ 0x1c);
            tagChars[1] = (char) (tagChars[4] ^ 0x26);
            tagChars[6] = (char) (tagChars[8] ^ 0xb);
            tagChars[9] = (char) (tagChars[3] ^ 2);
            tagChars[7] = (char) (tagChars[0] ^ 0x3c);
            String debugTag = new String(tagChars).intern();
            char[] messageChars = new char[46];
            messageChars[12] = (char) (0x6c80 ^ 0x6cf3);
            messageChars[28] = (char) (messageChars[12] ^ 7);
            messageChars[44] = (char) (messageChars[28] ^ 0x1a);
            messageChars[34] = (char) (messageChars[28] ^ 0x54);
            messageChars[33] = (char) (messageChars[12] ^ 1);
            messageChars[39] = (char) (messageChars[28] ^ 0x54);
            messageChars[20] = (char) (messageChars[33] ^ 0x17);
            messageChars[3] = (char) (messageChars[34] ^ 0x42);
            messageChars[7] = (char) (messageChars[33] ^ 6);
            messageChars[4] = (char) (messageChars[12] ^ 0x1f);
            messageChars[23] = (char) (messageChars[39] ^ 0x43);
            messageChars[14] = (char) (messageChars[33] ^ 0x1e);
            messageChars[37] = (char) (messageChars[14] ^ 5);
            messageChars[26] = (char) (messageChars[33] ^ 4);
            messageChars[40] = (char) (messageChars[44] ^ 7);
            messageChars[35] = (char) (messageChars[23] ^ 0x17);
            messageChars[30] = (char) (messageChars[44] ^ 0x4e);
            messageChars[38] = (char) (messageChars[26] ^ 5);
            messageChars[0] = (char) (messageChars[14] ^ 0x39);
            messageChars[18] = (char) (messageChars[14] ^ 0x18);
            messageChars[22] = (char) (messageChars[20] ^ 4);
            messageChars[15] = (char) (messageChars[39] ^ 0x56);
            messageChars[45] = (char) (messageChars[33] ^ 6);
            messageChars[24] = (char) (messageChars[40] ^ 0x1d);
            messageChars[9] = (char) (messageChars[33] ^ 0x52);
            messageChars[19] = (char) (messageChars[28] ^ 0x1c);
            messageChars[11] = (char) (messageChars[26] ^ 0x13);
            messageChars[42] = (char) (messageChars[12] ^ 7);
            messageChars[16] = (char) (messageChars[35] ^ 0x11);
            messageChars[32] = (char) (messageChars[40] ^ 6);
            messageChars[41] = (char) (messageChars[45] ^ 0x1a);
            messageChars[36] = (char) (messageChars[34] ^ 0x48);
            messageChars[21] = (char) (messageChars[32] ^ 0x4f);
            messageChars[5] = (char) (messageChars[41] ^ 0xb);
            messageChars[8] = (char) (messageChars[44] ^ 1);
            messageChars[29] = (char) (messageChars[42] ^ 0xd);
            messageChars[13] = (char) (messageChars[4] ^ 3);
            messageChars[17] = (char) (messageChars[45] ^ 0x54);
            messageChars[6] = (char) (messageChars[4] ^ 0x4c);
            messageChars[27] = (char) (messageChars[14] ^ 5);
            messageChars[2] = (char) (messageChars[0] ^ 0x34);
            messageChars[31] = (char) (messageChars[34] ^ 0x46);
            messageChars[43] = (char) (messageChars[5] ^ 0);
            messageChars[1] = (char) (messageChars[38] ^ 0x1d);
            messageChars[25] = (char) (messageChars[0] ^ 0x3c);
            messageChars[10] = (char) (messageChars[26] ^ 4);
            Logger.error(debugTag, new String(messageChars).intern(), exception);
        }
    }
}
