/*
 * Turns a serialized snapshot into the app's own value types. parseSnapshot parses the bytes with
 * g4_2.I and then walks the parsed tree from the top down. Each su entry becomes a Group of Items
 * or Events, each or list becomes a Selection, and each d1_2 becomes a Key. Groups, flags, the
 * top-level key, the o5_2-mapped value and the move list are finally wrapped in a Record.
 * convertMeta and convertIntList are the shared leaf converters used at every level, and a wj
 * caught during the work is rethrown as IllegalArgumentException with the original as its cause.
 */
package app.bundle;

import com.google.android.libraries.play.games.internal.d1_2;
import com.google.android.libraries.play.games.internal.g4_2;
import com.google.android.libraries.play.games.internal.kj;
import com.google.android.libraries.play.games.internal.nq;
import com.google.android.libraries.play.games.internal.o5_2;
import com.google.android.libraries.play.games.internal.or;
import com.google.android.libraries.play.games.internal.r5_2;
import com.google.android.libraries.play.games.internal.r9_2;
import com.google.android.libraries.play.games.internal.su;
import com.google.android.libraries.play.games.internal.wj;

import java.util.ArrayList;
import java.util.List;

public abstract class AdMetadata {
    /**
     * Works in a fixed order: groups, then moves, then flags and the top-level key. Every list
     * keeps the order in which the parsed entries are returned. Only wj is caught and translated;
     * any other exception raised inside the try block passes through unchanged.
     */
    public static Record parseSnapshot(byte[] snapshotBytes) {
        try {
            g4_2 snapshot = g4_2.I(snapshotBytes);

            List<Group> groups = new ArrayList<>();
            // One Group is added per su entry of snapshot.E(), and each group's items are gathered
            // into a fresh list, so items never leak between groups.
            for (su groupEntry : snapshot.E()) {
                List<Item> items = new ArrayList<>();
                for (final kj item : groupEntry.F()) {
                    Item entry;
                    // Only when H() is true is the second integer list from I() read, passed
                    // through r9_2.d and stored in an Event. Otherwise the item is built
                    // without it.
                    if (item.H()) {
                        String itemId = item.E();
                        Selection selection = convertIntList(item.F());
                        Key key = convertMeta(item.G());
                        int mutability = o5_2.a(item.R());
                        Selection target = convertIntList(item.I());
                        // An Event takes the key's id as a separate argument besides the Key
                        // itself, so the id is read here from the key that was just converted.
                        long keyId = key.getId();
                        r9_2 optionalTarget = r9_2.d(target);
                        entry = new Event(itemId, keyId, selection, key, mutability, optionalTarget);
                    } else {
                        // Plain items use the same id, selection, key and o5_2 mapping as the
                        // Event branch, but without the second selection.
                        entry = Item.createWithKey(
                                item.E(),
                                convertIntList(item.F()),
                                convertMeta(item.G()),
                                o5_2.a(item.R()));
                    }
                    items.add(entry);
                }
                // Each group is created only after its inner loop has finished, so the list passed
                // in already holds every item of this entry.
                groups.add(
                        Group.createWithKey(
                                groupEntry.E(),
                                items,
                                convertMeta(groupEntry.G()),
                                o5_2.a(groupEntry.O())));
            }

            // Each entry of the snapshot's G() list becomes one Selection, in order; an empty G()
            // gives an empty moves list rather than null.
            List<Selection> moves = new ArrayList<>();
            for (or m :
                    snapshot.G()) {
                moves.add(convertIntList(m));
            }

            // Flags is built from the two values E() and F() of the snapshot's r5_2.
            r5_2 flags = snapshot.F();
            return Record.create(groups, Flags.create(flags.E(), flags.F()),
                    convertMeta(snapshot.H()),
                    o5_2.a(snapshot.Q()), moves);
        } catch (wj exception) {
            // Subtracting a negative adds it, so the seed is 472127417 + 339416330 - 45 =
            // 811543702. That is below Integer.MAX_VALUE, so no int overflow occurs. The
            // characters are built only on this failure path and then interned.
            char[] chars = decodeChars(472127417 - -339416330 - 45);
            throw new IllegalArgumentException(new String(chars).intern(), exception);
        }
    }

    /**
     * Copies E() and F() of the metadata into a new Key. It is used for items, groups and the
     * snapshot's own key alike.
     */
    public static Key convertMeta(d1_2 metadata) {
        return Key.create(metadata.E(), metadata.F());
    }

