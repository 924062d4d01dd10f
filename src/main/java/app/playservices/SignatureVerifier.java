/*
 * Decides whether a package, or any package under a UID, is signed with an accepted certificate,
 * and whether a PackageInfo carries a trusted signature. getInstance creates one shared verifier
 * after calling ModuleLoader.initContext. checkPackage either asks ModuleLoader.loadRemote, or
 * reads the single signing certificate and hands it to ModuleLoader.loadSafely; isUidTrusted runs
 * it over a UID's packages. A StatusResult success flag decides each outcome, and the last passing
 * name is cached. isGooglePackage, hasTrustedSignature and findMatchingSignature compare one
 * signature against the first entry or all entries of TrustedSignatures.signatures.
 */
package app.playservices;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.android.gms.common.internal.Preconditions;

import io.sentry.android.core.n1_2;

public class SignatureVerifier {
    /**
     * getInstance assigns this only while it is still null, under the class lock.
     */
    public static SignatureVerifier instance;
    /**
     * Application context of whatever Context the first getInstance call passed. It is used for
     * every package manager lookup and every Play-certification check.
     */
    public final Context appContext;
    /**
     * Name of the last package for which checkPackage returned success. It is volatile, so a write
     * on one thread is seen by checkPackage on others. Only one name is kept, so a success for
     * another package replaces it.
     */
    public volatile String cachedPackageName;

    /**
     * A null context fails in Preconditions before the lock is taken. ModuleLoader.initContext
     * runs only on the call that creates the instance, before the constructor. Later calls with a
     * different Context keep the first one.
     */
    public static SignatureVerifier getInstance(Context context) {
        Preconditions.checkNotNull(context);
        synchronized (SignatureVerifier.class) {
            if (instance == null) {
                ModuleLoader.initContext(context);
                instance = new SignatureVerifier(context);
            }
        }
        return instance;
    }

