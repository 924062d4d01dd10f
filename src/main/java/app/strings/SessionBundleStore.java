/*
 * Stores a Bundle under one SharedPreferences key as a JSON array of objects, each holding a name,
 * a type tag and a value, and keeps the result in memory. load parses the stored text on first
 * use, then keeps returning cachedBundle until save replaces it. save writes the text built by
 * serialize and updates the same cache. Strings, longs and doubles are handled in every case. Int
 * and long arrays are written and read only when zzrl.zza() and the bundleArrayValues feature are
 * both true. Each property name, type tag and log message is rebuilt at run time by the private
 * helpers, and each save/load helper pair must yield the same text for entries to round-trip.
 */
package app.strings;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzrl;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionBundleStore {
  /**
   * Name of the single SharedPreferences entry that load reads and save writes or removes.
   */
  public final String key;
  /**
   * Supplies the preferences, the feature flags and the logger used by every method here.
   */
  public final AppServices host;

  /**
   * Fallback that load caches and returns when nothing is stored or the stored text is not a JSON
   * array.
   */
  public final Bundle emptyBundle;
  /**
   * Null until the first load or save. Once set, load returns it without reading SharedPreferences
   * again.
   */
  public Bundle cachedBundle;

  public SessionBundleStore(AppServices host, String key, Bundle emptyBundle) {
    this.host = host;
    // Throws on a null or empty key before the key field is set, although host is already assigned
    // by then.
    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(key);
    this.key = key;
    this.emptyBundle = new Bundle();
  }

  public final Bundle load() {
    // The parse runs only while the cache is null, so it happens once per instance unless save has
    // already filled the cache.
    if (cachedBundle == null) {
      // A null default means no entry was stored, so parsing is skipped and the emptyBundle
      // fallback below applies.
      String prefs = host.getPrefs().getString(key, null);
      if (prefs != null) {
        try {
          // Entries are collected in a local Bundle and published only after the whole array is
          // walked, so a failed top-level parse leaves the cache null.
          Bundle b = new Bundle();
          // Throws JSONException when the stored text is not a JSON array. The outer catch logs it
          // and the fallback below is used.
          JSONArray array = new JSONArray(prefs);
          for (int i = 0; i < array.length(); i++) {
            // Per-entry guard: a bad entry is logged and skipped, and the loop goes on with the
            // next index.
            try {
              JSONObject object = array.getJSONObject(i);
              String name = object.getString(new String(loadNameKey(-30 - 263297831 ^ 0xdddab8ad)).intern());
              String type = object.getString(new String(loadTypeKey((0x42e153ae ^ 0x74d97048) - 69)).intern());
              // Every value is read as a string and then parsed according to its tag, because
              // serialize writes String.valueOf or Arrays.toString of each value.
              final String valuePropertyName = new String(loadValueKey(892557873 - -161430471 - 112)).intern();
              if (type.equals(new String(loadStringTag(33 - 619011619 ^ 0xca1f7117)).intern())) {
                String value = object.getString(valuePropertyName);
                b.putString(name, value);
              } else if (type.equals(new String(loadDoubleTag(1757436103 - 1276162345 + 63)).intern())) {
                // For example, a stored "2.5" becomes 2.5, while text such as "abc" throws
                // NumberFormatException, which the per-entry catch logs.
                double value = Double.parseDouble(object.getString(valuePropertyName));
                b.putDouble(name, value);
              } else if (type.equals(new String(loadLongTag(64 - 1143959713 ^ 0x8b999454)).intern())) {
                // "42" becomes 42L. A decimal such as "4.0" throws NumberFormatException and the
                // entry is dropped.
                long value = Long.parseLong(object.getString(valuePropertyName));
                b.putLong(name, value);
              } else if (type.equals(new String(loadIntArrayTag(461184836 - -692092760 + 102)).intern())) {
                // Array entries are restored only when both checks pass. Otherwise the entry is
                // dropped without any log, unlike an unknown tag.
                if (zzrl.zza() && host.getFeatures().isEnabled(FeatureFlags.bundleArrayValues)) {
                  // The value text is itself a JSON array: "[4, 5]" parses to two elements and
                  // yields int[]{4, 5}, and "[]" yields an empty array.
                  JSONArray array2 = new JSONArray(object.getString(valuePropertyName));
                  int len = array2.length();
                  int[] clone = new int[len];
                  for (int j = 0; j < len; j++) {
                    // optInt does not throw. An element that cannot be read as a number becomes 0.
                    clone[j] = array2.optInt(j);
                  }
                  b.putIntArray(name, clone);
                }
              } else if (type.equals(new String(loadLongArrayTag((0x29e4dd41 ^ 0x1f6f9626) + 80)).intern())) {
                if (zzrl.zza() && host.getFeatures().isEnabled(FeatureFlags.bundleArrayValues)) {
                  JSONArray array2 = new JSONArray(object.getString(valuePropertyName));
                  int len = array2.length();
                  long[] clone = new long[len];
                  for (int j = 0; j < len; j++) {
                    // Same as the int case but with optLong, so elements beyond the int range
                    // survive and unreadable ones become 0.
                    clone[j] = array2.optLong(j);
                  }
                  b.putLongArray(name, clone);
                }
              } else {
                // The unknown tag is logged as the argument and the entry is left out of the
                // Bundle.
                host.getEventSink().getLogger().logWithArg(new String(unknownTypeMessage((0x52fb6ba8 ^ 0x359dfd91) + 118)).intern(), type);
              }
            } catch (JSONException | NumberFormatException e) {
              host.getEventSink().getLogger().logPlain(new String(entryErrorMessage(717406389 + 1258231736 + 93)).intern());
            }
          }
          // The cache is set even when every entry was skipped, so an array of bad entries yields
          // an empty Bundle rather than emptyBundle.
          cachedBundle = b;
        } catch (JSONException e) {
          // The malformed text stays in preferences. Because the fallback below fills the cache,
          // this instance will not try to parse it again.
          host.getEventSink().getLogger().logPlain(new String(loadErrorMessage((0x5c8e083d ^ 0x528b0ad4) + 120)).intern());
        }
      }
      if (cachedBundle == null) {
        cachedBundle = emptyBundle;
      }
    }
    // Returns the cached object itself, so changes a caller makes to it are seen by later load
    // calls on this instance.
    return cachedBundle;
  }

  public final void save(Bundle bundle) {
    if (bundle == null) {
      // A null argument is treated as an empty Bundle, which removes the stored entry.
      bundle = new Bundle();
    }
    SharedPreferences prefs = host.getPrefs();
    SharedPreferences.Editor edit = prefs.edit();
    // An empty Bundle deletes the entry instead of writing "[]". A later fresh instance then finds
    // no value and falls back to its emptyBundle.
    if (bundle.size() == 0) {
      edit.remove(key);
    } else {
      // serialize leaves out null values and unsupported types, so the stored text can hold fewer
      // entries than bundle.
      String serialize = serialize(bundle);
      edit.putString(key, serialize);
    }
    // apply commits the change to the in-memory preferences right away and writes to disk in the
    // background, with no success result.
    edit.apply();
    // The cache holds the caller's object, not a re-parse, so load on this instance returns every
    // entry as given, including any that serialize left out.
    cachedBundle = bundle;
  }

  public final String serialize(Bundle bundle) {
    JSONArray arr = new JSONArray();
    // The order follows the key set. Load rebuilds the Bundle by name, so order does not affect
    // the result.
    for (String key : bundle.keySet()) {
      Object o = bundle.get(key);
      // Null values are skipped without a log, so such a key is absent when a fresh instance
      // loads.
      if (o == null) {
        continue;
      }
      // A JSONException drops only the current entry, which is logged together with the exception.
      try {
        JSONObject json = new JSONObject();
        json.put(new String(saveNameKey(927653517 - 740923420 + 8)).intern(), key);
        // Evaluated again for every entry. It chooses between the branch that also writes int and
        // long arrays and the one limited to strings, longs and doubles.
        boolean enabled1 = zzrl.zza() && host.getFeatures().isEnabled(FeatureFlags.bundleArrayValues);
        final String logTag = new String(unsupportedTypeMessage(1557900687 - 969263712 + 23)).intern();
        // These tags must equal the text from loadDoubleTag, loadLongTag and loadStringTag, or
        // load logs each saved entry as an unknown type.
        final String doubleTypeString = new String(saveDoubleTag(882263557 - -559386653 + 88)).intern();
        final String longTypeString = new String(saveLongTag(1192412531 - 134744864 - 128)).intern();
        final String stringTypeString = new String(saveStringTag(-7 - 1405519152 ^ 0xc05b00df)).intern();
        // The value and type keys, like saveNameKey, must match loadValueKey, loadTypeKey and
        // loadNameKey, or every entry fails its getString call on load.
        final String valuePropertyName = new String(saveValueKey(1711298690 - 567749411 - 119)).intern();
        final String typePropertyName = new String(saveTypeKey((0x3c318552 ^ 0x55dabc91) - 116)).intern();
        if (enabled1) {
          if (o instanceof String) {
            json.put(valuePropertyName, String.valueOf(o));
            json.put(typePropertyName, stringTypeString);
          } else if (o instanceof Long) {
            json.put(valuePropertyName, String.valueOf(o));
            json.put(typePropertyName, longTypeString);
          } else if (o instanceof int[]) {
            // Arrays.toString turns {4, 5} into "[4, 5]", which load parses back with JSONArray.
            String arrString = Arrays.toString((int[])o);
            json.put(valuePropertyName, arrString);
            // This tag must equal the text from loadIntArrayTag for the entry to be restored.
            json.put(typePropertyName, new String(saveIntArrayTag(1280368308 + 471012329 + 39)).intern());
          } else if (o instanceof long[]) {
            String arrString = Arrays.toString((long[])o);
            json.put(valuePropertyName, arrString);
            // This tag must equal the text from loadLongArrayTag for the entry to be restored.
            json.put(typePropertyName, new String(saveLongArrayTag(15628793 + 829243353 + 64)).intern());
          } else if (o instanceof Double) {
            String value = String.valueOf(o);
            json.put(valuePropertyName, value);
            json.put(typePropertyName, doubleTypeString);
          } else {
            // Types such as Integer, Boolean or Bundle end up here. The class is logged, and
            // continue skips arr.put, which discards the partly filled object.
            host.getEventSink().getLogger().logWithArg(logTag, o.getClass());
            continue;
          }
        } else {
          // The value is written before the type check. In this branch int[] and long[] also reach
          // the else below and are discarded.
          String strString = String.valueOf(o);
          json.put(valuePropertyName, strString);
          if (o instanceof String) {
            json.put(typePropertyName, stringTypeString);
          } else if (o instanceof Long) {
            json.put(typePropertyName, longTypeString);
          } else if (o instanceof Double) {
            json.put(typePropertyName, doubleTypeString);
          } else {
            host.getEventSink().getLogger().logWithArg(logTag, o.getClass());
            continue;
          }
        }
        arr.put(json);
      } catch (JSONException je) {
        host.getEventSink().getLogger().logWithArg(new String(saveErrorMessage(1452122816 - 1083218880 + 17)).intern(), je);
      }
    }
    // When every entry is skipped this returns "[]", and save still stores it, because save tests
    // bundle.size rather than the output.
    return arr.toString();
  }

  // Each helper below rebuilds a string constant from the given seed.

  private static char[] loadStringTag(int val) {
    // Single-char helper. The char cast keeps only the low 16 bits of the XOR, so the upper 0xffff
    // bits of the constant have no effect. This result must match saveStringTag.
    return new char[]{(char) (0xffffd09a ^ val)};
  }

  /**
   * Must yield the same char as loadDoubleTag, or saved doubles fail to load.
   */
  private static char[] saveDoubleTag(int val) {
    return new char[]{(char) (0xffffd61e ^ val)};
  }

  /**
   * Must yield the same char as loadValueKey.
   */
  private static char[] saveValueKey(int val) {
    return new char[]{(char) (0x2c9e ^ val)};
  }

  /**
   * Only chars[3] depends on the seed. The other 39 slots are each XORed off a slot set on an
   * earlier line, so reordering these assignments would read unset slots as 0 and change the text.
   */
  private static char[] unknownTypeMessage(int val) {
    char[] chars = new char[40];
    chars[3] = (char) (0xffff96ca ^ val);
    chars[13] = (char) (chars[3] ^ 0x15);
    chars[12] = (char) (chars[13] ^ 0x50);
    chars[30] = (char) (chars[12] ^ 0x54);
    chars[33] = (char) (chars[12] ^ 0x45);
    chars[29] = (char) (chars[3] ^ 0x45);
    chars[35] = (char) (chars[33] ^ 0x45);
    chars[9] = (char) (chars[35] ^ 0x5a);
    chars[0] = (char) (chars[35] ^ 0x75);
    chars[25] = (char) (chars[0] ^ 0x3b);
    chars[26] = (char) (chars[33] ^ 1);
    chars[34] = (char) (chars[26] ^ 0x4a);
    chars[7] = (char) (chars[0] ^ 0x3b);
    chars[28] = (char) (chars[29] ^ 0x45);
    chars[38] = (char) (chars[0] ^ 0x25);
    chars[1] = (char) (chars[29] ^ 0x4e);
    chars[5] = (char) (chars[0] ^ 0x3a);
    chars[21] = (char) (chars[5] ^ 0xb);
    chars[8] = (char) (chars[21] ^ 0xd);
    chars[36] = (char) (chars[38] ^ 0x24);
    chars[20] = (char) (chars[29] ^ 0x45);
    chars[11] = (char) (chars[30] ^ 0x10);
    chars[32] = (char) (chars[7] ^ 0x1e);
    chars[2] = (char) (chars[5] ^ 0x1d);
    chars[39] = (char) (chars[33] ^ 0);
    chars[4] = (char) (chars[36] ^ 0x37);
    chars[16] = (char) (chars[3] ^ 0x16);
    chars[6] = (char) (chars[11] ^ 3);
    chars[37] = (char) (chars[39] ^ 0x1c);
    chars[17] = (char) (chars[39] ^ 0xc);
    chars[10] = (char) (chars[25] ^ 0xb);
    chars[23] = (char) (chars[29] ^ 0x42);
    chars[15] = (char) (chars[6] ^ 0x15);
    chars[22] = (char) (chars[13] ^ 0x50);
    chars[19] = (char) (chars[12] ^ 0x54);
    chars[18] = (char) (chars[17] ^ 0x1a);
    chars[27] = (char) (chars[18] ^ 0x1f);
    chars[31] = (char) (chars[39] ^ 0x1c);
    chars[14] = (char) (chars[18] ^ 0x16);
    chars[24] = (char) (chars[37] ^ 0xc);
    return chars;
  }

  /**
   * Must yield the same char as saveLongTag.
   */
  private static char[] loadLongTag(int val) {
    return new char[]{(char) (0x1ba7 ^ val)};
  }

  /**
   * Property name read for every entry's value. A missing property throws JSONException inside the
   * per-entry catch.
   */
  private static char[] loadValueKey(int val) {
    return new char[]{(char) (0xffff95fe ^ val)};
  }

  /**
   * The seed sets chars[0], and chars[1] differs from it by 0xd. The result must match the two
   * chars from loadLongArrayTag.
   */
  private static char[] saveLongArrayTag(int val) {
    char[] chars = new char[2];
    chars[0] = (char) (0xffffba7e ^ val);
    chars[1] = (char) (chars[0] ^ 0xd);
    return chars;
  }

  /**
   * The seed sets chars[48], and every other slot is chained from an earlier one. Slots XORed with
   * 0 simply copy their source char.
   */
  private static char[] unsupportedTypeMessage(int val) {
    char[] chars = new char[56];
    chars[48] = (char) (0xffffe323 ^ val);
    chars[45] = (char) (chars[48] ^ 0);
    chars[28] = (char) (chars[45] ^ 0);
    chars[43] = (char) (chars[45] ^ 0);
    chars[7] = (char) (chars[28] ^ 0x16);
    chars[25] = (char) (chars[7] ^ 0x12);
    chars[9] = (char) (chars[45] ^ 0x17);
    chars[30] = (char) (chars[9] ^ 6);
    chars[11] = (char) (chars[9] ^ 0x13);
    chars[23] = (char) (chars[28] ^ 0x45);
    chars[2] = (char) (chars[45] ^ 0xb);
    chars[42] = (char) (chars[2] ^ 8);
    chars[22] = (char) (chars[25] ^ 4);
    chars[41] = (char) (chars[45] ^ 0);
    chars[34] = (char) (chars[45] ^ 0xd);
    chars[51] = (char) (chars[7] ^ 0x53);
    chars[39] = (char) (chars[45] ^ 0x35);
    chars[47] = (char) (chars[30] ^ 0x17);
    chars[33] = (char) (chars[9] ^ 0x21);
    chars[8] = (char) (chars[39] ^ 0x35);
    chars[20] = (char) (chars[22] ^ 1);
    chars[53] = (char) (chars[8] ^ 0x1c);
    chars[31] = (char) (chars[42] ^ 9);
    chars[19] = (char) (chars[2] ^ 0);
    chars[37] = (char) (chars[30] ^ 0x11);
    chars[35] = (char) (chars[28] ^ 4);
    chars[36] = (char) (chars[22] ^ 0x17);
    chars[24] = (char) (chars[31] ^ 0x19);
    chars[10] = (char) (chars[37] ^ 0xc);
    chars[49] = (char) (chars[31] ^ 0x1c);
    chars[21] = (char) (chars[25] ^ 0xd);
    chars[12] = (char) (chars[39] ^ 0x3c);
    chars[17] = (char) (chars[53] ^ 0x1b);
    chars[26] = (char) (chars[25] ^ 0xd);
    chars[1] = (char) (chars[34] ^ 9);
    chars[0] = (char) (chars[1] ^ 0x22);
    chars[46] = (char) (chars[41] ^ 0xb);
    chars[32] = (char) (chars[51] ^ 0);
    chars[44] = (char) (chars[19] ^ 0x1c);
    chars[15] = (char) (chars[26] ^ 9);
    chars[54] = (char) (chars[22] ^ 0x15);
    chars[52] = (char) (chars[44] ^ 0x26);
    chars[40] = (char) (chars[49] ^ 1);
    chars[55] = (char) (chars[2] ^ 0xb);
    chars[3] = (char) (chars[45] ^ 0xb);
    chars[50] = (char) (chars[20] ^ 0x4a);
    chars[5] = (char) (chars[47] ^ 0x17);
    chars[4] = (char) (chars[53] ^ 0x16);
    chars[27] = (char) (chars[43] ^ 0x10);
    chars[16] = (char) (chars[26] ^ 0x4c);
    chars[13] = (char) (chars[54] ^ 0x19);
    chars[29] = (char) (chars[27] ^ 0x55);
    chars[14] = (char) (chars[24] ^ 0xc);
    chars[6] = (char) (chars[13] ^ 0x49);
    chars[18] = (char) (chars[49] ^ 6);
    chars[38] = (char) (chars[52] ^ 0x30);
    return chars;
  }

  /**
   * The seed sets chars[1], and chars[0] differs from it by 8. loadIntArrayTag derives the pair
   * the other way round, but both must give the same two chars.
   */
  private static char[] saveIntArrayTag(int val) {
    char[] chars = new char[2];
    chars[1] = (char) (0xfffff2a5 ^ val);
    chars[0] = (char) (chars[1] ^ 8);
    return chars;
  }

  /**
   * The seed sets chars[0], and chars[1] follows by XOR 8. The result must match saveIntArrayTag.
   */
  private static char[] loadIntArrayTag(int val) {
    char[] chars = new char[2];
    chars[0] = (char) (0xffff9f6b ^ val);
    chars[1] = (char) (chars[0] ^ 8);
    return chars;
  }

  /**
   * A 64-char message chained from chars[0], the only slot taken directly from the seed.
   */
  private static char[] loadErrorMessage(int val) {
    char[] chars = new char[64];
    chars[0] = (char) (0x324 ^ val);
    chars[38] = (char) (chars[0] ^ 0x20);
    chars[22] = (char) (chars[0] ^ 0x37);
    chars[20] = (char) (chars[0] ^ 0x65);
    chars[45] = (char) (chars[38] ^ 0x33);
    chars[31] = (char) (chars[38] ^ 1);
    chars[18] = (char) (chars[22] ^ 0x1e);
    chars[62] = (char) (chars[22] ^ 1);
    chars[33] = (char) (chars[22] ^ 0);
    chars[15] = (char) (chars[0] ^ 0x30);
    chars[56] = (char) (chars[22] ^ 0x52);
    chars[30] = (char) (chars[20] ^ 0x45);
    chars[32] = (char) (chars[15] ^ 0x25);
    chars[48] = (char) (chars[62] ^ 6);
    chars[14] = (char) (chars[56] ^ 0x42);
    chars[8] = (char) (chars[15] ^ 0x14);
    chars[1] = (char) (chars[32] ^ 0x22);
    chars[3] = (char) (chars[15] ^ 0x1a);
    chars[34] = (char) (chars[15] ^ 0x10);
    chars[6] = (char) (chars[3] ^ 3);
    chars[46] = (char) (chars[20] ^ 0x41);
    chars[61] = (char) (chars[45] ^ 0x39);
    chars[47] = (char) (chars[15] ^ 0x19);
    chars[16] = (char) (chars[14] ^ 0xc);
    chars[42] = (char) (chars[31] ^ 0x17);
    chars[5] = (char) (chars[61] ^ 0x4f);
    chars[63] = (char) (chars[34] ^ 0x11);
    chars[7] = (char) (chars[34] ^ 0xa);
    chars[17] = (char) (chars[15] ^ 0x11);
    chars[25] = (char) (chars[17] ^ 0x44);
    chars[9] = (char) (chars[15] ^ 0x11);
    chars[12] = (char) (chars[0] ^ 0x22);
    chars[19] = (char) (chars[20] ^ 0x45);
    chars[10] = (char) (chars[14] ^ 0xb);
    chars[11] = (char) (chars[15] ^ 0x1b);
    chars[27] = (char) (chars[19] ^ 0xd);
    chars[41] = (char) (chars[0] ^ 0x20);
    chars[57] = (char) (chars[41] ^ 7);
    chars[21] = (char) (chars[0] ^ 0x23);
    chars[49] = (char) (chars[27] ^ 0xd);
    chars[2] = (char) (chars[62] ^ 1);
    chars[50] = (char) (chars[46] ^ 0x12);
    chars[60] = (char) (chars[22] ^ 0x1e);
    chars[29] = (char) (chars[20] ^ 0x52);
    chars[44] = (char) (chars[63] ^ 0x54);
    chars[28] = (char) (chars[11] ^ 0xf);
    chars[51] = (char) (chars[16] ^ 0x4e);
    chars[39] = (char) (chars[8] ^ 0xf);
    chars[58] = (char) (chars[30] ^ 0);
    chars[43] = (char) (chars[2] ^ 0x5c);
    chars[35] = (char) (chars[61] ^ 9);
    chars[52] = (char) (chars[46] ^ 0x16);
    chars[59] = (char) (chars[21] ^ 0x46);
    chars[54] = (char) (chars[6] ^ 0);
    chars[24] = (char) (chars[50] ^ 0x1e);
    chars[26] = (char) (chars[61] ^ 0x3c);
    chars[23] = (char) (chars[45] ^ 0x39);
    chars[40] = (char) (chars[3] ^ 0xc);
    chars[53] = (char) (chars[30] ^ 0xc);
    chars[37] = (char) (chars[44] ^ 0x52);
    chars[55] = (char) (chars[46] ^ 0xd);
    chars[13] = (char) (chars[35] ^ 0x46);
    chars[4] = (char) (chars[20] ^ 0x52);
    chars[36] = (char) (chars[58] ^ 0);
    return chars;
  }

  /**
   * Must yield the same char as saveDoubleTag.
   */
  private static char[] loadDoubleTag(int val) {
    return new char[]{(char) (0xffffa7b9 ^ val)};
  }

  /**
   * Must yield the same char as loadTypeKey.
   */
  private static char[] saveTypeKey(int val) {
    return new char[]{(char) (0x393b ^ val)};
  }

  /**
   * Property name holding each entry's tag. load compares it against the tag helpers.
   */
  private static char[] loadTypeKey(int val) {
    return new char[]{(char) (0x23d5 ^ val)};
  }

  /**
   * A 57-char message whose seed-derived slot is chars[9]. All other slots follow from slots
   * assigned before them.
   */
  private static char[] entryErrorMessage(int val) {
    char[] chars = new char[57];
    chars[9] = (char) (0xffffd8ae ^ val);
    chars[13] = (char) (chars[9] ^ 0x44);
    chars[8] = (char) (chars[13] ^ 0x41);
    chars[19] = (char) (chars[9] ^ 0x44);
    chars[21] = (char) (chars[19] ^ 0x52);
    chars[20] = (char) (chars[21] ^ 0x14);
    chars[35] = (char) (chars[8] ^ 4);
    chars[25] = (char) (chars[20] ^ 0x35);
    chars[56] = (char) (chars[8] ^ 5);
    chars[15] = (char) (chars[25] ^ 0x32);
    chars[33] = (char) (chars[19] ^ 0x45);
    chars[27] = (char) (chars[8] ^ 0);
    chars[52] = (char) (chars[19] ^ 0x4f);
    chars[28] = (char) (chars[56] ^ 0x16);
    chars[44] = (char) (chars[9] ^ 0x32);
    chars[45] = (char) (chars[9] ^ 5);
    chars[46] = (char) (chars[28] ^ 0x1e);
    chars[29] = (char) (chars[28] ^ 0x17);
    chars[48] = (char) (chars[20] ^ 3);
    chars[42] = (char) (chars[44] ^ 0x78);
    chars[31] = (char) (chars[25] ^ 3);
    chars[53] = (char) (chars[27] ^ 0x11);
    chars[41] = (char) (chars[45] ^ 0x12);
    chars[50] = (char) (chars[48] ^ 1);
    chars[23] = (char) (chars[52] ^ 2);
    chars[24] = (char) (chars[33] ^ 0x45);
    chars[49] = (char) (chars[25] ^ 0x73);
    chars[47] = (char) (chars[25] ^ 0x26);
    chars[1] = (char) (chars[49] ^ 0x52);
    chars[16] = (char) (chars[15] ^ 0xd);
    chars[39] = (char) (chars[25] ^ 0x30);
    chars[40] = (char) (chars[45] ^ 4);
    chars[37] = (char) (chars[23] ^ 8);
    chars[55] = (char) (chars[15] ^ 4);
    chars[14] = (char) (chars[1] ^ 4);
    chars[43] = (char) (chars[41] ^ 0x53);
    chars[12] = (char) (chars[47] ^ 0x12);
    chars[17] = (char) (chars[46] ^ 0x19);
    chars[36] = (char) (chars[31] ^ 0x22);
    chars[2] = (char) (chars[25] ^ 0x21);
    chars[10] = (char) (chars[35] ^ 0xc);
    chars[6] = (char) (chars[42] ^ 0x5c);
    chars[30] = (char) (chars[12] ^ 3);
    chars[54] = (char) (chars[27] ^ 0x11);
    chars[22] = (char) (chars[47] ^ 0x1a);
    chars[0] = (char) (chars[25] ^ 0x16);
    chars[3] = (char) (chars[30] ^ 0xb);
    chars[11] = (char) (chars[1] ^ 0x1c);
    chars[51] = (char) (chars[49] ^ 0x52);
    chars[5] = (char) (chars[31] ^ 0x70);
    chars[26] = (char) (chars[11] ^ 6);
    chars[4] = (char) (chars[17] ^ 7);
    chars[18] = (char) (chars[2] ^ 0x17);
    chars[34] = (char) (chars[49] ^ 0x46);
    chars[38] = (char) (chars[28] ^ 0x1c);
    chars[32] = (char) (chars[19] ^ 0x52);
    chars[7] = (char) (chars[24] ^ 0x45);
    return chars;
  }

  /**
   * Property name for each entry's Bundle key. It must yield the same char as saveNameKey.
   */
  private static char[] loadNameKey(int val) {
    return new char[]{(char) (0xffffdc78 ^ val)};
  }

  /**
   * Must yield the same char as loadStringTag.
   */
  private static char[] saveStringTag(int val) {
    return new char[]{(char) (0x7a65 ^ val)};
  }

  /**
   * A 50-char message seeded through chars[18]. It is logged alongside the JSONException in
   * serialize.
   */
  private static char[] saveErrorMessage(int val) {
    char[] chars = new char[50];
    chars[18] = (char) (0x764 ^ val);
    chars[19] = (char) (chars[18] ^ 0x1b);
    chars[49] = (char) (chars[19] ^ 0x1d);
    chars[40] = (char) (chars[18] ^ 7);
    chars[25] = (char) (chars[49] ^ 0x12);
    chars[38] = (char) (chars[49] ^ 0x17);
    chars[37] = (char) (chars[38] ^ 1);
    chars[10] = (char) (chars[49] ^ 0x1a);
    chars[3] = (char) (chars[37] ^ 0xb);
    chars[27] = (char) (chars[37] ^ 0x10);
    chars[46] = (char) (chars[40] ^ 0x1c);
    chars[11] = (char) (chars[10] ^ 8);
    chars[6] = (char) (chars[49] ^ 0x53);
    chars[39] = (char) (chars[46] ^ 0x3e);
    chars[0] = (char) (chars[11] ^ 0x22);
    chars[42] = (char) (chars[25] ^ 7);
    chars[28] = (char) (chars[46] ^ 0xb);
    chars[21] = (char) (chars[3] ^ 2);
    chars[48] = (char) (chars[49] ^ 0x16);
    chars[16] = (char) (chars[38] ^ 0x44);
    chars[45] = (char) (chars[39] ^ 0x35);
    chars[43] = (char) (chars[25] ^ 4);
    chars[5] = (char) (chars[0] ^ 0x37);
    chars[36] = (char) (chars[21] ^ 0x1e);
    chars[35] = (char) (chars[25] ^ 0);
    chars[26] = (char) (chars[49] ^ 0x1f);
    chars[14] = (char) (chars[3] ^ 0x14);
    chars[4] = (char) (chars[38] ^ 0xb);
    chars[22] = (char) (chars[26] ^ 9);
    chars[9] = (char) (chars[49] ^ 1);
    chars[13] = (char) (chars[6] ^ 0x49);
    chars[2] = (char) (chars[35] ^ 0xf);
    chars[15] = (char) (chars[19] ^ 0xb);
    chars[23] = (char) (chars[25] ^ 0x41);
    chars[47] = (char) (chars[28] ^ 6);
    chars[33] = (char) (chars[42] ^ 0x35);
    chars[24] = (char) (chars[18] ^ 3);
    chars[31] = (char) (chars[0] ^ 0x2c);
    chars[12] = (char) (chars[46] ^ 2);
    chars[34] = (char) (chars[46] ^ 6);
    chars[1] = (char) (chars[25] ^ 0);
    chars[44] = (char) (chars[15] ^ 0x17);
    chars[17] = (char) (chars[15] ^ 7);
    chars[29] = (char) (chars[33] ^ 0x73);
    chars[7] = (char) (chars[27] ^ 6);
    chars[8] = (char) (chars[5] ^ 0x11);
    chars[41] = (char) (chars[16] ^ 0x45);
    chars[30] = (char) (chars[7] ^ 7);
    chars[32] = (char) (chars[26] ^ 0x4c);
    chars[20] = (char) (chars[9] ^ 0x16);
    return chars;
  }

  /**
   * The seed sets chars[1], and chars[0] differs from it by 0xd. The result must match
   * saveLongArrayTag.
   */
  private static char[] loadLongArrayTag(int val) {
    char[] chars = new char[2];
    chars[1] = (char) (0x4bd6 ^ val);
    chars[0] = (char) (chars[1] ^ 0xd);
    return chars;
  }

  /**
   * Must yield the same char as loadNameKey.
   */
  private static char[] saveNameKey(int val) {
    return new char[]{(char) (0x4617 ^ val)};
  }

  /**
   * Must yield the same char as loadLongTag.
   */
  private static char[] saveLongTag(int val) {
    return new char[]{(char) (0xffffb9bf ^ val)};
  }

}
