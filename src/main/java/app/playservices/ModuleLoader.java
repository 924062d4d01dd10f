/*
 * Sends a name, alone or with a certificate, to a remote service that is loaded on demand from a
 * dynamite module, and turns each reply into a StatusResult. initContext must store an application
 * context first. ensureService then binds serviceInstance once under serviceLock, and every query
 * path calls it before using the service. loadDynamic sends a name with a certificate and gets
 * back a boolean, while loadFromService sends a name alone and maps the structured reply into a
 * success code or into a failure with a message and cause. Log tags, messages, format patterns and
 * module names are built at runtime from char arrays rather than written as literals.
 */
package app.playservices;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StrictMode;

import app.platform.HexUtil;
import app.platform.PackageSignatures;

import com.google.android.gms.common.internal.zzaf;
import com.google.android.gms.common.internal.zzag;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;

import io.sentry.android.core.n1_2;

import java.security.MessageDigest;
import java.util.concurrent.Callable;

/**
 * Holds only static state and static methods. It is declared abstract, so it is never
 * instantiated, and all callers share the one bound service and the one stored context.
 */
public abstract class ModuleLoader {
    /**
     * Volatile because ensureService reads it without holding serviceLock. A thread that sees a
     * non-null value also sees the fully created binder reference, so the unlocked fast path never
     * uses a half-published object.
     */
    public static volatile zzag serviceInstance;
    /**
     * Written only by initContext, on its first call that passes a non-null context.
     * ensureService, loadDynamic and loadFromService all call checkNotNull on it, so these fail
     * fast if initContext was never called with a real context.
     */
    public static Context appContext;

    /**
     * This field and debugCertificate are filled in the static block from 25-character strings.
     * nullCertificate and nullCertificateAlt both wrap the bytes of an empty string, but they use
     * different subclasses.
     */
    public static final CertBase googleCertificate;
    public static final CertBase debugCertificate;
    public static final CertBase nullCertificate;
    public static final CertBase nullCertificateAlt;
    /**
     * Monitor for the one-time binding in ensureService. It is a dedicated object and not the
     * class, so it never contends with the synchronized initContext, which locks
     * ModuleLoader.class.
     */
    public static final Object serviceLock;

    static {
        // Each slot is derived by XOR from a slot assigned earlier, and only the first assignment
        // uses constants alone. The statement order is therefore load-bearing: moving any line
        // above the line that fills its source slot would read the default char zero and silently
        // change the resulting text.
        char[] googleChars = new char[25];
        googleChars[3] = (char) (0xffffca06 ^ 0xffffcace);
        googleChars[14] = (char) (googleChars[3] ^ 0xdc);
        googleChars[4] = (char) (googleChars[3] ^ 0xf8);
        googleChars[9] = (char) (googleChars[3] ^ 0xcb);
        googleChars[2] = (char) (googleChars[3] ^ 0xcd);
        googleChars[11] = (char) (googleChars[14] ^ 0x15);
        googleChars[6] = (char) (googleChars[14] ^ 0x17);
        googleChars[10] = (char) (googleChars[3] ^ 0xca);
        googleChars[20] = (char) (googleChars[6] ^ 0xfa);
        googleChars[17] = (char) (googleChars[2] ^ 0x60);
        googleChars[21] = (char) (googleChars[10] ^ 0x2d);
        googleChars[22] = (char) (googleChars[3] ^ 0x46);
        googleChars[7] = (char) (googleChars[3] ^ 0x78);
        googleChars[1] = (char) (googleChars[6] ^ 0x81);
        googleChars[5] = (char) (googleChars[9] ^ 0x81);
        googleChars[19] = (char) (googleChars[7] ^ 0xc3);
        googleChars[0] = (char) (googleChars[14] ^ 0x24);
        googleChars[23] = (char) (googleChars[21] ^ 0x7e);
        googleChars[15] = (char) (googleChars[9] ^ 0x13);
        googleChars[16] = (char) (googleChars[19] ^ 0xf9);
        googleChars[13] = (char) (googleChars[17] ^ 0x67);
        googleChars[8] = (char) (googleChars[19] ^ 0xd3);
        googleChars[18] = (char) (googleChars[7] ^ 0xb8);
        googleChars[12] = (char) (googleChars[1] ^ 0x80);
        googleChars[24] = (char) (googleChars[12] ^ 0xef);
        // The assembled text is interned and turned into bytes by CertificateWrapper.toBytes
        // before it is wrapped. The certificate is built once, when the class is initialized, and
        // then shared by every caller.
        googleCertificate = new GoogleSignatureCert(
                CertificateWrapper.toBytes(new String(googleChars).intern()));

        char[] debugChars = new char[25];
        debugChars[5] = (char) (0xffffbd80 ^ 0xffffbd02);
        debugChars[6] = (char) (debugChars[5] ^ 0x81);
        debugChars[16] = (char) (debugChars[6] ^ 0xa0);
        debugChars[1] = (char) (debugChars[16] ^ 0x21);
        debugChars[18] = (char) (debugChars[6] ^ 0xae);
        debugChars[4] = (char) (debugChars[18] ^ 0x9d);
        debugChars[0] = (char) (debugChars[5] ^ 0xb2);
        debugChars[9] = (char) (debugChars[5] ^ 0x81);
        debugChars[2] = (char) (debugChars[0] ^ 0x36);
        debugChars[22] = (char) (debugChars[16] ^ 0x69);
        debugChars[21] = (char) (debugChars[22] ^ 0xb8);
        debugChars[13] = (char) (debugChars[1] ^ 0x80);
        debugChars[8] = (char) (debugChars[22] ^ 0x6a);
        debugChars[7] = (char) (debugChars[13] ^ 0xee);
        debugChars[3] = (char) (debugChars[9] ^ 7);
        debugChars[12] = (char) (debugChars[22] ^ 0xc8);
        debugChars[23] = (char) (debugChars[3] ^ 0x6f);
        debugChars[19] = (char) (debugChars[2] ^ 0xd1);
        debugChars[10] = (char) (debugChars[22] ^ 0xc8);
        debugChars[17] = (char) (debugChars[0] ^ 0x82);
        debugChars[20] = (char) (debugChars[2] ^ 0xe7);
        debugChars[24] = (char) (debugChars[2] ^ 0xea);
        debugChars[15] = (char) (debugChars[0] ^ 0x33);
        debugChars[14] = (char) (debugChars[22] ^ 0xde);
        debugChars[11] = (char) (debugChars[3] ^ 5);
        debugCertificate = new DebugSignatureCert(
                CertificateWrapper.toBytes(new String(debugChars).intern()));

        // Both empty-certificate fields go through the same toBytes call with an empty string.
        // Only the wrapping subclass tells nullCertificate apart from nullCertificateAlt.
        nullCertificate = new EmptySignatureCert(CertificateWrapper.toBytes(""));

        nullCertificateAlt = new EmptySignatureCertAlt(CertificateWrapper.toBytes(""));

        serviceLock = new Object();
    }

