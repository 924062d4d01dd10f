package com.helpshift.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.helpshift.R;

import app.browser.HelpCenterFragment;
import app.core.CoreService;
import app.log.Logger;
import app.net3.WebChatFragment;

import helpcenter.HelpCenterCallback;

import java.util.HashMap;

/**
 * The support SDK's screen: hosts the help centre when started with EXTRA_HELP_CENTER (its
 * arguments are the intent's extras), else the chat. Tells the app when a support session starts
 * and ends.
 */
public class HSMainActivity extends FragmentActivity implements HelpCenterCallback {
    public static final String EXTRA_HELP_CENTER = "hsHelpCenter";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreService core = CoreService.getInstance();
        if (core == null) {
            // The SDK was not installed in this process.
            finish();
            return;
        }
        setContentView(R.layout.hs__main_activity);
        if (savedInstanceState == null) {
            Fragment fragment = getIntent().getBooleanExtra(EXTRA_HELP_CENTER, false)
                    ? HelpCenterFragment.newInstance(getIntent().getExtras())
                    : new WebChatFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.hs__container, fragment).commit();
            core.authHandler.dispatchResult("helpshiftSessionStarted", new HashMap());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof WebChatFragment) {
            ((WebChatFragment) fragment).setEventListener(this);
        } else if (fragment instanceof HelpCenterFragment) {
            ((HelpCenterFragment) fragment).setListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CoreService core = CoreService.getInstance();
        if (core != null && isFinishing()) {
            core.authHandler.dispatchResult("helpshiftSessionEnded", new HashMap());
        }
    }

    public final Fragment current() {
        return getSupportFragmentManager().findFragmentById(R.id.hs__container);
    }

    /**
     * The chat asks its page whether it handles back itself; the help centre goes back in its
     * page while it can.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = current();
        if (fragment instanceof WebChatFragment) {
            ((WebChatFragment) fragment).onBackPressed();
            ((WebChatFragment) fragment).requestBooleanFlag();
        } else if (fragment instanceof HelpCenterFragment && ((HelpCenterFragment) fragment).canGoBack()) {
            ((HelpCenterFragment) fragment).goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onOpenUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Logger.error("HSMainActivity", "No app opens " + url, e);
        }
    }

    @Override
    public void onMessage(String message) {
        Logger.debug("HSMainActivity", "Message from the page: " + message);
    }

    @Override
    public void onLoaded() {
        Logger.debug("HSMainActivity", "Page loaded");
    }

    /**
     * The page's answer to back: false means it did not handle it, so the screen closes.
     */
    @Override
    public void onBooleanResult(boolean handled) {
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onClose() {
        finish();
    }
}