    public SignatureVerifier(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Returns true when at least one package sharing the UID passes checkPackage. Packages are
     * tried in the order the package manager lists them, and the loop stops at the first success.
     * Otherwise status is left holding the last package's result. For example, with [a, b] where a
     * fails and b passes, status ends as b's success; if both fail, it holds b's failure.
     * logFailure is called on the final status either way.
     */
    public boolean isUidTrusted(int uid) {
        PackageManager packageManager = this.appContext.getPackageManager();
        String[] packagesForUid = packageManager.getPackagesForUid(uid);
        StatusResult status;
        if (packagesForUid != null && packagesForUid.length != 0) {
            int length = packagesForUid.length;
            int i = 0;
            status = null;
            while (true) {
                if (i >= length) {
                    // Cannot be null here, because this branch needs at least one package and each
                    // pass assigns status.
                    Preconditions.checkNotNull(status);
                    break;
                }
                String packageName = packagesForUid[i];
                StatusResult packageStatus = checkPackage(packageName, false, false);
                status = packageStatus;
                if (status.success) {
                    break;
                }
                i++;
            }
        } else {
            // No package maps to this UID (null or empty array), so the result is a failure with
            // the fixed reason built below.
            char[] reasonChars = new char[7];
            reasonChars[2] = (char) (6401 ^ 6433);
            reasonChars[4] = (char) (reasonChars[2] ^ 75);
            reasonChars[3] = (char) (reasonChars[2] ^ 80);
            reasonChars[1] = (char) (reasonChars[2] ^ 79);
            reasonChars[5] = (char) (reasonChars[3] ^ 23);
            reasonChars[6] = (char) (reasonChars[1] ^ 28);
            reasonChars[0] = (char) (reasonChars[6] ^ 29);
            status = StatusResult.failure(new String(reasonChars).intern());
        }
        status.logFailure();
        return status.success;
    }

    /**
     * Checks one package and reports the outcome as a StatusResult. The order is: null name, then
     * cache hit, then either the ModuleLoader remote path when checkAvailable() is true or the
     * local package manager path. A success from either path is stored in cachedPackageName before
     * returning.
     */
    public final StatusResult checkPackage(String packageName, boolean ignoredFlag, boolean ignoredOtherFlag) {
        // Reason text shared by the null-name case and the null PackageInfo case below.
        char[] nullReasonChars = new char[8];
        nullReasonChars[7] = (char) (-398 ^ -491);
        nullReasonChars[3] = (char) (nullReasonChars[7] ^ 11);
        nullReasonChars[1] = (char) (nullReasonChars[3] ^ 25);
        nullReasonChars[5] = (char) (nullReasonChars[3] ^ 28);
        nullReasonChars[0] = (char) (nullReasonChars[3] ^ 2);
        nullReasonChars[2] = (char) (nullReasonChars[5] ^ 28);
        nullReasonChars[6] = (char) (nullReasonChars[5] ^ 27);
        nullReasonChars[4] = (char) (nullReasonChars[1] ^ 85);
        StatusResult status;
        if (packageName == null) {
            return StatusResult.failure(new String(nullReasonChars).intern());
        }
        // A name equal to the cached one skips all further checks, including the package manager
        // lookup. A package that passed once keeps passing while it remains the cached name.
        if (packageName.equals(this.cachedPackageName)) {
            return StatusResult.getSuccess();
        }
        if (ModuleLoader.checkAvailable()) {
            // The device's Play-certification flag is passed along with the name, and the two
            // trailing arguments are fixed at false.
            status = ModuleLoader.loadRemote(packageName, PlayServicesUtilLight.isGooglePlayCertified(this.appContext), false, false);
        } else {
            PackageInfo info = null;
            Context context = this.appContext;
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES, so info.signatures is filled in. An
                // unknown package throws NameNotFoundException, which is turned into a failure
                // below.
                info = context.getPackageManager().getPackageInfo(packageName, 64);
            } catch (PackageManager.NameNotFoundException ex) {
                char[] prefixChars = new char[7];
                prefixChars[1] = (char) (-18217 ^ -18248);
                prefixChars[2] = (char) (prefixChars[1] ^ 79);
                prefixChars[4] = (char) (prefixChars[2] ^ 75);
                prefixChars[0] = (char) (prefixChars[4] ^ 5);
                prefixChars[3] = (char) (prefixChars[0] ^ 30);
                prefixChars[6] = (char) (prefixChars[4] ^ 75);
                prefixChars[5] = (char) (prefixChars[3] ^ 23);
                String prefix = new String(prefixChars).intern();
                // The reason is the fixed prefix followed by the package name, and the exception
                // is kept as the cause.
                return StatusResult.failureWithCause(prefix.concat(packageName), ex);
            }
            boolean googleCertified = PlayServicesUtilLight.isGooglePlayCertified(this.appContext);
            if (info == null) {
                status = StatusResult.failure(new String(nullReasonChars).intern());
            } else {
                Signature[] signatures = info.signatures;
                // Exactly one signature is required. A null array, zero signatures or two or more
                // signatures all lead to the failure in the else branch.
                if (signatures != null && signatures.length == 1) {
                    // The raw bytes of that single signature are wrapped as the certificate handed
                    // to ModuleLoader.
                    StaticCertificate certificate = new StaticCertificate(info.signatures[0].toByteArray());
                    String infoPackageName = info.packageName;
                    // The package name is taken from the returned PackageInfo rather than the
                    // argument. The same certificate object is reused for the second check below.
                    StatusResult loaded = ModuleLoader.loadSafely(infoPackageName, certificate, googleCertified, false);
                    status = loaded;
                    if (loaded.success) {
                        // Flag bit 2 is ApplicationInfo.FLAG_DEBUGGABLE. The condition below has
                        // the form (A || B || C) ? false : true. The failure is therefore chosen
                        // only when applicationInfo is non-null, the bit is set, and loadSafely
                        // with (false, true) succeeds. A null applicationInfo or a non-debuggable
                        // app keeps the first result.
                        ApplicationInfo applicationInfo = info.applicationInfo;
                        // Debuggable apps are rejected when they would also pass the second check
                        if (((applicationInfo == null || (applicationInfo.flags & 2) == 0) || !ModuleLoader.loadSafely(infoPackageName, certificate, false, true).success) ? false : true) {
                            char[] debugReasonChars = new char[36];
                            debugReasonChars[1] = (char) (29064 ^ 29165);
                            debugReasonChars[19] = (char) (debugReasonChars[1] ^ 6);
                            debugReasonChars[16] = (char) (debugReasonChars[1] ^ 22);
                            debugReasonChars[29] = (char) (debugReasonChars[1] ^ 0);
                            debugReasonChars[24] = (char) (debugReasonChars[29] ^ 4);
                            debugReasonChars[10] = (char) (debugReasonChars[29] ^ 69);
                            debugReasonChars[12] = (char) (debugReasonChars[24] ^ 4);
                            debugReasonChars[11] = (char) (debugReasonChars[10] ^ 82);
                            debugReasonChars[26] = (char) (debugReasonChars[10] ^ 80);
                            debugReasonChars[5] = (char) (debugReasonChars[24] ^ 6);
                            debugReasonChars[21] = (char) (debugReasonChars[10] ^ 82);
                            debugReasonChars[15] = (char) (debugReasonChars[19] ^ 2);
                            debugReasonChars[2] = (char) (debugReasonChars[24] ^ 3);
                            debugReasonChars[3] = (char) (debugReasonChars[15] ^ 20);
                            debugReasonChars[9] = (char) (debugReasonChars[5] ^ 2);
                            debugReasonChars[25] = (char) (debugReasonChars[21] ^ 2);
                            debugReasonChars[0] = (char) (debugReasonChars[19] ^ 7);
                            debugReasonChars[14] = (char) (debugReasonChars[2] ^ 7);
                            debugReasonChars[22] = (char) (debugReasonChars[3] ^ 1);
                            debugReasonChars[6] = (char) (debugReasonChars[5] ^ 6);
                            debugReasonChars[35] = (char) (debugReasonChars[9] ^ 1);
                            debugReasonChars[23] = (char) (debugReasonChars[29] ^ 69);
                            debugReasonChars[18] = (char) (debugReasonChars[22] ^ 84);
                            debugReasonChars[4] = (char) (debugReasonChars[6] ^ 6);
                            debugReasonChars[31] = (char) (debugReasonChars[18] ^ 69);
                            debugReasonChars[27] = (char) (debugReasonChars[15] ^ 65);
                            debugReasonChars[13] = (char) (debugReasonChars[22] ^ 24);
                            debugReasonChars[28] = (char) (debugReasonChars[15] ^ 19);
                            debugReasonChars[32] = (char) (debugReasonChars[12] ^ 6);
                            debugReasonChars[8] = (char) (debugReasonChars[35] ^ 8);
                            debugReasonChars[30] = (char) (debugReasonChars[5] ^ 13);
                            debugReasonChars[33] = (char) (debugReasonChars[5] ^ 19);
                            debugReasonChars[7] = (char) (debugReasonChars[13] ^ 14);
                            debugReasonChars[34] = (char) (debugReasonChars[24] ^ 4);
                            debugReasonChars[20] = (char) (debugReasonChars[4] ^ 2);
                            debugReasonChars[17] = (char) (debugReasonChars[31] ^ 0);
                            status = StatusResult.failure(new String(debugReasonChars).intern());
                        }
                    }
                } else {
                    // Reason used when the package has no signatures or more than one.
                    char[] signatureCountChars = new char[20];
                    signatureCountChars[10] = (char) (-12743 ^ -12723);
                    signatureCountChars[8] = (char) (signatureCountChars[10] ^ 17);
                    signatureCountChars[2] = (char) (signatureCountChars[8] ^ 11);
                    signatureCountChars[7] = (char) (signatureCountChars[10] ^ 23);
                    signatureCountChars[5] = (char) (signatureCountChars[7] ^ 6);
                    signatureCountChars[19] = (char) (signatureCountChars[8] ^ 1);
                    signatureCountChars[18] = (char) (signatureCountChars[8] ^ 0);
                    signatureCountChars[12] = (char) (signatureCountChars[5] ^ 23);
                    signatureCountChars[15] = (char) (signatureCountChars[19] ^ 17);
                    signatureCountChars[4] = (char) (signatureCountChars[15] ^ 25);
                    signatureCountChars[3] = (char) (signatureCountChars[12] ^ 21);
                    signatureCountChars[16] = (char) (signatureCountChars[3] ^ 14);
                    signatureCountChars[1] = (char) (signatureCountChars[15] ^ 28);
                    signatureCountChars[17] = (char) (signatureCountChars[7] ^ 17);
                    signatureCountChars[6] = (char) (signatureCountChars[17] ^ 82);
                    signatureCountChars[11] = (char) (signatureCountChars[8] ^ 69);
                    signatureCountChars[0] = (char) (signatureCountChars[11] ^ 83);
                    signatureCountChars[13] = (char) (signatureCountChars[1] ^ 12);
                    signatureCountChars[9] = (char) (signatureCountChars[13] ^ 23);
                    signatureCountChars[14] = (char) (signatureCountChars[1] ^ 24);
                    status = StatusResult.failure(new String(signatureCountChars).intern());
                }
            }
        }
        // Only successes are cached, so a failing package is checked again on every call.
        if (status.success) {
            this.cachedPackageName = packageName;
        }
        return status;
    }