    /**
     * The same query as loadDynamic, with the StrictMode disk-read check relaxed for the calling
     * thread while it runs. Use this entry point when calling from a thread whose policy would
     * otherwise flag the module loading done inside ensureService.
     */
    public static StatusResult loadSafely(String name, CertificateWrapper certificate, boolean allowTestKeys, boolean strict) {
        StatusResult result;

        // allowThreadDiskReads both permits disk reads and returns the policy that was in force
        // before, which is kept here so that it can be put back.
        StrictMode.ThreadPolicy lPolicy = StrictMode.allowThreadDiskReads();

        try {
            result = loadDynamic(name, certificate, allowTestKeys, strict);
        } finally {
            // Done in finally so the caller's original policy comes back even when loadDynamic
            // throws, for example the NullPointerException that checkNotNull raises when no
            // context has been stored.
            StrictMode.setThreadPolicy(lPolicy);
        }

        return result;
    }

    /**
     * Forwards to loadFromService with primaryQuery set to true, which makes the service call go
     * through P rather than e0. The two boolean slots after allowTestKeys are passed as false.
     */
    public static StatusResult loadRemote(String name, boolean allowTestKeys, boolean unusedFlag, boolean unusedOption) {
        return loadFromService(name, allowTestKeys, false, false, true);
    }

    /**
     * Synchronized on the class so that two threads calling it at once cannot both see a null
     * appContext and each store a value. The first non-null context wins, and a null argument
     * leaves appContext unset so that a later call can still set it.
     */
    public static synchronized void initContext(Context context) {
        if (appContext == null) {
            if (context == null) {

                return;
            }

            // The application context is kept instead of the given one because this static field
            // outlives any single component. Holding a shorter-lived context such as an Activity
            // here would keep it from being collected.
            appContext = context.getApplicationContext();

            return;
        }

        // Reached only when appContext is already set. The stored context is left untouched, and a
        // tag and message are assembled and passed to n1_2.f; the context from this call is
        // dropped.
        char[] tagChars = new char[18];
        tagChars[10] = (char) (0x40d2 ^ 0x40bb);
        tagChars[5] = (char) (tagChars[10] ^ 0xc);
        tagChars[15] = (char) (tagChars[5] ^ 0x11);
        tagChars[17] = (char) (tagChars[5] ^ 0x16);
        tagChars[1] = (char) (tagChars[10] ^ 6);
        tagChars[3] = (char) (tagChars[17] ^ 0x14);
        tagChars[8] = (char) (tagChars[1] ^ 0x1d);
        tagChars[11] = (char) (tagChars[1] ^ 9);
        tagChars[14] = (char) (tagChars[5] ^ 4);
        tagChars[13] = (char) (tagChars[1] ^ 0xc);
        tagChars[9] = (char) (tagChars[14] ^ 0x15);
        tagChars[2] = (char) (tagChars[1] ^ 0);
        tagChars[0] = (char) (tagChars[17] ^ 0x34);
        tagChars[12] = (char) (tagChars[1] ^ 6);
        tagChars[16] = (char) (tagChars[3] ^ 2);
        tagChars[4] = (char) (tagChars[8] ^ 0x1e);
        tagChars[7] = (char) (tagChars[9] ^ 0x11);
        tagChars[6] = (char) (tagChars[2] ^ 0x2c);
        String tag = new String(tagChars).intern();
        char[] messageChars = new char[47];
        messageChars[46] = (char) (0xffffe551 ^ 0xffffe528);
        messageChars[32] = (char) (messageChars[46] ^ 0x10);
        messageChars[0] = (char) (messageChars[32] ^ 0x2e);
        messageChars[8] = (char) (messageChars[46] ^ 0xb);
        messageChars[23] = (char) (messageChars[8] ^ 0x10);
        messageChars[1] = (char) (messageChars[23] ^ 0xd);
        messageChars[7] = (char) (messageChars[8] ^ 0x17);
        messageChars[17] = (char) (messageChars[7] ^ 0x16);
        messageChars[30] = (char) (messageChars[0] ^ 0x2e);
        messageChars[43] = (char) (messageChars[0] ^ 0x22);
        messageChars[34] = (char) (messageChars[0] ^ 0x2b);
        messageChars[44] = (char) (messageChars[46] ^ 0x18);
        messageChars[3] = (char) (messageChars[32] ^ 0xe);
        messageChars[29] = (char) (messageChars[17] ^ 0x1d);
        messageChars[33] = (char) (messageChars[17] ^ 0x12);
        messageChars[37] = (char) (messageChars[23] ^ 7);
        messageChars[35] = (char) (messageChars[17] ^ 0x1a);
        messageChars[2] = (char) (messageChars[46] ^ 0x16);
        messageChars[26] = (char) (messageChars[30] ^ 7);
        messageChars[14] = (char) (messageChars[7] ^ 4);
        messageChars[5] = (char) (messageChars[8] ^ 0x17);
        messageChars[21] = (char) (messageChars[32] ^ 0x1a);
        messageChars[42] = (char) (messageChars[37] ^ 0x17);
        messageChars[15] = (char) (messageChars[37] ^ 0x11);
        messageChars[25] = (char) (messageChars[46] ^ 0x1c);
        messageChars[12] = (char) (messageChars[26] ^ 7);
        messageChars[38] = (char) (messageChars[14] ^ 5);
        messageChars[16] = (char) (messageChars[12] ^ 0xc);
        messageChars[27] = (char) (messageChars[16] ^ 0x45);
        messageChars[18] = (char) (messageChars[34] ^ 0x4c);
        messageChars[19] = (char) (messageChars[25] ^ 0xd);
        messageChars[31] = (char) (messageChars[0] ^ 0x33);
        messageChars[9] = (char) (messageChars[8] ^ 6);
        messageChars[22] = (char) (messageChars[23] ^ 0x42);
        messageChars[45] = (char) (messageChars[37] ^ 1);
        messageChars[39] = (char) (messageChars[31] ^ 0x54);
        messageChars[20] = (char) (messageChars[30] ^ 8);
        messageChars[24] = (char) (messageChars[45] ^ 1);
        messageChars[13] = (char) (messageChars[14] ^ 2);
        messageChars[36] = (char) (messageChars[5] ^ 0x1f);
        messageChars[11] = (char) (messageChars[44] ^ 7);
        messageChars[10] = (char) (messageChars[15] ^ 0x1d);
        messageChars[41] = (char) (messageChars[3] ^ 0xb);
        messageChars[40] = (char) (messageChars[33] ^ 0);
        messageChars[28] = (char) (messageChars[31] ^ 0x1d);
        messageChars[6] = (char) (messageChars[12] ^ 0x2a);
        messageChars[4] = (char) (messageChars[36] ^ 0x16);
        n1_2.f(tag, new String(messageChars).intern());

    }

