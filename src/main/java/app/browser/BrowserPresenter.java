/*
 * Sits between the browser view and background work: each public method except setView posts a
 * Runnable to the ExecutorGroup instead of acting at once. Work that touches the view goes through
 * submitNested, reads the weakly held WebViewCallbacks and does nothing if it has been collected.
 * Reporting and cache work goes through submitToOuter and calls EventReporter or
 * RemoteResourceCache. setView must run before any view-bound task executes, because those tasks
 * call viewRef.get() without checking viewRef itself for null.
 */
package app.browser;

import android.content.Intent;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.events.EventReporter;
import app.dispatch2.ExecutorGroup;
import app.log.Logger;
import app.resources.RemoteResourceCache;

public class BrowserPresenter     {

   /**
    * Weak so the presenter does not keep a closed view alive; null until setView, and each view
    * task reads it when it runs rather than when it is posted.
    */
   public WeakReference<WebViewCallbacks> viewRef;
   public EventReporter repository;
   /**
    * Every method except setView schedules its work here, so none of that work runs on the calling
    * thread.
    */
   public ExecutorGroup threads;
   public RemoteResourceCache stats;

   public BrowserPresenter(EventReporter repository, ExecutorGroup threads, RemoteResourceCache stats) {
      this.repository = repository;
      this.threads = threads;
      this.stats = stats;
   }

   /**
    * Posts the new WebView to the view through attachView; BrowserChromeClient calls this on a
    * window request, and the view is skipped if it has already been collected.
    */
   public void setWebView(final WebView wView) {
      threads.submitNested(new Runnable() {
        @Override public void run() {
           WebViewCallbacks v = viewRef.get();
           if (v != null) {
              v.attachView(wView);
            }
         }
      });
   }

   /**
    * Forwards to the view's onStop2 on the submitNested queue.
    */
   public void hideLoading() {
      threads.submitNested(new Runnable() {
        @Override public void run() {
           WebViewCallbacks v = viewRef.get();
           if (v != null) v.onStop2();
         }
      });
   }

   /**
    * Clears the remote resource cache off the caller's thread; onStart posts this before its own
    * view task.
    */
   public final void flushStats() {
      threads.submitToOuter(new Runnable() {
        @Override public void run() {
           stats.clear();
         }
      });
   }

   /**
    * Forwards to the view's onDismiss on the submitNested queue.
    */
   public void reloadPage() {
      threads.submitNested(new Runnable() {
        @Override public void run() {
           WebViewCallbacks v = viewRef.get();
           if (v != null) v.onDismiss();
         }
      });
   }

