/*
 * Relays calls between a web page and a native host by forwarding each request either to a host
 * object held through a weak reference or to one of the injected collaborators (settings, event
 * reporter, resource cache, config accessor, session manager). Host-bound calls either run
 * directly on the calling thread or are wrapped in a Runnable given to the dispatcher's
 * submitNested. Collaborator calls mostly go through submitToOuter. attachView must be called
 * before any host-bound method, because bridgeHostRef starts out null and every such method
 * dereferences it. Each call tolerates a host that has already been garbage collected by checking
 * the weak reference for null and doing nothing.
 */
package app.net3;

import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import analytics.events.EventReporter;
import app.config.ConfigAccessor;
import app.config2.RemoteSettings;
import app.dispatch2.ExecutorGroup;
import app.errorlog.SessionManager;
import app.log.Logger;
import app.resources.RemoteResourceCache;

/**
 * The bridge between the web view and the native host.
 */
public class BridgeHandler {

  /**
   * Runs the queued Runnables through two entry points: submitNested for host calls and
   * submitToOuter for collaborator calls.
   */
  public final ExecutorGroup dispatcher;
  public final RemoteSettings settings;
  public final EventReporter controller;
  public final RemoteResourceCache store;
  public final ConfigAccessor bridge;
  public final SessionManager networkManager;
  /**
   * Null until attachView runs. It is held weakly so that this bridge does not keep the host
   * alive, and it is not final, so a later attachView replaces the host.
   */
  public WeakReference<HostCallbacks> bridgeHostRef;


  /**
   * Only stores the collaborators. No host is attached yet, so host-bound methods need a following
   * attachView call.
   */
  public BridgeHandler(
      RemoteSettings settings,
      ExecutorGroup dispatcher,
      EventReporter controller,
      RemoteResourceCache store,
      ConfigAccessor bridge,
      SessionManager networkManager) {
    this.dispatcher = dispatcher;
    this.settings = settings;
    this.controller = controller;
    this.store = store;
    this.bridge = bridge;
    this.networkManager = networkManager;
  }

  /**
   * Sets the host for this bridge; it is held weakly.
   *
   * @param bridgeHost the host to expose as a bridge.
   */
  public void attachView(HostCallbacks bridgeHost) {
    // Each call wraps the argument in a fresh WeakReference. Runnables that are already queued
    // read the new reference when they run, because they fetch the field then rather than at
    // submission.
    this.bridgeHostRef = new WeakReference<HostCallbacks>(bridgeHost);
  }

  /**
   * Calls the host's onBackPressed synchronously on the calling thread. Nothing happens if the
   * host has been collected.
   */
  public void startView() {
    // Reads the reference once into a local, so the null check and the call act on the same object
    // even if collection happens in between.
    final HostCallbacks bridgeHost = bridgeHostRef.get();
    if (bridgeHost != null) {
      bridgeHost.onBackPressed();
    }
  }

  /**
   * Hands the web view to the host.
   *
   * @param webView The web view.
   */
  public void injectWebView(final WebView webView) {
    // The host is looked up inside run() rather than before submitting. A host collected while the
    // task waits is then skipped instead of being called.
    dispatcher.submitNested(new Runnable() {
      @Override
      public void run() {
        final HostCallbacks bridgeHost = bridgeHostRef.get();
        if (bridgeHost != null) {
          bridgeHost.attachWebView(webView);
        }
      }
    });
  }

  /**
   * Clears the resource store.
   */
  public final void ensureReady() {
    // Queued rather than run inline, so the store is cleared whenever the dispatcher runs it, not
    // before this method returns.
    dispatcher.submitToOuter(new Runnable() {
      @Override
      public void run() {
        store.clear();
      }
    });
  }

  /**
   * Synchronous like startView; it forwards to hideLoading only while the host is still reachable.
   */
  public void onPause() {
    final HostCallbacks bridgeHost = bridgeHostRef.get();
    if (bridgeHost != null) {
      bridgeHost.hideLoading();
    }
  }

