/*
 * Turns a specification string into an easing object whose progress method maps elapsed progress
 * to eased progress and whose slope method gives the rate of change at a point. parse tries three
 * prefixes in turn, handing the whole string to CubicBezier, StepsTiming or LinearTiming. If none
 * matches, it looks the string up among six exact names, each mapped to a fixed preset spec that
 * goes through the same CubicBezier constructor. Any other string prints an error to stderr, with
 * the contents of names, and returns the shared LINEAR instance. The base class is the identity
 * mapping. CubicBezier solves for the curve parameter by bisection and then interpolates between
 * two samples that bracket it.
 */
package app.curve;

import java.io.PrintStream;
import java.util.Arrays;

/**
 * Plain instances map progress to itself with a constant slope of 1, and subclasses override both
 * methods; spec is the only per-instance state the base class keeps.
 */
public class TimingFunction {
    /**
     * Shared default that parse returns, always the same object, for any string it does not
     * recognise. It is created before the static block below runs, which is harmless because the
     * constructor does not read names.
     */
    public static TimingFunction LINEAR = new TimingFunction();

    /**
     * Filled once by the static initializer with four strings and read only when parse builds its
     * error message, so the message lists whatever this array holds when it runs.
     */
    public static String[] names;

    /**
     * Text the instance stands for, returned unchanged by toString. The no-argument constructor
     * always sets it first, and subclass constructors then overwrite it with their own input.
     */
    public String spec;

    static {
        // Each string here is assembled one character at a time: one slot comes from XORing two
        // constants and every other slot is XORed from a slot already set, so the order of these
        // assignments matters and reordering them would read unset zero characters.
        char[] chars = new char[10];
        chars[1] = (char) (0xffffaab3 ^ 0xffffaad6);
        chars[0] = (char) (chars[1] ^ 0x1);
        chars[4] = (char) (chars[0] ^ 0x8);
        chars[6] = (char) (chars[4] ^ 0x1e);
        chars[5] = (char) (chars[6] ^ 0x17);
        chars[9] = (char) (chars[6] ^ 0x17);
        chars[8] = (char) (chars[6] ^ 0x6);
        chars[3] = (char) (chars[6] ^ 0x17);
        chars[2] = (char) (chars[5] ^ 0x6);
        chars[7] = (char) (chars[4] ^ 0xd);
        // intern makes this the pooled String instance, so every class load yields the identical
        // object rather than a fresh copy.
        String thirdName = (new String(chars)).intern();
        chars = new char[6];
        chars[5] = (char) (0xffffea44 ^ 0xffffea36);
        chars[0] = (char) (chars[5] ^ 0x1e);
        chars[1] = (char) (chars[0] ^ 0x5);
        chars[4] = (char) (chars[5] ^ 0x13);
        chars[3] = (char) (chars[5] ^ 0x17);
        chars[2] = (char) (chars[3] ^ 0xb);
        String fourthName = (new String(chars)).intern();
        chars = new char[8];
        chars[6] = (char) (0x7953 ^ 0x7921);
        chars[0] = (char) (chars[6] ^ 0x1);
        chars[2] = (char) (chars[6] ^ 0x13);
        chars[1] = (char) (chars[6] ^ 0x6);
        chars[3] = (char) (chars[2] ^ 0xf);
        chars[7] = (char) (chars[2] ^ 0x5);
        chars[5] = (char) (chars[7] ^ 0x5);
        chars[4] = (char) (chars[6] ^ 0x16);
        String firstName = (new String(chars)).intern();
        chars = new char[10];
        chars[9] = (char) (0xffffcf14 ^ 0xffffcf71);
        chars[2] = (char) (chars[9] ^ 0x6);
        chars[5] = (char) (chars[9] ^ 0x0);
        chars[3] = (char) (chars[9] ^ 0x0);
        chars[1] = (char) (chars[3] ^ 0x6);
        chars[4] = (char) (chars[5] ^ 0x9);
        chars[6] = (char) (chars[2] ^ 0x11);
        chars[8] = (char) (chars[9] ^ 0x11);
        chars[7] = (char) (chars[4] ^ 0xd);
        chars[0] = (char) (chars[7] ^ 0x0);
        String secondName = (new String(chars)).intern();
        // Array order follows the variable names, not the order in which the strings were built
        // above.
        names = new String[]{firstName, secondName, thirdName, fourthName};
    }