    /**
     * Returns true for a package signed with the first trusted signature. A package that matches
     * only another trusted signature passes only when the device is Google Play certified. A
     * known-named package that is not a system app is narrowed to the first entry, which already
     * failed, so it gets false. When the wider match succeeds on an uncertified device, a tag and
     * message built below go to n1_2.f and the result is false.
     */
    public boolean isGooglePackage(PackageInfo packageInfo) {
        if (packageInfo == null) {
            return false;
        }
        if (hasTrustedSignature(packageInfo, false)) {
            return true;
        }
        if (hasTrustedSignature(packageInfo, true)) {
            if (PlayServicesUtilLight.isGooglePlayCertified(this.appContext)) {
                return true;
            }
            char[] tagChars = new char[23];
            tagChars[16] = (char) (-27457 ^ -27430);
            tagChars[5] = (char) (tagChars[16] ^ 0);
            tagChars[19] = (char) (tagChars[5] ^ 3);
            tagChars[13] = (char) (tagChars[19] ^ 20);
            tagChars[0] = (char) (tagChars[16] ^ 34);
            tagChars[7] = (char) (tagChars[16] ^ 12);
            tagChars[22] = (char) (tagChars[5] ^ 23);
            tagChars[4] = (char) (tagChars[5] ^ 9);
            tagChars[3] = (char) (tagChars[5] ^ 2);
            tagChars[6] = (char) (tagChars[4] ^ 63);
            tagChars[2] = (char) (tagChars[16] ^ 10);
            tagChars[10] = (char) (tagChars[13] ^ 19);
            tagChars[18] = (char) (tagChars[5] ^ 12);
            tagChars[8] = (char) (tagChars[5] ^ 2);
            tagChars[9] = (char) (tagChars[10] ^ 15);
            tagChars[17] = (char) (tagChars[2] ^ 29);
            tagChars[12] = (char) (tagChars[18] ^ 28);
            tagChars[15] = (char) (tagChars[5] ^ 51);
            tagChars[11] = (char) (tagChars[12] ^ 1);
            tagChars[1] = (char) (tagChars[15] ^ 57);
            tagChars[21] = (char) (tagChars[10] ^ 4);
            tagChars[14] = (char) (tagChars[0] ^ 34);
            tagChars[20] = (char) (tagChars[10] ^ 8);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[40];
            messageChars[20] = (char) (-8982 ^ -9073);
            messageChars[23] = (char) (messageChars[20] ^ 0);
            messageChars[4] = (char) (messageChars[20] ^ 72);
            messageChars[8] = (char) (messageChars[4] ^ 94);
            messageChars[38] = (char) (messageChars[20] ^ 1);
            messageChars[21] = (char) (messageChars[20] ^ 21);
            messageChars[27] = (char) (messageChars[20] ^ 11);
            messageChars[7] = (char) (messageChars[23] ^ 28);
            messageChars[34] = (char) (messageChars[4] ^ 79);
            messageChars[0] = (char) (messageChars[8] ^ 39);
            messageChars[17] = (char) (messageChars[27] ^ 15);
            messageChars[35] = (char) (messageChars[21] ^ 5);
            messageChars[37] = (char) (messageChars[27] ^ 2);
            messageChars[39] = (char) (messageChars[7] ^ 87);
            messageChars[10] = (char) (messageChars[21] ^ 17);
            messageChars[19] = (char) (messageChars[39] ^ 77);
            messageChars[22] = (char) (messageChars[0] ^ 32);
            messageChars[28] = (char) (messageChars[17] ^ 65);
            messageChars[9] = (char) (messageChars[34] ^ 66);
            messageChars[31] = (char) (messageChars[37] ^ 5);
            messageChars[11] = (char) (messageChars[17] ^ 19);
            messageChars[1] = (char) (messageChars[9] ^ 69);
            messageChars[13] = (char) (messageChars[28] ^ 78);
            messageChars[14] = (char) (messageChars[39] ^ 9);
            messageChars[2] = (char) (messageChars[20] ^ 22);
            messageChars[12] = (char) (messageChars[39] ^ 75);
            messageChars[30] = (char) (messageChars[39] ^ 70);
            messageChars[29] = (char) (messageChars[22] ^ 0);
            messageChars[18] = (char) (messageChars[9] ^ 67);
            messageChars[24] = (char) (messageChars[27] ^ 10);
            messageChars[26] = (char) (messageChars[9] ^ 79);
            messageChars[16] = (char) (messageChars[39] ^ 14);
            messageChars[33] = (char) (messageChars[31] ^ 73);
            messageChars[15] = (char) (messageChars[17] ^ 21);
            messageChars[3] = (char) (messageChars[13] ^ 26);
            messageChars[5] = (char) (messageChars[34] ^ 9);
            messageChars[32] = (char) (messageChars[29] ^ 7);
            messageChars[25] = (char) (messageChars[39] ^ 14);
            messageChars[6] = (char) (messageChars[16] ^ 69);
            messageChars[36] = (char) (messageChars[4] ^ 68);
            // Reached only on the uncertified path. A package matching no trusted signature
            // returns false at the end without this call.
            n1_2.f(tag, new String(messageChars).intern());
            return false;
        }
        return false;
    }