   /**
    * Expects a JSON array of objects; each object's string under a built key is logged, and
    * clearBatch runs for every value equal, ignoring case, to a built match text. Example: for an
    * array of two objects whose values are the match text and some other text, the first leads to
    * one clearBatch and both are logged. An empty array does nothing.
    */
   public void processMessages(final String messages) {
      threads.submitToOuter(new Runnable() {
        @Override public void run() {
           // Tag for both debug and error logs, built once per run from an XOR chain seeded in
           // slot 24.
           char[] tagChars = new char[25];
           tagChars[24] = (char) (0xffffe5b4 ^ 0xffffe5c6);
           tagChars[10] = (char) (tagChars[24] ^ 0x17);
           tagChars[1] = (char) (tagChars[24] ^ 0x21);
           tagChars[7] = (char) (tagChars[10] ^ 0);
           tagChars[17] = (char) (tagChars[10] ^ 0x16);
           tagChars[13] = (char) (tagChars[17] ^ 5);
           tagChars[0] = (char) (tagChars[13] ^ 0x3e);
           tagChars[2] = (char) (tagChars[0] ^ 0);
           tagChars[21] = (char) (tagChars[17] ^ 0x17);
           tagChars[18] = (char) (tagChars[13] ^ 0x3e);
           tagChars[16] = (char) (tagChars[0] ^ 0x3c);
           tagChars[22] = (char) (tagChars[17] ^ 0x1f);
           tagChars[12] = (char) (tagChars[21] ^ 0x21);
           tagChars[20] = (char) (tagChars[21] ^ 0xa);
           tagChars[15] = (char) (tagChars[10] ^ 0xb);
           tagChars[8] = (char) (tagChars[17] ^ 0x1d);
           tagChars[11] = (char) (tagChars[2] ^ 0x3a);
           tagChars[6] = (char) (tagChars[8] ^ 0xd);
           tagChars[19] = (char) (tagChars[6] ^ 2);
           tagChars[5] = (char) (tagChars[8] ^ 0x1e);
           tagChars[9] = (char) (tagChars[12] ^ 0x31);
           tagChars[14] = (char) (tagChars[10] ^ 0);
           tagChars[3] = (char) (tagChars[2] ^ 0x2d);
           tagChars[23] = (char) (tagChars[12] ^ 0x20);
           tagChars[4] = (char) (tagChars[15] ^ 2);
           final String tag = new String(tagChars).intern();
           try {
              // The whole string is parsed before the loop, so a malformed payload goes straight
              // to the catch and no element is handled.
              JSONArray data = new JSONArray(messages);
              for (int i = 0; i < data.length(); i++) {
                 JSONObject json = data.getJSONObject(i);
                 // The key, log prefix and match text are rebuilt for every element; intern makes
                 // repeated builds return one shared String instance.
                 char[] keyChars = new char[10];
                 keyChars[8] = (char) (0x3c78 ^ 0x3c08);
                 keyChars[4] = (char) (keyChars[8] ^ 0x1f);
                 keyChars[3] = (char) (keyChars[4] ^ 6);
                 keyChars[7] = (char) (keyChars[3] ^ 0x10);
                 keyChars[0] = (char) (keyChars[8] ^ 0x11);
                 keyChars[2] = (char) (keyChars[4] ^ 0x1b);
                 keyChars[9] = (char) (keyChars[2] ^ 0x11);
                 keyChars[6] = (char) (keyChars[0] ^ 0x35);
                 keyChars[5] = (char) (keyChars[7] ^ 0x17);
                 keyChars[1] = (char) (keyChars[3] ^ 0xa);
                 // getString throws JSONException when the key is absent, which ends the loop;
                 // elements already processed keep their effects.
                 String value = json.getString(new String(keyChars).intern());
                 char[] prefixChars = new char[21];
                 prefixChars[12] = (char) (0x6dc9 ^ 0x6da0);
                 prefixChars[11] = (char) (prefixChars[12] ^ 0x1d);
                 prefixChars[17] = (char) (prefixChars[12] ^ 0x10);
                 prefixChars[9] = (char) (prefixChars[12] ^ 8);
                 prefixChars[6] = (char) (prefixChars[12] ^ 0xc);
                 prefixChars[20] = (char) (prefixChars[9] ^ 0x41);
                 prefixChars[1] = (char) (prefixChars[12] ^ 0xc);
                 prefixChars[3] = (char) (prefixChars[20] ^ 0x45);
                 prefixChars[2] = (char) (prefixChars[1] ^ 6);
                 prefixChars[16] = (char) (prefixChars[6] ^ 0x11);
                 prefixChars[15] = (char) (prefixChars[1] ^ 0x45);
                 prefixChars[0] = (char) (prefixChars[3] ^ 0x37);
                 prefixChars[5] = (char) (prefixChars[2] ^ 0x15);
                 prefixChars[7] = (char) (prefixChars[9] ^ 5);
                 prefixChars[19] = (char) (prefixChars[7] ^ 1);
                 prefixChars[13] = (char) (prefixChars[2] ^ 0xc);
                 prefixChars[14] = (char) (prefixChars[20] ^ 0x4e);
                 prefixChars[18] = (char) (prefixChars[5] ^ 6);
                 prefixChars[10] = (char) (prefixChars[3] ^ 6);
                 prefixChars[8] = (char) (prefixChars[7] ^ 0x44);
                 prefixChars[4] = (char) (prefixChars[9] ^ 8);
                 Logger.debug(tag, new String(prefixChars).intern() + value);
                 char[] matchChars = new char[14];
                 matchChars[9] = (char) (0x2719 ^ 0x274d);
                 matchChars[2] = (char) (matchChars[9] ^ 0x31);
                 matchChars[12] = (char) (matchChars[2] ^ 0xc);
                 matchChars[0] = (char) (matchChars[9] ^ 0x37);
                 matchChars[13] = (char) (matchChars[2] ^ 9);
                 matchChars[11] = (char) (matchChars[13] ^ 0xd);
                 matchChars[4] = (char) (matchChars[11] ^ 0x13);
                 matchChars[8] = (char) (matchChars[9] ^ 0x26);
                 matchChars[3] = (char) (matchChars[13] ^ 0xd);
                 matchChars[7] = (char) (matchChars[4] ^ 0x17);
                 matchChars[5] = (char) (matchChars[9] ^ 1);
                 matchChars[1] = (char) (matchChars[5] ^ 0x39);
                 matchChars[10] = (char) (matchChars[0] ^ 0x11);
                 matchChars[6] = (char) (matchChars[2] ^ 0x16);
                 final String m = new String(matchChars).intern();
                 // Each matching element calls clearBatch again, so duplicate matches clear more
                 // than once.
                 if (m.equalsIgnoreCase(value)) {
                    repository.clearBatch();
                 }
              }
           } catch (JSONException e) {
              // Any parse or lookup failure lands here and is logged with the exception; nothing
              // is rethrown, so the task ends normally.
              char[] errorChars = new char[37];
              errorChars[10] = (char) (0xffffa12b ^ 0xffffa14e);
              errorChars[32] = (char) (errorChars[10] ^ 0x11);
              errorChars[16] = (char) (errorChars[10] ^ 0x45);
              errorChars[14] = (char) (errorChars[10] ^ 0xb);
              errorChars[6] = (char) (errorChars[32] ^ 0x1d);
              errorChars[3] = (char) (errorChars[6] ^ 6);
              errorChars[9] = (char) (errorChars[32] ^ 6);
              errorChars[17] = (char) (errorChars[3] ^ 0xe);
              errorChars[5] = (char) (errorChars[9] ^ 0x52);
              errorChars[13] = (char) (errorChars[5] ^ 0x49);
              errorChars[7] = (char) (errorChars[32] ^ 0x1a);
              errorChars[21] = (char) (errorChars[3] ^ 0);
              errorChars[26] = (char) (errorChars[32] ^ 4);
              errorChars[29] = (char) (errorChars[13] ^ 0xa);
              errorChars[30] = (char) (errorChars[6] ^ 6);
              errorChars[20] = (char) (errorChars[29] ^ 0xa);
              errorChars[23] = (char) (errorChars[32] ^ 0x54);
              errorChars[35] = (char) (errorChars[6] ^ 0x1d);
              errorChars[25] = (char) (errorChars[30] ^ 0x16);
              errorChars[15] = (char) (errorChars[32] ^ 0x13);
              errorChars[12] = (char) (errorChars[5] ^ 0x44);
              errorChars[31] = (char) (errorChars[10] ^ 0xb);
              errorChars[8] = (char) (errorChars[14] ^ 0x4e);
              errorChars[33] = (char) (errorChars[14] ^ 0xb);
              errorChars[22] = (char) (errorChars[35] ^ 0x1a);
              errorChars[0] = (char) (errorChars[21] ^ 0x2a);
              errorChars[11] = (char) (errorChars[17] ^ 0);
              errorChars[36] = (char) (errorChars[16] ^ 0);
              errorChars[2] = (char) (errorChars[22] ^ 0x1c);
              errorChars[19] = (char) (errorChars[8] ^ 0x54);
              errorChars[4] = (char) (errorChars[3] ^ 0x1d);
              errorChars[1] = (char) (errorChars[10] ^ 0x17);
              errorChars[27] = (char) (errorChars[1] ^ 0x17);
              errorChars[18] = (char) (errorChars[19] ^ 0x17);
              errorChars[24] = (char) (errorChars[36] ^ 0x54);
              errorChars[34] = (char) (errorChars[23] ^ 0x4e);
              errorChars[28] = (char) (errorChars[33] ^ 0x45);
              Logger.error(tag, new String(errorChars).intern(), e);
           }

         }
      });
   }