  /**
   * Sets the settings flag; the argument is not used.
   */
  public void setUserAgent(final String value) {
    // Always stores true, whatever string is passed in.
    dispatcher.submitToOuter(new Runnable() {
      @Override
      public void run() {
        settings.putFlag(true);
      }
    });
  }

  /**
   * Takes no input; it only queues settings.pushDefaults.
   */
  public void clearData() {
    dispatcher.submitToOuter(new Runnable() {
      @Override
      public void run() {
        settings.pushDefaults();
      }
    });
  }

  /**
   * The key is captured by the Runnable, and removeSessionFields receives it unchanged when the
   * task runs.
   */
  public void setAppId(final String key) {
    this.dispatcher.submitToOuter(new Runnable() {
      @Override
      public void run() {
        controller.removeSessionFields(key);
      }
    });
  }

  /**
   * The value is passed unchanged to mergeSessionInfo on the reporter when the queued task runs.
   */
  public void setKey(final String value) {
    this.dispatcher.submitToOuter(new Runnable() {
      @Override
      public void run() {
        controller.mergeSessionInfo(value);
      }
    });
  }

  /**
   * Reports the value, then passes it to the host.
   *
   * @param message The value to pass on.
   */
  public void sendMessage(final String message) {
    // Reporting is submitted first, through storeValue on the outer queue, and the host's openUrl
    // follows on the nested queue. The relative order in which the two actually run depends on the
    // dispatcher.
    storeValue(message);
    dispatcher.submitNested(new Runnable() {
      @Override
      public void run() {
        final HostCallbacks bridgeHost = bridgeHostRef.get();
        if (bridgeHost != null) {
          bridgeHost.openUrl(message);
        }
      }
    });
  }

  public void closeView() {
    // Queues the store clear before the host reload task. Both are queued, so neither has run when
    // this method returns.
    ensureReady();
    dispatcher.submitNested(new Runnable() {
      @Override
      public void run() {
        final HostCallbacks bridgeHost = bridgeHostRef.get();
        if (bridgeHost != null) {
          bridgeHost.reload();
        }
      }
    });
  }

  /**
   * Forwards to the host's onLoadError on the nested queue. Unlike closeView and resumeAll, it
   * does not clear the store first.
   */
  public void pauseAll() {
    dispatcher.submitNested(new Runnable() {
      @Override
      public void run() {
        final HostCallbacks bridgeHost = bridgeHostRef.get();
        if (bridgeHost != null) {
          bridgeHost.onLoadError();
        }
      }
    });
  }

  public void resumeAll() {
    // Same sequence as closeView: it clears the store, then queues a host call, here close instead
    // of reload.
    ensureReady();
    dispatcher.submitNested(new Runnable() {
      @Override
      public void run() {
        final HostCallbacks bridgeHost = bridgeHostRef.get();
        if (bridgeHost != null) {
          bridgeHost.close();
        }
      }
    });
  }

  /**
   * Asks the host to refresh.
   */
  public void reloadView() {
    // Queues the host's refresh and returns at once.
    dispatcher.submitNested(new Runnable() {
      @Override
      public void run() {
        final HostCallbacks bridgeHost = bridgeHostRef.get();
        if (bridgeHost != null) {
          bridgeHost.refresh();
        }
      }
    });
  }

  /**
   * Runs synchronously and passes both arguments through unchanged, in the same order, to the
   * host's launchForResult.
   */
  public void onActivityResult(final Intent data, final int requestCode) {
    final HostCallbacks bridgeHost = bridgeHostRef.get();
    if (bridgeHost != null) {
      bridgeHost.launchForResult(data, requestCode);
    }
  }

  /**
   * Runs synchronously; the url is handed to the host's loadUrl without any checks.
   */
  public void onSelected(final String url) {
    final HostCallbacks bridgeHost = bridgeHostRef.get();
    if (bridgeHost != null) {
      bridgeHost.loadUrl(url);
    }
  }