    /**
     * With includeAll false, only TrustedSignatures.signatures[0] is compared. With includeAll
     * true, every entry is compared. The exception is a package whose name equals one of the two
     * built names; it is narrowed back to the first entry unless it is a system or updated system
     * app. A null PackageInfo or a null signatures array returns false.
     */
    public static final boolean hasTrustedSignature(PackageInfo packageInfo, boolean includeAll) {
        PackageInfo checkedInfo;
        if (includeAll) {
            if (packageInfo == null) {
                checkedInfo = null;
            } else {
                // The built name is compared with equals against packageInfo.packageName, so a
                // null package name gives false rather than an exception.
                char[] firstName = firstPackageNameChars(927191173 + 673888014 + 114);
                boolean knownPackage;
                if (new String(firstName).intern().equals(packageInfo.packageName)) {
                    knownPackage = true;
                } else {
                    String packageName = packageInfo.packageName;
                    char[] secondName = secondPackageNameChars(268260783 + 955157685 - 97);
                    knownPackage = new String(secondName).intern().equals(packageName);
                }
                checkedInfo = packageInfo;
                if (knownPackage) {
                    // The known packages only match every trusted signature as (updated) system apps
                    ApplicationInfo applicationInfo = checkedInfo.applicationInfo;
                    // Mask 129 is FLAG_SYSTEM (1) plus FLAG_UPDATED_SYSTEM_APP (128). For example,
                    // flags 0x80 gives 128 & 129 = 128, so includeAll stays true. Flags 0 gives 0,
                    // so only the first signature is checked. A null applicationInfo also falls
                    // back to the first signature.
                    includeAll = (applicationInfo == null || (applicationInfo.flags & 129) == 0) ? false : true;
                }
            }
        } else {
            checkedInfo = packageInfo;
        }
        // checkedInfo is the same object as packageInfo whenever packageInfo is non-null, so the
        // short-circuit keeps the signatures read from failing on null.
        if (packageInfo == null || checkedInfo.signatures == null) {
            return false;
        }
        // The varargs parameter takes either the whole array or a single entry, and any non-null
        // match counts as trusted.
        return (includeAll ? findMatchingSignature(checkedInfo, TrustedSignatures.signatures) : findMatchingSignature(checkedInfo, TrustedSignatures.signatures[0])) != null;
    }

