/*
 * Gathers device facts and a set of root indicators when a RootDetector is constructed, and later
 * hashes a DeviceInfo payload through loadFrom. The constructor reads the processor count, a
 * 16-bit value from a system file, a system property, a CPU description line and a shell command's
 * output, and times those five steps. It then passes the results of ten static boolean probes to
 * ChecksumUtil.compute. The probes rebuild their paths, keywords and commands at run time from
 * XOR-chained character arrays, and most catch their own exceptions, so a failed check yields
 * false, zero, an empty string or null. The probes are static and independent, so they can be
 * called without an instance.
 */
package unnamed;

import android.os.Environment;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Collects device properties and a checksum over a set of file-based probes.
 */
public final class RootDetector {

    /**
     * Hex text of a digest over a DeviceInfo payload, set by loadFrom; null before loadFrom runs
     * or when hashing fails.
     */
    public String signatureHash;
    /**
     * Copied from the DeviceInfo passed to loadFrom, like model and serial; all three stay null
     * until then.
     */
    public String brand;
    public String model;
    public String serial;
    /**
     * Marked transient, so Java serialization and serializers that honor the modifier skip it;
     * nothing in this class reads or writes it.
     */
    public transient String cachedToken;

    // Raw data collected during construction
    public final int processorCount;
    /**
     * Little-endian value from readRomFlag; 0 when the file is missing, shorter than 20 bytes, or
     * unreadable.
     */
    public final int romFlag;
    /**
     * Holds what readSystemProperty returned: null when the property is unset, and an empty string
     * only when the lookup threw.
     */
    public final String buildTags;
    /**
     * Text after the first separator on the first matching line; empty when no line matched or the
     * read failed.
     */
    public final String cpuHardware;
    /**
     * Value cut from the first matching line of the command's output; empty when the command
     * failed or printed no matching line.
     */
    public final String suOutput;

    /**
     * Milliseconds of uptime spent on the five reads above, not on the checksum probes.
     */
    public final long initDuration;
    /**
     * Result of ChecksumUtil.compute over the ten probe booleans, in the constructor's argument
     * order.
     */
    public final long checksum;

    static {
        // Makes sure LocaleConfig is initialized before this class is used
        Locale locale = DefaultLocales.locale;
    }

    /** Runs the probes; the duration excludes the file checks folded into the checksum. */
    public RootDetector() {
        // SystemClock.uptimeMillis is monotonic and pauses in deep sleep, so the difference counts
        // awake wall time, not CPU time; a base of 5000 and an end of 5042 give 42.
        long base = SystemClock.uptimeMillis();

        // Each of these five assignments sets a final field exactly once, and nothing here catches
        // exceptions; none of the five readers lets an Exception escape, which keeps construction
        // from failing on a bad probe.
        processorCount = getProcessorCount();
        romFlag = readRomFlag();

        // Environment probes
        buildTags = readSystemProperty();
        cpuHardware = readCpuHardware();
        suOutput = runShellOutput();

        // Taken before the checksum probes run, so their file I/O is not counted; moving this line
        // after the compute call would fold them into initDuration.
        initDuration = SystemClock.uptimeMillis() - base;

        // Java evaluates the arguments left to right, so the ten probes run in the listed order.
        // Each does synchronous filesystem work on the constructing thread, and runShellOutput
        // above has already started a process by this point.
        checksum = ChecksumUtil.compute(
                hasExternalRootFiles(), hasRootMarkerFile(), hasSuperSU(), hasSuPathSpecial(),
                hasKeywordInFiles(), hasSuBinary(), hasMagiskDirectory(),
                hasBuildTagsFile(), hasRootPackages(), hasTestKeysFile());
    }

    // Filesystem probes

    /** Checks three paths; stops at the first path that cannot be checked. */
    public static boolean hasSuBinary() {
        // Three candidate paths are built first; paths[0] comes from the third array, so the check
        // order is third, first, second.
        String[] paths = new String[3];
        char[] firstChars = new char[13];
        // Each array is seeded by one constant XOR, and every later entry XORs an earlier entry
        // with a small constant. An entry must be assigned before it is read, so the assignments
        // cannot be freely reordered. The char cast keeps the low 16 bits, so the matching high
        // halves of the seed constants cancel.
        firstChars[5] = (char) (0xfffff08b ^ 0xfffff0a5);
        firstChars[12] = (char) (firstChars[5] ^ 0x4d);
        firstChars[11] = (char) (firstChars[5] ^ 0x5c);
        firstChars[6] = (char) (firstChars[12] ^ 2);
        firstChars[8] = (char) (firstChars[5] ^ 0x4a);
        firstChars[3] = (char) (firstChars[5] ^ 0x47);
        firstChars[1] = (char) (firstChars[12] ^ 0xa);
        firstChars[9] = (char) (firstChars[11] ^ 0xb);
        firstChars[10] = (char) (firstChars[6] ^ 0x4f);
        firstChars[4] = (char) (firstChars[5] ^ 0x5a);
        firstChars[2] = (char) (firstChars[11] ^ 0x1c);
        firstChars[7] = (char) (firstChars[8] ^ 0xa);
        firstChars[0] = (char) (firstChars[7] ^ 0x41);
        // intern returns the pooled canonical instance; it does not change what the File lookups
        // below see.
        String first = new String(firstChars).intern();
        char[] secondChars = new char[16];
        secondChars[7] = (char) (0x645d ^ 0x6439);
        secondChars[0] = (char) (secondChars[7] ^ 0x4b);
        secondChars[11] = (char) (secondChars[0] ^ 0x4b);
        secondChars[4] = (char) (secondChars[7] ^ 1);
        secondChars[10] = (char) (secondChars[0] ^ 0x41);
        secondChars[2] = (char) (secondChars[11] ^ 1);
        secondChars[5] = (char) (secondChars[7] ^ 0xa);
        secondChars[9] = (char) (secondChars[5] ^ 0xf);
        secondChars[13] = (char) (secondChars[7] ^ 0x4a);
        secondChars[14] = (char) (secondChars[10] ^ 0x1c);
        secondChars[6] = (char) (secondChars[14] ^ 6);
        secondChars[15] = (char) (secondChars[10] ^ 0xd);
        secondChars[1] = (char) (secondChars[9] ^ 0x14);
        secondChars[3] = (char) (secondChars[2] ^ 0x13);
        secondChars[8] = (char) (secondChars[15] ^ 0x4d);
        secondChars[12] = (char) (secondChars[10] ^ 0x17);
        String second = new String(secondChars).intern();
        char[] thirdChars = new char[11];
        thirdChars[10] = (char) (0x4daf ^ 0x4dd6);
        thirdChars[3] = (char) (thirdChars[10] ^ 0xd);
        thirdChars[6] = (char) (thirdChars[3] ^ 0x5a);
        thirdChars[2] = (char) (thirdChars[3] ^ 7);
        thirdChars[8] = (char) (thirdChars[3] ^ 0x1a);
        thirdChars[5] = (char) (thirdChars[10] ^ 0x1b);
        thirdChars[9] = (char) (thirdChars[5] ^ 6);
        thirdChars[4] = (char) (thirdChars[5] ^ 3);
        thirdChars[1] = (char) (thirdChars[8] ^ 8);
        thirdChars[0] = (char) (thirdChars[4] ^ 0x4e);
        thirdChars[7] = (char) (thirdChars[8] ^ 0xf);
        paths[0] = new String(thirdChars).intern();
        paths[1] = first;
        paths[2] = second;
        // A path that does not exist just moves on to the next one. An exception from File.exists,
        // such as a SecurityException, ends the loop with false even if a later path exists,
        // unlike anyFileExists, which keeps going.
        for (String p : paths) {
            try {
                if (new File(p).exists()) return true;
            } catch (Exception ignored) {
                break;
            }
        }
        return false;
    }

