/*
 * Turns availability error codes into user-facing UI: alert dialogs hosted in a fragment, an
 * indeterminate progress dialog and status-bar notifications, plus a broadcast receiver
 * registration and a delayed retry. Dialog requests flow from createDialog or
 * showDialogForFragment into buildErrorDialog, which yields null for code 0, and then into
 * showDialogFragment, which picks the support or the platform fragment manager. Notification
 * requests flow from showErrorNotification or tryResolveError into postNotification, which logs,
 * diverts code 18 to scheduleRetry, drops calls that carry no PendingIntent, and otherwise posts
 * on a channel. Tags, log text, the channel id and the filter action are assembled at run time
 * from char arrays. The shared state is the static sharedInstance, the static lock, and the
 * channelId field that the lock guards.
 */
package app.playservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.base.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.ErrorDialogFragment;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.zabw;
import com.google.android.gms.common.api.internal.zabx;
import com.google.android.gms.internal.base.zao;
import com.google.android.gms.internal.base.zap;

import com.google.android.gms.common.wrappers.InstantApps;
import app.platform.DeviceFeatures;
import com.google.android.gms.common.util.PlatformVersion;
import io.sentry.android.core.n1_2;

public class PlayServicesAvailability extends AvailabilityHelper {
  /**
   * Mirrors AvailabilityHelper.SDK_VERSION, so callers can read the version through this class
   * without naming the parent.
   */
  public static final int apkVersion = AvailabilityHelper.SDK_VERSION;

  /**
   * Created eagerly when the class initializes, so sharedInstance() never returns null. The field
   * and the static method share one name, which Java allows because fields and methods live in
   * separate namespaces.
   */
  public static final PlayServicesAvailability sharedInstance =
      new PlayServicesAvailability();
  /**
   * Static, so one monitor is shared by all instances. postNotification holds it only while it
   * copies channelId into a local, and uses the copy after the lock is released.
   */
  public static final Object lock = new Object();

  /**
   * Optional notification channel id. When it is null at posting time on Android O or later,
   * postNotification falls back to a built-in channel id and creates or renames that channel
   * itself.
   */
  public String channelId;

  public static PlayServicesAvailability sharedInstance() {
    return sharedInstance;
  }

  /**
   * This override and the five that follow only delegate to AvailabilityHelper. Any behavior
   * change belongs in the parent. getErrorString and isUserResolvable are final here, so
   * subclasses of this class cannot alter them.
   */
  @Override
  public Intent createResolutionIntent(
      Context context, int errorCode, String extra) {
    return super.createResolutionIntent(context, errorCode, extra);
  }

  @Override
  public PendingIntent getResolutionPendingIntent(Context context, int errorCode, int requestCode) {
    return super.getResolutionPendingIntent(context, errorCode, requestCode);
  }

  @Override
  public final String getErrorString(int errorCode) {
    return super.getErrorString(errorCode);
  }

  @Override
  public int getClientStatus(Context context) {
    return super.getClientStatus(context);
  }

  @Override
  public int resolveErrorCode(Context context, int errorCode) {
    return super.resolveErrorCode(context, errorCode);
  }

  @Override
  public final boolean isUserResolvable(int errorCode) {
    return super.isUserResolvable(errorCode);
  }

  /**
   * Builds, without showing it, an error dialog whose positive button uses a resolver made by
   * zag.zab from the activity, a resolution intent and requestCode. The result is null only when
   * buildErrorDialog returns null, which in this code means errorCode 0.
   */
  public Dialog createDialog(Activity activity, int errorCode, int requestCode,
      DialogInterface.OnCancelListener cancelListener) {
    // One-character string passed as the extra argument of createResolutionIntent.
    char[] extra = {(char) (0x6a8e ^ 0x6aea)};
    // A null positiveButtonListener is passed, so buildErrorDialog's choice between resolver and
    // listener always picks the resolver here.
    return buildErrorDialog(activity, errorCode, com.google.android.gms.common.internal.zag.zab(activity,
        createResolutionIntent(activity, errorCode, new String(extra).intern()), requestCode),
        cancelListener, /* positiveButtonListener = */ null);
  }

  /**
   * When the result has a resolution, its own intent is returned as is. Otherwise a new one is
   * built from its error code with request code 0.
   */
  public PendingIntent getResolutionIntent(Context context, ConnectionResult connectionResult) {
    // Example: a result that carries a resolution returns that PendingIntent unchanged. A result
    // without one, with error code 2, returns getResolutionPendingIntent(context, 2, 0).
    return connectionResult.hasResolution()
        ? connectionResult.getResolution()
        : getResolutionPendingIntent(context, connectionResult.getErrorCode(), 0);
  }

  /**
   * Returns false when no dialog exists, that is for errorCode 0. Otherwise it hands the dialog to
   * a fragment and returns true right away, before the dialog is on screen.
   */
  public boolean showErrorDialog(Activity activity, int errorCode, int requestCode,
      DialogInterface.OnCancelListener cancelListener) {
    Dialog dialog = createDialog(activity, errorCode, requestCode, cancelListener);
    if (dialog == null) {
      return false;
    }

    // Fragment tag built char by char. Each slot after the first seed is XORed from a slot filled
    // earlier, so the statements must keep this order.
    char[] tag = new char[29];
    tag[12] = (char) (0xfffffe4e ^ 0xfffffe3c);
    tag[14] = (char) (tag[12] ^ 0x1b);
    tag[28] = (char) (tag[12] ^ 0x15);
    tag[1] = (char) (tag[14] ^ 6);
    tag[19] = (char) (tag[28] ^ 0x15);
    tag[11] = (char) (tag[14] ^ 0xc);
    tag[17] = (char) (tag[14] ^ 0x1a);
    tag[27] = (char) (tag[11] ^ 0xa);
    tag[18] = (char) (tag[1] ^ 0x2a);
    tag[0] = (char) (tag[11] ^ 0x22);
    tag[20] = (char) (tag[27] ^ 0x1d);
    tag[5] = (char) (tag[27] ^ 0xa);
    tag[21] = (char) (tag[5] ^ 0xa);
    tag[4] = (char) (tag[27] ^ 3);
    tag[25] = (char) (tag[12] ^ 0x13);
    tag[15] = (char) (tag[21] ^ 0xc);
    tag[7] = (char) (tag[20] ^ 0x1e);
    tag[26] = (char) (tag[20] ^ 0x1e);
    tag[16] = (char) (tag[15] ^ 6);
    tag[23] = (char) (tag[15] ^ 0x27);
    tag[13] = (char) (tag[12] ^ 4);
    tag[9] = (char) (tag[21] ^ 0x16);
    tag[6] = (char) (tag[17] ^ 0x23);
    tag[10] = (char) (tag[14] ^ 0x3a);
    tag[3] = (char) (tag[9] ^ 0x1e);
    tag[2] = (char) (tag[23] ^ 0x2b);
    tag[22] = (char) (tag[6] ^ 0x22);
    tag[8] = (char) (tag[7] ^ 0xd);
    tag[24] = (char) (tag[6] ^ 0x39);
    // The tag becomes the fragment tag that identifies this dialog within the activity's
    // FragmentManager.
    showDialogFragment(activity, dialog, new String(tag).intern(), cancelListener);
    return true;
  }