    /**
     * Returns the first candidate equal to the package's single signing certificate, or null.
     * packageInfo must be non-null, since it is dereferenced without a check. A null signatures
     * array returns null without logging. Any other count but one, zero included, sends a tag and
     * message to n1_2.f and returns null. Candidates are scanned in order with equals called on
     * the candidate, so with duplicates the earliest wins; an empty array gives null.
     */
    public static final CertificateWrapper findMatchingSignature(PackageInfo packageInfo, CertificateWrapper... candidates) {
        if (packageInfo.signatures == null) {
            return null;
        }
        if (packageInfo.signatures.length != 1) {
            char[] tagChars = new char[23];
            tagChars[15] = (char) (16881 ^ 16807);
            tagChars[13] = (char) (tagChars[15] ^ 36);
            tagChars[22] = (char) (tagChars[13] ^ 0);
            tagChars[7] = (char) (tagChars[22] ^ 27);
            tagChars[20] = (char) (tagChars[22] ^ 27);
            tagChars[6] = (char) (tagChars[20] ^ 58);
            tagChars[0] = (char) (tagChars[22] ^ 53);
            tagChars[16] = (char) (tagChars[22] ^ 23);
            tagChars[1] = (char) (tagChars[7] ^ 6);
            tagChars[18] = (char) (tagChars[15] ^ 63);
            tagChars[8] = (char) (tagChars[16] ^ 2);
            tagChars[3] = (char) (tagChars[1] ^ 8);
            tagChars[10] = (char) (tagChars[15] ^ 55);
            tagChars[14] = (char) (tagChars[15] ^ 51);
            tagChars[5] = (char) (tagChars[15] ^ 51);
            tagChars[17] = (char) (tagChars[0] ^ 53);
            tagChars[12] = (char) (tagChars[22] ^ 7);
            tagChars[9] = (char) (tagChars[1] ^ 1);
            tagChars[11] = (char) (tagChars[0] ^ 51);
            tagChars[19] = (char) (tagChars[18] ^ 15);
            tagChars[4] = (char) (tagChars[8] ^ 11);
            tagChars[2] = (char) (tagChars[16] ^ 10);
            tagChars[21] = (char) (tagChars[9] ^ 11);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[36];
            messageChars[24] = (char) (704 ^ 677);
            messageChars[33] = (char) (messageChars[24] ^ 23);
            messageChars[3] = (char) (messageChars[24] ^ 14);
            messageChars[2] = (char) (messageChars[33] ^ 17);
            messageChars[17] = (char) (messageChars[3] ^ 31);
            messageChars[31] = (char) (messageChars[17] ^ 0);
            messageChars[25] = (char) (messageChars[24] ^ 69);
            messageChars[34] = (char) (messageChars[33] ^ 23);
            messageChars[11] = (char) (messageChars[25] ^ 0);
            messageChars[4] = (char) (messageChars[34] ^ 4);
            messageChars[10] = (char) (messageChars[33] ^ 1);
            messageChars[15] = (char) (messageChars[34] ^ 0);
            messageChars[14] = (char) (messageChars[17] ^ 6);
            messageChars[23] = (char) (messageChars[17] ^ 26);
            messageChars[9] = (char) (messageChars[10] ^ 18);
            messageChars[30] = (char) (messageChars[24] ^ 4);
            messageChars[18] = (char) (messageChars[11] ^ 72);
            messageChars[27] = (char) (messageChars[14] ^ 27);
            messageChars[13] = (char) (messageChars[3] ^ 4);
            messageChars[7] = (char) (messageChars[14] ^ 82);
            messageChars[16] = (char) (messageChars[9] ^ 65);
            messageChars[5] = (char) (messageChars[27] ^ 14);
            messageChars[32] = (char) (messageChars[27] ^ 28);
            messageChars[12] = (char) (messageChars[32] ^ 24);
            messageChars[29] = (char) (messageChars[4] ^ 15);
            messageChars[26] = (char) (messageChars[14] ^ 1);
            messageChars[28] = (char) (messageChars[23] ^ 9);
            messageChars[22] = (char) (messageChars[27] ^ 6);
            messageChars[35] = (char) (messageChars[11] ^ 14);
            messageChars[6] = (char) (messageChars[25] ^ 69);
            messageChars[1] = (char) (messageChars[29] ^ 15);
            messageChars[21] = (char) (messageChars[9] ^ 65);
            messageChars[8] = (char) (messageChars[24] ^ 13);
            messageChars[19] = (char) (messageChars[30] ^ 0);
            messageChars[0] = (char) (messageChars[35] ^ 126);
            messageChars[20] = (char) (messageChars[26] ^ 29);
            n1_2.f(tag, new String(messageChars).intern());
            return null;
        }
        // A new wrapper is built from the signature bytes on every call.
        StaticCertificate certificate = new StaticCertificate(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < candidates.length; i++) {
            if (candidates[i].equals(certificate)) {
                return candidates[i];
            }
        }
        return null;
    }