    /**
     * Returns the boolean produced by serviceInstance.zzi() once the service is bound. A failure
     * to load the module or a RemoteException is logged and turned into false, so callers never
     * see those two exceptions from here.
     */
    public static boolean checkAvailable() {
        boolean flag = false;
        // Module loading inside ensureService can read from disk, so the check is relaxed for the
        // whole try, and the finally block below puts the previous policy back.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            ensureService();
            // Runs only when ensureService returned normally, so serviceInstance is non-null at
            // this point.
            flag = serviceInstance.zzi();
        } catch (DynamiteModule.a_2 | RemoteException e) {
            // Kept in a local so that it can be passed as the throwable to n1_2.e once the tag and
            // message have been assembled.
            Exception error = e;
            char[] tagChars = new char[18];
            tagChars[16] = (char) (0x1e8a ^ 0x1eef);
            tagChars[8] = (char) (tagChars[16] ^ 0x17);
            tagChars[2] = (char) (tagChars[16] ^ 0xa);
            tagChars[6] = (char) (tagChars[16] ^ 0x26);
            tagChars[5] = (char) (tagChars[2] ^ 0xa);
            tagChars[0] = (char) (tagChars[6] ^ 4);
            tagChars[9] = (char) (tagChars[16] ^ 0x11);
            tagChars[3] = (char) (tagChars[8] ^ 0x15);
            tagChars[12] = (char) (tagChars[0] ^ 0x2e);
            tagChars[17] = (char) (tagChars[9] ^ 7);
            tagChars[14] = (char) (tagChars[12] ^ 8);
            tagChars[7] = (char) (tagChars[17] ^ 0x16);
            tagChars[10] = (char) (tagChars[5] ^ 0xc);
            tagChars[4] = (char) (tagChars[14] ^ 0xd);
            tagChars[13] = (char) (tagChars[0] ^ 0x24);
            tagChars[1] = (char) (tagChars[6] ^ 0x2c);
            tagChars[11] = (char) (tagChars[8] ^ 0x14);
            tagChars[15] = (char) (tagChars[7] ^ 0x11);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[45];
            messageChars[17] = (char) (0xffffcb4b ^ 0xffffcb2c);
            messageChars[35] = (char) (messageChars[17] ^ 0x15);
            messageChars[38] = (char) (messageChars[17] ^ 0x47);
            messageChars[4] = (char) (messageChars[17] ^ 2);
            messageChars[10] = (char) (messageChars[4] ^ 2);
            messageChars[44] = (char) (messageChars[4] ^ 0);
            messageChars[31] = (char) (messageChars[10] ^ 2);
            messageChars[33] = (char) (messageChars[31] ^ 0x45);
            messageChars[2] = (char) (messageChars[10] ^ 0xe);
            messageChars[21] = (char) (messageChars[35] ^ 0x11);
            messageChars[8] = (char) (messageChars[31] ^ 0xa);
            messageChars[19] = (char) (messageChars[33] ^ 0x45);
            messageChars[11] = (char) (messageChars[31] ^ 0);
            messageChars[30] = (char) (messageChars[21] ^ 0x17);
            messageChars[18] = (char) (messageChars[10] ^ 0xb);
            messageChars[39] = (char) (messageChars[18] ^ 0x1e);
            messageChars[41] = (char) (messageChars[11] ^ 8);
            messageChars[12] = (char) (messageChars[39] ^ 6);
            messageChars[13] = (char) (messageChars[38] ^ 0);
            messageChars[0] = (char) (messageChars[38] ^ 0x66);
            messageChars[6] = (char) (messageChars[17] ^ 0x47);
            messageChars[22] = (char) (messageChars[33] ^ 0x45);
            messageChars[1] = (char) (messageChars[12] ^ 0x15);
            messageChars[23] = (char) (messageChars[33] ^ 0x52);
            messageChars[32] = (char) (messageChars[1] ^ 0x12);
            messageChars[7] = (char) (messageChars[35] ^ 6);
            messageChars[20] = (char) (messageChars[32] ^ 0x53);
            messageChars[14] = (char) (messageChars[2] ^ 0x2e);
            messageChars[42] = (char) (messageChars[7] ^ 0x1b);
            messageChars[16] = (char) (messageChars[22] ^ 0xa);
            messageChars[37] = (char) (messageChars[19] ^ 8);
            messageChars[25] = (char) (messageChars[41] ^ 4);
            messageChars[43] = (char) (messageChars[7] ^ 0);
            messageChars[26] = (char) (messageChars[35] ^ 0x14);
            messageChars[34] = (char) (messageChars[16] ^ 9);
            messageChars[5] = (char) (messageChars[25] ^ 0xd);
            messageChars[28] = (char) (messageChars[35] ^ 0x11);
            messageChars[15] = (char) (messageChars[38] ^ 0x4f);
            messageChars[36] = (char) (messageChars[35] ^ 0x1d);
            messageChars[3] = (char) (messageChars[37] ^ 1);
            messageChars[29] = (char) (messageChars[1] ^ 0);
            messageChars[27] = (char) (messageChars[28] ^ 0xa);
            messageChars[9] = (char) (messageChars[19] ^ 0x45);
            messageChars[40] = (char) (messageChars[33] ^ 0x45);
            messageChars[24] = (char) (messageChars[41] ^ 0x19);
            n1_2.e(tag, new String(messageChars).intern(), error);
            // The flag already starts as false and can only become true on the success path, so
            // this assignment just makes the caught-failure result explicit.
            flag = false;
        } finally {
            // Runs on success, on the caught failures and also on any exception that is not caught
            // here, such as a null context rejected in ensureService.
            StrictMode.setThreadPolicy(policy);
        }