  /**
   * Posts a notification for errorCode with no account name. Its PendingIntent comes from
   * getResolutionPendingIntentWithTag with request code 0 and a one-character tag built just
   * above.
   */
  public void showErrorNotification(Context context, int errorCode) {
    char[] tag = {(char) (0xffffb52f ^ 0xffffb541)};
    postNotification(context, errorCode, null,
        getResolutionPendingIntentWithTag(context, errorCode, 0, new String(tag).intern()));
  }

  /**
   * Code 0 yields null, and nothing is built or logged. Any other code yields an AlertDialog whose
   * message, title and button text come from the zac helpers for that code, after a log line is
   * written. The resolver, when non-null, wins over positiveButtonListener as the button's click
   * handler.
   */
  public final Dialog buildErrorDialog(Context context, int errorCode,
      com.google.android.gms.common.internal.zag resolver,
      DialogInterface.OnCancelListener cancelListener,
      DialogInterface.OnClickListener positiveButtonListener) {
    if (errorCode == 0) {
      return null;
    }

    AlertDialog.Builder builder = null;

    // Pick a builder theme from the current alert dialog theme.
    TypedValue value = new TypedValue();
    // Passing true resolves references, so value.resourceId names the final theme resource and not
    // an intermediate attribute.
    context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
    String attribute = context.getResources().getResourceEntryName(value.resourceId);

    // The theme's resource entry name is compared with a name built by themeEntryChars. Only on a
    // match does the builder get the explicit theme argument 5. Otherwise the next check creates a
    // builder that uses the context's own theme.
    if (new String(themeEntryChars(-44 - 801667940 ^ 0xcb34d1cc)).intern().equals(attribute)) {
      builder = new AlertDialog.Builder(context, 5);
    }

    if (builder == null) {
      builder = new AlertDialog.Builder(context);
    }

    // Always set, so even a code with no title or button text still produces a dialog that has a
    // message.
    builder.setMessage(com.google.android.gms.common.internal.zac.zac(context, errorCode));

    // Without a listener the builder keeps its default cancel behavior, and the caller simply gets
    // no callback.
    if (cancelListener != null) {
      builder.setOnCancelListener(cancelListener);
    }

    String buttonText = com.google.android.gms.common.internal.zac.zab(context, errorCode);
    // A null button text leaves the dialog with no positive button, so neither resolver nor
    // positiveButtonListener is attached in that case.
    if (buttonText != null) {
      // Example: createDialog passes a non-null resolver and a null listener, so the resolver is
      // attached. A caller passing a null resolver and its own listener gets its listener.
      builder.setPositiveButton(buttonText,
          resolver == null ? positiveButtonListener : resolver);
    }

    String title = com.google.android.gms.common.internal.zac.zaf(context, errorCode);
    if (title != null) {
      builder.setTitle(title);
    }

    // Format pattern for the log line, assembled like the tags. It is filled with errorCode alone
    // on the format call below.
    char[] format = new char[80];
    format[51] = (char) (0x1272 ^ 0x1206);
    format[58] = (char) (format[51] ^ 0x11);
    format[65] = (char) (format[51] ^ 0x11);
    format[3] = (char) (format[58] ^ 4);
    format[68] = (char) (format[3] ^ 8);
    format[32] = (char) (format[3] ^ 0x12);
    format[49] = (char) (format[3] ^ 0xd);
    format[74] = (char) (format[65] ^ 0x10);
    format[70] = (char) (format[51] ^ 0x1a);
    format[12] = (char) (format[65] ^ 9);
    format[31] = (char) (format[12] ^ 0x4c);
    format[35] = (char) (format[65] ^ 0x13);
    format[17] = (char) (format[51] ^ 0x1b);
    format[72] = (char) (format[32] ^ 0x16);
    format[5] = (char) (format[70] ^ 7);
    format[36] = (char) (format[74] ^ 0x1c);
    format[24] = (char) (format[51] ^ 0x18);
    format[67] = (char) (format[65] ^ 0x11);
    format[18] = (char) (format[58] ^ 0x17);
    format[19] = (char) (format[67] ^ 0x54);
    format[52] = (char) (format[35] ^ 0xf);
    format[0] = (char) (format[67] ^ 0x37);
    format[66] = (char) (format[68] ^ 0xa);
    format[28] = (char) (format[31] ^ 0x4c);
    format[76] = (char) (format[5] ^ 0x1d);
    format[27] = (char) (format[32] ^ 0x23);
    format[71] = (char) (format[18] ^ 0x20);
    format[54] = (char) (format[71] ^ 0x3b);
    format[48] = (char) (format[31] ^ 0x49);
    format[14] = (char) (format[36] ^ 0xe);
    format[8] = (char) (format[76] ^ 0x54);
    format[37] = (char) (format[72] ^ 6);
    format[40] = (char) (format[19] ^ 0);
    format[42] = (char) (format[52] ^ 0xf);
    format[13] = (char) (format[27] ^ 0x3f);
    format[73] = (char) (format[36] ^ 0x1a);
    format[1] = (char) (format[31] ^ 0x52);
    format[22] = (char) (format[28] ^ 3);
    format[26] = (char) (format[36] ^ 0x49);
    format[62] = (char) (format[27] ^ 0x3f);
    format[77] = (char) (format[36] ^ 0x54);
    format[9] = (char) (format[54] ^ 0xd);
    format[46] = (char) (format[36] ^ 8);
    format[55] = (char) (format[13] ^ 0x1c);
    format[78] = (char) (format[74] ^ 0x50);
    format[44] = (char) (format[26] ^ 0x49);
    format[21] = (char) (format[14] ^ 8);
    format[25] = (char) (format[21] ^ 0xa);
    format[23] = (char) (format[65] ^ 2);
    format[63] = (char) (format[73] ^ 0x1d);
    format[79] = (char) (format[32] ^ 0);
    format[64] = (char) (format[78] ^ 0x4b);
    format[45] = (char) (format[49] ^ 0);
    format[4] = (char) (format[71] ^ 0x26);
    format[43] = (char) (format[63] ^ 0xf);
    format[6] = (char) (format[5] ^ 7);
    format[41] = (char) (format[62] ^ 0xe);
    format[38] = (char) (format[17] ^ 0xa);
    format[29] = (char) (format[13] ^ 0xe);
    format[75] = (char) (format[64] ^ 2);
    format[59] = (char) (format[23] ^ 0x49);
    format[7] = (char) (format[74] ^ 0x12);
    format[2] = (char) (format[49] ^ 9);
    format[39] = (char) (format[67] ^ 7);
    format[50] = (char) (format[54] ^ 0);
    format[47] = (char) (format[28] ^ 0xe);
    format[56] = (char) (format[4] ^ 7);
    format[20] = (char) (format[67] ^ 0x33);
    format[33] = (char) (format[12] ^ 9);
    format[11] = (char) (format[66] ^ 2);
    format[60] = (char) (format[47] ^ 0x42);
    format[15] = (char) (format[7] ^ 0x47);
    format[61] = (char) (format[75] ^ 0x2f);
    format[34] = (char) (format[58] ^ 0x17);
    format[57] = (char) (format[68] ^ 0x1c);
    format[30] = (char) (format[13] ^ 0x16);
    format[53] = (char) (format[60] ^ 0);
    format[10] = (char) (format[64] ^ 7);
    format[16] = (char) (format[48] ^ 0xf);
    format[69] = (char) (format[77] ^ 0x52);
    String logMessage = String.format(new String(format).intern(), errorCode);
    // The exception is created but never thrown. It is only passed along with the log call, so its
    // stack trace records where this dialog was built.
    IllegalArgumentException trace = new IllegalArgumentException();
    // Log tag built the same way as the other tags.
    char[] tag = new char[21];
    tag[9] = (char) (0xffffea7a ^ 0xffffea3b);
    tag[4] = (char) (tag[9] ^ 0x2d);
    tag[16] = (char) (tag[9] ^ 0x28);
    tag[11] = (char) (tag[16] ^ 8);
    tag[2] = (char) (tag[9] ^ 0x2e);
    tag[20] = (char) (tag[4] ^ 0x15);
    tag[7] = (char) (tag[20] ^ 9);
    tag[5] = (char) (tag[7] ^ 0x15);
    tag[17] = (char) (tag[9] ^ 0x2d);
    tag[10] = (char) (tag[9] ^ 0x37);
    tag[3] = (char) (tag[9] ^ 0x26);
    tag[15] = (char) (tag[11] ^ 3);
    tag[19] = (char) (tag[20] ^ 0xd);
    tag[14] = (char) (tag[15] ^ 3);
    tag[13] = (char) (tag[3] ^ 0xb);
    tag[8] = (char) (tag[7] ^ 0x19);
    tag[1] = (char) (tag[3] ^ 8);
    tag[12] = (char) (tag[8] ^ 0);
    tag[0] = (char) (tag[10] ^ 0x31);
    tag[6] = (char) (tag[8] ^ 0x28);
    tag[18] = (char) (tag[6] ^ 0x28);
    // The tag, the formatted message and the unthrown exception go to n1_2.g. This happens once
    // for each non-zero code, before the dialog is created.
    n1_2.g(new String(tag).intern(), logMessage, trace);

    // create() builds the dialog but does not show it. Showing is left to showDialogFragment or to
    // the caller.
    return builder.create();
  }