    /**
     * Builds a fixed 19-character array from its argument. chars[6] comes from an XOR with the
     * argument, and every other slot is derived from an earlier slot by XOR with a constant.
     * hasTrustedSignature compares the resulting string as the first known package name.
     */
    private static char[] firstPackageNameChars(int i) {
        char[] chars = new char[19];
        chars[6] = (char) (34913 ^ i);
        chars[2] = (char) (chars[6] ^ 9);
        chars[4] = (char) (chars[6] ^ 5);
        chars[18] = (char) (chars[4] ^ 6);
        chars[10] = (char) (chars[2] ^ 9);
        chars[5] = (char) (chars[4] ^ 15);
        chars[0] = (char) (chars[18] ^ 4);
        chars[7] = (char) (chars[4] ^ 19);
        chars[14] = (char) (chars[7] ^ 28);
        chars[11] = (char) (chars[18] ^ 73);
        chars[8] = (char) (chars[0] ^ 12);
        chars[3] = (char) (chars[14] ^ 64);
        chars[9] = (char) (chars[7] ^ 27);
        chars[15] = (char) (chars[14] ^ 10);
        chars[13] = (char) (chars[6] ^ 1);
        chars[12] = (char) (chars[13] ^ 19);
        chars[1] = (char) (chars[10] ^ 11);
        chars[16] = (char) (chars[4] ^ 8);
        chars[17] = (char) (chars[13] ^ 11);
        return chars;
    }