    /** Checks for a single path */
    public static boolean hasSuPathSpecial() {
        String[] paths = new String[1];
        // A single 16-character path is built with the same seeded XOR chain. anyFileExists then
        // checks it and returns false instead of throwing if the check fails.
        char[] raw = new char[16];
        raw[14] = (char) (0x3ca6 ^ 0x3cd5);
        raw[9] = (char) (raw[14] ^ 0x1f);
        raw[11] = (char) (raw[9] ^ 0x1f);
        raw[0] = (char) (raw[11] ^ 0x5c);
        raw[5] = (char) (raw[9] ^ 0x59);
        raw[7] = (char) (raw[14] ^ 0x5e);
        raw[10] = (char) (raw[14] ^ 0x1a);
        raw[8] = (char) (raw[10] ^ 0xb);
        raw[1] = (char) (raw[0] ^ 0x4d);
        raw[4] = (char) (raw[9] ^ 0x43);
        raw[2] = (char) (raw[7] ^ 0x44);
        raw[15] = (char) (raw[7] ^ 0x45);
        raw[3] = (char) (raw[4] ^ 0x41);
        raw[6] = (char) (raw[7] ^ 0x1d);
        raw[13] = (char) (raw[5] ^ 0x1b);
        raw[12] = (char) (raw[3] ^ 0x1d);
        paths[0] = new String(raw).intern();
        return anyFileExists(paths);
    }

    /** Checks three files in a directory of external storage */
    public static boolean hasExternalRootFiles() {
        // Two directory names are built outside the try. The storage lookup and the three file
        // names are inside it, so any failure there leaves found false.
        char[] raw = new char[4];
        raw[0] = (char) (0xffffec40 ^ 0xffffec24);
        raw[1] = (char) (raw[0] ^ 5);
        raw[3] = (char) (raw[0] ^ 5);
        raw[2] = (char) (raw[1] ^ 0x15);
        String name = new String(raw).intern();
        char[] extbinChars = new char[7];
        extbinChars[2] = (char) (0x14c0 ^ 0x14a4);
        extbinChars[0] = (char) (extbinChars[2] ^ 0x25);
        extbinChars[1] = (char) (extbinChars[0] ^ 0x2f);
        extbinChars[4] = (char) (extbinChars[1] ^ 1);
        extbinChars[3] = (char) (extbinChars[1] ^ 0x1c);
        extbinChars[5] = (char) (extbinChars[1] ^ 7);
        extbinChars[6] = (char) (extbinChars[5] ^ 0xd);
        String extbin = new String(extbinChars).intern();
        boolean found = false;
        try {
            char separator = File.separatorChar;
            // Each path joins the storage root, extbin, name and a file name with the platform
            // separator. The file names come from keyedCharsB, C and A. In the B key, the
            // subtraction binds tighter than ^, so it reads as (32 - 596027063) ^ 0x851eeab3.
            String p1 = Environment.getExternalStorageDirectory().toString() + separator + extbin + separator + name + separator
                    + new String(keyedCharsB(32 - 596027063 ^ 0x851eeab3)).intern();
            File f1 = new File(p1);
            String p2 = Environment.getExternalStorageDirectory().toString() + separator + extbin + separator + name + separator
                    + new String(keyedCharsC(1796227127 - 1180068882 - 82)).intern();
            File f2 = new File(p2);
            String p3 = Environment.getExternalStorageDirectory().toString() + separator + extbin + separator + name + separator
                    + new String(keyedCharsA(321028745 - -1215617324 - 39)).intern();
            File f3 = new File(p3);
            // Because the OR short-circuits, f2 and f3 are not queried once f1 exists.
            if (f1.exists() || f2.exists() || f3.exists()) {
                found = true;
            }
        } catch (Exception ignored) {
        }
        return found;
    }

    /** Checks for a marker file on external storage */
    public static boolean hasRootMarkerFile() {
        // The whole body is inside the try, so a missing external storage root or any exception
        // from exists gives false.
        try {
            String root = Environment.getExternalStorageDirectory().toString();
            char separator = File.separatorChar;
            char[] raw = new char[7];
            raw[2] = (char) (0xfffff7c6 ^ 0xfffff7a8);
            raw[5] = (char) (raw[2] ^ 0x19);
            raw[6] = (char) (raw[2] ^ 0x1d);
            raw[0] = (char) (raw[6] ^ 4);
            raw[4] = (char) (raw[2] ^ 1);
            raw[1] = (char) (raw[0] ^ 0x1e);
            raw[3] = (char) (raw[0] ^ 0x13);
            String name = new String(raw).intern();
            char[] misChars = new char[15];
            misChars[13] = (char) (0x766d ^ 0x7608);
            misChars[9] = (char) (misChars[13] ^ 0x23);
            misChars[6] = (char) (misChars[13] ^ 0x17);
            misChars[14] = (char) (misChars[13] ^ 0x17);
            misChars[4] = (char) (misChars[6] ^ 0x1a);
            misChars[12] = (char) (misChars[4] ^ 0xc);
            misChars[10] = (char) (misChars[4] ^ 7);
            misChars[7] = (char) (misChars[6] ^ 0x17);
            misChars[11] = (char) (misChars[7] ^ 9);
            misChars[3] = (char) (misChars[13] ^ 0x36);
            misChars[5] = (char) (misChars[3] ^ 0x32);
            misChars[0] = (char) (misChars[5] ^ 0x23);
            misChars[2] = (char) (misChars[7] ^ 0x11);
            misChars[8] = (char) (misChars[10] ^ 0xb);
            misChars[1] = (char) (misChars[3] ^ 0x20);
            // The path is root, separator, the seven-character directory name, separator, then the
            // fifteen-character file name. exists is true for a directory as well as a file.
            String path = root + separator + name + separator + new String(misChars).intern();
            return new File(path).exists();
        } catch (Exception ignored) {
            return false;
        }
    }