  /**
   * Final and public, so sendMessage and outside callers share one path for reporting a value
   * through dispatchBeta.
   */
  public final void storeValue(final String value) {
    this.dispatcher.submitToOuter(new Runnable() {
      @Override
      public void run() {
        controller.dispatchBeta(value);
      }
    });
  }

  /**
   * The only collaborator call made directly on the calling thread rather than through the
   * dispatcher.
   */
  public void setCookiesEnabled(boolean value) {
    this.networkManager.saveBoolean(value);
  }

  /**
   * Synchronous; the intent goes straight to the host's handleIntent.
   */
  public void handleIntent(final Intent data) {
    final HostCallbacks bridgeHost = bridgeHostRef.get();
    if (bridgeHost != null) {
      bridgeHost.handleIntent(data);
    }
  }

  /**
   * Synchronous and without a type check, since the raw ValueCallback is passed on as is. If the
   * host is gone, the callback is dropped and never receives a value.
   */
  public void setFileCallback(final ValueCallback filePathCallback) {
    final HostCallbacks bridgeHost = bridgeHostRef.get();
    if (bridgeHost != null) {
      bridgeHost.setFileChooserCallback(filePathCallback);
    }
  }

  /**
   * The string is passed to the config accessor's restoreState once the outer task runs.
   */
  public void removeEntry(final String value) {
    this.dispatcher.submitToOuter(new Runnable() {
      @Override
      public void run() {
        bridge.restoreState(value);
      }
    });
  }