    /**
     * Gives every plain instance, LINEAR included, the same eight-character spec built at runtime.
     * Subclass constructors implicitly run this first, so this string is briefly the spec of a
     * CubicBezier until its constructor replaces it.
     */
    public TimingFunction() {
        char[] chars = new char[8];
        chars[1] = (char) (0xffff9b15 ^ 0xffff9b71);
        chars[0] = (char) (chars[1] ^ 0xd);
        chars[5] = (char) (chars[0] ^ 0x0);
        chars[3] = (char) (chars[0] ^ 0x7);
        chars[2] = (char) (chars[0] ^ 0xc);
        chars[6] = (char) (chars[0] ^ 0x1d);
        chars[7] = (char) (chars[6] ^ 0xd);
        chars[4] = (char) (chars[7] ^ 0xd);
        this.spec = (new String(chars)).intern();
    }

    /**
     * Matches progress below, which returns its input: the derivative of the identity is 1
     * everywhere, whatever the argument.
     */
    public double slope(double progress) {
        return 1.0D;
    }

    // Builds the timing function for a specification string; unrecognised input is reported on stderr and falls back to LINEAR.
    public static TimingFunction parse(String spec) {
        // Null input yields null, not LINEAR, so callers must handle a null result separately from
        // the fallback case.
        if (spec == null) {
            return null;
        } else {
            // Builds the first prefix to test. startsWith leaves everything after the prefix, such
            // as the argument list, for the chosen constructor to parse.
            char[] chars = new char[5];
            chars[0] = (char) (0xffff8c7f ^ 0xffff8c1c);
            chars[2] = (char) (chars[0] ^ 0x1);
            chars[1] = (char) (chars[2] ^ 0x17);
            chars[3] = (char) (chars[2] ^ 0xb);
            chars[4] = (char) (chars[1] ^ 0x16);
            String candidate = (new String(chars)).intern();
            // The three prefix checks run before the name lookup, so a string beginning with any
            // of these prefixes never reaches the preset table, and the first prefix that matches
            // wins.
            if (spec.startsWith(candidate)) {
                // Parse errors in the arguments are not caught here; exceptions from the
                // CubicBezier constructor propagate out of parse, and the stderr fallback covers
                // only unrecognised names.
                return new TimingFunction.CubicBezier(spec);
            } else {
                chars = new char[6];
                chars[0] = (char) (0x7e2e ^ 0x7e5d);
                chars[3] = (char) (chars[0] ^ 0x1a);
                chars[2] = (char) (chars[0] ^ 0x1f);
                chars[1] = (char) (chars[3] ^ 0x19);
                chars[5] = (char) (chars[0] ^ 0x16);
                chars[4] = (char) (chars[3] ^ 0x7);
                candidate = (new String(chars)).intern();
                if (spec.startsWith(candidate)) {
                    // The whole spec, prefix included, goes to StepsTiming, exactly as the other
                    // prefix branches pass theirs on.
                    return new StepsTiming(spec);
                } else {
                    chars = new char[7];
                    chars[3] = (char) (0xffffd475 ^ 0xffffd419);
                    chars[5] = (char) (chars[3] ^ 0xf);
                    chars[2] = (char) (chars[3] ^ 0x4);
                    chars[1] = (char) (chars[5] ^ 0x0);
                    chars[0] = (char) (chars[5] ^ 0x30);
                    chars[4] = (char) (chars[3] ^ 0x5);
                    chars[6] = (char) (chars[2] ^ 0x3);
                    candidate = (new String(chars)).intern();
                    if (spec.startsWith(candidate)) {
                        // Same pattern as the two prefix branches above: the full string is handed
                        // to LinearTiming.
                        return new LinearTiming(spec);
                    } else {
                        // Index of the matched preset name; -1 means no match and leads to the
                        // default branch of the second switch.
                        byte match = -1;
                        // The hash only narrows the choice to one candidate. Each case still
                        // builds its name and confirms it with equals, because different strings
                        // can share a hash; a collision without equality leaves match at -1.
                        switch (spec.hashCode()) {
                            // Each case builds its expected name at runtime, and only an exact,
                            // case-sensitive match sets the index. Surrounding spaces or different
                            // letter case fall through to the error path.
                            case -1354466595:
                                chars = new char[10];
                                chars[9] = (char) (0x12b6 ^ 0x12d3);
                                chars[5] = (char) (chars[9] ^ 0x0);
                                chars[3] = (char) (chars[5] ^ 0x0);
                                chars[8] = (char) (chars[5] ^ 0x11);
                                chars[0] = (char) (chars[8] ^ 0x15);
                                chars[7] = (char) (chars[8] ^ 0x15);
                                chars[6] = (char) (chars[7] ^ 0x13);
                                chars[2] = (char) (chars[8] ^ 0x17);
                                chars[1] = (char) (chars[8] ^ 0x17);
                                chars[4] = (char) (chars[1] ^ 0xf);
                                candidate = (new String(chars)).intern();
                                if (spec.equals(candidate)) {
                                    match = 0;
                                }
                                break;
                            case -1263948740:
                                chars = new char[10];
                                chars[8] = (char) (0x10a1 ^ 0x10d5);
                                chars[6] = (char) (chars[8] ^ 0x6);
                                chars[7] = (char) (chars[8] ^ 0x15);
                                chars[1] = (char) (chars[6] ^ 0x17);
                                chars[9] = (char) (chars[7] ^ 0x4);
                                chars[5] = (char) (chars[7] ^ 0x4);
                                chars[3] = (char) (chars[1] ^ 0x0);
                                chars[2] = (char) (chars[7] ^ 0x2);
                                chars[0] = (char) (chars[8] ^ 0x10);
                                chars[4] = (char) (chars[3] ^ 0x9);
                                candidate = (new String(chars)).intern();
                                if (spec.equals(candidate)) {
                                    match = 1;
                                }
                                break;
                            case -1197605014:
                                chars = new char[10];
                                chars[0] = (char) (0x7aac ^ 0x7acd);
                                chars[8] = (char) (chars[0] ^ 0x15);
                                chars[9] = (char) (chars[8] ^ 0x11);
                                chars[1] = (char) (chars[8] ^ 0x1a);
                                chars[2] = (char) (chars[9] ^ 0x11);
                                chars[4] = (char) (chars[0] ^ 0x2);
                                chars[3] = (char) (chars[2] ^ 0x1d);
                                chars[5] = (char) (chars[0] ^ 0x8);
                                chars[7] = (char) (chars[2] ^ 0x15);
                                chars[6] = (char) (chars[0] ^ 0x11);
                                candidate = (new String(chars)).intern();
                                if (spec.equals(candidate)) {
                                    match = 2;
                                }
                                break;
                            case -1102672091:
                                chars = new char[6];
                                chars[0] = (char) (0x5da6 ^ 0x5dca);
                                chars[1] = (char) (chars[0] ^ 0x5);
                                chars[2] = (char) (chars[1] ^ 0x7);
                                chars[4] = (char) (chars[2] ^ 0xf);
                                chars[5] = (char) (chars[0] ^ 0x1e);
                                chars[3] = (char) (chars[0] ^ 0x9);
                                candidate = (new String(chars)).intern();
                                if (spec.equals(candidate)) {
                                    match = 3;
                                }
                                break;
                            case -749065269:
                                chars = new char[9];
                                chars[2] = (char) (0x2534 ^ 0x2551);
                                chars[1] = (char) (chars[2] ^ 0x13);
                                chars[0] = (char) (chars[1] ^ 0x19);
                                chars[6] = (char) (chars[1] ^ 0x19);
                                chars[3] = (char) (chars[0] ^ 0x1d);
                                chars[4] = (char) (chars[1] ^ 0x5);
                                chars[7] = (char) (chars[3] ^ 0x1d);
                                chars[5] = (char) (chars[7] ^ 0x7);
                                chars[8] = (char) (chars[0] ^ 0x1b);
                                candidate = (new String(chars)).intern();
                                if (spec.equals(candidate)) {
                                    match = 4;
                                }
                                break;
                            // Last case; it has no break because control leaves the switch right
                            // after it anyway.
                            case 1312628413:
                                chars = new char[8];
                                chars[0] = (char) (0xffffa9f7 ^ 0xffffa984);
                                chars[5] = (char) (chars[0] ^ 0x12);
                                chars[2] = (char) (chars[0] ^ 0x12);
                                chars[3] = (char) (chars[5] ^ 0xf);
                                chars[6] = (char) (chars[2] ^ 0x13);
                                chars[1] = (char) (chars[2] ^ 0x15);
                                chars[7] = (char) (chars[6] ^ 0x16);
                                chars[4] = (char) (chars[7] ^ 0x0);
                                candidate = (new String(chars)).intern();
                                if (spec.equals(candidate)) {
                                    match = 5;
                                }
                        }

                        // Second stage maps the index to a preset. Each branch builds a complete
                        // spec string and parses it with the CubicBezier constructor, so presets
                        // follow exactly the same format rules as user-supplied strings.
                        switch (match) {
                            case 0:
                                double epsilon = CubicBezier.SOLVE_EPSILON;
                                chars = new char[26];
                                chars[20] = (char) (0x70d2 ^ 0x70fe);
                                chars[8] = (char) (chars[20] ^ 0x18);
                                chars[14] = (char) (chars[8] ^ 0x1);
                                chars[10] = (char) (chars[14] ^ 0x15);
                                chars[15] = (char) (chars[20] ^ 0x0);
                                chars[5] = (char) (chars[15] ^ 0x4);
                                chars[4] = (char) (chars[14] ^ 0x56);
                                chars[11] = (char) (chars[10] ^ 0x10);
                                chars[2] = (char) (chars[4] ^ 0x1);
                                chars[16] = (char) (chars[20] ^ 0xc);
                                chars[6] = (char) (chars[14] ^ 0x5);
                                chars[7] = (char) (chars[20] ^ 0x2);
                                chars[17] = (char) (chars[11] ^ 0x0);
                                chars[18] = (char) (chars[16] ^ 0xe);
                                chars[24] = (char) (chars[16] ^ 0x17);
                                chars[19] = (char) (chars[16] ^ 0x18);
                                chars[1] = (char) (chars[16] ^ 0x55);
                                chars[9] = (char) (chars[2] ^ 0x4e);
                                chars[3] = (char) (chars[1] ^ 0x1c);
                                chars[0] = (char) (chars[14] ^ 0x56);
                                chars[22] = (char) (chars[0] ^ 0x53);
                                chars[13] = (char) (chars[24] ^ 0x7);
                                chars[12] = (char) (chars[22] ^ 0x1e);
                                chars[25] = (char) (chars[22] ^ 0x19);
                                chars[21] = (char) (chars[8] ^ 0x14);
                                chars[23] = (char) (chars[10] ^ 0xe);
                                String preset = (new String(chars)).intern();
                                // A new CubicBezier is built on every call for a preset name;
                                // nothing is cached, so two calls with the same name return
                                // distinct but equal-valued objects.
                                CubicBezier curve = new CubicBezier(preset);
                                return curve;
                            case 1:
                                epsilon = CubicBezier.SOLVE_EPSILON;
                                chars = new char[26];
                                chars[18] = (char) (0x1293 ^ 0x12a1);
                                chars[14] = (char) (chars[18] ^ 0x1e);
                                chars[9] = (char) (chars[14] ^ 0x0);
                                chars[20] = (char) (chars[9] ^ 0xc);
                                chars[1] = (char) (chars[18] ^ 0x47);
                                chars[3] = (char) (chars[18] ^ 0x5b);
                                chars[25] = (char) (chars[14] ^ 0x5);
                                chars[21] = (char) (chars[25] ^ 0x19);
                                chars[24] = (char) (chars[9] ^ 0x19);
                                chars[16] = (char) (chars[18] ^ 0x2);
                                chars[5] = (char) (chars[18] ^ 0x1a);
                                chars[8] = (char) (chars[5] ^ 0x18);
                                chars[7] = (char) (chars[24] ^ 0x1b);
                                chars[0] = (char) (chars[3] ^ 0xa);
                                chars[12] = (char) (chars[9] ^ 0x2);
                                chars[10] = (char) (chars[14] ^ 0xc);
                                chars[17] = (char) (chars[10] ^ 0xe);
                                chars[15] = (char) (chars[1] ^ 0x55);
                                chars[13] = (char) (chars[1] ^ 0x45);
                                chars[2] = (char) (chars[15] ^ 0x42);
                                chars[6] = (char) (chars[18] ^ 0x2);
                                chars[19] = (char) (chars[10] ^ 0xc);
                                chars[11] = (char) (chars[15] ^ 0x10);
                                chars[22] = (char) (chars[18] ^ 0x1c);
                                chars[23] = (char) (chars[16] ^ 0x9);
                                chars[4] = (char) (chars[0] ^ 0x0);
                                preset = (new String(chars)).intern();
                                // Same construction as the previous preset, differing only in the
                                // spec text that is built.
                                curve = new CubicBezier(preset);
                                return curve;
                            case 2:
                                epsilon = CubicBezier.SOLVE_EPSILON;
                                chars = new char[27];
                                chars[23] = (char) (0x1b19 ^ 0x1b37);
                                chars[7] = (char) (chars[23] ^ 0x0);
                                chars[10] = (char) (chars[7] ^ 0x2);
                                chars[11] = (char) (chars[23] ^ 0xe);
                                chars[0] = (char) (chars[10] ^ 0x4f);
                                chars[6] = (char) (chars[23] ^ 0x1e);
                                chars[14] = (char) (chars[0] ^ 0x43);
                                chars[3] = (char) (chars[10] ^ 0x45);
                                chars[18] = (char) (chars[14] ^ 0x16);
                                chars[21] = (char) (chars[7] ^ 0x3);
                                chars[25] = (char) (chars[11] ^ 0x16);
                                chars[5] = (char) (chars[10] ^ 0x4);
                                chars[4] = (char) (chars[7] ^ 0x4d);
                                chars[12] = (char) (chars[23] ^ 0x1e);
                                chars[26] = (char) (chars[11] ^ 0x9);
                                chars[9] = (char) (chars[7] ^ 0x18);
                                chars[20] = (char) (chars[9] ^ 0x16);
                                chars[2] = (char) (chars[4] ^ 0x1);
                                chars[15] = (char) (chars[6] ^ 0x0);
                                chars[19] = (char) (chars[6] ^ 0x1c);
                                chars[24] = (char) (chars[11] ^ 0x15);
                                chars[22] = (char) (chars[23] ^ 0x1e);
                                chars[8] = (char) (chars[23] ^ 0x1d);
                                chars[13] = (char) (chars[21] ^ 0x1);
                                chars[16] = (char) (chars[3] ^ 0x47);
                                chars[1] = (char) (chars[6] ^ 0x45);
                                chars[17] = (char) (chars[26] ^ 0x1f);
                                preset = (new String(chars)).intern();
                                // Preset strings vary in length (26, 27, 17, 23 characters across
                                // the branches), and the constructor locates its numbers by
                                // delimiters, not by position, so the lengths do not matter.
                                curve = new CubicBezier(preset);
                                return curve;
                            case 3:
                                epsilon = CubicBezier.SOLVE_EPSILON;
                                chars = new char[17];
                                chars[12] = (char) (0xffffbc89 ^ 0xffffbcb9);
                                chars[10] = (char) (chars[12] ^ 0x1c);
                                chars[9] = (char) (chars[10] ^ 0x1d);
                                chars[1] = (char) (chars[9] ^ 0x44);
                                chars[8] = (char) (chars[1] ^ 0x55);
                                chars[15] = (char) (chars[12] ^ 0x0);
                                chars[0] = (char) (chars[12] ^ 0x53);
                                chars[13] = (char) (chars[12] ^ 0x1c);
                                chars[3] = (char) (chars[8] ^ 0x49);
                                chars[2] = (char) (chars[8] ^ 0x42);
                                chars[4] = (char) (chars[10] ^ 0x4f);
                                chars[16] = (char) (chars[15] ^ 0x19);
                                chars[7] = (char) (chars[15] ^ 0x1c);
                                chars[14] = (char) (chars[9] ^ 0x11);
                                chars[6] = (char) (chars[0] ^ 0x52);
                                chars[5] = (char) (chars[4] ^ 0x4b);
                                chars[11] = (char) (chars[10] ^ 0xc);
                                preset = (new String(chars)).intern();
                                curve = new CubicBezier(preset);
                                return curve;
                            case 4:
                                epsilon = CubicBezier.SOLVE_EPSILON;
                                chars = new char[26];
                                chars[25] = (char) (0x6329 ^ 0x6300);
                                chars[10] = (char) (chars[25] ^ 0x5);
                                chars[15] = (char) (chars[10] ^ 0x1a);
                                chars[9] = (char) (chars[25] ^ 0x1d);
                                chars[5] = (char) (chars[9] ^ 0x1c);
                                chars[17] = (char) (chars[15] ^ 0x16);
                                chars[20] = (char) (chars[15] ^ 0x0);
                                chars[0] = (char) (chars[25] ^ 0x4a);
                                chars[24] = (char) (chars[17] ^ 0x11);
                                chars[22] = (char) (chars[24] ^ 0x1d);
                                chars[3] = (char) (chars[22] ^ 0x45);
                                chars[8] = (char) (chars[15] ^ 0x5);
                                chars[11] = (char) (chars[15] ^ 0x16);
                                chars[12] = (char) (chars[0] ^ 0x52);
                                chars[21] = (char) (chars[8] ^ 0x7);
                                chars[7] = (char) (chars[5] ^ 0x6);
                                chars[18] = (char) (chars[0] ^ 0x53);
                                chars[13] = (char) (chars[21] ^ 0x1a);
                                chars[2] = (char) (chars[21] ^ 0x56);
                                chars[4] = (char) (chars[21] ^ 0x57);
                                chars[14] = (char) (chars[0] ^ 0x56);
                                chars[6] = (char) (chars[21] ^ 0x4);
                                chars[1] = (char) (chars[8] ^ 0x46);
                                chars[23] = (char) (chars[2] ^ 0x42);
                                chars[16] = (char) (chars[6] ^ 0x1c);
                                chars[19] = (char) (chars[0] ^ 0x4d);
                                preset = (new String(chars)).intern();
                                curve = new CubicBezier(preset);
                                return curve;
                            case 5:
                                epsilon = CubicBezier.SOLVE_EPSILON;
                                chars = new char[23];
                                chars[12] = (char) (0xffffe634 ^ 0xffffe61a);
                                chars[4] = (char) (chars[12] ^ 0x4d);
                                chars[3] = (char) (chars[12] ^ 0x47);
                                chars[17] = (char) (chars[12] ^ 0x0);
                                chars[18] = (char) (chars[3] ^ 0x5b);
                                chars[14] = (char) (chars[4] ^ 0x4f);
                                chars[5] = (char) (chars[17] ^ 0x6);
                                chars[2] = (char) (chars[14] ^ 0x4e);
                                chars[6] = (char) (chars[14] ^ 0x1c);
                                chars[8] = (char) (chars[12] ^ 0x1a);
                                chars[10] = (char) (chars[12] ^ 0xe);
                                chars[11] = (char) (chars[2] ^ 0x52);
                                chars[13] = (char) (chars[12] ^ 0x1e);
                                chars[0] = (char) (chars[17] ^ 0x4d);
                                chars[1] = (char) (chars[8] ^ 0x41);
                                chars[20] = (char) (chars[4] ^ 0x43);
                                chars[9] = (char) (chars[13] ^ 0x1c);
                                chars[15] = (char) (chars[18] ^ 0x12);
                                chars[21] = (char) (chars[6] ^ 0x1);
                                chars[16] = (char) (chars[18] ^ 0x2);
                                chars[22] = (char) (chars[14] ^ 0x5);
                                chars[7] = (char) (chars[5] ^ 0x6);
                                chars[19] = (char) (chars[21] ^ 0x1d);
                                preset = (new String(chars)).intern();
                                curve = new CubicBezier(preset);
                                return curve;
                            // Reached for any non-null string that matched neither a prefix nor a
                            // preset name. The message prefix is built at runtime, and
                            // Arrays.toString then appends the four names in bracketed,
                            // comma-separated form, like "[n1, n2, n3, n4]".
                            default:
                                PrintStream err = System.err;
                                chars = new char[82];
                                chars[66] = (char) (0xffffbd0e ^ 0xffffbd20);
                                chars[41] = (char) (chars[66] ^ 0x5d);
                                chars[52] = (char) (chars[41] ^ 0x14);
                                chars[45] = (char) (chars[41] ^ 0x1c);
                                chars[1] = (char) (chars[66] ^ 0x5c);
                                chars[25] = (char) (chars[52] ^ 0x15);
                                chars[43] = (char) (chars[66] ^ 0x5a);
                                chars[39] = (char) (chars[52] ^ 0x6);
                                chars[12] = (char) (chars[52] ^ 0x14);
                                chars[74] = (char) (chars[12] ^ 0x5d);
                                chars[38] = (char) (chars[12] ^ 0x1);
                                chars[36] = (char) (chars[45] ^ 0x55);
                                chars[75] = (char) (chars[41] ^ 0x45);
                                chars[33] = (char) (chars[41] ^ 0x7);
                                chars[40] = (char) (chars[25] ^ 0x1c);
                                chars[59] = (char) (chars[1] ^ 0x11);
                                chars[60] = (char) (chars[12] ^ 0x5b);
                                chars[31] = (char) (chars[52] ^ 0x1e);
                                chars[15] = (char) (chars[74] ^ 0x49);
                                chars[72] = (char) (chars[45] ^ 0x43);
                                chars[3] = (char) (chars[45] ^ 0x1);
                                chars[29] = (char) (chars[59] ^ 0x43);
                                chars[7] = (char) (chars[12] ^ 0x1a);
                                chars[18] = (char) (chars[38] ^ 0xb);
                                chars[76] = (char) (chars[66] ^ 0x7);
                                chars[20] = (char) (chars[7] ^ 0x1d);
                                chars[16] = (char) (chars[75] ^ 0x16);
                                chars[19] = (char) (chars[12] ^ 0x1d);
                                chars[6] = (char) (chars[72] ^ 0x58);
                                chars[27] = (char) (chars[41] ^ 0x1c);
                                chars[71] = (char) (chars[33] ^ 0x44);
                                chars[67] = (char) (chars[41] ^ 0x46);
                                chars[73] = (char) (chars[67] ^ 0x5);
                                chars[77] = (char) (chars[45] ^ 0x4d);
                                chars[70] = (char) (chars[73] ^ 0x1e);
                                chars[32] = (char) (chars[77] ^ 0x4c);
                                chars[22] = (char) (chars[16] ^ 0x58);
                                chars[42] = (char) (chars[32] ^ 0x7);
                                chars[61] = (char) (chars[36] ^ 0xb);
                                chars[58] = (char) (chars[42] ^ 0x0);
                                chars[50] = (char) (chars[40] ^ 0x7);
                                chars[81] = (char) (chars[77] ^ 0x2);
                                chars[13] = (char) (chars[74] ^ 0x47);
                                chars[46] = (char) (chars[73] ^ 0x5e);
                                chars[78] = (char) (chars[59] ^ 0x43);
                                chars[47] = (char) (chars[3] ^ 0x2b);
                                chars[28] = (char) (chars[29] ^ 0x52);
                                chars[5] = (char) (chars[74] ^ 0x47);
                                chars[26] = (char) (chars[27] ^ 0x1d);
                                chars[8] = (char) (chars[77] ^ 0x4d);
                                chars[4] = (char) (chars[18] ^ 0xa);
                                chars[63] = (char) (chars[59] ^ 0x53);
                                chars[35] = (char) (chars[58] ^ 0x11);
                                chars[14] = (char) (chars[81] ^ 0x4e);
                                chars[11] = (char) (chars[78] ^ 0x41);
                                chars[49] = (char) (chars[60] ^ 0x5b);
                                chars[80] = (char) (chars[76] ^ 0x5b);
                                chars[30] = (char) (chars[26] ^ 0x1);
                                chars[53] = (char) (chars[47] ^ 0x78);
                                chars[51] = (char) (chars[41] ^ 0x1d);
                                chars[62] = (char) (chars[36] ^ 0x14);
                                chars[68] = (char) (chars[39] ^ 0x4d);
                                chars[48] = (char) (chars[58] ^ 0x8);
                                chars[24] = (char) (chars[63] ^ 0x55);
                                chars[54] = (char) (chars[58] ^ 0x4b);
                                chars[34] = (char) (chars[72] ^ 0x4d);
                                chars[69] = (char) (chars[32] ^ 0x5e);
                                chars[0] = (char) (chars[81] ^ 0x54);
                                chars[55] = (char) (chars[31] ^ 0x1a);
                                chars[21] = (char) (chars[80] ^ 0x13);
                                chars[17] = (char) (chars[68] ^ 0x5f);
                                chars[2] = (char) (chars[73] ^ 0x51);
                                chars[37] = (char) (chars[49] ^ 0x7);
                                chars[65] = (char) (chars[0] ^ 0x44);
                                chars[10] = (char) (chars[15] ^ 0x22);
                                chars[56] = (char) (chars[41] ^ 0x6);
                                chars[79] = (char) (chars[51] ^ 0x1);
                                chars[23] = (char) (chars[59] ^ 0x43);
                                chars[64] = (char) (chars[15] ^ 0x4b);
                                chars[57] = (char) (chars[32] ^ 0xc);
                                chars[44] = (char) (chars[20] ^ 0x1d);
                                chars[9] = (char) (chars[43] ^ 0x1a);
                                err.println((new String(chars)).intern() + Arrays.toString(names));
                                // Returns the shared instance, not a copy. Because spec is a
                                // public field, writing it through this result changes it for
                                // every other holder of LINEAR.
                                return LINEAR;
                        }
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        // For CubicBezier this is the exact input, untrimmed and including the prefix; for plain
        // instances it is the fixed string set by the constructor.
        return this.spec;
    }

    /**
     * Identity mapping with no clamping: 0.3 gives 0.3 and -0.2 stays -0.2. CubicBezier.progress,
     * by contrast, clamps to 0 and 1.
     */
    public double progress(double progress) {
        return progress;
    }

    /**
     * Cubic Bezier curve whose end points are fixed at (0,0) and (1,1), as sampleX and sampleY
     * show (t=0 gives 0, t=1 gives 1). Only the two inner control points are stored. x is treated
     * as input progress and y as output.
     */
    public static class CubicBezier extends TimingFunction {
        /**
         * Declared in the order x1, x2, y1, y2, but the constructor reads them from the spec in
         * the order x1, y1, x2, y2.
         */
        public double x1;
        public double x2;
        public double y1;
        public double y2;
        /**
         * Bisection in progress stops once the step is at most this value. Starting at 0.5, the
         * step halves to 0.25, 0.125, 0.0625, 0.03125, 0.015625 and finally 0.0078125, so each
         * call samples x six times. Being static and non-final, a change here affects every curve
         * at once.
         */
        public static double SOLVE_EPSILON = 0.01D;
        /**
         * Tolerance for slope: the step shrinks from 0.5 until it is at most 1e-4, which takes 13
         * halvings (0.5/8192 ≈ 6.1e-5), so the bracket spans about 1.2e-4 in t.
         */
        public static double DERIVATIVE_EPSILON = 1.0E-4D;

        /**
         * Stores the spec verbatim, then reads four numbers. They are found by character codes for
         * the opening parenthesis, comma and closing parenthesis, and each piece is trimmed before
         * parsing. For example, "(0.2, 0.3, 0.7, 0.9)" gives x1=0.2, y1=0.3, x2=0.7, y2=0.9. Text
         * before the parenthesis and after the closing one is ignored. Fewer than three commas, or
         * no closing parenthesis after the last comma, makes substring throw
         * StringIndexOutOfBoundsException, and a piece that is not a number makes parseDouble
         * throw NumberFormatException. No range is enforced on the values.
         */
        public CubicBezier(String spec) {
            this.spec = spec;
            int start = spec.indexOf(40);
            int end = spec.indexOf(44, start);
            this.x1 = Double.parseDouble(spec.substring(start + 1, end).trim());
            // Each later number starts just past the previous comma, so the search never revisits
            // earlier text and the pieces must appear in this order.
            start = end + 1;
            end = spec.indexOf(44, start);
            this.y1 = Double.parseDouble(spec.substring(start, end).trim());
            start = end + 1;
            end = spec.indexOf(44, start);
            this.x2 = Double.parseDouble(spec.substring(start, end).trim());
            start = end + 1;
            // The last value ends at the closing parenthesis rather than at a fourth comma, so a
            // trailing extra argument would end up inside y2's text and fail to parse.
            end = spec.indexOf(41, start);
            this.y2 = Double.parseDouble(spec.substring(start, end).trim());
        }

        // Bisects the curve parameter until the sampled x is close to the input, then interpolates y linearly.
        @Override
        public double progress(double x) {
            // Inputs at or outside the ends are clamped before solving, so exact 0 and 1 come back
            // unchanged and no sampling happens for them.
            if (x <= 0.0D) {
                return 0.0D;
            } else if (x >= 1.0D) {
                return 1.0D;
            } else {
                // Bisection assumes sampleX rises with t, which holds when x1 and x2 lie in [0,1].
                // The step halves before each move, so the first move is ±0.25. With x1=1/3 and
                // x2=2/3, sampleX(t)=t; for x=0.3, t goes 0.5, 0.25, 0.375, 0.3125, 0.28125,
                // 0.296875 and ends at 0.3046875, with step 0.0078125.
                double t = 0.5D;
                double step = 0.5D;

                while (step > SOLVE_EPSILON) {
                    double sampledX = this.sampleX(t);
                    step *= 0.5D;
                    if (sampledX < x) {
                        t += step;
                    } else {
                        t -= step;
                    }
                }

                // Brackets the solution by one final step on each side. In the example above this
                // gives t from 0.296875 to 0.3125, so x values around 0.3 map linearly onto the y
                // values sampled there.
                double lowerT = t - step;
                double lowerX = this.sampleX(lowerT);
                double upperT = t + step;
                double upperX = this.sampleX(upperT);
                double lowerY = this.sampleY(lowerT);
                double upperY = this.sampleY(upperT);
                // Linear interpolation of y across the bracket, as lowerY + (x - lowerX) *
                // (dy/dx). If x falls just outside the bracket, the same line is extended past it.
                // When y1=1/3 and y2=2/3 as well, the example returns exactly 0.3.
                return (x - lowerX) * (upperY - lowerY) / (upperX - lowerX) + lowerY;
            }
        }

        // Same bisection with a finer tolerance; returns dy/dx around the found parameter.
        @Override
        public double slope(double x) {
            // Unlike progress, this does not clamp x. For x ≤ 0 every move is downward and t ends
            // equal to the final step, so the bracket becomes [0, 2·step]. For x ≥ 1 it becomes [1
            // - 2·step, 1], so the slope at the nearest end is returned.
            double t = 0.5D;
            double step = 0.5D;

            while (step > DERIVATIVE_EPSILON) {
                double sampledX = this.sampleX(t);
                step *= 0.5D;
                if (sampledX < x) {
                    t += step;
                } else {
                    t -= step;
                }
            }

            // Same bracketing as in progress, but about 128 times narrower in t, so the secant
            // below closely tracks the tangent.
            double lowerT = t - step;
            double lowerX = this.sampleX(lowerT);
            double upperT = t + step;
            double upperX = this.sampleX(upperT);
            double lowerY = this.sampleY(lowerT);
            double upperY = this.sampleY(upperT);
            // Secant slope dy/dx between the two bracket samples. For the identity curve (all
            // control values 1/3 and 2/3) both differences are equal and the result is 1. A curve
            // whose x barely changes over the bracket yields a very large value.
            return (upperY - lowerY) / (upperX - lowerX);
        }

        /**
         * Bernstein form of a cubic with end points 0 and 1: weight is 3(1-t), so the terms are
         * 3(1-t)²t·x1 + 3(1-t)t²·x2 + t³. At t=0.5 this is 0.375·x1 + 0.375·x2 + 0.125. Being
         * final, progress and slope can rely on this exact formula in every subclass.
         */
        public final double sampleX(double t) {
            double inverse = 1.0D - t;
            double weight = 3.0D * inverse;
            return this.x1 * (inverse * weight * t) + this.x2 * (weight * t * t) + t * t * t;
        }

        /**
         * Identical polynomial using the y control values, so for one t the pair (sampleX,
         * sampleY) is a point on the curve; progress and slope always call both with the same t.
         */
        public final double sampleY(double t) {
            double inverse = 1.0D - t;
            double weight = 3.0D * inverse;
            return this.y1 * (inverse * weight * t) + this.y2 * (weight * t * t) + t * t * t;
        }
    }
}