    /** Checks four paths */
    public static boolean hasRootPackages() {
        // The arrays are built in the order third, fourth, first, second. paths is filled so that
        // anyFileExists checks first, second, third, fourth and stops at the first one found.
        String[] paths = new String[4];
        char[] thirdChars = new char[17];
        thirdChars[0] = (char) (0xffffb976 ^ 0xffffb959);
        thirdChars[15] = (char) (thirdChars[0] ^ 0x5a);
        thirdChars[8] = (char) (thirdChars[15] ^ 0x17);
        thirdChars[6] = (char) (thirdChars[8] ^ 0xf);
        thirdChars[10] = (char) (thirdChars[15] ^ 0x1b);
        thirdChars[7] = (char) (thirdChars[6] ^ 0x42);
        // XOR with 0 copies an earlier entry, so these two positions hold the same character; the
        // same holds wherever ^ 0 appears below.
        thirdChars[11] = (char) (thirdChars[0] ^ 0);
        thirdChars[4] = (char) (thirdChars[0] ^ 0x5b);
        thirdChars[12] = (char) (thirdChars[15] ^ 0x18);
        thirdChars[9] = (char) (thirdChars[0] ^ 0x46);
        thirdChars[16] = (char) (thirdChars[0] ^ 0x4b);
        thirdChars[14] = (char) (thirdChars[10] ^ 3);
        thirdChars[13] = (char) (thirdChars[12] ^ 8);
        thirdChars[5] = (char) (thirdChars[14] ^ 8);
        thirdChars[2] = (char) (thirdChars[11] ^ 0x56);
        thirdChars[1] = (char) (thirdChars[16] ^ 0x17);
        thirdChars[3] = (char) (thirdChars[4] ^ 7);
        String third = new String(thirdChars).intern();
        char[] fourthChars = new char[24];
        fourthChars[2] = (char) (0xffffedbd ^ 0xffffedc4);
        fourthChars[23] = (char) (fourthChars[2] ^ 0x16);
        fourthChars[20] = (char) (fourthChars[2] ^ 0xd);
        fourthChars[7] = (char) (fourthChars[23] ^ 0x40);
        fourthChars[8] = (char) (fourthChars[7] ^ 0x43);
        fourthChars[13] = (char) (fourthChars[20] ^ 0x11);
        fourthChars[5] = (char) (fourthChars[13] ^ 0);
        fourthChars[1] = (char) (fourthChars[23] ^ 0x1c);
        fourthChars[11] = (char) (fourthChars[5] ^ 0x4a);
        fourthChars[12] = (char) (fourthChars[23] ^ 2);
        fourthChars[18] = (char) (fourthChars[12] ^ 8);
        fourthChars[17] = (char) (fourthChars[7] ^ 0x5a);
        fourthChars[14] = (char) (fourthChars[11] ^ 0x42);
        fourthChars[15] = (char) (fourthChars[5] ^ 0x10);
        fourthChars[3] = (char) (fourthChars[15] ^ 6);
        fourthChars[6] = (char) (fourthChars[20] ^ 0x19);
        fourthChars[21] = (char) (fourthChars[12] ^ 0x43);
        fourthChars[4] = (char) (fourthChars[3] ^ 7);
        fourthChars[9] = (char) (fourthChars[7] ^ 0x46);
        fourthChars[22] = (char) (fourthChars[5] ^ 0xe);
        fourthChars[16] = (char) (fourthChars[5] ^ 2);
        fourthChars[10] = (char) (fourthChars[21] ^ 0x4c);
        fourthChars[0] = (char) (fourthChars[22] ^ 0x44);
        fourthChars[19] = (char) (fourthChars[23] ^ 0x1c);
        String fourth = new String(fourthChars).intern();
        char[] firstChars = new char[22];
        firstChars[4] = (char) (0x4f17 ^ 0x4f63);
        firstChars[12] = (char) (firstChars[4] ^ 0x19);
        firstChars[7] = (char) (firstChars[4] ^ 0x5b);
        firstChars[20] = (char) (firstChars[4] ^ 0);
        firstChars[10] = (char) (firstChars[12] ^ 3);
        firstChars[5] = (char) (firstChars[12] ^ 8);
        firstChars[9] = (char) (firstChars[12] ^ 4);
        firstChars[8] = (char) (firstChars[5] ^ 7);
        firstChars[3] = (char) (firstChars[5] ^ 0x16);
        firstChars[16] = (char) (firstChars[5] ^ 0xa);
        firstChars[0] = (char) (firstChars[10] ^ 0x41);
        firstChars[13] = (char) (firstChars[3] ^ 0x1a);
        firstChars[17] = (char) (firstChars[0] ^ 0x59);
        firstChars[14] = (char) (firstChars[16] ^ 0xc);
        firstChars[1] = (char) (firstChars[12] ^ 0x1e);
        firstChars[11] = (char) (firstChars[3] ^ 0x5c);
        firstChars[6] = (char) (firstChars[4] ^ 0x19);
        firstChars[2] = (char) (firstChars[7] ^ 0x56);
        firstChars[19] = (char) (firstChars[16] ^ 0x1d);
        firstChars[15] = (char) (firstChars[7] ^ 0x5d);
        firstChars[18] = (char) (firstChars[16] ^ 6);
        firstChars[21] = (char) (firstChars[12] ^ 9);
        paths[0] = new String(firstChars).intern();
        char[] secondChars = new char[29];
        secondChars[21] = (char) (0xffffe88a ^ 0xffffe8e5);
        secondChars[28] = (char) (secondChars[21] ^ 7);
        secondChars[11] = (char) (secondChars[21] ^ 0x40);
        secondChars[19] = (char) (secondChars[11] ^ 0x4c);
        secondChars[23] = (char) (secondChars[11] ^ 0x46);
        secondChars[10] = (char) (secondChars[23] ^ 0xa);
        secondChars[15] = (char) (secondChars[11] ^ 0x5b);
        secondChars[18] = (char) (secondChars[23] ^ 0);
        secondChars[2] = (char) (secondChars[11] ^ 0x56);
        secondChars[26] = (char) (secondChars[21] ^ 0x41);
        secondChars[1] = (char) (secondChars[11] ^ 0x5c);
        secondChars[13] = (char) (secondChars[1] ^ 0x1d);
        secondChars[9] = (char) (secondChars[1] ^ 7);
        secondChars[16] = (char) (secondChars[15] ^ 0x5a);
        secondChars[22] = (char) (secondChars[1] ^ 5);
        secondChars[3] = (char) (secondChars[23] ^ 0x1a);
        secondChars[6] = (char) (secondChars[28] ^ 5);
        secondChars[25] = (char) (secondChars[18] ^ 0x1d);
        secondChars[20] = (char) (secondChars[22] ^ 4);
        secondChars[0] = (char) (secondChars[13] ^ 0x41);
        secondChars[27] = (char) (secondChars[20] ^ 1);
        secondChars[5] = (char) (secondChars[25] ^ 0x11);
        secondChars[7] = (char) (secondChars[13] ^ 0x41);
        secondChars[4] = (char) (secondChars[9] ^ 0);
        secondChars[12] = (char) (secondChars[9] ^ 0x1d);
        secondChars[24] = (char) (secondChars[3] ^ 1);
        secondChars[17] = (char) (secondChars[7] ^ 0x42);
        secondChars[8] = (char) (secondChars[9] ^ 0x11);
        secondChars[14] = (char) (secondChars[19] ^ 0xa);
        paths[1] = new String(secondChars).intern();
        paths[2] = third;
        paths[3] = fourth;
        return anyFileExists(paths);
    }