  /**
   * Reads a boolean from the JSON payload on the dispatcher and stores it in the settings.
   */
  public void setFlag(final String value) {
    this.dispatcher.submitToOuter(new Runnable() {
      @Override
      public void run() {
        try {
          // Input that is not a JSON object throws and lands in the catch below. For example,
          // "[1]" raises a JSONException and nothing is stored.
          JSONObject jsonObject = new JSONObject(value);
          // The lookup key is assembled one character at a time from XOR arithmetic, and each
          // entry depends on entries computed earlier. Changing one constant therefore changes the
          // key of every entry derived from it.
          char[] keyChars = new char[11];
          keyChars[5] = (char) (0xffffa19d ^ 0xffffa1d8);
          keyChars[10] = (char) (keyChars[5] ^ 0x36);
          keyChars[2] = (char) (keyChars[10] ^ 0);
          keyChars[9] = (char) (keyChars[10] ^ 7);
          keyChars[8] = (char) (keyChars[9] ^ 7);
          keyChars[7] = (char) (keyChars[8] ^ 0x1a);
          keyChars[4] = (char) (keyChars[7] ^ 0xc);
          keyChars[1] = (char) (keyChars[4] ^ 0x16);
          keyChars[6] = (char) (keyChars[10] ^ 0xb);
          keyChars[0] = (char) (keyChars[5] ^ 0x2c);
          keyChars[3] = (char) (keyChars[10] ^ 6);
          // A missing key yields the false default, so the payload "{}" stores false. org.json
          // also accepts the strings "true" and "false" here.
          boolean isEnabled = jsonObject.optBoolean(new String(keyChars).intern(), false);
          // Reached only when parsing succeeded, so a malformed payload leaves the stored setting
          // untouched.
          settings.putEnabled(isEnabled);
        } catch (Exception e) {
          // The log tag and message are built the same way as the key. Every exception from
          // parsing or storing is caught here, logged, and not rethrown.
          char[] tagChars = new char[11];
          tagChars[1] = (char) (0xffff82e5 ^ 0xffff8287);
          tagChars[0] = (char) (tagChars[1] ^ 0x15);
          tagChars[10] = (char) (tagChars[0] ^ 5);
          tagChars[5] = (char) (tagChars[0] ^ 3);
          tagChars[2] = (char) (tagChars[5] ^ 0x31);
          tagChars[4] = (char) (tagChars[10] ^ 0x1c);
          tagChars[9] = (char) (tagChars[2] ^ 0x29);
          tagChars[3] = (char) (tagChars[9] ^ 0x1a);
          tagChars[6] = (char) (tagChars[1] ^ 0x2a);
          tagChars[8] = (char) (tagChars[4] ^ 0xa);
          tagChars[7] = (char) (tagChars[9] ^ 2);
          String tag = new String(tagChars).intern();
          char[] messageChars = new char[37];
          messageChars[16] = (char) (0x160d ^ 0x162d);
          messageChars[13] = (char) (messageChars[16] ^ 0x49);
          messageChars[32] = (char) (messageChars[16] ^ 0);
          messageChars[20] = (char) (messageChars[16] ^ 0);
          messageChars[34] = (char) (messageChars[13] ^ 5);
          messageChars[10] = (char) (messageChars[34] ^ 9);
          messageChars[17] = (char) (messageChars[34] ^ 0x18);
          messageChars[14] = (char) (messageChars[34] ^ 2);
          messageChars[5] = (char) (messageChars[14] ^ 0x4e);
          messageChars[22] = (char) (messageChars[10] ^ 0x16);
          messageChars[29] = (char) (messageChars[34] ^ 5);
          messageChars[35] = (char) (messageChars[16] ^ 0x41);
          messageChars[6] = (char) (messageChars[16] ^ 0x49);
          messageChars[19] = (char) (messageChars[35] ^ 4);
          messageChars[36] = (char) (messageChars[35] ^ 6);
          messageChars[31] = (char) (messageChars[20] ^ 0x54);
          messageChars[15] = (char) (messageChars[34] ^ 0xb);
          messageChars[28] = (char) (messageChars[20] ^ 0x58);
          messageChars[27] = (char) (messageChars[32] ^ 0x45);
          messageChars[21] = (char) (messageChars[29] ^ 0);
          messageChars[24] = (char) (messageChars[34] ^ 0x19);
          messageChars[11] = (char) (messageChars[36] ^ 0x13);
          messageChars[25] = (char) (messageChars[11] ^ 0x11);
          messageChars[26] = (char) (messageChars[6] ^ 0x49);
          messageChars[8] = (char) (messageChars[24] ^ 0x55);
          messageChars[30] = (char) (messageChars[26] ^ 0x53);
          messageChars[33] = (char) (messageChars[21] ^ 0xf);
          messageChars[3] = (char) (messageChars[34] ^ 3);
          messageChars[9] = (char) (messageChars[30] ^ 0x14);
          messageChars[7] = (char) (messageChars[6] ^ 7);
          messageChars[23] = (char) (messageChars[17] ^ 7);
          messageChars[2] = (char) (messageChars[9] ^ 0x15);
          messageChars[0] = (char) (messageChars[15] ^ 2);
          messageChars[1] = (char) (messageChars[2] ^ 0);
          messageChars[12] = (char) (messageChars[30] ^ 7);
          messageChars[18] = (char) (messageChars[19] ^ 0xd);
          messageChars[4] = (char) (messageChars[33] ^ 0x14);
          // This is the only failure signal, since the method runs on the dispatcher and cannot
          // throw back to its caller.
          Logger.error(tag, new String(messageChars).intern(), e);
        }
      }
    });
  }