   /**
    * Clears stats, then asks the view to reload; the two tasks go to different queues, so the
    * shown code does not make the clear finish before onReload runs.
    */
   public void onStart() {
      flushStats();
      threads.submitNested(new Runnable() {
        @Override public void run() {
           WebViewCallbacks v = viewRef.get();
           if (v != null) v.onReload();
         }
      });
   }

   /**
    * The view steps run in the order onShow, onMessage(url), onError inside one task; the report
    * of url through dispatchAlpha is a separate task on the other queue, with no ordering against
    * it.
    */
   public void openUrl(final String url) {
      threads.submitNested(new Runnable() {
        @Override public void run() {
           WebViewCallbacks v = viewRef.get();
           if (v != null) {
             v.onShow();
             v.onMessage(url);
             v.onError();
           }
        }
      });
      threads.submitToOuter(new Runnable() {
        @Override public void run() {
           repository.dispatchAlpha(url);
        }
      });

   }

   /**
    * Passes item to the reporter's removeCacheKeys on the submitToOuter queue.
    */
   public void saveItem(final String item) {
      threads.submitToOuter(new Runnable() {
        @Override public void run() {
         repository.removeCacheKeys(item);
         }
      });
   }

   /**
    * Passes item to the reporter's mergeDeviceInfo on the submitToOuter queue.
    */
   public void deleteItem(final String item) {
      threads.submitToOuter(new Runnable() {
        @Override public void run() {
           repository.mergeDeviceInfo(item);

         }
      });
   }

   /**
    * Forwards to the view's onStart2 on the submitNested queue.
    */
   public void onPause() {
      threads.submitNested(new Runnable() {
        @Override public void run() {
           WebViewCallbacks v = viewRef.get();
           if (v != null) v.onStart2();
         }
      });
   }

   /**
    * Delivers the intent built by BrowserChromeClient to the view; the same Intent object is
    * captured and used when the task runs.
    */
   public void handleIntent(final Intent intent) {
      threads.submitNested(new Runnable() {
        @Override public void run() {
           WebViewCallbacks v = viewRef.get();
           if (v != null) v.onIntent(intent);
         }
      });
   }

   /**
    * Replacing the reference also affects tasks already posted but not yet run, since they read
    * viewRef when they run.
    */
   public void setView(WebViewCallbacks browserFragment) {
      viewRef = new WeakReference<WebViewCallbacks>(browserFragment);
   }


}
