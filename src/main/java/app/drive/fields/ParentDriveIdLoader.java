/*
 * Exposes, as a collection-valued field, the set of parent DriveIds for each row of a DataHolder.
 * The per-row parent sets live as a list in the holder's metadata bundle. When the list is absent,
 * populateParentSets builds it from a second DataHolder stored in that bundle and joins that
 * holder's rows to the main rows by a long id. It then stores the list, closes the second holder
 * and removes its bundle entry. loadDriveIds reads the set for one row and turns each entry into a
 * DriveId. Building and closing both synchronize on the main DataHolder, so a clear cannot run in
 * the middle of a build.
 */
package app.drive.fields;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.ParentDriveIdSet;
import com.google.android.gms.drive.metadata.internal.zzq;

import d4.CollectionField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ParentDriveIdLoader extends ParcelableCollectionField implements CollectionField {
    /**
     * Shared consumer whose applyTo only calls clearCache on the holder it is given.
     */
    public static final HolderConsumer PARENTS_HANDLER = new DefaultParentsCacheHandler();

    public ParentDriveIdLoader(int i) {
        // Hands the built name, an empty set, the three column names and the constant 4100000 to
        // the superclass constructor.
        super(buildName(), Collections.emptySet(), buildColumns(), 4100000);
    }

    private static String buildName() {
        char[] data = new char[7];
        // Seven characters are chained from position 6, so each later line depends on the one it
        // reads.
        data[6] = (char) (0x7d1 ^ 0x7a2);
        data[0] = (char) (data[6] ^ 3);
        data[5] = (char) (data[6] ^ 7);
        data[1] = (char) (data[6] ^ 0x12);
        data[4] = (char) (data[1] ^ 0xf);
        data[3] = (char) (data[4] ^ 0xb);
        data[2] = (char) (data[6] ^ 1);
        return new String(data).intern();
    }

    private static List<String> buildColumns() {
        // The list order is fixed by the last lines: names[0] comes from firstChars, then second,
        // then third. Arrays.asList returns a fixed-size list backed by this array.
        String[] names = new String[3];
        char[] secondChars = new char[12];
        // Both constants share the high half 0xffff, so the XOR clears those bits and the char
        // cast keeps only the low 16 bits.
        secondChars[1] = (char) (0xffff93ca ^ 0xffff93a8);
        secondChars[5] = (char) (secondChars[1] ^ 0x16);
        secondChars[9] = (char) (secondChars[1] ^ 7);
        secondChars[0] = (char) (secondChars[5] ^ 0x10);
        secondChars[2] = (char) (secondChars[9] ^ 0x2c);
        secondChars[8] = (char) (secondChars[9] ^ 6);
        secondChars[6] = (char) (secondChars[1] ^ 3);
        secondChars[7] = (char) (secondChars[2] ^ 0x27);
        secondChars[4] = (char) (secondChars[7] ^ 0x1d);
        secondChars[11] = (char) (secondChars[7] ^ 0xa);
        secondChars[10] = (char) (secondChars[2] ^ 0);
        secondChars[3] = (char) (secondChars[0] ^ 0xa);
        String second = new String(secondChars).intern();
        char[] thirdChars = new char[18];
        // thirdChars holds 18 characters, all derived from position 7 directly or through other
        // positions already set.
        thirdChars[7] = (char) (0x769e ^ 0x76db);
        thirdChars[13] = (char) (thirdChars[7] ^ 0x2a);
        thirdChars[2] = (char) (thirdChars[13] ^ 0x1d);
        thirdChars[14] = (char) (thirdChars[7] ^ 0x29);
        thirdChars[8] = (char) (thirdChars[2] ^ 0xa);
        thirdChars[3] = (char) (thirdChars[7] ^ 0x20);
        thirdChars[1] = (char) (thirdChars[2] ^ 0x13);
        thirdChars[12] = (char) (thirdChars[13] ^ 0x27);
        thirdChars[0] = (char) (thirdChars[14] ^ 0x1c);
        thirdChars[10] = (char) (thirdChars[7] ^ 0x37);
        thirdChars[4] = (char) (thirdChars[13] ^ 1);
        thirdChars[15] = (char) (thirdChars[2] ^ 0x16);
        thirdChars[6] = (char) (thirdChars[7] ^ 0x36);
        thirdChars[17] = (char) (thirdChars[2] ^ 0);
        thirdChars[16] = (char) (thirdChars[8] ^ 0x1d);
        thirdChars[9] = (char) (thirdChars[14] ^ 0x18);
        thirdChars[5] = (char) (thirdChars[0] ^ 4);
        thirdChars[11] = (char) (thirdChars[17] ^ 0x13);
        String third = new String(thirdChars).intern();
        char[] firstChars = new char[12];
        // firstChars follows the same scheme, seeded at position 9.
        firstChars[9] = (char) (0xffffb539 ^ 0xffffb54d);
        firstChars[0] = (char) (firstChars[9] ^ 4);
        firstChars[8] = (char) (firstChars[9] ^ 0xc);
        firstChars[4] = (char) (firstChars[9] ^ 0x1a);
        firstChars[7] = (char) (firstChars[8] ^ 0x3d);
        firstChars[5] = (char) (firstChars[4] ^ 0x1a);
        firstChars[11] = (char) (firstChars[8] ^ 0x19);
        firstChars[2] = (char) (firstChars[5] ^ 6);
        firstChars[3] = (char) (firstChars[5] ^ 0x11);
        firstChars[1] = (char) (firstChars[7] ^ 0x24);
        firstChars[10] = (char) (firstChars[9] ^ 6);
        firstChars[6] = (char) (firstChars[10] ^ 1);
        names[0] = new String(firstChars).intern();
        names[1] = second;
        names[2] = third;
        return Arrays.asList(names);
    }

    @Override
    public final Collection client(Bundle bundle) {
        // The superclass result is copied into a HashSet, so duplicate elements collapse into one.
        // A null from the superclass is returned as null, not as an empty set.
        Collection parcelableList = super.client(bundle);
        if (parcelableList == null) {
            return null;
        }
        return new HashSet<>(parcelableList);
    }

    @Override
    public final Collection<DriveId> loadDriveIds(DataHolder dataHolder, int i, int i2) {
        Bundle metadata = dataHolder.getMetadata();
        // Each decoder sets its first character as the seed XOR a constant and derives every other
        // character from it, so each seed expression must stay exactly as written.
        char[] d = decodeCharsK(120957205 - -1336383401 - 57);
        List parcelableArrayList = metadata.getParcelableArrayList(new String(d).intern());
        // When the list is missing, it is built only if the other metadata entry is present, and
        // the list is then read again. If that read also yields nothing, the method returns null
        // instead of an empty set.
        if (parcelableArrayList == null) {
            char[] d2 = decodeCharsA(37 - 314918656 ^ 0xad61461a);
            if (metadata.getParcelable(new String(d2).intern()) != null) {
                populateParentSets(dataHolder);
                char[] d3 = decodeCharsC(1423309959 - 413410350 - 64);
                parcelableArrayList = metadata.getParcelableArrayList(new String(d3).intern());
            }
            if (parcelableArrayList == null) {
                return null;
            }
        }
        char[] f = decodeCharsL((0xf84d124 ^ 0x63a02bad) - 1);
        // The long is read once and passed into every DriveId built below. Bundle.getLong returns
        // 0 when the key is absent.
        long j = metadata.getLong(new String(f).intern());
        // The list holds one set per main row in row order, so i must lie between 0 and count
        // minus 1, or get throws IndexOutOfBoundsException.
        ParentDriveIdSet parentDriveIdSet = (ParentDriveIdSet) parcelableArrayList.get(i);
        // A HashSet is used, so DriveIds that are equal under equals are kept once.
        Set<DriveId> hashSet = new HashSet<>();
        for (zzq entry : (List<zzq>) parentDriveIdSet.a) {
            hashSet.add(new DriveId(entry.a, entry.b, j, entry.c));
        }
        return hashSet;
    }

    @Override
    public final Object getDriveIds(DataHolder dataHolder, int i, int i2) {
        // Delegates unchanged, so it returns null in the same cases as loadDriveIds.
        return loadDriveIds(dataHolder, i, i2);
    }

    /**
     * Entry point used by DefaultParentsCacheHandler.
     */
    public static void clearCache(DataHolder dataHolder) {
        closeParentsHolder(dataHolder);
    }

    public static void closeParentsHolder(DataHolder dataHolder) {
        Bundle metadata = dataHolder.getMetadata();
        // With no metadata bundle there is nothing to release.
        if (metadata == null) {
            return;
        }
        // This is the same lock that populateParentSets takes, so a close and a build on one
        // holder run one after the other.
        synchronized (dataHolder) {
            char[] holderKey = new char[18];
            holderKey[9] = (char) (0x4352 ^ 0x4326);
            holderKey[8] = (char) (holderKey[9] ^ 0xc);
            holderKey[11] = (char) (holderKey[9] ^ 0x15);
            holderKey[16] = (char) (holderKey[8] ^ 0x1d);
            holderKey[7] = (char) (holderKey[16] ^ 0x20);
            holderKey[15] = (char) (holderKey[7] ^ 0x21);
            holderKey[10] = (char) (holderKey[11] ^ 0x13);
            holderKey[17] = (char) (holderKey[7] ^ 0x37);
            holderKey[4] = (char) (holderKey[10] ^ 0x1c);
            holderKey[3] = (char) (holderKey[16] ^ 0);
            holderKey[14] = (char) (holderKey[4] ^ 2);
            holderKey[5] = (char) (holderKey[3] ^ 0x11);
            holderKey[1] = (char) (holderKey[11] ^ 0);
            holderKey[0] = (char) (holderKey[3] ^ 0x15);
            holderKey[6] = (char) (holderKey[10] ^ 1);
            holderKey[13] = (char) (holderKey[0] ^ 0x1f);
            holderKey[2] = (char) (holderKey[13] ^ 0x1d);
            holderKey[12] = (char) (holderKey[11] ^ 0x29);
            DataHolder parentsHolder = (DataHolder) metadata.getParcelable(new String(holderKey).intern());
            // The holder is closed and its bundle entry removed only when a holder was found, and
            // closing comes before removal.
            if (parentsHolder != null) {
                parentsHolder.close();
                char[] removeKey = new char[18];
                removeKey[0] = (char) (0x3ea5 ^ 0x3ed5);
                removeKey[16] = (char) (removeKey[0] ^ 0x15);
                removeKey[5] = (char) (removeKey[0] ^ 4);
                removeKey[6] = (char) (removeKey[0] ^ 3);
                removeKey[2] = (char) (removeKey[5] ^ 6);
                removeKey[15] = (char) (removeKey[2] ^ 0x16);
                removeKey[3] = (char) (removeKey[2] ^ 0x17);
                removeKey[17] = (char) (removeKey[2] ^ 0);
                removeKey[14] = (char) (removeKey[17] ^ 0x1e);
                removeKey[11] = (char) (removeKey[3] ^ 4);
                removeKey[10] = (char) (removeKey[15] ^ 0x16);
                removeKey[12] = (char) (removeKey[11] ^ 0x29);
                removeKey[8] = (char) (removeKey[2] ^ 0xa);
                removeKey[7] = (char) (removeKey[11] ^ 0x24);
                removeKey[4] = (char) (removeKey[6] ^ 0x1d);
                removeKey[13] = (char) (removeKey[7] ^ 0x2a);
                removeKey[9] = (char) (removeKey[6] ^ 7);
                removeKey[1] = (char) (removeKey[3] ^ 4);
                metadata.remove(new String(removeKey).intern());
            }
        }
    }

    // Builds one parent set per row from the attached parents holder, stores the list
    // in the metadata, then closes and detaches the parents holder.
    private void populateParentSets(DataHolder dataHolder) {
        // The lock matches closeParentsHolder, so the parents holder cannot be closed while its
        // rows are being read here.
        synchronized (dataHolder) {
            Bundle metadata = dataHolder.getMetadata();
            char[] holderKey = decodeCharsJ(290488133 + 220493404 - 12);
            DataHolder parentsHolder = (DataHolder) metadata.getParcelable(new String(holderKey).intern());
            // Without a parents holder nothing is built or stored.
            if (parentsHolder != null) {
                try {
                    int count = dataHolder.getCount();
                    ArrayList<ParentDriveIdSet> arrayList = new ArrayList<>(count);
                    Map<Long, ParentDriveIdSet> hashMap = new HashMap<>(count);
                    // First pass: one empty set per main row, added to the list in row order and
                    // mapped by that row's long id. If two rows share an id, HashMap.put keeps the
                    // later row, and the earlier row's set stays empty.
                    for (int row = 0; row < count; row++) {
                        int windowIndex = dataHolder.getWindowIndex(row);
                        ParentDriveIdSet parentDriveIdSet = new ParentDriveIdSet();
                        arrayList.add(parentDriveIdSet);
                        char[] idColumn = decodeCharsD(90 - 117347126 ^ 0xffeb8132);
                        hashMap.put(dataHolder.getLong(new String(idColumn).intern(), row, windowIndex), parentDriveIdSet);
                    }
                    BaseBundle parentsMetadata = parentsHolder.getMetadata();
                    char[] e4 = decodeCharsE(-59 - 1854293817 ^ 0xb7e78ea0);
                    // The three column names used to read the parents holder come from that
                    // holder's own metadata.
                    String childColumn = parentsMetadata.getString(new String(e4).intern());
                    char[] e5 = decodeCharsI(972423656 - 86970693 - 104);
                    String parentIdColumn = parentsMetadata.getString(new String(e5).intern());
                    char[] e6 = decodeCharsH(1903560356 - 1488618126 + 105);
                    String parentResourceColumn = parentsMetadata.getString(new String(e6).intern());
                    int parentCount = parentsHolder.getCount();
                    // Second pass: each parents row is attached to the set of the main row whose
                    // id equals its child value. For example, main ids 7 and 9 with parents rows
                    // (7,A), (7,B) and (9,C) give the list [{A,B}, {C}].
                    for (int row = 0; row < parentCount; row++) {
                        int windowIndex = parentsHolder.getWindowIndex(row);
                        ParentDriveIdSet parentDriveIdSet = hashMap.get(parentsHolder.getLong(childColumn, row, windowIndex));
                        // Each entry is built from the row's string and long columns plus the
                        // constant 1.
                        zzq parent = new zzq(parentsHolder.getString(parentResourceColumn, row, windowIndex), parentsHolder.getLong(parentIdColumn, row, windowIndex), 1);
                        parentDriveIdSet.a.add(parent);
                    }
                    char[] e7 = decodeCharsG(529420265 + 322425651 + 21);
                    // The put is the last step in the try, so if any earlier step throws, no list
                    // is stored.
                    dataHolder.getMetadata().putParcelableArrayList(new String(e7).intern(), arrayList);
                } catch (Throwable e) {
                    // On any failure the parents holder is still closed and its entry removed
                    // before the same Throwable is rethrown, so a failed build never leaves it
                    // open.
                    parentsHolder.close();
                    char[] removeKey = decodeCharsB(95 - 1176258841 ^ 0x87169a36);
                    dataHolder.getMetadata().remove(new String(removeKey).intern());
                    throw e;
                }
                // The success path does the same cleanup. Later calls then depend only on the
                // stored list, since the parents holder is gone.
                parentsHolder.close();
                char[] removeKey = decodeCharsF(1795065600 - 158361229 - 99);
                dataHolder.getMetadata().remove(new String(removeKey).intern());
            }
        }
    }

    private char[] decodeCharsA(int seed) {
        // Builds 18 characters from position 3; positions 16 and 17 copy positions 3 and 2 through
        // an XOR with 0.
        char[] data = new char[18];
        data[3] = (char) (0xffffff5a ^ seed);
        data[1] = (char) (data[3] ^ 4);
        data[10] = (char) (data[3] ^ 0x17);
        data[6] = (char) (data[3] ^ 0x16);
        data[2] = (char) (data[6] ^ 1);
        data[16] = (char) (data[3] ^ 0);
        data[4] = (char) (data[16] ^ 0xB);
        data[17] = (char) (data[2] ^ 0);
        data[11] = (char) (data[3] ^ 4);
        data[9] = (char) (data[6] ^ 7);
        data[8] = (char) (data[16] ^ 0x1D);
        data[0] = (char) (data[4] ^ 0x1E);
        data[7] = (char) (data[4] ^ 0x2B);
        data[5] = (char) (data[0] ^ 4);
        data[14] = (char) (data[1] ^ 0xD);
        data[15] = (char) (data[16] ^ 1);
        data[13] = (char) (data[14] ^ 3);
        data[12] = (char) (data[2] ^ 0x3A);
        return data;
    }

    private char[] decodeCharsB(int seed) {
        // Builds 18 characters seeded at position 15; the char cast keeps only the low 16 bits of
        // the XOR with the seed.
        char[] data = new char[18];
        data[15] = (char) (0x2d14 ^ seed);
        data[17] = (char) (data[15] ^ 0x16);
        data[3] = (char) (data[17] ^ 0x17);
        data[4] = (char) (data[17] ^ 0x1C);
        data[10] = (char) (data[17] ^ 0);
        data[14] = (char) (data[3] ^ 9);
        data[8] = (char) (data[4] ^ 0x16);
        data[1] = (char) (data[17] ^ 0x13);
        data[7] = (char) (data[1] ^ 0x24);
        data[11] = (char) (data[4] ^ 0xF);
        data[5] = (char) (data[10] ^ 6);
        data[2] = (char) (data[3] ^ 0x17);
        data[16] = (char) (data[17] ^ 0x17);
        data[6] = (char) (data[5] ^ 7);
        data[13] = (char) (data[8] ^ 0x17);
        data[12] = (char) (data[15] ^ 0x2C);
        data[0] = (char) (data[5] ^ 4);
        data[9] = (char) (data[15] ^ 0x10);
        return data;
    }

    private char[] decodeCharsC(int seed) {
        // Builds 12 characters seeded at position 2.
        char[] data = new char[12];
        data[2] = (char) (0xffffd86b ^ seed);
        data[11] = (char) (data[2] ^ 0x13);
        data[9] = (char) (data[2] ^ 6);
        data[1] = (char) (data[11] ^ 0);
        data[8] = (char) (data[1] ^ 0x19);
        data[10] = (char) (data[11] ^ 0x13);
        data[3] = (char) (data[8] ^ 0x1D);
        data[5] = (char) (data[1] ^ 0x15);
        data[7] = (char) (data[8] ^ 0x3D);
        data[6] = (char) (data[9] ^ 7);
        data[4] = (char) (data[1] ^ 0xF);
        data[0] = (char) (data[6] ^ 3);
        return data;
    }

    private char[] decodeCharsD(int seed) {
        // Builds 5 characters from position 1; position 0 is derived through position 3.
        char[] data = new char[5];
        data[1] = (char) (0xffffec67 ^ seed);
        data[2] = (char) (data[1] ^ 0x1D);
        data[4] = (char) (data[1] ^ 0x15);
        data[3] = (char) (data[1] ^ 0x38);
        data[0] = (char) (data[3] ^ 0x3A);
        return data;
    }

    private char[] decodeCharsE(int seed) {
        // Builds 16 characters seeded at position 3.
        char[] data = new char[16];
        data[3] = (char) (0x3640 ^ seed);
        data[11] = (char) (data[3] ^ 3);
        data[0] = (char) (data[3] ^ 0xF);
        data[8] = (char) (data[0] ^ 0x2A);
        data[4] = (char) (data[0] ^ 7);
        data[9] = (char) (data[4] ^ 0);
        data[6] = (char) (data[3] ^ 0x1D);
        data[15] = (char) (data[11] ^ 1);
        data[2] = (char) (data[4] ^ 0xD);
        data[10] = (char) (data[8] ^ 0xA);
        data[13] = (char) (data[6] ^ 4);
        data[1] = (char) (data[15] ^ 6);
        data[5] = (char) (data[10] ^ 0x10);
        data[14] = (char) (data[2] ^ 4);
        data[7] = (char) (data[0] ^ 0xF);
        data[12] = (char) (data[5] ^ 0x3F);
        return data;
    }

    private char[] decodeCharsF(int seed) {
        // Builds 18 characters seeded at position 3; position 16 repeats position 3.
        char[] data = new char[18];
        data[3] = (char) (0x2075 ^ seed);
        data[17] = (char) (data[3] ^ 0x17);
        data[5] = (char) (data[17] ^ 6);
        data[4] = (char) (data[17] ^ 0x1C);
        data[1] = (char) (data[5] ^ 0x15);
        data[9] = (char) (data[3] ^ 0x11);
        data[15] = (char) (data[4] ^ 0xA);
        data[14] = (char) (data[9] ^ 0x18);
        data[2] = (char) (data[15] ^ 0x16);
        data[8] = (char) (data[2] ^ 0xA);
        data[16] = (char) (data[3] ^ 0);
        data[0] = (char) (data[4] ^ 0x1E);
        data[12] = (char) (data[2] ^ 0x3A);
        data[6] = (char) (data[14] ^ 0x1F);
        data[13] = (char) (data[9] ^ 0x1B);
        data[7] = (char) (data[5] ^ 0x31);
        data[11] = (char) (data[15] ^ 5);
        data[10] = (char) (data[4] ^ 0x1C);
        return data;
    }

    private char[] decodeCharsG(int seed) {
        // Builds 12 characters seeded at position 3.
        char[] data = new char[12];
        data[3] = (char) (0x2354 ^ seed);
        data[6] = (char) (data[3] ^ 0x16);
        data[10] = (char) (data[6] ^ 1);
        data[11] = (char) (data[6] ^ 0x12);
        data[5] = (char) (data[6] ^ 7);
        data[4] = (char) (data[11] ^ 0xF);
        data[9] = (char) (data[11] ^ 0x15);
        data[1] = (char) (data[9] ^ 0x15);
        data[2] = (char) (data[5] ^ 6);
        data[7] = (char) (data[5] ^ 0x31);
        data[0] = (char) (data[7] ^ 0x35);
        data[8] = (char) (data[10] ^ 0xA);
        return data;
    }

    private char[] decodeCharsH(int seed) {
        // Builds 17 characters seeded at position 6.
        char[] data = new char[17];
        data[6] = (char) (0xffff842d ^ seed);
        data[10] = (char) (data[6] ^ 0x36);
        data[3] = (char) (data[6] ^ 0x37);
        data[0] = (char) (data[3] ^ 0x15);
        data[9] = (char) (data[0] ^ 0x39);
        data[14] = (char) (data[3] ^ 0x10);
        data[4] = (char) (data[9] ^ 0x27);
        data[15] = (char) (data[6] ^ 0x3F);
        data[7] = (char) (data[0] ^ 0x15);
        data[2] = (char) (data[7] ^ 0x17);
        data[5] = (char) (data[0] ^ 4);
        data[1] = (char) (data[3] ^ 4);
        data[13] = (char) (data[7] ^ 9);
        data[8] = (char) (data[13] ^ 0x1F);
        data[16] = (char) (data[9] ^ 0x27);
        data[11] = (char) (data[1] ^ 0x22);
        data[12] = (char) (data[0] ^ 0x1F);
        return data;
    }

    private char[] decodeCharsI(int seed) {
        // Builds 17 characters seeded at position 2.
        char[] data = new char[17];
        data[2] = (char) (0xfffff049 ^ seed);
        data[16] = (char) (data[2] ^ 0x1C);
        data[5] = (char) (data[16] ^ 0x1A);
        data[13] = (char) (data[2] ^ 0x1E);
        data[3] = (char) (data[5] ^ 0x11);
        data[10] = (char) (data[3] ^ 1);
        data[9] = (char) (data[2] ^ 0x3B);
        data[1] = (char) (data[5] ^ 0x15);
        data[8] = (char) (data[2] ^ 0x1E);
        data[11] = (char) (data[1] ^ 0x22);
        data[15] = (char) (data[9] ^ 0x24);
        data[4] = (char) (data[13] ^ 2);
        data[12] = (char) (data[3] ^ 0xA);
        data[6] = (char) (data[8] ^ 0x3F);
        data[7] = (char) (data[12] ^ 0x1E);
        data[0] = (char) (data[2] ^ 2);
        data[14] = (char) (data[13] ^ 0x19);
        return data;
    }

    private char[] decodeCharsJ(int seed) {
        // Builds 18 characters seeded at position 6; positions 2 and 10 get the same value.
        char[] data = new char[18];
        data[6] = (char) (0xfffff5e6 ^ seed);
        data[10] = (char) (data[6] ^ 1);
        data[8] = (char) (data[6] ^ 0xB);
        data[2] = (char) (data[6] ^ 1);
        data[1] = (char) (data[10] ^ 0x13);
        data[14] = (char) (data[6] ^ 0x1F);
        data[11] = (char) (data[10] ^ 0x13);
        data[4] = (char) (data[14] ^ 2);
        data[9] = (char) (data[1] ^ 0x15);
        data[0] = (char) (data[8] ^ 8);
        data[13] = (char) (data[6] ^ 0x1C);
        data[7] = (char) (data[9] ^ 0x31);
        data[15] = (char) (data[2] ^ 0x16);
        data[17] = (char) (data[13] ^ 0x1D);
        data[12] = (char) (data[15] ^ 0x2C);
        data[3] = (char) (data[17] ^ 0x17);
        data[5] = (char) (data[6] ^ 7);
        data[16] = (char) (data[10] ^ 0x17);
        return data;
    }

    private char[] decodeCharsK(int seed) {
        // Builds 12 characters seeded at position 0; positions 2 and 10 get the same value, as do
        // positions 1 and 11.
        char[] data = new char[12];
        data[0] = (char) (0x40f5 ^ seed);
        data[2] = (char) (data[0] ^ 2);
        data[8] = (char) (data[2] ^ 0xA);
        data[9] = (char) (data[2] ^ 6);
        data[3] = (char) (data[9] ^ 0x11);
        data[4] = (char) (data[3] ^ 0xB);
        data[1] = (char) (data[2] ^ 0x13);
        data[10] = (char) (data[0] ^ 2);
        data[5] = (char) (data[3] ^ 0x11);
        data[6] = (char) (data[1] ^ 0x12);
        data[11] = (char) (data[1] ^ 0);
        data[7] = (char) (data[1] ^ 0x24);
        return data;
    }

    private char[] decodeCharsL(int seed) {
        // Builds 12 characters seeded at position 3; positions 0 and 11 match, as do positions 2
        // and 10.
        char[] data = new char[12];
        data[3] = (char) (0xfffffae6 ^ seed);
        data[1] = (char) (data[3] ^ 0xC);
        data[10] = (char) (data[3] ^ 0x27);
        data[8] = (char) (data[1] ^ 1);
        data[4] = (char) (data[1] ^ 0x11);
        data[7] = (char) (data[3] ^ 0);
        data[6] = (char) (data[3] ^ 0xF);
        data[0] = (char) (data[3] ^ 0xA);
        data[5] = (char) (data[4] ^ 7);
        data[11] = (char) (data[3] ^ 0xA);
        data[9] = (char) (data[4] ^ 0x16);
        data[2] = (char) (data[10] ^ 0);
        return data;
    }

    @Override
    public final Object getParcelableList(Bundle bundle) {
        // Delegates to client, so the same deduplication applies and null is returned in the same
        // case.
        return client(bundle);
    }
}