    /**
     * Copies each nq's zza() value into a fresh list in order, then pairs that list with E(). An
     * empty F() yields an empty list, not null.
     */
    public static Selection convertIntList(or integerList) {
        List<Integer> intList = new ArrayList<>();
        for (nq i : integerList.F()) {
            intList.add(i.zza());
        }
        return Selection.create(integerList.E(), intList);
    }

    // Rebuilds the error message characters from the given seed.
    private static char[] decodeChars(int seed) {
        // Each slot after the first is XORed from a slot that was set earlier, so the assignments
        // must keep this order. Only chars[13] depends on the seed, and the char cast keeps just
        // its low 16 bits, so every slot set here follows from those 16 bits alone.
        char[] chars = new char[56];
        chars[13] = (char) (0x2ce5 ^ seed);
        chars[46] = (char) (chars[13] ^ 0x16);
        chars[4] = (char) (chars[46] ^ 0);
        chars[40] = (char) (chars[13] ^ 0x15);
        chars[9] = (char) (chars[40] ^ 0x46);
        chars[55] = (char) (chars[4] ^ 0x4b);
        chars[53] = (char) (chars[46] ^ 0xa);
        chars[25] = (char) (chars[53] ^ 6);
        chars[41] = (char) (chars[9] ^ 0x46);
        chars[48] = (char) (chars[25] ^ 0xa);
        chars[38] = (char) (chars[53] ^ 0xd);
        chars[36] = (char) (chars[13] ^ 0x1f);
        chars[27] = (char) (chars[4] ^ 2);
        chars[5] = (char) (chars[27] ^ 3);
        chars[49] = (char) (chars[55] ^ 0x5c);
        chars[30] = (char) (chars[5] ^ 0x16);
        chars[45] = (char) (chars[5] ^ 0);
        chars[0] = (char) (chars[5] ^ 0x22);
        chars[26] = (char) (chars[41] ^ 8);
        chars[8] = (char) (chars[40] ^ 9);
        chars[17] = (char) (chars[41] ^ 0xb);
        chars[15] = (char) (chars[55] ^ 0xe);
        chars[10] = (char) (chars[26] ^ 0x1e);
        chars[43] = (char) (chars[30] ^ 0);
        chars[47] = (char) (chars[26] ^ 0x1d);
        chars[2] = (char) (chars[8] ^ 6);
        chars[33] = (char) (chars[2] ^ 6);
        chars[3] = (char) (chars[2] ^ 5);
        chars[51] = (char) (chars[13] ^ 3);
        chars[24] = (char) (chars[3] ^ 0x1c);
        chars[42] = (char) (chars[24] ^ 0x15);
        chars[1] = (char) (chars[24] ^ 0x11);
        chars[44] = (char) (chars[53] ^ 0x4f);
        chars[31] = (char) (chars[27] ^ 8);
        chars[32] = (char) (chars[47] ^ 7);
        chars[20] = (char) (chars[26] ^ 0x1a);
        chars[29] = (char) (chars[8] ^ 0x1f);
        chars[39] = (char) (chars[53] ^ 0x1a);
        chars[54] = (char) (chars[36] ^ 0x1e);
        chars[16] = (char) (chars[47] ^ 0x3a);
        chars[21] = (char) (chars[17] ^ 0x20);
        chars[37] = (char) (chars[5] ^ 0x44);
        chars[50] = (char) (chars[31] ^ 6);
        chars[34] = (char) (chars[53] ^ 0xc);
        chars[14] = (char) (chars[31] ^ 0xa);
        chars[7] = (char) (chars[42] ^ 0x11);
        chars[28] = (char) (chars[20] ^ 0x54);
        chars[52] = (char) (chars[26] ^ 0x1a);
        chars[11] = (char) (chars[29] ^ 0x11);
        chars[18] = (char) (chars[3] ^ 0x1c);
        chars[19] = (char) (chars[53] ^ 0x1a);
        chars[35] = (char) (chars[49] ^ 0x1d);
        chars[23] = (char) (chars[50] ^ 0x19);
        chars[22] = (char) (chars[28] ^ 0x41);
        chars[12] = (char) (chars[5] ^ 0x16);
        chars[6] = (char) (chars[36] ^ 0x4c);
        return chars;
    }
}