        return flag;
    }

    /**
     * Binds the service, sends a zzs built from the four arguments to serviceInstance.q together
     * with the package manager, and maps the boolean reply. True gives the shared success result,
     * and false gives a CallableValue whose failure text is computed on demand. A failure to load
     * the module or a RemoteException becomes a failure result that carries the exception as its
     * cause.
     */
    public static StatusResult loadDynamic(String name, CertificateWrapper certificate, boolean allowTestKeys, boolean strict) {
        // The message and tag are built before the try so that both catch blocks below can log
        // with them. They are rebuilt on every call, including the nested call made from the lazy
        // callable.
        char[] messageChars = new char[45];
        messageChars[11] = (char) (0x4ba0 ^ 0x4bc5);
        messageChars[6] = (char) (messageChars[11] ^ 0x45);
        messageChars[33] = (char) (messageChars[11] ^ 0x45);
        messageChars[37] = (char) (messageChars[6] ^ 0x4d);
        messageChars[27] = (char) (messageChars[33] ^ 0x49);
        messageChars[5] = (char) (messageChars[11] ^ 1);
        messageChars[21] = (char) (messageChars[11] ^ 6);
        messageChars[9] = (char) (messageChars[27] ^ 0x49);
        messageChars[24] = (char) (messageChars[21] ^ 0x17);
        messageChars[15] = (char) (messageChars[5] ^ 0xb);
        messageChars[25] = (char) (messageChars[9] ^ 0x49);
        messageChars[10] = (char) (messageChars[33] ^ 0x47);
        messageChars[7] = (char) (messageChars[37] ^ 0x19);
        messageChars[8] = (char) (messageChars[5] ^ 0xb);
        messageChars[43] = (char) (messageChars[5] ^ 0x10);
        messageChars[3] = (char) (messageChars[24] ^ 0x18);
        messageChars[22] = (char) (messageChars[9] ^ 0x45);
        messageChars[26] = (char) (messageChars[37] ^ 0xb);
        messageChars[4] = (char) (messageChars[26] ^ 3);
        messageChars[36] = (char) (messageChars[15] ^ 0);
        messageChars[16] = (char) (messageChars[3] ^ 3);
        messageChars[38] = (char) (messageChars[6] ^ 0);
        messageChars[14] = (char) (messageChars[27] ^ 0x2e);
        messageChars[2] = (char) (messageChars[16] ^ 6);
        messageChars[34] = (char) (messageChars[9] ^ 0x46);
        messageChars[30] = (char) (messageChars[8] ^ 0x1b);
        messageChars[20] = (char) (messageChars[10] ^ 0x47);
        messageChars[18] = (char) (messageChars[2] ^ 5);
        messageChars[23] = (char) (messageChars[18] ^ 0x1e);
        messageChars[0] = (char) (messageChars[27] ^ 0x2f);
        messageChars[29] = (char) (messageChars[9] ^ 0x41);
        messageChars[12] = (char) (messageChars[14] ^ 0x33);
        messageChars[41] = (char) (messageChars[9] ^ 0x4d);
        messageChars[28] = (char) (messageChars[34] ^ 5);
        messageChars[44] = (char) (messageChars[2] ^ 0xc);
        messageChars[42] = (char) (messageChars[15] ^ 0);
        messageChars[39] = (char) (messageChars[0] ^ 0x34);
        messageChars[32] = (char) (messageChars[3] ^ 0x1f);
        messageChars[13] = (char) (messageChars[34] ^ 0x46);
        messageChars[17] = (char) (messageChars[5] ^ 3);
        messageChars[1] = (char) (messageChars[25] ^ 8);
        messageChars[40] = (char) (messageChars[14] ^ 0x22);
        messageChars[31] = (char) (messageChars[10] ^ 2);
        messageChars[35] = (char) (messageChars[34] ^ 0x14);
        messageChars[19] = (char) (messageChars[32] ^ 0x16);
        String message = new String(messageChars).intern();

        char[] tagChars = new char[18];
        tagChars[6] = (char) (0xffffe65c ^ 0xffffe61f);
        tagChars[12] = (char) (tagChars[6] ^ 0x2a);
        tagChars[13] = (char) (tagChars[6] ^ 0x20);
        tagChars[16] = (char) (tagChars[13] ^ 6);
        tagChars[8] = (char) (tagChars[13] ^ 0x11);
        tagChars[7] = (char) (tagChars[16] ^ 0);
        tagChars[1] = (char) (tagChars[8] ^ 0x1d);
        tagChars[15] = (char) (tagChars[13] ^ 0x17);
        tagChars[4] = (char) (tagChars[7] ^ 9);
        tagChars[2] = (char) (tagChars[7] ^ 0xa);
        tagChars[5] = (char) (tagChars[6] ^ 0x26);
        tagChars[3] = (char) (tagChars[16] ^ 2);
        tagChars[11] = (char) (tagChars[5] ^ 3);
        tagChars[14] = (char) (tagChars[15] ^ 0x15);
        tagChars[0] = (char) (tagChars[8] ^ 0x35);
        tagChars[9] = (char) (tagChars[2] ^ 0x1b);
        tagChars[17] = (char) (tagChars[2] ^ 0x1c);
        tagChars[10] = (char) (tagChars[14] ^ 8);
        String tag = new String(tagChars).intern();

        try {
            // If the module cannot be loaded, nothing after this point runs: the error is logged
            // and a failure is returned before the context or the service is touched.
            ensureService();
        } catch (DynamiteModule.a_2 loadError) {
            n1_2.e(tag, message, loadError);
            // String.valueOf turns a null exception message into the text "null". Calling concat
            // directly with a null argument would throw a NullPointerException inside this error
            // path.
            String exceptionMessage = String.valueOf(loadError.getMessage());
            char[] prefixChars = new char[13];
            prefixChars[11] = (char) (0xffffd5f5 ^ 0xffffd5cf);
            prefixChars[5] = (char) (prefixChars[11] ^ 0x5f);
            prefixChars[4] = (char) (prefixChars[11] ^ 0x56);
            prefixChars[10] = (char) (prefixChars[11] ^ 0x4e);
            prefixChars[12] = (char) (prefixChars[4] ^ 0x4c);
            prefixChars[7] = (char) (prefixChars[10] ^ 0x1d);
            prefixChars[8] = (char) (prefixChars[12] ^ 0x4e);
            prefixChars[9] = (char) (prefixChars[10] ^ 0x1d);
            prefixChars[0] = (char) (prefixChars[9] ^ 4);
            prefixChars[2] = (char) (prefixChars[11] ^ 0x5e);
            prefixChars[1] = (char) (prefixChars[0] ^ 2);
            prefixChars[3] = (char) (prefixChars[8] ^ 0x1b);
            prefixChars[6] = (char) (prefixChars[0] ^ 0x4d);
            // The failure text is a fixed prefix followed by the exception's message, and the
            // original exception is kept as the cause so that the stack trace is not lost.
            return StatusResult.failureWithCause(new String(prefixChars).intern()
                    .concat(exceptionMessage),
                    loadError);
        }

        // A local copy is taken so that the checkNotNull call and the getPackageManager call below
        // both read the same reference.
        Context context = appContext;

        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);

        // The name, certificate and both flags travel to the service together inside this one
        // object, so all four arguments affect the answer.
        zzs zzsInstance = new zzs(name, certificate, allowTestKeys, strict);
        boolean zzsStatus;
        try {
            // The package manager of the stored application context is handed over wrapped by
            // ObjectWrapper.f, not as a raw reference.
            zzsStatus = serviceInstance.q(zzsInstance,
                    ObjectWrapper.f(context.getPackageManager()));
        } catch (RemoteException e) {
            // A remote failure is logged with the same tag and message as a load failure but
            // returns a different fixed text, and the RemoteException is kept as the cause.
            n1_2.e(tag, message, e);
            char[] failureChars = new char[11];
            failureChars[3] = (char) (0xfffffc5a ^ 0xfffffc2f);
            failureChars[4] = (char) (failureChars[3] ^ 0x19);
            failureChars[0] = (char) (failureChars[3] ^ 0x18);
            failureChars[10] = (char) (failureChars[3] ^ 0x19);
            failureChars[5] = (char) (failureChars[4] ^ 9);
            failureChars[6] = (char) (failureChars[10] ^ 0x4c);
            failureChars[7] = (char) (failureChars[6] ^ 0x43);
            failureChars[2] = (char) (failureChars[10] ^ 8);
            failureChars[8] = (char) (failureChars[3] ^ 0x14);
            failureChars[1] = (char) (failureChars[3] ^ 0x1a);
            failureChars[9] = (char) (failureChars[7] ^ 0xf);
            return StatusResult.failureWithCause(new String(failureChars).intern(),
                    e);
        }

        // A true reply returns StatusResult.getSuccess() straight away, so the callable below,
        // with its extra remote call and digest work, is created only for a false reply.
        if (zzsStatus) {
            return StatusResult.getSuccess();
        }

        // The failure text is built lazily when the result is read
        Callable callable = () -> {
            // Chooses the first format argument. It takes one label when the rejected query did
            // not allow test keys but a retry with test keys allowed succeeds, and the other label
            // in every other case.
            String moduleName;
            // The retry calls loadDynamic again with allowTestKeys true and strict false, which
            // makes another remote query. The recursion is at most one level deep, because in the
            // nested call !allowTestKeys is false, so its own callable never retries again.
            if (!allowTestKeys && loadDynamic(name, certificate, true, false).success) {
                char[] labelChars = new char[19];
                labelChars[13] = (char) (0x66ca ^ 0x66a0);
                labelChars[0] = (char) (labelChars[13] ^ 0xe);
                labelChars[9] = (char) (labelChars[0] ^ 0x10);
                labelChars[10] = (char) (labelChars[9] ^ 0x54);
                labelChars[7] = (char) (labelChars[13] ^ 0xf);
                labelChars[2] = (char) (labelChars[0] ^ 6);
                labelChars[5] = (char) (labelChars[2] ^ 0x42);
                labelChars[17] = (char) (labelChars[2] ^ 7);
                labelChars[4] = (char) (labelChars[17] ^ 2);
                labelChars[1] = (char) (labelChars[10] ^ 0x45);
                labelChars[18] = (char) (labelChars[9] ^ 0x10);
                labelChars[14] = (char) (labelChars[0] ^ 1);
                labelChars[8] = (char) (labelChars[5] ^ 0x52);
                labelChars[15] = (char) (labelChars[9] ^ 0x17);
                labelChars[11] = (char) (labelChars[13] ^ 0x18);
                labelChars[12] = (char) (labelChars[15] ^ 6);
                labelChars[6] = (char) (labelChars[18] ^ 7);
                labelChars[16] = (char) (labelChars[15] ^ 0x17);
                labelChars[3] = (char) (labelChars[15] ^ 0x16);
                moduleName = new String(labelChars).intern();
            } else {
                char[] labelChars = new char[11];
                labelChars[6] = (char) (0xffffcd45 ^ 0xffffcd29);
                labelChars[0] = (char) (labelChars[6] ^ 2);
                labelChars[9] = (char) (labelChars[6] ^ 9);
                labelChars[7] = (char) (labelChars[0] ^ 1);
                labelChars[10] = (char) (labelChars[0] ^ 0xa);
                labelChars[3] = (char) (labelChars[0] ^ 0x4e);
                labelChars[8] = (char) (labelChars[6] ^ 0x1b);
                labelChars[5] = (char) (labelChars[3] ^ 0x4c);
                labelChars[2] = (char) (labelChars[3] ^ 0x54);
                labelChars[4] = (char) (labelChars[9] ^ 4);
                labelChars[1] = (char) (labelChars[4] ^ 0xe);
                moduleName = new String(labelChars).intern();
            }

            // The digest algorithm name is assembled here and looked up through
            // PackageSignatures.getMessageDigest. The checkNotNull that follows makes a failed
            // lookup throw from the callable instead of producing a partial message.
            char[] algorithmChars = new char[7];
            algorithmChars[3] = (char) (0xffffb0a6 ^ 0xffffb08b);
            algorithmChars[1] = (char) (algorithmChars[3] ^ 0x65);
            algorithmChars[5] = (char) (algorithmChars[3] ^ 0x18);
            algorithmChars[6] = (char) (algorithmChars[5] ^ 3);
            algorithmChars[2] = (char) (algorithmChars[5] ^ 0x74);
            algorithmChars[4] = (char) (algorithmChars[5] ^ 7);
            algorithmChars[0] = (char) (algorithmChars[2] ^ 0x12);
            MessageDigest messageDigest = PackageSignatures.getMessageDigest(
                    new String(algorithmChars).intern()
            );
            com.google.android.gms.common.internal.Preconditions.checkNotNull(messageDigest);

            // The certificate bytes are hashed and hex-encoded, so the failure text shows a
            // fixed-length fingerprint rather than the raw certificate.
            String certDigest = HexUtil.encode(messageDigest.digest(certificate.getCertificateBytes()));
            // Boxed explicitly because String.format takes its arguments as an Object array, and
            // the flag fills slot three of that array.
            Boolean allowTestKeysValue = allowTestKeys;
            Object[] formatArgs = new Object[5];
            formatArgs[0] = moduleName;
            formatArgs[1] = name;
            formatArgs[2] = certDigest;
            formatArgs[3] = allowTestKeysValue;
            // The seed is a plain int sum that stays well inside the int range. Inside
            // buildShortChars only the low 16 bits of the XOR survive the cast to char.
            char[] suffixChars = buildShortChars(1294241754 + 189065538 - 85);
            formatArgs[4] = new String(suffixChars).intern();

            // A 37-character pattern with five placeholders, filled in the order moduleName, name,
            // certDigest, allowTestKeys and the short suffix text.
            char[] formatChars = new char[37];
            formatChars[31] = (char) (0x7e25 ^ 0x7e53);
            formatChars[34] = (char) (formatChars[31] ^ 0x4b);
            formatChars[0] = (char) (formatChars[31] ^ 0x53);
            formatChars[32] = (char) (formatChars[31] ^ 0x13);
            formatChars[11] = (char) (formatChars[31] ^ 0x56);
            formatChars[3] = (char) (formatChars[34] ^ 0x1d);
            formatChars[36] = (char) (formatChars[11] ^ 0x53);
            formatChars[22] = (char) (formatChars[3] ^ 0);
            formatChars[21] = (char) (formatChars[0] ^ 9);
            formatChars[1] = (char) (formatChars[34] ^ 0x4e);
            formatChars[19] = (char) (formatChars[11] ^ 5);
            formatChars[15] = (char) (formatChars[0] ^ 0x17);
            formatChars[6] = (char) (formatChars[15] ^ 0x55);
            formatChars[26] = (char) (formatChars[34] ^ 0);
            formatChars[10] = (char) (formatChars[22] ^ 0xc);
            formatChars[8] = (char) (formatChars[36] ^ 0x56);
            formatChars[17] = (char) (formatChars[22] ^ 0x16);
            formatChars[9] = (char) (formatChars[34] ^ 0x4e);
            formatChars[28] = (char) (formatChars[3] ^ 0x53);
            formatChars[30] = (char) (formatChars[9] ^ 0x53);
            formatChars[7] = (char) (formatChars[9] ^ 0x4e);
            formatChars[23] = (char) (formatChars[22] ^ 0x41);
            formatChars[5] = (char) (formatChars[0] ^ 0x4e);
            formatChars[4] = (char) (formatChars[32] ^ 0x15);
            formatChars[18] = (char) (formatChars[8] ^ 0x18);
            formatChars[20] = (char) (formatChars[30] ^ 0x53);
            formatChars[24] = (char) (formatChars[0] ^ 0x51);
            formatChars[33] = (char) (formatChars[26] ^ 0x4f);
            formatChars[25] = (char) (formatChars[31] ^ 0x1d);
            formatChars[2] = (char) (formatChars[24] ^ 0x4e);
            formatChars[14] = (char) (formatChars[9] ^ 0x12);
            formatChars[16] = (char) (formatChars[3] ^ 0x15);
            formatChars[27] = (char) (formatChars[16] ^ 0x10);
            formatChars[13] = (char) (formatChars[17] ^ 0x5e);
            formatChars[35] = (char) (formatChars[11] ^ 5);
            formatChars[12] = (char) (formatChars[22] ^ 0x53);
            formatChars[29] = (char) (formatChars[28] ^ 0x5f);
            // The pattern and the argument array must stay in step. Removing an argument, or
            // adding a placeholder without an argument, makes String.format throw from inside the
            // callable when the text is read.
            return String.format(new String(formatChars).intern(), formatArgs);
        };
        // Wraps the callable with a null second argument. The callable's work, including its retry
        // query and the digest, happens only if CallableValue invokes it.
        return new CallableValue(callable, null);
    }

    /**
     * Sends a name without a certificate, and primaryQuery picks which service method is called. A
     * zzq reply whose zzb() is true becomes a success carrying zzc(); otherwise the reply's code,
     * J1() value and message are packed into a failure. The whole body runs with disk reads
     * permitted, and the previous thread policy is restored on every exit path.
     */
    public static StatusResult loadFromService(String name, boolean allowTestKeys, boolean unusedFlag, boolean unusedOption, boolean primaryQuery) {
        StatusResult simpleCodeResult;

        char[] messageChars = new char[45];
        messageChars[19] = (char) (0x7410 ^ 0x7475);
        messageChars[40] = (char) (messageChars[19] ^ 0);
        messageChars[6] = (char) (messageChars[19] ^ 0x45);
        messageChars[32] = (char) (messageChars[6] ^ 0x53);
        messageChars[22] = (char) (messageChars[40] ^ 0);
        messageChars[18] = (char) (messageChars[22] ^ 9);
        messageChars[17] = (char) (messageChars[22] ^ 2);
        messageChars[43] = (char) (messageChars[40] ^ 0x11);
        messageChars[20] = (char) (messageChars[18] ^ 0x4c);
        messageChars[9] = (char) (messageChars[22] ^ 0x45);
        messageChars[0] = (char) (messageChars[18] ^ 0x2a);
        messageChars[14] = (char) (messageChars[17] ^ 0x20);
        messageChars[36] = (char) (messageChars[6] ^ 0x4f);
        messageChars[13] = (char) (messageChars[17] ^ 0x47);
        messageChars[34] = (char) (messageChars[43] ^ 0x12);
        messageChars[15] = (char) (messageChars[43] ^ 0x1b);
        messageChars[5] = (char) (messageChars[40] ^ 1);
        messageChars[3] = (char) (messageChars[5] ^ 8);
        messageChars[24] = (char) (messageChars[5] ^ 0x10);
        messageChars[44] = (char) (messageChars[34] ^ 3);
        messageChars[31] = (char) (messageChars[17] ^ 2);
        messageChars[1] = (char) (messageChars[18] ^ 0xd);
        messageChars[2] = (char) (messageChars[36] ^ 6);
        messageChars[29] = (char) (messageChars[22] ^ 4);
        messageChars[21] = (char) (messageChars[24] ^ 0x17);
        messageChars[37] = (char) (messageChars[19] ^ 8);
        messageChars[28] = (char) (messageChars[18] ^ 0xf);
        messageChars[7] = (char) (messageChars[37] ^ 0x19);
        messageChars[4] = (char) (messageChars[22] ^ 0);
        messageChars[42] = (char) (messageChars[6] ^ 0x4f);
        messageChars[33] = (char) (messageChars[14] ^ 0x67);
        messageChars[39] = (char) (messageChars[40] ^ 0x17);
        messageChars[11] = (char) (messageChars[1] ^ 4);
        messageChars[8] = (char) (messageChars[13] ^ 0x4f);
        messageChars[41] = (char) (messageChars[44] ^ 8);
        messageChars[35] = (char) (messageChars[7] ^ 6);
        messageChars[23] = (char) (messageChars[2] ^ 0x1b);
        messageChars[12] = (char) (messageChars[6] ^ 0x54);
        messageChars[10] = (char) (messageChars[29] ^ 6);
        messageChars[26] = (char) (messageChars[36] ^ 9);
        messageChars[30] = (char) (messageChars[40] ^ 0x11);
        messageChars[16] = (char) (messageChars[42] ^ 0);
        messageChars[27] = (char) (messageChars[21] ^ 0xa);
        messageChars[25] = (char) (messageChars[19] ^ 0xc);
        messageChars[38] = (char) (messageChars[11] ^ 0x45);
        String message = new String(messageChars).intern();

        char[] tagChars = new char[18];
        tagChars[11] = (char) (0x2613 ^ 0x2675);
        tagChars[7] = (char) (tagChars[11] ^ 3);
        tagChars[6] = (char) (tagChars[7] ^ 0x26);
        tagChars[9] = (char) (tagChars[11] ^ 0x12);
        tagChars[1] = (char) (tagChars[9] ^ 0x1b);
        tagChars[16] = (char) (tagChars[9] ^ 0x11);
        tagChars[10] = (char) (tagChars[6] ^ 0x2a);
        tagChars[15] = (char) (tagChars[11] ^ 0x12);
        tagChars[12] = (char) (tagChars[11] ^ 0xf);
        tagChars[8] = (char) (tagChars[7] ^ 0x17);
        tagChars[3] = (char) (tagChars[6] ^ 0x24);
        tagChars[5] = (char) (tagChars[9] ^ 0x11);
        tagChars[17] = (char) (tagChars[5] ^ 0x16);
        tagChars[13] = (char) (tagChars[5] ^ 6);
        tagChars[0] = (char) (tagChars[17] ^ 0x34);
        tagChars[14] = (char) (tagChars[17] ^ 0x12);
        tagChars[2] = (char) (tagChars[12] ^ 6);
        tagChars[4] = (char) (tagChars[15] ^ 0x18);
        String tag = new String(tagChars).intern();

        // The policy is relaxed before the context check, which is why that check sits inside the
        // try: a missing context still reaches the finally block that restores the policy.
        StrictMode.ThreadPolicy lPolicy = StrictMode.allowThreadDiskReads();

        try {
            // Unlike loadDynamic, this path checks appContext before binding, so a missing context
            // throws before any module is loaded.
            com.google.android.gms.common.internal.Preconditions.checkNotNull(appContext);

            try {
                ensureService();
            } catch (DynamiteModule.a_2 e) {
                n1_2.e(tag, message, e);
                // May be null. It is passed through String.valueOf at the concat below, which
                // produces the text "null" instead of a NullPointerException.
                String exceptionMessage = e.getMessage();
                char[] prefixChars = new char[13];
                prefixChars[8] = (char) (0x67e7 ^ 0x6789);
                prefixChars[1] = (char) (prefixChars[8] ^ 1);
                prefixChars[3] = (char) (prefixChars[8] ^ 0x1b);
                prefixChars[0] = (char) (prefixChars[1] ^ 2);
                prefixChars[6] = (char) (prefixChars[1] ^ 0x4f);
                prefixChars[2] = (char) (prefixChars[0] ^ 9);
                prefixChars[5] = (char) (prefixChars[0] ^ 8);
                prefixChars[9] = (char) (prefixChars[0] ^ 4);
                prefixChars[11] = (char) (prefixChars[8] ^ 0x54);
                prefixChars[12] = (char) (prefixChars[8] ^ 0x4e);
                prefixChars[7] = (char) (prefixChars[9] ^ 0);
                prefixChars[4] = (char) (prefixChars[5] ^ 9);
                prefixChars[10] = (char) (prefixChars[11] ^ 0x4e);
                return StatusResult.failureWithCause(new String(prefixChars).intern().
                        concat(String.valueOf(exceptionMessage)),
                        e);
            }

            // The application context itself is wrapped and cast to IBinder and passed to zzo
            // along with the name and allowTestKeys. The third and fifth arguments are fixed at
            // false and the last at true.
            zzo zzoInstance = new zzo(
                    name, allowTestKeys, false, (IBinder) ObjectWrapper.f(appContext), false, true);

            zzq zzqResult;
            try {
                // True routes the request to P, which loadRemote always uses. False routes it to
                // e0, a path that no method in this class selects.
                if (primaryQuery) {
                    zzqResult = serviceInstance.P(zzoInstance);
                } else {
                    zzqResult = serviceInstance.e0(zzoInstance);
                }
            } catch (RemoteException e) {
                // Same logging as a load failure, but a different fixed failure text, and the
                // RemoteException is kept as the cause.
                n1_2.e(tag, message, e);
                char[] failureChars = new char[11];
                failureChars[9] = (char) (0x3319 ^ 0x3375);
                failureChars[3] = (char) (failureChars[9] ^ 0x19);
                failureChars[8] = (char) (failureChars[9] ^ 0xd);
                failureChars[7] = (char) (failureChars[8] ^ 2);
                failureChars[6] = (char) (failureChars[9] ^ 0x4c);
                failureChars[1] = (char) (failureChars[6] ^ 0x4f);
                failureChars[4] = (char) (failureChars[8] ^ 0xd);
                failureChars[5] = (char) (failureChars[9] ^ 9);
                failureChars[0] = (char) (failureChars[8] ^ 0xc);
                failureChars[10] = (char) (failureChars[5] ^ 9);
                failureChars[2] = (char) (failureChars[8] ^ 5);
                return StatusResult.failureWithCause(new String(failureChars).intern(),
                        e);
            }

            // On success only zzc() is carried forward; the message and J1() of the reply are read
            // only on the failure branch.
            if (zzqResult.zzb()) {
                simpleCodeResult = StatusResult.successWithCode(zzqResult.zzc());
            } else {
                String errorMessage = zzqResult.zza();

                PackageManager.NameNotFoundException nameNotFoundException = null;

                // A NameNotFoundException cause is attached only when J1() returns 4. For every
                // other value the cause handed to StatusResult.create stays null.
                boolean isError = zzqResult.J1() == 4;

                if (isError) {
                    nameNotFoundException = new PackageManager.NameNotFoundException();
                }

                // Substitutes a fixed 34-character default so that the failure never carries a
                // null message.
                if (errorMessage == null) {
                    char[] defaultChars = new char[34];
                    defaultChars[8] = (char) (0xfffffd2c ^ 0xfffffd49);
                    defaultChars[12] = (char) (defaultChars[8] ^ 0xb);
                    defaultChars[25] = (char) (defaultChars[12] ^ 0x1c);
                    defaultChars[4] = (char) (defaultChars[12] ^ 0x1c);
                    defaultChars[10] = (char) (defaultChars[8] ^ 0xe);
                    defaultChars[29] = (char) (defaultChars[10] ^ 2);
                    defaultChars[31] = (char) (defaultChars[12] ^ 0xf);
                    defaultChars[11] = (char) (defaultChars[12] ^ 7);
                    defaultChars[1] = (char) (defaultChars[25] ^ 0);
                    defaultChars[30] = (char) (defaultChars[4] ^ 0x11);
                    defaultChars[27] = (char) (defaultChars[12] ^ 7);
                    defaultChars[22] = (char) (defaultChars[25] ^ 0x52);
                    defaultChars[32] = (char) (defaultChars[8] ^ 0x11);
                    defaultChars[19] = (char) (defaultChars[25] ^ 0x13);
                    defaultChars[6] = (char) (defaultChars[4] ^ 0x11);
                    defaultChars[7] = (char) (defaultChars[10] ^ 3);
                    defaultChars[17] = (char) (defaultChars[27] ^ 0xa);
                    defaultChars[9] = (char) (defaultChars[31] ^ 2);
                    defaultChars[26] = (char) (defaultChars[1] ^ 6);
                    defaultChars[23] = (char) (defaultChars[10] ^ 8);
                    defaultChars[2] = (char) (defaultChars[6] ^ 0x11);
                    defaultChars[14] = (char) (defaultChars[17] ^ 0x43);
                    defaultChars[20] = (char) (defaultChars[27] ^ 0xe);
                    defaultChars[24] = (char) (defaultChars[11] ^ 0xc);
                    defaultChars[16] = (char) (defaultChars[27] ^ 8);
                    defaultChars[21] = (char) (defaultChars[32] ^ 0x11);
                    defaultChars[5] = (char) (defaultChars[25] ^ 0x52);
                    defaultChars[18] = (char) (defaultChars[19] ^ 0xa);
                    defaultChars[0] = (char) (defaultChars[29] ^ 0xc);
                    defaultChars[28] = (char) (defaultChars[29] ^ 0xf);
                    defaultChars[3] = (char) (defaultChars[29] ^ 6);
                    defaultChars[33] = (char) (defaultChars[10] ^ 0xe);
                    defaultChars[13] = (char) (defaultChars[1] ^ 0x15);
                    defaultChars[15] = (char) (defaultChars[11] ^ 0x19);
                    errorMessage = new String(defaultChars).intern();
                }

                // zzc() and J1() are passed through unchanged, along with the possibly substituted
                // message and a cause that is either null or a NameNotFoundException.
                simpleCodeResult = StatusResult.create(
                        zzqResult.zzc(), zzqResult.J1(), errorMessage,
                        nameNotFoundException);
            }
        } finally {
            // Restores the caller's thread policy on every exit, including the early returns from
            // both catch blocks above.
            StrictMode.setThreadPolicy(lPolicy);
        }

        return simpleCodeResult;
    }

    // Binds the certificate service from its dynamite module on first use
    public static void ensureService() throws DynamiteModule.a_2 {
        // Fast path with no locking. Once serviceInstance is set it is never cleared here, so
        // every later call returns at once.
        if (serviceInstance != null) return;

        // Checked before taking the lock, so a missing context fails without blocking other
        // threads waiting on serviceLock.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(appContext);
        synchronized (serviceLock) {
            // Second check inside the lock. Two threads can both pass the unlocked test above, but
            // only the first one to enter does the binding, and the second sees the stored
            // instance and skips it.
            if (serviceInstance == null) {
                Context context = appContext;
                DynamiteModule.b_2 selector = DynamiteModule.f;
                // The module name comes from buildSeedChars and is loaded with DynamiteModule.d
                // using the selector DynamiteModule.f. If loading throws DynamiteModule.a_2,
                // serviceInstance stays null and the next call tries again.
                char[] nameChars = buildSeedChars(662630308 + 932622853 + 117);
                DynamiteModule primary = DynamiteModule.d(context, selector, new String(nameChars).intern());
                // The seed is an XOR of two constants plus 33. buildLongChars then builds a
                // 52-character name that is passed to primary.c.
                char[] versionChars = buildLongChars((0x40e4f8c0 ^ 0x1b9351d3) + 33);
                // The field is assigned only after both loading steps succeed, so the unlocked
                // fast path can never observe a partially bound service.
                serviceInstance = zzaf.a(primary.c(new String(versionChars).intern()));
            }
        }
    }

    /**
     * Fills a 41-character array whose first slot is the low 16 bits of a constant XOR seed. Each
     * other slot is an XOR of a slot set before it, so any seed other than the one ensureService
     * passes produces different text.
     */
    private static char[] buildSeedChars(int seed) {
        char[] chars = new char[41];
        chars[33] = (char) (0xffffa277 ^ seed);
        chars[29] = (char) (chars[33] ^ 0xa);
        chars[4] = (char) (chars[29] ^ 4);
        chars[16] = (char) (chars[4] ^ 0xe);
        chars[38] = (char) (chars[16] ^ 0x1d);
        chars[26] = (char) (chars[4] ^ 0);
        chars[34] = (char) (chars[38] ^ 0x12);
        chars[27] = (char) (chars[38] ^ 0x18);
        chars[6] = (char) (chars[4] ^ 8);
        chars[40] = (char) (chars[26] ^ 0x14);
        chars[28] = (char) (chars[6] ^ 0xa);
        chars[1] = (char) (chars[16] ^ 6);
        chars[22] = (char) (chars[1] ^ 0x41);
        chars[14] = (char) (chars[16] ^ 0x1b);
        chars[10] = (char) (chars[16] ^ 0x47);
        chars[19] = (char) (chars[38] ^ 0x13);
        chars[15] = (char) (chars[27] ^ 3);
        chars[12] = (char) (chars[33] ^ 7);
        chars[39] = (char) (chars[12] ^ 0xb);
        chars[9] = (char) (chars[14] ^ 0x17);
        chars[3] = (char) (chars[26] ^ 0x49);
        chars[2] = (char) (chars[4] ^ 0xa);
        chars[8] = (char) (chars[15] ^ 3);
        chars[35] = (char) (chars[22] ^ 0x47);
        chars[31] = (char) (chars[39] ^ 0x17);
        chars[7] = (char) (chars[33] ^ 0xe);
        chars[30] = (char) (chars[35] ^ 0xc);
        chars[24] = (char) (chars[2] ^ 2);
        chars[21] = (char) (chars[6] ^ 0x1c);
        chars[0] = (char) (chars[40] ^ 0x10);
        chars[36] = (char) (chars[35] ^ 0xa);
        chars[5] = (char) (chars[36] ^ 0xc);
        chars[11] = (char) (chars[16] ^ 8);
        chars[13] = (char) (chars[4] ^ 3);
        chars[18] = (char) (chars[30] ^ 0x4b);
        chars[20] = (char) (chars[1] ^ 2);
        chars[17] = (char) (chars[4] ^ 3);
        chars[37] = (char) (chars[33] ^ 8);
        chars[23] = (char) (chars[38] ^ 0x13);
        chars[32] = (char) (chars[5] ^ 0x1b);
        chars[25] = (char) (chars[32] ^ 0x1b);
        return chars;
    }

    /**
     * Same scheme as buildSeedChars, for 14 chars. Slot 7 is set first from the seed, and slot 0
     * is filled last through slots 8 and 11.
     */
    private static char[] buildShortChars(int seed) {
        char[] chars = new char[14];
        chars[7] = (char) (0x78f7 ^ seed);
        chars[12] = (char) (chars[7] ^ 0x43);
        chars[6] = (char) (chars[12] ^ 0x43);
        chars[4] = (char) (chars[6] ^ 1);
        chars[5] = (char) (chars[6] ^ 0);
        chars[9] = (char) (chars[6] ^ 0x56);
        chars[11] = (char) (chars[9] ^ 0xa);
        chars[3] = (char) (chars[4] ^ 4);
        chars[2] = (char) (chars[5] ^ 4);
        chars[10] = (char) (chars[9] ^ 7);
        chars[13] = (char) (chars[11] ^ 9);
        chars[1] = (char) (chars[13] ^ 0x57);
        chars[8] = (char) (chars[11] ^ 0x42);
        chars[0] = (char) (chars[8] ^ 0x1f);
        return chars;
    }

    /**
     * Same scheme for 52 chars, seeded through slot 22. Slot 18 is a copy of slot 22, and many
     * later slots chain from it, so the order of statements must stay as it is.
     */
    private static char[] buildLongChars(int seed) {
        char[] chars = new char[52];
        chars[22] = (char) (0xffffa91a ^ seed);
        chars[18] = (char) (chars[22] ^ 0);
        chars[38] = (char) (chars[22] ^ 0x5c);
        chars[36] = (char) (chars[38] ^ 0x31);
        chars[25] = (char) (chars[18] ^ 0x43);
        chars[5] = (char) (chars[22] ^ 0x41);
        chars[21] = (char) (chars[18] ^ 0x5d);
        chars[46] = (char) (chars[18] ^ 0x4b);
        chars[27] = (char) (chars[18] ^ 0x41);
        chars[51] = (char) (chars[22] ^ 0x42);
        chars[10] = (char) (chars[25] ^ 0x43);
        chars[8] = (char) (chars[36] ^ 0x2f);
        chars[13] = (char) (chars[27] ^ 0xb);
        chars[40] = (char) (chars[51] ^ 5);
        chars[28] = (char) (chars[21] ^ 0x1d);
        chars[33] = (char) (chars[27] ^ 8);
        chars[41] = (char) (chars[25] ^ 0xb);
        chars[48] = (char) (chars[13] ^ 0x2d);
        chars[16] = (char) (chars[25] ^ 4);
        chars[31] = (char) (chars[27] ^ 0);
        chars[2] = (char) (chars[28] ^ 3);
        chars[30] = (char) (chars[16] ^ 0x2e);
        chars[11] = (char) (chars[18] ^ 0x4f);
        chars[4] = (char) (chars[48] ^ 0x2e);
        chars[0] = (char) (chars[2] ^ 0xe);
        chars[42] = (char) (chars[25] ^ 4);
        chars[1] = (char) (chars[25] ^ 2);
        chars[12] = (char) (chars[25] ^ 3);
        chars[19] = (char) (chars[27] ^ 8);
        chars[24] = (char) (chars[2] ^ 2);
        chars[3] = (char) (chars[0] ^ 0x4d);
        chars[44] = (char) (chars[24] ^ 0xe);
        chars[47] = (char) (chars[10] ^ 0x5d);
        chars[35] = (char) (chars[16] ^ 0xc);
        chars[26] = (char) (chars[47] ^ 0x1e);
        chars[50] = (char) (chars[48] ^ 0x39);
        chars[45] = (char) (chars[33] ^ 0x13);
        chars[20] = (char) (chars[48] ^ 0x24);
        chars[7] = (char) (chars[5] ^ 8);
        chars[37] = (char) (chars[8] ^ 9);
        chars[43] = (char) (chars[26] ^ 0xe);
        chars[6] = (char) (chars[21] ^ 0x1c);
        chars[15] = (char) (chars[24] ^ 0);
        chars[39] = (char) (chars[4] ^ 0x13);
        chars[9] = (char) (chars[35] ^ 0);
        chars[14] = (char) (chars[10] ^ 0x5c);
        chars[23] = (char) (chars[8] ^ 0xf);
        chars[49] = (char) (chars[8] ^ 1);
        chars[32] = (char) (chars[33] ^ 8);
        chars[34] = (char) (chars[49] ^ 1);
        chars[29] = (char) (chars[37] ^ 0x4b);
        chars[17] = (char) (chars[9] ^ 1);
        return chars;
    }

}