  /**
   * Shows an indeterminate large spinner with the message text that zac.zac gives for code 18,
   * hosted in a fragment under a tag built below. It returns the same dialog so the caller can
   * dismiss it later.
   */
  public final Dialog createProgressDialog(
      Activity activity, DialogInterface.OnCancelListener cancelListener) {
    ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
    // Indeterminate mode makes the bar spin with no progress value, since nothing here ever
    // reports progress.
    progressBar.setIndeterminate(true);
    progressBar.setVisibility(View.VISIBLE);
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setView(progressBar);
    builder.setMessage(com.google.android.gms.common.internal.zac.zac(activity, 18));
    char[] buttonText = new char[0];
    // The button has a null listener, so tapping it only dismisses the dialog, which is
    // AlertDialog's default on any button.
    builder.setPositiveButton(new String(buttonText).intern(), null);
    AlertDialog dialog = builder.create();
    char[] tag = new char[32];
    tag[9] = (char) (0x2d57 ^ 0x2d2e);
    tag[22] = (char) (tag[9] ^ 0xd);
    tag[29] = (char) (tag[22] ^ 0x18);
    tag[7] = (char) (tag[29] ^ 0);
    tag[2] = (char) (tag[9] ^ 0x16);
    tag[13] = (char) (tag[9] ^ 0xf);
    tag[11] = (char) (tag[9] ^ 0x1c);
    tag[5] = (char) (tag[9] ^ 0x1c);
    tag[1] = (char) (tag[22] ^ 0x1b);
    tag[30] = (char) (tag[9] ^ 0x16);
    tag[0] = (char) (tag[1] ^ 0x28);
    tag[17] = (char) (tag[7] ^ 0x1f);
    tag[14] = (char) (tag[0] ^ 0x2e);
    tag[25] = (char) (tag[29] ^ 0xb);
    tag[24] = (char) (tag[22] ^ 0x1a);
    tag[28] = (char) (tag[1] ^ 0xe);
    tag[19] = (char) (tag[7] ^ 0x1c);
    tag[21] = (char) (tag[22] ^ 0x15);
    tag[18] = (char) (tag[19] ^ 0x25);
    tag[15] = (char) (tag[21] ^ 2);
    tag[4] = (char) (tag[13] ^ 0x1a);
    tag[31] = (char) (tag[30] ^ 8);
    tag[12] = (char) (tag[15] ^ 0x11);
    tag[27] = (char) (tag[30] ^ 6);
    tag[8] = (char) (tag[21] ^ 0);
    tag[26] = (char) (tag[15] ^ 0x27);
    tag[10] = (char) (tag[27] ^ 0x3a);
    tag[3] = (char) (tag[14] ^ 0xe);
    tag[23] = (char) (tag[27] ^ 0);
    tag[6] = (char) (tag[10] ^ 3);
    tag[20] = (char) (tag[1] ^ 0xb);
    tag[16] = (char) (tag[11] ^ 0);
    // Shown through the same fragment path as the error dialogs, so it uses the same cancel
    // listener handling.
    showDialogFragment(activity, dialog, new String(tag).intern(), cancelListener);
    return dialog;
  }

  /**
   * Registers a receiver for the filter's action and scheme before running the availability check.
   * On the failure path it is therefore already registered, and the method calls handler.zaa(), then
   * receiver.zab(), and returns null. Callers must handle null.
   */
  public final zabx registerAvailabilityReceiver(
      Context context, zabw handler) {
    // The filter's action string comes from filterActionChars, with a key derived from a constant
    // expression.
    IntentFilter filter =
        new IntentFilter(new String(filterActionChars(125413118 - -899870359 - 22)).intern());
    char[] scheme = new char[7];
    scheme[5] = (char) (0xfffffc3e ^ 0xfffffc59);
    scheme[4] = (char) (scheme[5] ^ 6);
    scheme[3] = (char) (scheme[5] ^ 0xc);
    scheme[1] = (char) (scheme[4] ^ 0);
    scheme[0] = (char) (scheme[4] ^ 0x11);
    scheme[2] = (char) (scheme[3] ^ 8);
    scheme[6] = (char) (scheme[2] ^ 6);
    // Once a data scheme is added, the filter matches only intents whose data URI uses that
    // scheme. Broadcasts with no data no longer match.
    filter.addDataScheme(new String(scheme).intern());
    // The handler is given to the receiver, and the same handler object gets zaa() directly on the
    // early-return path below.
    zabx receiver = new zabx(handler);
    // Registration comes before receiver.zaa(context), so the receiver already exists when zaa() runs.
    zao.zaa(context, receiver, filter);
    receiver.zaa(context);

    // The check runs after registration, so a change that arrives between registering and checking
    // is still delivered to the receiver.
    if (!isPlayPackage(context, new String(checkedNameChars(67 - 928123608 ^ 0xf89b3e63)).intern())) {
      handler.zaa();
      receiver.zab();
      return null;
    }

    return receiver;
  }