    /**
     * Uses the same scheme with 22 characters, starting from slot 20. The result is the second
     * known package name compared in hasTrustedSignature.
     */
    private static char[] secondPackageNameChars(int i) {
        char[] chars = new char[22];
        chars[20] = (char) (57966 ^ i);
        chars[21] = (char) (chars[20] ^ 30);
        chars[19] = (char) (chars[20] ^ 10);
        chars[2] = (char) (chars[19] ^ 10);
        chars[9] = (char) (chars[2] ^ 8);
        chars[11] = (char) (chars[21] ^ 18);
        chars[13] = (char) (chars[19] ^ 3);
        chars[0] = (char) (chars[11] ^ 2);
        chars[15] = (char) (chars[19] ^ 8);
        chars[10] = (char) (chars[13] ^ 74);
        chars[14] = (char) (chars[10] ^ 92);
        chars[3] = (char) (chars[0] ^ 77);
        chars[7] = (char) (chars[9] ^ 2);
        chars[16] = (char) (chars[10] ^ 71);
        chars[4] = (char) (chars[0] ^ 4);
        chars[5] = (char) (chars[9] ^ 10);
        chars[17] = (char) (chars[21] ^ 23);
        chars[18] = (char) (chars[11] ^ 79);
        chars[1] = (char) (chars[15] ^ 0);
        chars[6] = (char) (chars[4] ^ 8);
        chars[12] = (char) (chars[7] ^ 9);
        chars[8] = (char) (chars[3] ^ 66);
        return chars;
    }
}