  /**
   * Reads a boolean from the JSON payload on the calling thread and stores it in the settings.
   */
  public void setFlagFromJson(final String jsonPayload) {
    // Same parsing as setFlag, but it runs before this method returns, and it stores through
    // putBool rather than putEnabled.
    try {
      JSONObject jsonObject = new JSONObject(jsonPayload);
      // A separate ten-character key, assembled at runtime with the same XOR chaining as in
      // setFlag.
      char[] keyChars = new char[10];
      keyChars[3] = (char) (0xffffbf17 ^ 0xffffbf62);
      keyChars[1] = (char) (keyChars[3] ^ 0x1d);
      keyChars[8] = (char) (keyChars[1] ^ 4);
      keyChars[5] = (char) (keyChars[3] ^ 0x11);
      keyChars[6] = (char) (keyChars[8] ^ 0x3c);
      keyChars[9] = (char) (keyChars[1] ^ 4);
      keyChars[7] = (char) (keyChars[8] ^ 3);
      keyChars[0] = (char) (keyChars[3] ^ 6);
      keyChars[2] = (char) (keyChars[3] ^ 0x1a);
      keyChars[4] = (char) (keyChars[8] ^ 0);
      // A payload without the key, such as "{}", stores false, just as in setFlag.
      boolean isEnabled = jsonObject.optBoolean(new String(keyChars).intern(), false);
      settings.putBool(isEnabled);
    } catch (Exception e) {
      // The exception is swallowed after logging, so the caller cannot tell whether the flag was
      // stored.
      char[] tagChars = new char[11];
      tagChars[1] = (char) (0xfffff370 ^ 0xfffff312);
      tagChars[3] = (char) (tagChars[1] ^ 0x14);
      tagChars[5] = (char) (tagChars[1] ^ 0x16);
      tagChars[2] = (char) (tagChars[3] ^ 0x33);
      tagChars[6] = (char) (tagChars[2] ^ 0xd);
      tagChars[4] = (char) (tagChars[6] ^ 0x26);
      tagChars[10] = (char) (tagChars[5] ^ 6);
      tagChars[0] = (char) (tagChars[6] ^ 0x3f);
      tagChars[7] = (char) (tagChars[0] ^ 0x19);
      tagChars[8] = (char) (tagChars[5] ^ 0x10);
      tagChars[9] = (char) (tagChars[4] ^ 2);
      String tag = new String(tagChars).intern();
      char[] messageChars = new char[28];
      messageChars[24] = (char) (0x20 ^ 0x41);
      messageChars[0] = (char) (messageChars[24] ^ 0x24);
      messageChars[14] = (char) (messageChars[0] ^ 0x35);
      messageChars[25] = (char) (messageChars[24] ^ 0x15);
      messageChars[6] = (char) (messageChars[0] ^ 0x22);
      messageChars[23] = (char) (messageChars[0] ^ 0x31);
      messageChars[5] = (char) (messageChars[14] ^ 0x50);
      messageChars[26] = (char) (messageChars[14] ^ 5);
      messageChars[27] = (char) (messageChars[26] ^ 6);
      messageChars[13] = (char) (messageChars[25] ^ 0x54);
      messageChars[22] = (char) (messageChars[26] ^ 6);
      messageChars[20] = (char) (messageChars[25] ^ 0x13);
      messageChars[8] = (char) (messageChars[0] ^ 0x31);
      messageChars[21] = (char) (messageChars[25] ^ 0x54);
      messageChars[18] = (char) (messageChars[21] ^ 0x49);
      messageChars[19] = (char) (messageChars[5] ^ 0x4e);
      messageChars[4] = (char) (messageChars[19] ^ 0x1c);
      messageChars[2] = (char) (messageChars[26] ^ 7);
      messageChars[9] = (char) (messageChars[14] ^ 4);
      messageChars[7] = (char) (messageChars[24] ^ 4);
      messageChars[12] = (char) (messageChars[18] ^ 0xe);
      messageChars[17] = (char) (messageChars[4] ^ 0x1e);
      messageChars[3] = (char) (messageChars[26] ^ 0x1a);
      messageChars[11] = (char) (messageChars[13] ^ 0x4e);
      messageChars[16] = (char) (messageChars[5] ^ 0x4c);
      messageChars[1] = (char) (messageChars[11] ^ 0x1c);
      messageChars[10] = (char) (messageChars[19] ^ 7);
      messageChars[15] = (char) (messageChars[23] ^ 0x1b);
      // The tag and message arrays are rebuilt on every failure and interned, so repeated failures
      // reuse one String instance for each.
      Logger.error(tag, new String(messageChars).intern(), e);
    }
  }
}