  /**
   * Hosts the dialog in a DialogHolderFragment on the support FragmentManager when the activity is
   * a FragmentActivity. Otherwise it uses an ErrorDialogFragment on the platform FragmentManager.
   * Both receive the cancel listener and show under the given tag.
   */
  public final void showDialogFragment(Activity activity, Dialog dialog, String tag,
      DialogInterface.OnCancelListener cancelListener) {
    boolean isFragmentActivity;
    try {
      isFragmentActivity = activity instanceof FragmentActivity;
    } catch (NoClassDefFoundError ignored) {
      // The fragment library may be missing at runtime.
      isFragmentActivity = false;
    }
    // Only the support branch casts to FragmentActivity. It is reached only when the instanceof
    // check succeeded, so the cast cannot fail.
    if (isFragmentActivity) {
      FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
      DialogHolderFragment.newInstance(dialog, cancelListener).show(fragmentManager, tag);
      return;
    }
    // The platform FragmentManager is available on any Activity, so it serves as the fallback
    // whenever the support check is false or threw.
    android.app.FragmentManager fragmentManager = activity.getFragmentManager();
    ErrorDialogFragment.newInstance(dialog, cancelListener).show(fragmentManager, tag);
  }

  /**
   * Same flow as showErrorDialog, but the resolver comes from zag.zad with the lifecycle fragment
   * and the constant 2. Returns false only when buildErrorDialog yields null, that is for
   * errorCode 0.
   */
  public final boolean showDialogForFragment(
      Activity activity, com.google.android.gms.common.api.internal.LifecycleFragment fragment, int errorCode,
      int requestCode, DialogInterface.OnCancelListener cancelListener) {
    // The same one-character extra as in createDialog, built here from a different XOR pair.
    char[] extra = {(char) (0xffffb508 ^ 0xffffb56c)};
    Dialog dialog = buildErrorDialog(activity, errorCode,
        com.google.android.gms.common.internal.zag.zad(fragment,
            createResolutionIntent(activity, errorCode, new String(extra).intern()), 2),
        cancelListener, null);
    if (dialog == null) {
      return false;
    }

    // Fragment tag for this path, built slot by slot from one seed. Statement order matters
    // because each line reads a slot written earlier.
    char[] tag = new char[29];
    tag[13] = (char) (0x2342 ^ 0x2334);
    tag[21] = (char) (tag[13] ^ 0x19);
    tag[7] = (char) (tag[21] ^ 3);
    tag[10] = (char) (tag[21] ^ 0x3c);
    tag[2] = (char) (tag[13] ^ 0x19);
    tag[11] = (char) (tag[7] ^ 9);
    tag[18] = (char) (tag[11] ^ 0x20);
    tag[14] = (char) (tag[2] ^ 6);
    tag[19] = (char) (tag[2] ^ 0x1d);
    tag[26] = (char) (tag[2] ^ 3);
    tag[4] = (char) (tag[18] ^ 0x29);
    tag[16] = (char) (tag[7] ^ 9);
    tag[3] = (char) (tag[11] ^ 2);
    tag[9] = (char) (tag[13] ^ 0xf);
    tag[0] = (char) (tag[13] ^ 0x31);
    tag[6] = (char) (tag[13] ^ 0x26);
    tag[5] = (char) (tag[26] ^ 9);
    tag[8] = (char) (tag[16] ^ 4);
    tag[22] = (char) (tag[26] ^ 0x1e);
    tag[25] = (char) (tag[8] ^ 0);
    tag[20] = (char) (tag[11] ^ 0x17);
    tag[1] = (char) (tag[7] ^ 3);
    tag[15] = (char) (tag[1] ^ 0xc);
    tag[28] = (char) (tag[19] ^ 0x15);
    tag[23] = (char) (tag[5] ^ 0x21);
    tag[17] = (char) (tag[6] ^ 0x23);
    tag[12] = (char) (tag[18] ^ 0x37);
    tag[24] = (char) (tag[9] ^ 0x10);
    tag[27] = (char) (tag[11] ^ 0xa);
    showDialogFragment(activity, dialog, new String(tag).intern(), cancelListener);
    return true;
  }

  /**
   * Returns false without notifying when InstantApps.isInstantApp(context) is true, or when no
   * resolution intent exists. Returns true only after a notification is posted.
   */
  public final boolean tryResolveError(Context context, ConnectionResult connectionResult, int requestCode) {
    // Checked first, so no resolution intent is computed for an instant app.
    if (InstantApps.isInstantApp(context)) {
      return false;
    }

    // Example: a result that already carries a resolution yields its own PendingIntent. Otherwise
    // getResolutionIntent builds one from the error code with request code 0. Either way, a null
    // result means no notification.
    PendingIntent intent = getResolutionIntent(context, connectionResult);
    if (intent != null) {
      // The resolution is wrapped by GoogleApiActivity.zaa together with requestCode and true. The
      // wrapper goes into an activity PendingIntent with request code 0, and FLAG_UPDATE_CURRENT
      // makes a matching existing PendingIntent take the new extras. The extra zap.zaa flag is
      // OR-ed in.
      postNotification(context, connectionResult.getErrorCode(), null,
          PendingIntent.getActivity(context, 0, GoogleApiActivity.zaa(context, intent,
                  requestCode, true),
              PendingIntent.FLAG_UPDATE_CURRENT | zap.zaa));
      return true;
    }

    return false;
  }