    /** Checks whether a line of a fixed file contains a keyword */
    public static boolean hasTestKeysFile() {
        // The reader is declared outside the try so finally can close it however the loop ends.
        BufferedReader br = null;
        boolean found = false;
        try {
            char[] raw = new char[28];
            raw[23] = (char) (0x28bd ^ 0x28cb);
            raw[0] = (char) (raw[23] ^ 0x59);
            raw[20] = (char) (raw[23] ^ 0x15);
            raw[21] = (char) (raw[0] ^ 0x47);
            raw[9] = (char) (raw[23] ^ 0x1f);
            raw[19] = (char) (raw[23] ^ 4);
            raw[17] = (char) (raw[23] ^ 0x5b);
            raw[26] = (char) (raw[21] ^ 0x1b);
            raw[25] = (char) (raw[17] ^ 3);
            raw[24] = (char) (raw[20] ^ 6);
            raw[22] = (char) (raw[23] ^ 0x1f);
            raw[1] = (char) (raw[21] ^ 0x1b);
            raw[4] = (char) (raw[20] ^ 0x17);
            raw[12] = (char) (raw[21] ^ 0xe);
            raw[3] = (char) (raw[26] ^ 0);
            raw[18] = (char) (raw[24] ^ 4);
            raw[2] = (char) (raw[23] ^ 0xf);
            raw[6] = (char) (raw[9] ^ 4);
            raw[7] = (char) (raw[6] ^ 0x42);
            raw[14] = (char) (raw[12] ^ 7);
            raw[11] = (char) (raw[6] ^ 0x42);
            raw[8] = (char) (raw[23] ^ 0x14);
            raw[15] = (char) (raw[7] ^ 0x5c);
            raw[27] = (char) (raw[7] ^ 0x47);
            raw[13] = (char) (raw[22] ^ 5);
            raw[10] = (char) (raw[19] ^ 0x1c);
            raw[16] = (char) (raw[1] ^ 0x1b);
            raw[5] = (char) (raw[13] ^ 9);
            String path = new String(raw).intern();
            // FileReader uses the platform default charset. A missing or unreadable file throws
            // here, and the method returns false.
            br = new BufferedReader(new FileReader(path));
            String line;
            while ((line = br.readLine()) != null) {
                // The keyword is rebuilt for every line read; its characters do not depend on the
                // line.
                char[] prop = new char[9];
                prop[4] = (char) (0x270b ^ 0x2764);
                prop[3] = (char) (prop[4] ^ 0x1d);
                prop[0] = (char) (prop[3] ^ 0x1f);
                prop[2] = (char) (prop[3] ^ 0x11);
                prop[8] = (char) (prop[4] ^ 0x1b);
                prop[1] = (char) (prop[2] ^ 0xa);
                prop[7] = (char) (prop[3] ^ 0);
                prop[6] = (char) (prop[8] ^ 0x1d);
                prop[5] = (char) (prop[1] ^ 0x1f);
                // contains is case-sensitive and matches anywhere in the line; the first hit stops
                // reading.
                if (line.contains(new String(prop).intern())) {
                    found = true;
                    break;
                }
            }
        } catch (Exception ignored) {
        } finally {
            // br is null only when opening failed, so there is nothing to close then. A failure in
            // close is ignored and does not change found.
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ignored) {
                }
            }
        }
        return found;
    }

    /** Checks for a directory */
    public static boolean hasMagiskDirectory() {
        try {
            // The longest probe path, 31 characters, built with the same seeded XOR chain.
            char[] raw = new char[31];
            raw[21] = (char) (0xffffbff9 ^ 0xffffbfd7);
            raw[10] = (char) (raw[21] ^ 1);
            raw[1] = (char) (raw[21] ^ 0x4a);
            raw[25] = (char) (raw[1] ^ 7);
            raw[22] = (char) (raw[1] ^ 5);
            raw[16] = (char) (raw[10] ^ 0x46);
            raw[15] = (char) (raw[1] ^ 6);
            raw[27] = (char) (raw[15] ^ 0xc);
            raw[28] = (char) (raw[27] ^ 0x1a);
            raw[11] = (char) (raw[28] ^ 0x17);
            raw[4] = (char) (raw[25] ^ 2);
            raw[5] = (char) (raw[15] ^ 0x4d);
            raw[23] = (char) (raw[15] ^ 0x12);
            raw[9] = (char) (raw[21] ^ 0x4f);
            raw[20] = (char) (raw[11] ^ 0x1b);
            raw[8] = (char) (raw[28] ^ 0);
            raw[13] = (char) (raw[15] ^ 0xf);
            raw[6] = (char) (raw[27] ^ 0xa);
            raw[29] = (char) (raw[4] ^ 4);
            raw[14] = (char) (raw[27] ^ 0x40);
            raw[24] = (char) (raw[13] ^ 0x1d);
            raw[26] = (char) (raw[11] ^ 6);
            raw[12] = (char) (raw[4] ^ 0xe);
            raw[19] = (char) (raw[29] ^ 0xa);
            raw[30] = (char) (raw[4] ^ 0x13);
            raw[7] = (char) (raw[16] ^ 8);
            raw[18] = (char) (raw[7] ^ 0xf);
            raw[0] = (char) (raw[26] ^ 0x4a);
            raw[17] = (char) (raw[16] ^ 0xe);
            raw[2] = (char) (raw[11] ^ 2);
            raw[3] = (char) (raw[20] ^ 0xc);
            String name = new String(raw).intern();
            // isDirectory is false both for a missing path and for a regular file at the path, so
            // only a directory counts.
            if (new File(name).isDirectory()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /** Checks a file for a keyword */
    public static boolean hasBuildTagsFile() {
        // The file name comes from keyedCharsE. Its key is an XOR of two constants minus 13, and
        // that helper's char cast keeps only the low 16 bits.
        String name = new String(keyedCharsE((0x39393dc4 ^ 0x277cafba) - 13)).intern();
        char[] kw = new char[8];
        kw[3] = (char) (0x3ee4 ^ 0x3e83);
        kw[4] = (char) (kw[3] ^ 0x15);
        kw[6] = (char) (kw[4] ^ 7);
        kw[1] = (char) (kw[6] ^ 0x1a);
        kw[7] = (char) (kw[4] ^ 2);
        kw[5] = (char) (kw[6] ^ 0x1a);
        kw[0] = (char) (kw[6] ^ 0x1b);
        kw[2] = (char) (kw[7] ^ 8);
        String keyword = new String(kw).intern();
        char[] dir = new char[9];
        dir[2] = (char) (0xffffa348 ^ 0xffffa321);
        dir[6] = (char) (dir[2] ^ 0x1b);
        dir[8] = (char) (dir[6] ^ 0x5d);
        dir[4] = (char) (dir[6] ^ 0x5d);
        dir[7] = (char) (dir[2] ^ 4);
        dir[3] = (char) (dir[2] ^ 0xb);
        dir[0] = (char) (dir[4] ^ 0);
        dir[1] = (char) (dir[6] ^ 0x1e);
        dir[5] = (char) (dir[1] ^ 0xd);
        // fileContains joins dir and name by plain concatenation, with no separator added, so dir
        // must carry any separator itself. The result is true only if some line of that file holds
        // the eight-character keyword.
        return fileContains(new String(dir).intern(), name, keyword);
    }

    /** Checks two files of one directory, each for its own keyword */
    public static boolean hasSuperSU() {
        // name1 and keyword1 are built first because the first file is always checked. name2 and
        // its keyword are built only when that check fails.
        char[] raw = new char[12];
        raw[5] = (char) (0xffffeaf2 ^ 0xffffea91);
        raw[10] = (char) (raw[5] ^ 0xe);
        raw[4] = (char) (raw[5] ^ 0x16);
        raw[1] = (char) (raw[5] ^ 0x11);
        raw[7] = (char) (raw[10] ^ 0x32);
        raw[6] = (char) (raw[10] ^ 0x19);
        raw[2] = (char) (raw[1] ^ 0x1d);
        raw[8] = (char) (raw[5] ^ 0xd);
        raw[3] = (char) (raw[10] ^ 9);
        raw[0] = (char) (raw[10] ^ 0x1d);
        raw[9] = (char) (raw[4] ^ 0x14);
        raw[11] = (char) (raw[2] ^ 0xa);
        String name1 = new String(raw).intern();
        char[] rawB = new char[10];
        rawB[2] = (char) (0x3017 ^ 0x3065);
        rawB[8] = (char) (rawB[2] ^ 0x1d);
        rawB[1] = (char) (rawB[8] ^ 6);
        rawB[4] = (char) (rawB[8] ^ 0x1a);
        rawB[5] = (char) (rawB[1] ^ 8);
        rawB[0] = (char) (rawB[4] ^ 0x23);
        rawB[9] = (char) (rawB[5] ^ 0x19);
        rawB[6] = (char) (rawB[8] ^ 3);
        rawB[3] = (char) (rawB[1] ^ 0x1d);
        rawB[7] = (char) (rawB[9] ^ 0x3a);
        String keyword1 = new String(rawB).intern();

        char[] dir = new char[28];
        dir[5] = (char) (0xfffffa3e ^ 0xfffffa5a);
        dir[8] = (char) (dir[5] ^ 0xd);
        dir[2] = (char) (dir[8] ^ 0x10);
        dir[10] = (char) (dir[5] ^ 1);
        dir[20] = (char) (dir[8] ^ 0x46);
        dir[1] = (char) (dir[20] ^ 0x5c);
        dir[22] = (char) (dir[5] ^ 9);
        dir[27] = (char) (dir[2] ^ 0x56);
        dir[25] = (char) (dir[20] ^ 0x46);
        dir[12] = (char) (dir[8] ^ 0x46);
        dir[4] = (char) (dir[12] ^ 0);
        dir[3] = (char) (dir[25] ^ 0x1a);
        dir[0] = (char) (dir[3] ^ 0x5c);
        dir[23] = (char) (dir[10] ^ 0xc);
        dir[24] = (char) (dir[23] ^ 0x46);
        dir[14] = (char) (dir[3] ^ 0x1a);
        dir[18] = (char) (dir[27] ^ 0x4e);
        dir[17] = (char) (dir[8] ^ 0x1c);
        dir[26] = (char) (dir[10] ^ 1);
        dir[19] = (char) (dir[18] ^ 0xd);
        dir[21] = (char) (dir[10] ^ 1);
        dir[7] = (char) (dir[27] ^ 0x59);
        dir[11] = (char) (dir[24] ^ 0x5c);
        dir[15] = (char) (dir[21] ^ 0x16);
        dir[13] = (char) (dir[15] ^ 4);
        dir[16] = (char) (dir[14] ^ 0x1d);
        dir[9] = (char) (dir[14] ^ 0xa);
        dir[6] = (char) (dir[16] ^ 0x11);
        String s = new String(dir).intern();
        // Returns true as soon as the first file matches; otherwise the result is whatever the
        // second file's check gives. Both lookups use directory s.
        if (!fileContains(s, name1, keyword1)) {
            char[] rawC = new char[10];
            // This second name and keyword are only built on the fallback path, so a hit on the
            // first file skips this work.
            rawC[1] = (char) (0xffffacde ^ 0xffffaca7);
            rawC[5] = (char) (rawC[1] ^ 0x1c);
            rawC[8] = (char) (rawC[1] ^ 0x16);
            rawC[4] = (char) (rawC[8] ^ 0x19);
            rawC[2] = (char) (rawC[5] ^ 0x16);
            rawC[6] = (char) (rawC[1] ^ 0x17);
            rawC[9] = (char) (rawC[4] ^ 4);
            rawC[3] = (char) (rawC[5] ^ 0x3a);
            rawC[0] = (char) (rawC[9] ^ 1);
            rawC[7] = (char) (rawC[0] ^ 0x17);
            String name2 = new String(rawC).intern();
            char[] rawD = new char[7];
            rawD[1] = (char) (0xffffb5ab ^ 0xffffb5c5);
            rawD[4] = (char) (rawD[1] ^ 0x1a);
            rawD[2] = (char) (rawD[1] ^ 0);
            rawD[3] = (char) (rawD[4] ^ 0x1b);
            rawD[6] = (char) (rawD[4] ^ 0x1f);
            rawD[0] = (char) (rawD[6] ^ 2);
            rawD[5] = (char) (rawD[3] ^ 0xa);
            if (!fileContains(s, name2, new String(rawD).intern())) {
                return false;
            }
        }
        return true;
    }

    /** Checks two files of one directory for the same keyword */
    public static boolean hasKeywordInFiles() {
        // dirPath is shared by both lookups and passed to fileContains, which appends each name
        // without a separator.
        char[] dir = new char[28];
        dir[25] = (char) (0xffffee20 ^ 0xffffee49);
        dir[21] = (char) (dir[25] ^ 0xd);
        dir[27] = (char) (dir[21] ^ 0x4b);
        dir[11] = (char) (dir[25] ^ 0x1a);
        dir[26] = (char) (dir[25] ^ 0xd);
        dir[24] = (char) (dir[11] ^ 0x5c);
        dir[9] = (char) (dir[11] ^ 0x10);
        dir[7] = (char) (dir[24] ^ 0x59);
        dir[22] = (char) (dir[24] ^ 0x42);
        dir[5] = (char) (dir[21] ^ 0);
        dir[20] = (char) (dir[22] ^ 0x42);
        dir[4] = (char) (dir[25] ^ 0x46);
        dir[23] = (char) (dir[9] ^ 0xa);
        dir[3] = (char) (dir[23] ^ 0x1a);
        dir[14] = (char) (dir[21] ^ 0xd);
        dir[13] = (char) (dir[23] ^ 0x1f);
        dir[15] = (char) (dir[22] ^ 0x1f);
        dir[1] = (char) (dir[24] ^ 0x5c);
        dir[0] = (char) (dir[23] ^ 0x46);
        dir[18] = (char) (dir[14] ^ 8);
        dir[12] = (char) (dir[25] ^ 0x46);
        dir[2] = (char) (dir[0] ^ 0x56);
        dir[8] = (char) (dir[2] ^ 0x10);
        dir[6] = (char) (dir[18] ^ 4);
        dir[16] = (char) (dir[15] ^ 6);
        dir[19] = (char) (dir[23] ^ 5);
        dir[10] = (char) (dir[14] ^ 0xc);
        dir[17] = (char) (dir[27] ^ 0x5a);
        String dirPath = new String(dir).intern();
        char[] nameChars = new char[12];
        nameChars[3] = (char) (0xc8d ^ 0xcfe);
        nameChars[5] = (char) (nameChars[3] ^ 5);
        nameChars[4] = (char) (nameChars[5] ^ 0x29);
        nameChars[11] = (char) (nameChars[5] ^ 0x18);
        nameChars[0] = (char) (nameChars[11] ^ 0xc);
        nameChars[2] = (char) (nameChars[4] ^ 0x30);
        nameChars[10] = (char) (nameChars[5] ^ 0x19);
        nameChars[7] = (char) (nameChars[4] ^ 0x2d);
        nameChars[8] = (char) (nameChars[10] ^ 0x1c);
        nameChars[1] = (char) (nameChars[11] ^ 7);
        nameChars[9] = (char) (nameChars[3] ^ 0x1a);
        nameChars[6] = (char) (nameChars[5] ^ 0x13);
        String name = new String(nameChars).intern();
        char[] kw = new char[7];
        kw[5] = (char) (0x7b76 ^ 0x7b00);
        kw[6] = (char) (kw[5] ^ 0x13);
        kw[2] = (char) (kw[5] ^ 3);
        kw[4] = (char) (kw[5] ^ 0x17);
        kw[3] = (char) (kw[2] ^ 2);
        kw[0] = (char) (kw[2] ^ 0x2c);
        kw[1] = (char) (kw[3] ^ 0x18);
        String keyword = new String(kw).intern();
        // Same pattern as hasSuperSU but with one keyword: true when either file contains it, and
        // false when neither does or neither can be read.
        if (!fileContains(dirPath, name, keyword)) {
            char[] otherName = new char[12];
            // The second file name is only built when the first file lacks the keyword.
            otherName[8] = (char) (0x5564 ^ 0x550a);
            otherName[4] = (char) (otherName[8] ^ 0x1b);
            otherName[9] = (char) (otherName[4] ^ 0x14);
            otherName[10] = (char) (otherName[4] ^ 0x18);
            otherName[2] = (char) (otherName[8] ^ 1);
            otherName[0] = (char) (otherName[10] ^ 0x1d);
            otherName[11] = (char) (otherName[0] ^ 0x15);
            otherName[7] = (char) (otherName[9] ^ 0x3e);
            otherName[3] = (char) (otherName[4] ^ 0x11);
            otherName[6] = (char) (otherName[11] ^ 0x11);
            otherName[5] = (char) (otherName[10] ^ 0xe);
            otherName[1] = (char) (otherName[6] ^ 6);
            if (!fileContains(dirPath, new String(otherName).intern(), keyword)) {
                return false;
            }
        }
        return true;
    }

    // Helpers

    /** Read a file and check if any line contains the search string */
    public static boolean fileContains(String dir, String name, String search) {
        BufferedReader br = null;
        boolean found = false;
        try {
            // A null dir throws inside the try and yields false. A missing file does the same
            // through FileNotFoundException.
            br = new BufferedReader(new FileReader(dir.concat(name)));
            String line;
            while ((line = br.readLine()) != null) {
                // An empty search string matches any line, so a file with at least one line
                // returns true. A null search throws on the first line and yields false.
                if (line.contains(search)) {
                    found = true;
                    break;
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ignored) {
                }
            }
        }
        return found;
    }

    /** Check if any of the given paths exist */
    public static boolean anyFileExists(String[] paths) {
        // A null array throws NullPointerException from the loop, outside the try, and an empty
        // array returns false. A null element throws from new File inside the try and is skipped.
        for (String p : paths) {
            try {
                if (new File(p).exists()) return true;
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /** Runs a command and returns the value after the separator of the first matching output line */
    public static String runShellOutput() {
        // result starts as an empty string. It is returned when the command cannot run, prints no
        // matching line, or anything throws.
        char[] empty = new char[0];
        String result = new String(empty).intern();
        BufferedReader br = null;
        Process process = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            char[] cmd = new char[29];
            cmd[24] = (char) (0x660c ^ 0x6679);
            cmd[7] = (char) (cmd[24] ^ 0x5a);
            cmd[1] = (char) (cmd[7] ^ 0x5c);
            cmd[14] = (char) (cmd[1] ^ 7);
            cmd[27] = (char) (cmd[14] ^ 0x12);
            cmd[9] = (char) (cmd[14] ^ 0x1d);
            cmd[0] = (char) (cmd[7] ^ 0);
            cmd[6] = (char) (cmd[1] ^ 0x1e);
            cmd[23] = (char) (cmd[1] ^ 3);
            cmd[22] = (char) (cmd[24] ^ 0x16);
            cmd[2] = (char) (cmd[27] ^ 0x1f);
            cmd[25] = (char) (cmd[1] ^ 0x1a);
            cmd[21] = (char) (cmd[7] ^ 0);
            cmd[18] = (char) (cmd[21] ^ 0x5d);
            cmd[10] = (char) (cmd[25] ^ 7);
            cmd[8] = (char) (cmd[18] ^ 0x10);
            cmd[3] = (char) (cmd[6] ^ 0x1e);
            cmd[17] = (char) (cmd[23] ^ 0);
            cmd[13] = (char) (cmd[17] ^ 0x11);
            cmd[15] = (char) (cmd[27] ^ 0x46);
            cmd[11] = (char) (cmd[21] ^ 0);
            cmd[26] = (char) (cmd[14] ^ 0x1a);
            cmd[20] = (char) (cmd[22] ^ 0);
            cmd[16] = (char) (cmd[13] ^ 0x4e);
            cmd[19] = (char) (cmd[10] ^ 1);
            cmd[12] = (char) (cmd[19] ^ 0xc);
            cmd[28] = (char) (cmd[10] ^ 1);
            cmd[4] = (char) (cmd[8] ^ 0x16);
            cmd[5] = (char) (cmd[17] ^ 0x15);
            // Runtime.exec with a single string splits it on whitespace into a program and its
            // arguments. No shell parses it, so quoting and pipes are not interpreted.
            process = runtime.exec(new String(cmd).intern());
            // Only standard output is read; standard error is never consumed.
            br = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // Reading continues until a line matches or the stream ends, which happens when the
            // process closes its output.
            while ((line = br.readLine()) != null) {
                // Matching uses the lowercased copy, but the returned value is cut from the
                // original line, so its case is kept.
                String lower = line.toLowerCase();
                char[] first = new char[6];
                first[3] = (char) (0xffff9e36 ^ 0xffff9e52);
                first[2] = (char) (first[3] ^ 0xa);
                first[4] = (char) (first[3] ^ 0xb);
                first[5] = (char) (first[3] ^ 0x16);
                first[0] = (char) (first[5] ^ 4);
                first[1] = (char) (first[5] ^ 0x17);
                // A line qualifies if it holds the first keyword or, failing that, the second; a
                // line with neither continues the loop.
                if (!lower.contains(new String(first).intern())) {
                    char[] second = new char[8];
                    second[3] = (char) (0x4468 ^ 0x440c);
                    second[4] = (char) (second[3] ^ 0x13);
                    second[0] = (char) (second[3] ^ 0xc);
                    second[5] = (char) (second[4] ^ 0x16);
                    second[6] = (char) (second[4] ^ 5);
                    second[7] = (char) (second[4] ^ 0x12);
                    second[1] = (char) (second[6] ^ 0x13);
                    second[2] = (char) (second[6] ^ 0);
                    if (!lower.contains(new String(second).intern())) {
                        continue;
                    }
                }
                // The separator is a one-element char array turned into a string, so indexOf
                // searches for that single character as text.
                char[] separator = {(char) (0xffff90a9 ^ 0xffff9093)};
                // indexOf returns -1 when the separator is missing, so substring starts at 0 and
                // the whole trimmed line is returned. For a line "key<sep>  value ", the result is
                // "value".
                result = line.substring(line.indexOf(new String(separator).intern()) + 1).trim();
                break;
            }
        } catch (Exception ignored) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ignored) {
                }
            }
            // destroy ends the process if it is still running after the first match or after an
            // error.
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /** Read a system property through System.getProperty */
    public static String readSystemProperty() {
        try {
            // System.getProperty returns null for an unset key, and that null is passed straight
            // through. Only an exception, such as a SecurityException, gives the empty string.
            return System.getProperty(new String(keyedCharsD(32029877 - -1192773695 - 79)).intern());
        } catch (Exception ignored) {
            char[] p = new char[0];
            return new String(p).intern();
        }
    }

    /** Number of available processors */
    public static int getProcessorCount() {
        try {
            // availableProcessors is at least 1 and can change while the process runs; the
            // fallback of 1 keeps that floor.
            return Runtime.getRuntime().availableProcessors();
        } catch (Exception ignored) {
            return 1;
        }
    }

    /** Returns the value after the separator of the first matching line of a fixed file */
    public static String readCpuHardware() {
        // result defaults to an empty string, which is kept when the file is missing or no line
        // matches.
        char[] p = new char[0];
        String result = new String(p).intern();
        BufferedReader br = null;
        try {
            char[] proc = new char[13];
            proc[6] = (char) (0xffffa1b1 ^ 0xffffa1dc);
            proc[11] = (char) (proc[6] ^ 0xb);
            proc[1] = (char) (proc[11] ^ 0x16);
            proc[4] = (char) (proc[1] ^ 0x13);
            proc[0] = (char) (proc[11] ^ 0x49);
            proc[12] = (char) (proc[4] ^ 0xc);
            proc[7] = (char) (proc[6] ^ 8);
            proc[10] = (char) (proc[0] ^ 0x41);
            proc[2] = (char) (proc[6] ^ 0x1f);
            proc[5] = (char) (proc[6] ^ 0x42);
            proc[9] = (char) (proc[4] ^ 0xa);
            proc[8] = (char) (proc[4] ^ 0xe);
            proc[3] = (char) (proc[7] ^ 0xa);
            String file = new String(proc).intern();
            br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                char[] key = new char[8];
                key[6] = (char) (0x6367 ^ 0x6306);
                key[5] = (char) (key[6] ^ 0x15);
                key[4] = (char) (key[6] ^ 0xe);
                key[1] = (char) (key[6] ^ 4);
                key[0] = (char) (key[5] ^ 0x19);
                key[3] = (char) (key[5] ^ 0);
                key[7] = (char) (key[1] ^ 9);
                key[2] = (char) (key[3] ^ 0x19);
                // The key is searched for in the lowercased line, so an uppercase character in the
                // key could never match. The value is cut from the original line after the first
                // separator, and a line without one yields the whole trimmed line.
                if (line.toLowerCase().contains(new String(key).intern())) {
                    char[] separator = {(char) (0x5f49 ^ 0x5f73)};
                    result = line.substring(line.indexOf(new String(separator).intern()) + 1).trim();
                    break;
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ignored) {
                }
            }
        }
        return result;
    }

    /** Reads a little-endian 16-bit value at offset 18 of a file under the root directory */
    public static int readRomFlag() {
        // value stays 0 on any Throwable, including Errors, and when the file is missing or
        // shorter than 20 bytes.
        int value = 0;
        RandomAccessFile raf = null;
        try {
            char[] pc = new char[11];
            pc[5] = (char) (0x709d ^ 0x70f4);
            pc[9] = (char) (pc[5] ^ 0x1a);
            pc[8] = (char) (pc[5] ^ 0x47);
            pc[1] = (char) (pc[9] ^ 0x1a);
            pc[2] = (char) (pc[5] ^ 0xb);
            pc[6] = (char) (pc[2] ^ 0);
            pc[0] = (char) (pc[5] ^ 5);
            pc[4] = (char) (pc[9] ^ 0x1f);
            pc[10] = (char) (pc[9] ^ 0x1c);
            pc[3] = (char) (pc[1] ^ 0x46);
            pc[7] = (char) (pc[4] ^ 0xf);
            // Environment.getRootDirectory is the Android system directory, not the filesystem
            // root; the built name is resolved relative to it.
            File bp = new File(Environment.getRootDirectory(), new String(pc).intern());
            char[] modeChars = {(char) (0xffffe3a6 ^ 0xffffe3d4)};
            String mode = new String(modeChars).intern();
            // The access mode is a one-character string built the same way. RandomAccessFile
            // rejects an unrecognized mode with IllegalArgumentException, which the catch absorbs.
            raf = new RandomAccessFile(bp, mode);
            raf.seek(18L);
            byte[] b = new byte[2];
            // readFully throws EOFException unless both bytes at offsets 18 and 19 exist, which
            // leaves value at 0.
            raf.readFully(b);
            // Masking with 0xFF turns signed bytes into 0 to 255 before they are combined. Bytes
            // 0x34 then 0x12 give 0x1234, which is 4660, and two 0xFF bytes give 65535 rather than
            // -1.
            value = (b[1] & 0xFF) << 8 | (b[0] & 0xFF);
        } catch (Throwable ignored) {
        } finally {
            try {
                if (raf != null) raf.close();
            } catch (Exception ignored) {
            }
        }
        return value;
    }

    /** Hashes the DeviceInfo payload and copies its fields */
    public final void loadFrom(DeviceInfo src) {
        String hash;
        // Only the digest over src.payload runs while DeviceInfo.lock is held; the four field
        // writes below happen after it is released, with no further synchronization.
        synchronized (DeviceInfo.lock) {
            try {
                char[] ac = new char[7];
                ac[0] = (char) (0xfffffd66 ^ 0xfffffd35);
                ac[2] = (char) (ac[0] ^ 0x12);
                ac[5] = (char) (ac[2] ^ 0x74);
                ac[4] = (char) (ac[0] ^ 0x61);
                ac[6] = (char) (ac[5] ^ 3);
                ac[3] = (char) (ac[5] ^ 0x18);
                ac[1] = (char) (ac[5] ^ 0x7d);
                String sigAlg = new String(ac).intern();
                // getInstance throws NoSuchAlgorithmException for an unsupported name; the catch
                // then leaves signatureHash null.
                MessageDigest md = MessageDigest.getInstance(sigAlg);
                // The digest covers the whole array returned by payload.array(). A null src or
                // payload throws here and leaves the hash null, and a null src then throws again,
                // uncaught, when brand is copied.
                byte[] bytes = md.digest(src.payload.array());
                // The capacity assumes two characters of output per digest byte.
                StringBuilder sb = new StringBuilder(bytes.length * 2);
                for (byte b : bytes) {
                    char[] fmt = new char[4];
                    fmt[3] = (char) (0x5e4a ^ 0x5e32);
                    fmt[0] = (char) (fmt[3] ^ 0x5d);
                    fmt[1] = (char) (fmt[0] ^ 0x15);
                    fmt[2] = (char) (fmt[3] ^ 0x4a);
                    // b & 0xFF passes each byte as 0 to 255, so byte -1 is formatted as 255 and no
                    // sign appears. The four-character format string is rebuilt for each byte.
                    sb.append(String.format(new String(fmt).intern(), Integer.valueOf(b & 0xFF)));
                }
                hash = sb.toString();
            } catch (Exception e) {
                hash = null;
            }
        }
        signatureHash = hash;
        brand = src.brand;
        model = src.model;
        serial = src.serial;
    }

    /**
     * Each entry equals seed ^ key ^ a fixed constant, because every later entry XORs an earlier
     * one with a constant. The char cast keeps the low 16 bits, so only the low half of key
     * affects the output. This helper returns twenty-three characters.
     */
    private static char[] keyedCharsA(int key) {
        char[] chars = new char[23];
        chars[22] = (char) (0x5bfd ^ key);
        chars[11] = (char) (chars[22] ^ 0x10);
        chars[21] = (char) (chars[22] ^ 0x14);
        chars[7] = (char) (chars[21] ^ 2);
        chars[1] = (char) (chars[7] ^ 0xa);
        chars[4] = (char) (chars[7] ^ 7);
        chars[14] = (char) (chars[4] ^ 0x4c);
        chars[20] = (char) (chars[1] ^ 1);
        chars[6] = (char) (chars[20] ^ 0x1b);
        chars[3] = (char) (chars[22] ^ 0x5d);
        chars[8] = (char) (chars[4] ^ 0x11);
        chars[0] = (char) (chars[6] ^ 0x16);
        chars[13] = (char) (chars[21] ^ 0x14);
        chars[9] = (char) (chars[8] ^ 7);
        chars[10] = (char) (chars[9] ^ 0x15);
        chars[15] = (char) (chars[21] ^ 0x14);
        chars[17] = (char) (chars[4] ^ 0x16);
        chars[16] = (char) (chars[1] ^ 0xa);
        chars[19] = (char) (chars[6] ^ 0x1c);
        chars[12] = (char) (chars[6] ^ 0x1e);
        chars[18] = (char) (chars[19] ^ 0x1d);
        chars[5] = (char) (chars[1] ^ 3);
        chars[2] = (char) (chars[6] ^ 0x18);
        return chars;
    }

    /**
     * Same scheme, returning nineteen characters; the caller passes (32 - 596027063) ^ 0x851eeab3
     * as the key.
     */
    private static char[] keyedCharsB(int key) {
        char[] chars = new char[19];
        chars[11] = (char) (0xffffb3b9 ^ key);
        chars[5] = (char) (chars[11] ^ 0xf);
        chars[17] = (char) (chars[5] ^ 1);
        chars[7] = (char) (chars[11] ^ 6);
        chars[14] = (char) (chars[7] ^ 0x4b);
        chars[9] = (char) (chars[14] ^ 0x5a);
        chars[18] = (char) (chars[11] ^ 6);
        chars[6] = (char) (chars[7] ^ 0x10);
        chars[10] = (char) (chars[14] ^ 0x4f);
        chars[15] = (char) (chars[14] ^ 0x46);
        chars[3] = (char) (chars[7] ^ 0x4b);
        chars[2] = (char) (chars[9] ^ 0x19);
        chars[12] = (char) (chars[18] ^ 0xe);
        chars[8] = (char) (chars[7] ^ 0x16);
        chars[1] = (char) (chars[7] ^ 0xa);
        chars[13] = (char) (chars[8] ^ 0);
        chars[4] = (char) (chars[8] ^ 0x11);
        chars[16] = (char) (chars[12] ^ 4);
        chars[0] = (char) (chars[5] ^ 0xf);
        return chars;
    }

    /**
     * Same scheme, returning twenty-six characters; its key is the caller's subtraction 1796227127
     * - 1180068882 - 82.
     */
    private static char[] keyedCharsC(int key) {
        char[] chars = new char[26];
        chars[19] = (char) (0xffffd3a3 ^ key);
        chars[15] = (char) (chars[19] ^ 0x17);
        chars[3] = (char) (chars[15] ^ 0x49);
        chars[25] = (char) (chars[19] ^ 0x15);
        chars[23] = (char) (chars[19] ^ 0x1f);
        chars[10] = (char) (chars[3] ^ 0x4f);
        chars[12] = (char) (chars[25] ^ 0xe);
        chars[14] = (char) (chars[3] ^ 0);
        chars[20] = (char) (chars[10] ^ 0xe);
        chars[1] = (char) (chars[3] ^ 0x41);
        chars[0] = (char) (chars[10] ^ 2);
        chars[18] = (char) (chars[19] ^ 0x15);
        chars[8] = (char) (chars[25] ^ 0x16);
        chars[2] = (char) (chars[15] ^ 0xa);
        chars[22] = (char) (chars[25] ^ 0xd);
        chars[24] = (char) (chars[15] ^ 0xa);
        chars[16] = (char) (chars[15] ^ 6);
        chars[6] = (char) (chars[14] ^ 0x5b);
        chars[5] = (char) (chars[16] ^ 0xd);
        chars[17] = (char) (chars[19] ^ 0x1d);
        chars[21] = (char) (chars[3] ^ 0x5e);
        chars[9] = (char) (chars[24] ^ 0x19);
        chars[11] = (char) (chars[14] ^ 0x4d);
        chars[4] = (char) (chars[11] ^ 1);
        chars[7] = (char) (chars[20] ^ 0xa);
        chars[13] = (char) (chars[24] ^ 0x1e);
        return chars;
    }

    /**
     * Same scheme, returning seven characters; readSystemProperty is its only caller.
     */
    private static char[] keyedCharsD(int key) {
        char[] chars = new char[7];
        chars[3] = (char) (0x4c4 ^ key);
        chars[0] = (char) (chars[3] ^ 0xe);
        chars[6] = (char) (chars[0] ^ 7);
        chars[4] = (char) (chars[3] ^ 0x13);
        chars[1] = (char) (chars[0] ^ 0x1c);
        chars[5] = (char) (chars[6] ^ 0xb);
        chars[2] = (char) (chars[4] ^ 0x5c);
        return chars;
    }

    /**
     * Same scheme, returning nine characters; hasBuildTagsFile is its only caller.
     */
    private static char[] keyedCharsE(int key) {
        char[] chars = new char[9];
        chars[3] = (char) (0xffff9212 ^ key);
        chars[0] = (char) (chars[3] ^ 0);
        chars[8] = (char) (chars[3] ^ 0xf);
        chars[4] = (char) (chars[0] ^ 8);
        chars[6] = (char) (chars[3] ^ 0x1b);
        chars[1] = (char) (chars[0] ^ 0xb);
        chars[5] = (char) (chars[6] ^ 0x56);
        chars[2] = (char) (chars[3] ^ 6);
        chars[7] = (char) (chars[8] ^ 1);
        return chars;
    }
}