  /**
   * Order of work: log every call, send code 18 to scheduleRetry, stop when pendingIntent is null
   * (with an extra warning for code 6), then build the notification. On Android O or later it
   * picks a channel, and finally it posts under one of two fixed ids chosen by the code.
   */
  public final void postNotification(Context context, int errorCode,
      String accountName,
      PendingIntent pendingIntent) {
    // Log format pattern built in place. The format call supplies errorCode and null, matching the
    // null accountName that callers in this class pass.
    char[] format = new char[54];
    format[25] = (char) (0xffff8e38 ^ 0xffff8e16);
    format[45] = (char) (format[25] ^ 0x5d);
    format[41] = (char) (format[45] ^ 0x1f);
    format[28] = (char) (format[45] ^ 0x1c);
    format[3] = (char) (format[25] ^ 0xe);
    format[1] = (char) (format[41] ^ 0x21);
    format[38] = (char) (format[25] ^ 0x4b);
    format[32] = (char) (format[28] ^ 0xc);
    format[17] = (char) (format[28] ^ 3);
    format[4] = (char) (format[25] ^ 0x4d);
    format[19] = (char) (format[3] ^ 0x42);
    format[31] = (char) (format[1] ^ 0x28);
    format[23] = (char) (format[45] ^ 7);
    format[52] = (char) (format[23] ^ 0x51);
    format[14] = (char) (format[17] ^ 0x1a);
    format[46] = (char) (format[17] ^ 0x40);
    format[51] = (char) (format[14] ^ 0x4b);
    format[16] = (char) (format[46] ^ 0x45);
    format[40] = (char) (format[16] ^ 0x1c);
    format[48] = (char) (format[51] ^ 0x49);
    format[7] = (char) (format[1] ^ 0x28);
    format[27] = (char) (format[1] ^ 0xe);
    format[22] = (char) (format[31] ^ 0xc);
    format[10] = (char) (format[27] ^ 0x13);
    format[24] = (char) (format[40] ^ 0xc);
    format[39] = (char) (format[1] ^ 0x3e);
    format[36] = (char) (format[46] ^ 0x42);
    format[0] = (char) (format[3] ^ 0x67);
    format[13] = (char) (format[1] ^ 0xc);
    format[6] = (char) (format[22] ^ 0x1b);
    format[47] = (char) (format[38] ^ 0x45);
    format[50] = (char) (format[17] ^ 0xb);
    format[29] = (char) (format[10] ^ 0x3e);
    format[30] = (char) (format[17] ^ 2);
    format[33] = (char) (format[0] ^ 0x33);
    format[43] = (char) (format[50] ^ 0x5a);
    format[44] = (char) (format[50] ^ 0x42);
    format[15] = (char) (format[41] ^ 0xd);
    format[11] = (char) (format[23] ^ 0x3d);
    format[8] = (char) (format[19] ^ 0x42);
    format[18] = (char) (format[1] ^ 0x2c);
    format[34] = (char) (format[28] ^ 6);
    format[49] = (char) (format[30] ^ 0xf);
    format[53] = (char) (format[28] ^ 0x1c);
    format[35] = (char) (format[53] ^ 0x1c);
    format[9] = (char) (format[27] ^ 2);
    format[26] = (char) (format[36] ^ 0x4e);
    format[2] = (char) (format[27] ^ 0x10);
    format[12] = (char) (format[35] ^ 0x4f);
    format[5] = (char) (format[50] ^ 8);
    format[42] = (char) (format[15] ^ 0x15);
    format[37] = (char) (format[18] ^ 0x33);
    format[20] = (char) (format[29] ^ 7);
    format[21] = (char) (format[45] ^ 0x1f);
    String logMessage = String.format(
        new String(format).intern(),
        errorCode, null);
    // Created but not thrown. It goes with the log call only to carry the caller's stack trace.
    IllegalArgumentException trace = new IllegalArgumentException();
    char[] tag = new char[21];
    tag[18] = (char) (0xc8f ^ 0xce6);
    tag[6] = (char) (tag[18] ^ 0x28);
    tag[17] = (char) (tag[18] ^ 5);
    tag[19] = (char) (tag[18] ^ 0x1d);
    tag[3] = (char) (tag[17] ^ 0xb);
    tag[14] = (char) (tag[3] ^ 6);
    tag[5] = (char) (tag[19] ^ 0x11);
    tag[15] = (char) (tag[17] ^ 0xe);
    tag[8] = (char) (tag[5] ^ 0xc);
    tag[4] = (char) (tag[8] ^ 5);
    tag[16] = (char) (tag[5] ^ 0xc);
    tag[10] = (char) (tag[15] ^ 0x14);
    tag[9] = (char) (tag[16] ^ 0x28);
    tag[11] = (char) (tag[10] ^ 0x17);
    tag[2] = (char) (tag[14] ^ 0xe);
    tag[1] = (char) (tag[9] ^ 0x2e);
    tag[20] = (char) (tag[2] ^ 0x16);
    tag[0] = (char) (tag[17] ^ 0x2b);
    tag[7] = (char) (tag[3] ^ 0x17);
    tag[13] = (char) (tag[11] ^ 0xd);
    tag[12] = (char) (tag[7] ^ 0x19);
    // Logged before any early return, so codes 18 and 6 and calls without a PendingIntent all
    // still leave a log entry.
    n1_2.g(new String(tag).intern(), logMessage, trace);

    // Code 18 never yields a notification from this call. It only queues a delayed message through
    // scheduleRetry and returns.
    if (errorCode == 18) {
      scheduleRetry(context);
      return;
    }

    // Nothing can be posted without a PendingIntent to open. Code 6 additionally writes a warning
    // through n1_2.f, and every other code returns silently.
    if (pendingIntent == null) {
      if (errorCode == 6) {
        char[] warnTag = new char[21];
        warnTag[16] = (char) (0x711c ^ 0x7175);
        warnTag[18] = (char) (warnTag[16] ^ 0);
        warnTag[2] = (char) (warnTag[18] ^ 6);
        warnTag[11] = (char) (warnTag[2] ^ 0xe);
        warnTag[7] = (char) (warnTag[16] ^ 0x19);
        warnTag[10] = (char) (warnTag[2] ^ 0x19);
        warnTag[0] = (char) (warnTag[16] ^ 0x2e);
        warnTag[15] = (char) (warnTag[16] ^ 0xb);
        warnTag[9] = (char) (warnTag[11] ^ 0x20);
        warnTag[19] = (char) (warnTag[9] ^ 0x35);
        warnTag[6] = (char) (warnTag[7] ^ 0x31);
        warnTag[20] = (char) (warnTag[11] ^ 0x18);
        warnTag[14] = (char) (warnTag[16] ^ 8);
        warnTag[17] = (char) (warnTag[10] ^ 0x1a);
        warnTag[8] = (char) (warnTag[17] ^ 5);
        warnTag[4] = (char) (warnTag[8] ^ 5);
        warnTag[1] = (char) (warnTag[20] ^ 0x16);
        warnTag[3] = (char) (warnTag[17] ^ 0xb);
        warnTag[13] = (char) (warnTag[8] ^ 5);
        warnTag[5] = (char) (warnTag[9] ^ 0x24);
        warnTag[12] = (char) (warnTag[8] ^ 0);
        String warningTag = new String(warnTag).intern();
        char[] warning = new char[145];
        warning[41] = (char) (0x6c5a ^ 0x6c1f);
        warning[81] = (char) (warning[41] ^ 0x27);
        warning[30] = (char) (warning[41] ^ 0x2c);
        warning[35] = (char) (warning[41] ^ 0x36);
        warning[85] = (char) (warning[30] ^ 0x1d);
        warning[112] = (char) (warning[81] ^ 0xc);
        warning[7] = (char) (warning[112] ^ 0x4e);
        warning[23] = (char) (warning[112] ^ 0x2d);
        warning[58] = (char) (warning[23] ^ 7);
        warning[18] = (char) (warning[23] ^ 0x63);
        warning[16] = (char) (warning[7] ^ 0x4f);
        warning[12] = (char) (warning[58] ^ 0x28);
        warning[64] = (char) (warning[35] ^ 0x1f);
        warning[121] = (char) (warning[7] ^ 0x4e);
        warning[109] = (char) (warning[121] ^ 0x46);
        warning[89] = (char) (warning[64] ^ 4);
        warning[32] = (char) (warning[41] ^ 0x2b);
        warning[4] = (char) (warning[32] ^ 7);
        warning[82] = (char) (warning[64] ^ 5);
        warning[104] = (char) (warning[12] ^ 0xd);
        warning[100] = (char) (warning[32] ^ 7);
        warning[46] = (char) (warning[7] ^ 0x74);
        warning[55] = (char) (warning[4] ^ 0x20);
        warning[44] = (char) (warning[82] ^ 0x25);
        warning[57] = (char) (warning[104] ^ 0x24);
        warning[3] = (char) (warning[30] ^ 0x1a);
        warning[138] = (char) (warning[58] ^ 0x2a);
        warning[87] = (char) (warning[85] ^ 0x57);
        warning[36] = (char) (warning[4] ^ 0x1c);
        warning[88] = (char) (warning[35] ^ 0);
        warning[86] = (char) (warning[104] ^ 0x18);
        warning[117] = (char) (warning[18] ^ 0xc);
        warning[22] = (char) (warning[36] ^ 0x55);
        warning[79] = (char) (warning[81] ^ 0xe);
        warning[40] = (char) (warning[41] ^ 0x17);
        warning[76] = (char) (warning[55] ^ 0x3f);
        warning[143] = (char) (warning[3] ^ 0x17);
        warning[139] = (char) (warning[18] ^ 0x53);
        warning[95] = (char) (warning[100] ^ 6);
        warning[65] = (char) (warning[138] ^ 0x4e);
        warning[98] = (char) (warning[44] ^ 0x23);
        warning[2] = (char) (warning[82] ^ 0x1a);
        warning[131] = (char) (warning[109] ^ 0x5b);
        warning[96] = (char) (warning[64] ^ 0x1e);
        warning[0] = (char) (warning[112] ^ 0x23);
        warning[42] = (char) (warning[40] ^ 1);
        warning[70] = (char) (warning[104] ^ 0xd);
        warning[132] = (char) (warning[112] ^ 0x1b);
        warning[11] = (char) (warning[139] ^ 0x1c);
        warning[78] = (char) (warning[2] ^ 0x1a);
        warning[8] = (char) (warning[46] ^ 0x26);
        warning[31] = (char) (warning[23] ^ 0x2c);
        warning[144] = (char) (warning[138] ^ 0x40);
        warning[17] = (char) (warning[55] ^ 0x27);
        warning[113] = (char) (warning[41] ^ 0x31);
        warning[140] = (char) (warning[85] ^ 0);
        warning[43] = (char) (warning[12] ^ 0x23);
        warning[33] = (char) (warning[100] ^ 0x3b);
        warning[59] = (char) (warning[89] ^ 0x46);
        warning[38] = (char) (warning[139] ^ 7);
        warning[69] = (char) (warning[55] ^ 0x2e);
        warning[14] = (char) (warning[131] ^ 7);
        warning[142] = (char) (warning[89] ^ 9);
        warning[123] = (char) (warning[112] ^ 0xb);
        warning[19] = (char) (warning[23] ^ 0x25);
        warning[84] = (char) (warning[46] ^ 0x3d);
        warning[106] = (char) (warning[31] ^ 6);
        warning[92] = (char) (warning[17] ^ 0x2b);
        warning[118] = (char) (warning[12] ^ 0x4c);
        warning[56] = (char) (warning[8] ^ 0x20);
        warning[24] = (char) (warning[3] ^ 0x1c);
        warning[13] = (char) (warning[18] ^ 0x55);
        warning[47] = (char) (warning[123] ^ 0x2c);
        warning[74] = (char) (warning[47] ^ 0x20);
        warning[15] = (char) (warning[7] ^ 0x49);
        warning[77] = (char) (warning[40] ^ 0x33);
        warning[45] = (char) (warning[2] ^ 0x26);
        warning[97] = (char) (warning[64] ^ 0x22);
        warning[39] = (char) (warning[24] ^ 0x41);
        warning[125] = (char) (warning[16] ^ 0x1b);
        warning[130] = (char) (warning[106] ^ 0xc);
        warning[29] = (char) (warning[78] ^ 0x1d);
        warning[91] = (char) (warning[8] ^ 5);
        warning[62] = (char) (warning[56] ^ 0x33);
        warning[63] = (char) (warning[36] ^ 0x19);
        warning[60] = (char) (warning[91] ^ 0x57);
        warning[124] = (char) (warning[17] ^ 0xd);
        warning[28] = (char) (warning[78] ^ 0xa);
        warning[103] = (char) (warning[144] ^ 0x4d);
        warning[135] = (char) (warning[95] ^ 0x46);
        warning[71] = (char) (warning[29] ^ 0x11);
        warning[20] = (char) (warning[56] ^ 0x3d);
        warning[128] = (char) (warning[16] ^ 1);
        warning[114] = (char) (warning[81] ^ 7);
        warning[120] = (char) (warning[71] ^ 0xa);
        warning[108] = (char) (warning[17] ^ 0);
        warning[54] = (char) (warning[57] ^ 0x10);
        warning[52] = (char) (warning[96] ^ 0x37);
        warning[122] = (char) (warning[128] ^ 0);
        warning[99] = (char) (warning[62] ^ 0x15);
        warning[111] = (char) (warning[135] ^ 0x46);
        warning[119] = (char) (warning[140] ^ 0x37);
        warning[66] = (char) (warning[15] ^ 0x2e);
        warning[53] = (char) (warning[76] ^ 0x27);
        warning[129] = (char) (warning[138] ^ 0x3c);
        warning[26] = (char) (warning[28] ^ 0xd);
        warning[127] = (char) (warning[38] ^ 0x1b);
        warning[51] = (char) (warning[3] ^ 0x21);
        warning[5] = (char) (warning[45] ^ 0x3b);
        warning[68] = (char) (warning[15] ^ 6);
        warning[21] = (char) (warning[96] ^ 0);
        warning[133] = (char) (warning[140] ^ 0x18);
        warning[116] = (char) (warning[3] ^ 7);
        warning[73] = (char) (warning[35] ^ 3);
        warning[93] = (char) (warning[87] ^ 0x51);
        warning[101] = (char) (warning[89] ^ 0xe);
        warning[6] = (char) (warning[124] ^ 4);
        warning[90] = (char) (warning[89] ^ 7);
        warning[67] = (char) (warning[62] ^ 0xe);
        warning[10] = (char) (warning[96] ^ 1);
        warning[25] = (char) (warning[101] ^ 8);
        warning[48] = (char) (warning[38] ^ 0x3b);
        warning[107] = (char) (warning[121] ^ 1);
        warning[141] = (char) (warning[140] ^ 0x11);
        warning[1] = (char) (warning[113] ^ 0x1d);
        warning[102] = (char) (warning[88] ^ 0x1a);
        warning[27] = (char) (warning[6] ^ 2);
        warning[37] = (char) (warning[40] ^ 0x3e);
        warning[49] = (char) (warning[22] ^ 0x6e);
        warning[34] = (char) (warning[8] ^ 0x17);
        warning[83] = (char) (warning[76] ^ 0x1a);
        warning[134] = (char) (warning[121] ^ 0x1a);
        warning[72] = (char) (warning[107] ^ 0x2e);
        warning[75] = (char) (warning[85] ^ 0x35);
        warning[50] = (char) (warning[3] ^ 0x2c);
        warning[110] = (char) (warning[1] ^ 0x2a);
        warning[94] = (char) (warning[111] ^ 0x1d);
        warning[137] = (char) (warning[124] ^ 0xa);
        warning[115] = (char) (warning[0] ^ 0x35);
        warning[9] = (char) (warning[54] ^ 0x30);
        warning[136] = (char) (warning[131] ^ 0x53);
        warning[61] = (char) (warning[41] ^ 6);
        warning[105] = (char) (warning[37] ^ 0x18);
        warning[80] = (char) (warning[8] ^ 0x13);
        warning[126] = (char) (warning[16] ^ 6);
        n1_2.f(warningTag, new String(warning).intern());
      }

      return;
    }

    // Title and body text for the notification come from the zac helpers for this code. The body
    // is used both as big text and, off-watch, as the content text.
    String title = com.google.android.gms.common.internal.zac.zae(context, errorCode);
    String message = com.google.android.gms.common.internal.zac.zad(context, errorCode);

    final Resources resources = context.getResources();
    // System service name assembled in place. checkNotNull throws if getSystemService returns
    // null, so a missing service fails here rather than on notify.
    char[] service = new char[12];
    service[11] = (char) (0xffffa652 ^ 0xffffa63c);
    service[9] = (char) (service[11] ^ 7);
    service[0] = (char) (service[11] ^ 0);
    service[7] = (char) (service[9] ^ 8);
    service[3] = (char) (service[11] ^ 7);
    service[10] = (char) (service[7] ^ 0xe);
    service[1] = (char) (service[7] ^ 0xe);
    service[6] = (char) (service[3] ^ 0xa);
    service[2] = (char) (service[3] ^ 0x1d);
    service[4] = (char) (service[3] ^ 0xf);
    service[8] = (char) (service[10] ^ 0x1b);
    service[5] = (char) (service[4] ^ 0xf);
    NotificationManager notificationManager =
        (NotificationManager) com.google.android.gms.common.internal.Preconditions.checkNotNull(context.getSystemService(
            new String(service).intern()));

    // Local-only keeps the notification off bridged devices. Auto-cancel removes it when tapped.
    // Big-text style lets a long message expand past one line.
    NotificationCompat.Builder builder =
        new NotificationCompat.Builder(context)
            .setLocalOnly(true)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setStyle(
                new NotificationCompat.BigTextStyle()
                    .bigText(message));

    // checkState throws IllegalStateException when the platform check is false, so this branch
    // assumes watch hardware implies that platform level. Priority 2 is NotificationCompat's
    // highest priority.
    if (DeviceFeatures.isWatch(context)) {
      com.google.android.gms.common.internal.Preconditions.checkState(PlatformVersion.isAtLeastKitKatWatch());
      builder.setSmallIcon(context.getApplicationInfo().icon)
          .setPriority(2);

      // Within the watch branch, isWatchLike decides how the PendingIntent is offered: as an
      // action button with the open-on-phone icon and label, or as the tap target of the
      // notification itself.
      if (DeviceFeatures.isWatchLike(context)) {
        builder.addAction(
            R.drawable.common_full_open_on_phone,
            resources.getString(R.string.common_open_on_phone),
            pendingIntent);
      } else {
        builder.setContentIntent(pendingIntent);
      }
    } else {
      // On other devices the notification uses the system warning icon, ticker text and the
      // current time, and the PendingIntent fires on tap.
      builder.setSmallIcon(android.R.drawable.stat_sys_warning)
          .setTicker(resources.getString(R.string.common_google_play_services_notification_ticker))
          .setWhen(System.currentTimeMillis())
          .setContentIntent(pendingIntent)
          .setContentText(message);
    }

    if (PlatformVersion.isAtLeastO()) {
      com.google.android.gms.common.internal.Preconditions.checkState(PlatformVersion.isAtLeastO());
      String channelId = null;

      // Only the read is locked. The copy in the local is what the rest of this block uses, so a
      // later change to the field does not affect this notification.
      synchronized (lock) {
        channelId = this.channelId;
      }

      // The default channel is created with high importance when absent. When it exists under a
      // different name, the name is updated, for example after a locale change alters the resource
      // string. Calling createNotificationChannel on an existing id updates it.
      if (channelId == null) {
        // No channel id set; create the default channel or update its name.
        channelId = new String(channelIdChars(1615451591 - 263076352 + 14)).intern();
        NotificationChannel notificationChannel =
            notificationManager.getNotificationChannel(channelId);
        String channelName =
            context.getResources().getString(
                R.string.common_google_play_services_notification_channel_name);
        if (notificationChannel == null) {
          notificationManager.createNotificationChannel(
              new NotificationChannel(
                  channelId, channelName, NotificationManager.IMPORTANCE_HIGH));
        } else if (!channelName.contentEquals(notificationChannel.getName())) {
          notificationChannel.setName(channelName);
          notificationManager.createNotificationChannel(notificationChannel);
        }
      }

      // Required on Android O and later, where a notification without a channel is not shown.
      // Older releases skip this block and post without a channel.
      builder.setChannelId(channelId);
    }

    final Notification notification = builder.build();
    int notificationId;

    // Example: codes 1, 2 and 3 reset AvailabilityFlags.notificationCanceled to false and post
    // under id 10436. Code 7 posts under id 39789. Posting again under the same id replaces the
    // earlier notification instead of stacking a second one.
    if (errorCode == 1 || errorCode == 2 || errorCode == 3) {
      AvailabilityFlags.notificationCanceled.set(false);
      notificationId = 10436;
      notificationManager.notify(notificationId, notification);
    } else {
      notificationId = 39789;
      notificationManager.notify(notificationId, notification);
    }
  }

  /**
   * Each call creates a new PlayServicesHandler for this instance and context and queues message 1
   * after 120000 ms, that is two minutes. Repeated calls queue separate messages and do not merge.
   */
  public final void scheduleRetry(final Context context) {
    new PlayServicesHandler(this, context).sendEmptyMessageDelayed(1, 120000L);
  }

  /**
   * Fills an 18-char array by XORing one seed slot with key, then deriving the other slots from
   * slots already filled. Any change to key shifts every derived char, so the key passed from
   * buildErrorDialog must stay as it is.
   */
  private char[] themeEntryChars(int key) {
    char[] chars = new char[18];
    chars[14] = (char) (0x55d0 ^ key);
    chars[1] = (char) (chars[14] ^ 4);
    chars[17] = (char) (chars[1] ^ 0x1c);
    chars[2] = (char) (chars[14] ^ 9);
    chars[9] = (char) (chars[1] ^ 4);
    chars[4] = (char) (chars[1] ^ 0xd);
    chars[6] = (char) (chars[1] ^ 0x2c);
    chars[16] = (char) (chars[2] ^ 0x17);
    chars[0] = (char) (chars[6] ^ 0x10);
    chars[8] = (char) (chars[14] ^ 0xd);
    chars[15] = (char) (chars[17] ^ 0x11);
    chars[5] = (char) (chars[14] ^ 0x42);
    chars[3] = (char) (chars[8] ^ 0xc);
    chars[10] = (char) (chars[6] ^ 0x2b);
    chars[13] = (char) (chars[8] ^ 0x20);
    chars[11] = (char) (chars[6] ^ 0x23);
    chars[7] = (char) (chars[3] ^ 4);
    chars[12] = (char) (chars[0] ^ 0x7a);
    return chars;
  }

  /**
   * Same scheme as themeEntryChars for a 35-char array. The result is used as the IntentFilter
   * action in registerAvailabilityReceiver, so a different key changes which broadcasts match.
   */
  private char[] filterActionChars(int key) {
    char[] chars = new char[35];
    chars[29] = (char) (0xffff9520 ^ key);
    chars[8] = (char) (chars[29] ^ 0x36);
    chars[32] = (char) (chars[8] ^ 0x2d);
    chars[11] = (char) (chars[29] ^ 0x3a);
    chars[10] = (char) (chars[8] ^ 0x1d);
    chars[19] = (char) (chars[11] ^ 0xa);
    chars[12] = (char) (chars[29] ^ 0x31);
    chars[25] = (char) (chars[19] ^ 0x24);
    chars[7] = (char) (chars[32] ^ 0x6a);
    chars[0] = (char) (chars[8] ^ 8);
    chars[28] = (char) (chars[11] ^ 0x20);
    chars[26] = (char) (chars[0] ^ 0x20);
    chars[6] = (char) (chars[7] ^ 0x4a);
    chars[33] = (char) (chars[0] ^ 0x24);
    chars[2] = (char) (chars[0] ^ 5);
    chars[20] = (char) (chars[12] ^ 0);
    chars[13] = (char) (chars[25] ^ 0x3f);
    chars[1] = (char) (chars[26] ^ 0x2f);
    chars[31] = (char) (chars[7] ^ 0x6a);
    chars[17] = (char) (chars[31] ^ 0x30);
    chars[22] = (char) (chars[10] ^ 0x24);
    chars[30] = (char) (chars[25] ^ 0xa);
    chars[9] = (char) (chars[19] ^ 1);
    chars[23] = (char) (chars[2] ^ 0x25);
    chars[21] = (char) (chars[32] ^ 0x6a);
    chars[18] = (char) (chars[8] ^ 0);
    chars[27] = (char) (chars[23] ^ 6);
    chars[34] = (char) (chars[27] ^ 3);
    chars[3] = (char) (chars[13] ^ 6);
    chars[4] = (char) (chars[22] ^ 0x3f);
    chars[15] = (char) (chars[22] ^ 0x31);
    chars[5] = (char) (chars[18] ^ 0);
    chars[14] = (char) (chars[15] ^ 0x4f);
    chars[16] = (char) (chars[5] ^ 0xa);
    chars[24] = (char) (chars[20] ^ 0x2d);
    return chars;
  }

  /**
   * Same XOR chaining for a 22-char array. The resulting string is the name passed to
   * isPlayPackage in registerAvailabilityReceiver.
   */
  private char[] checkedNameChars(int key) {
    char[] chars = new char[22];
    chars[10] = (char) (0xffffcb26 ^ key);
    chars[0] = (char) (chars[10] ^ 0x4d);
    chars[13] = (char) (chars[0] ^ 7);
    chars[17] = (char) (chars[13] ^ 0);
    chars[4] = (char) (chars[13] ^ 3);
    chars[19] = (char) (chars[4] ^ 0);
    chars[20] = (char) (chars[0] ^ 0xe);
    chars[21] = (char) (chars[20] ^ 0x1e);
    chars[12] = (char) (chars[10] ^ 0x40);
    chars[11] = (char) (chars[10] ^ 0x4f);
    chars[3] = (char) (chars[4] ^ 0x49);
    chars[14] = (char) (chars[10] ^ 0x5c);
    chars[6] = (char) (chars[3] ^ 0x41);
    chars[1] = (char) (chars[19] ^ 8);
    chars[7] = (char) (chars[0] ^ 4);
    chars[5] = (char) (chars[0] ^ 0xc);
    chars[9] = (char) (chars[14] ^ 0x17);
    chars[18] = (char) (chars[0] ^ 0x4d);
    chars[16] = (char) (chars[3] ^ 0x47);
    chars[15] = (char) (chars[10] ^ 0x41);
    chars[2] = (char) (chars[1] ^ 2);
    chars[8] = (char) (chars[7] ^ 0xb);
    return chars;
  }

  /**
   * Same XOR chaining for a 35-char array. The result is the fallback channel id used when
   * channelId is null. Changing it would create a new channel beside the old one rather than reuse
   * it.
   */
  private char[] channelIdChars(int key) {
    char[] chars = new char[35];
    chars[13] = (char) (0xffff9bb1 ^ key);
    chars[17] = (char) (chars[13] ^ 0);
    chars[5] = (char) (chars[13] ^ 0xb);
    chars[1] = (char) (chars[13] ^ 0xb);
    chars[2] = (char) (chars[5] ^ 2);
    chars[24] = (char) (chars[13] ^ 0x12);
    chars[19] = (char) (chars[1] ^ 8);
    chars[18] = (char) (chars[2] ^ 0x43);
    chars[11] = (char) (chars[24] ^ 0x17);
    chars[20] = (char) (chars[17] ^ 9);
    chars[28] = (char) (chars[18] ^ 0x4f);
    chars[33] = (char) (chars[17] ^ 0x10);
    chars[25] = (char) (chars[1] ^ 0xe);
    chars[34] = (char) (chars[13] ^ 0x1d);
    chars[8] = (char) (chars[13] ^ 8);
    chars[16] = (char) (chars[11] ^ 8);
    chars[27] = (char) (chars[2] ^ 1);
    chars[4] = (char) (chars[17] ^ 3);
    chars[0] = (char) (chars[17] ^ 7);
    chars[31] = (char) (chars[8] ^ 0);
    chars[6] = (char) (chars[27] ^ 3);
    chars[7] = (char) (chars[20] ^ 0xa);
    chars[23] = (char) (chars[17] ^ 5);
    chars[3] = (char) (chars[17] ^ 0x4a);
    chars[30] = (char) (chars[1] ^ 6);
    chars[21] = (char) (chars[13] ^ 0x17);
    chars[9] = (char) (chars[20] ^ 8);
    chars[15] = (char) (chars[5] ^ 0);
    chars[29] = (char) (chars[24] ^ 0x14);
    chars[14] = (char) (chars[19] ^ 0x15);
    chars[32] = (char) (chars[11] ^ 8);
    chars[26] = (char) (chars[7] ^ 0xe);
    chars[22] = (char) (chars[11] ^ 0x4f);
    chars[12] = (char) (chars[25] ^ 0xf);
    chars[10] = (char) (chars[31] ^ 0x42);
    return chars;
  }

}
