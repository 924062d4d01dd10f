/*
 * Stores configuration through a SettingsStore, as raw strings and as serialized JSON objects, and
 * builds display labels from a stored JSON document. restoreState takes one JSON document, pulls
 * two string fields and three object fields out of it, and passes each to the matching save
 * method. Each save method skips null or blank input, so a field that is missing from the document
 * causes no write for its slot. loadJson reparses the stored labels document on every call, and
 * getFormattedString and getFormattedLabel build on it. Lookup and parse failures are logged and
 * turned into null, empty or default results rather than thrown. Every key, log tag and message
 * comes from a private static builder that assembles its string from a char array on each call.
 */
package app.config;

import app.util3.DataUtils;
import app.log.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigAccessor {
	/**
	 * Every read and write goes through this field. It is public and not final, so assigning
	 * another store sends all later calls to that store.
	 */
	public SettingsStore store;

	/**
	 * The store is not null-checked. A null store fails with NullPointerException on the first
	 * call that reaches it.
	 */
	public ConfigAccessor(SettingsStore store) {
		this.store = store;
	}

	/**
	 * Writes only when DataUtils.isNotBlank passes, so blank input is dropped without any error.
	 * The text is not checked to be JSON here, whatever the parameter name says.
	 */
	public final void saveString(String jsonString) {
		if (DataUtils.isNotBlank(jsonString)) {
			store.setStringS(jsonString);
		}
	}

	/**
	 * Uses the same blank guard for the second string slot. restoreState relies on this guard to
	 * drop the empty string that getStringValue returns for a missing field.
	 */
	public final void saveStringSecond(String jsonString) {
		if (DataUtils.isNotBlank(jsonString)) {
			store.setStringT(jsonString);
		}
	}

	/**
	 * Serializes the object with JSONObject.toString before writing. A null object, such as the
	 * one getJsonObject returns for a missing key, means the store is not called at all. An empty
	 * object is still written.
	 */
	public final void saveObject(JSONObject obj) {
		if (obj != null) {
			store.setStringW(obj.toString());
		}
	}

	/**
	 * Uses the same null guard as saveObject, writing to the second object slot.
	 */
	public final void saveObjectSecond(JSONObject obj) {
		if (obj != null) {
			store.setStringY(obj.toString());
		}
	}

	/**
	 * Uses the same null guard, writing to the third object slot.
	 */
	public final void saveObjectThird(JSONObject obj) {
		if (obj != null) {
			store.setStringJ(obj.toString());
		}
	}

	/**
	 * Reads the labels document from the store on every call, with no caching. It returns null
	 * both when the stored text is blank and when it fails to parse, so callers must null-check
	 * the result.
	 */
	public final JSONObject loadJson() {
		String raw = store.readStringZ();
		if (DataUtils.isBlank(raw)) {
			return null;
		}
		try {
			// The catch takes any Exception, so a malformed stored document is logged under
			// loadLogTag and loadErrorMessage and never reaches the caller.
			return new JSONObject(raw);
		} catch (Exception ex) {
			Logger.error(loadLogTag(), loadErrorMessage(), ex);
			return null;
		}
	}

	/**
	 * parent.getJSONObject throws JSONException when the key is absent or does not hold an object.
	 * That case is logged with the key appended to the message and turned into null. A null parent
	 * raises NullPointerException, which this catch does not handle.
	 */
	public final JSONObject getJsonObject(String key, JSONObject parent) {
		try {
			return parent.getJSONObject(key);
		} catch (JSONException ex) {
			Logger.error(objectLogTag(), objectErrorMessage() + key, ex);
			return null;
		}
	}

	/**
	 * Returns the empty string, not null, on a JSONException. This lets restoreState pass the
	 * result straight to saveString, whose blank check then skips the write.
	 */
	public final String getStringValue(String key, JSONObject parent) {
		try {
			return parent.getString(key);
		} catch (JSONException ex) {
			Logger.error(stringLogTag(), stringErrorMessage() + key, ex);
			return "";
		}
	}

	// Looks up a template by key and substitutes the index for the template's placeholder.
	public final String getFormattedString(int index, String key) {
		// The stored document is reloaded and reparsed on every call, so each label costs one
		// store read and one parse.
		JSONObject obj = loadJson();
		// The default label is returned whenever the stored document is missing or unparsable.
		String result = defaultLabel();
		if (obj == null) {
			return result;
		}
		try {
			// This takes two lookups in the same document: the template stored under key, and the
			// placeholder text stored under placeholderKey.
			result = obj.getString(key);
			// String.replace substitutes every occurrence of the placeholder. For example, with
			// template "Item X of X", placeholder "X" and index 4, the result is "Item 4 of 4".
			result = result.replace(obj.getString(placeholderKey()), String.valueOf(index));
		} catch (Exception ex) {
			// Any failure, such as a missing template or a missing placeholder entry, yields the
			// default label and never a half-built string.
			Logger.error(formatLogTag(), formatErrorMessage(), ex);
			return defaultLabel();
		}
		return result;
	}

	/**
	 * Returns without writing when the input is blank or fails DataUtils.isValidJson. Otherwise it
	 * writes five slots in a fixed order. Each missing field is absorbed inside getStringValue or
	 * getJsonObject, so one absent field does not stop the others. The method is not final, so a
	 * subclass may replace it.
	 */
	public void restoreState(String jsonString) {
		if (DataUtils.isBlank(jsonString) || !DataUtils.isValidJson(jsonString)) {
			return;
		}
		try {
			// An exception from parsing or from any store write lands in the outer catch. Slots
			// already written by then stay written, and the remaining writes are skipped.
			JSONObject root = new JSONObject(jsonString);
			saveString(getStringValue(firstStringKey(), root));
			saveStringSecond(getStringValue(secondStringKey(), root));
			saveObject(getJsonObject(firstObjectKey(), root));
			saveObjectSecond(getJsonObject(secondObjectKey(), root));
			saveObjectThird(getJsonObject(thirdObjectKey(), root));
		} catch (Exception ex) {
			Logger.error(restoreLogTag(), restoreErrorMessage(), ex);
		}
	}

	/**
	 * Passes through to the store with no blank or null handling.
	 */
	public String getPrimaryValue() {
		return store.readStringC();
	}

	/**
	 * Like getPrimaryValue, this passes through unchanged.
	 */
	public String getSecondaryValue() {
		return store.readStringW();
	}

	/**
	 * Returns a raw Map, so callers must cast its entries. How blank or malformed stored text is
	 * handled is left to DataUtils.jsonToStringMap.
	 */
	public Map getValues() {
		String raw = store.readStringH();
		return DataUtils.jsonToStringMap(raw);
	}

	/**
	 * Converts the secondary values JSON the same way as getValues.
	 */
	public Map getSecondaryValues() {
		String raw = store.readStringJ2();
		return DataUtils.jsonToStringMap(raw);
	}

	/**
	 * Only indices above 1 use the multiple-label template. For idx 2 that template is filled with
	 * "2", while idx 1, 0 and negative values all use the single-label template, filled with "1",
	 * "0" or, for example, "-3".
	 */
	public String getFormattedLabel(int idx) {
		return idx > 1 ? getFormattedString(idx, multipleLabelKey()) : getFormattedString(idx, singleLabelKey());
	}

	/**
	 * Builds the message that getJsonObject logs, with the failing key appended directly after it
	 * and no separator added here.
	 */
	private static String objectErrorMessage()
	{
		// The first assignment XORs two int constants and casts the result to char, keeping the
		// low 16 bits. Every later slot XORs an already filled slot with a small constant, so
		// these statements must stay in this order. All 40 slots are assigned exactly once.
		char[] chars = new char[40];
		chars[21] = (char) (0x442d ^ 0x4447);
		chars[32] = (char) (chars[21] ^ 0xc);
		chars[2] = (char) (chars[21] ^ 0x18);
		chars[9] = (char) (chars[32] ^ 0x14);
		chars[34] = (char) (chars[32] ^ 0x14);
		chars[24] = (char) (chars[21] ^ 4);
		chars[5] = (char) (chars[2] ^ 0x52);
		chars[4] = (char) (chars[5] ^ 0x52);
		chars[22] = (char) (chars[5] ^ 0x53);
		chars[28] = (char) (chars[4] ^ 0x1e);
		chars[30] = (char) (chars[9] ^ 0x17);
		chars[29] = (char) (chars[2] ^ 7);
		chars[3] = (char) (chars[32] ^ 9);
		chars[10] = (char) (chars[9] ^ 0x17);
		chars[38] = (char) (chars[9] ^ 0xb);
		chars[33] = (char) (chars[28] ^ 3);
		chars[13] = (char) (chars[21] ^ 3);
		chars[27] = (char) (chars[4] ^ 0x13);
		chars[36] = (char) (chars[30] ^ 0xe);
		chars[15] = (char) (chars[4] ^ 0x15);
		chars[20] = (char) (chars[33] ^ 0x4f);
		chars[14] = (char) (chars[27] ^ 0xf);
		chars[18] = (char) (chars[2] ^ 0x1a);
		chars[19] = (char) (chars[28] ^ 9);
		chars[6] = (char) (chars[24] ^ 7);
		chars[7] = (char) (chars[13] ^ 7);
		chars[11] = (char) (chars[34] ^ 0x13);
		chars[31] = (char) (chars[32] ^ 0x46);
		chars[0] = (char) (chars[28] ^ 0x29);
		chars[23] = (char) (chars[14] ^ 1);
		chars[37] = (char) (chars[18] ^ 0xd);
		chars[26] = (char) (chars[30] ^ 0x13);
		chars[1] = (char) (chars[13] ^ 0x1b);
		chars[16] = (char) (chars[14] ^ 0x4e);
		chars[35] = (char) (chars[13] ^ 0x49);
		chars[17] = (char) (chars[10] ^ 0x11);
		chars[12] = (char) (chars[33] ^ 0xb);
		chars[8] = (char) (chars[22] ^ 0x53);
		chars[39] = (char) (chars[30] ^ 0x45);
		chars[25] = (char) (chars[1] ^ 0x52);
		// intern returns the pooled instance, so repeated calls yield the same reference even
		// though the array is rebuilt on each call.
		return new String(chars).intern();
	}

	private static String objectLogTag()
	{
		char[] chars = new char[14];
		chars[11] = (char) (0xffff8102 ^ 0xffff816c);
		chars[1] = (char) (chars[11] ^ 0xb);
		chars[5] = (char) (chars[1] ^ 6);
		chars[3] = (char) (chars[5] ^ 0x11);
		chars[6] = (char) (chars[1] ^ 0x21);
		chars[4] = (char) (chars[1] ^ 0xc);
		chars[8] = (char) (chars[11] ^ 0x1a);
		chars[9] = (char) (chars[4] ^ 8);
		chars[0] = (char) (chars[5] ^ 4);
		chars[10] = (char) (chars[1] ^ 0x28);
		chars[2] = (char) (chars[11] ^ 0);
		chars[13] = (char) (chars[2] ^ 0x1c);
		chars[7] = (char) (chars[5] ^ 2);
		chars[12] = (char) (chars[5] ^ 4);
		return new String(chars).intern();
	}

	/**
	 * Builds the message that getStringValue logs, with the missing key appended directly after
	 * it.
	 */
	private static String stringErrorMessage()
	{
		char[] chars = new char[40];
		chars[38] = (char) (0xffff8feb ^ 0xffff8f92);
		chars[35] = (char) (chars[38] ^ 0x59);
		chars[33] = (char) (chars[38] ^ 0x16);
		chars[24] = (char) (chars[38] ^ 0x17);
		chars[5] = (char) (chars[33] ^ 0x4f);
		chars[13] = (char) (chars[38] ^ 0x10);
		chars[19] = (char) (chars[38] ^ 0x1c);
		chars[17] = (char) (chars[33] ^ 0x1b);
		chars[15] = (char) (chars[19] ^ 2);
		chars[2] = (char) (chars[13] ^ 0x1b);
		chars[9] = (char) (chars[33] ^ 0x1d);
		chars[23] = (char) (chars[24] ^ 1);
		chars[6] = (char) (chars[13] ^ 0);
		chars[30] = (char) (chars[2] ^ 0x17);
		chars[12] = (char) (chars[35] ^ 0x44);
		chars[28] = (char) (chars[13] ^ 5);
		chars[11] = (char) (chars[30] ^ 4);
		chars[7] = (char) (chars[17] ^ 0x1a);
		chars[39] = (char) (chars[7] ^ 0x4e);
		chars[16] = (char) (chars[7] ^ 0x4e);
		chars[21] = (char) (chars[35] ^ 0x4a);
		chars[37] = (char) (chars[7] ^ 0xb);
		chars[31] = (char) (chars[21] ^ 0x4a);
		chars[8] = (char) (chars[5] ^ 0);
		chars[0] = (char) (chars[28] ^ 0x29);
		chars[36] = (char) (chars[6] ^ 2);
		chars[29] = (char) (chars[19] ^ 0x10);
		chars[32] = (char) (chars[30] ^ 3);
		chars[25] = (char) (chars[0] ^ 0x65);
		chars[1] = (char) (chars[13] ^ 0x1b);
		chars[10] = (char) (chars[39] ^ 0x45);
		chars[22] = (char) (chars[37] ^ 0x16);
		chars[26] = (char) (chars[29] ^ 3);
		chars[18] = (char) (chars[10] ^ 0xd);
		chars[3] = (char) (chars[33] ^ 0);
		chars[4] = (char) (chars[0] ^ 0x37);
		chars[27] = (char) (chars[10] ^ 4);
		chars[14] = (char) (chars[30] ^ 0xb);
		chars[34] = (char) (chars[25] ^ 0x52);
		chars[20] = (char) (chars[22] ^ 0x53);
		return new String(chars).intern();
	}

	/**
	 * Builds the log tag used by getStringValue.
	 */
	private static String stringLogTag()
	{
		char[] chars = new char[14];
		chars[3] = (char) (0x25df ^ 0x25ad);
		chars[13] = (char) (chars[3] ^ 0);
		chars[7] = (char) (chars[3] ^ 0x13);
		chars[6] = (char) (chars[13] ^ 0x36);
		chars[4] = (char) (chars[3] ^ 0x1b);
		chars[10] = (char) (chars[13] ^ 0x3f);
		chars[9] = (char) (chars[7] ^ 0);
		chars[0] = (char) (chars[7] ^ 6);
		chars[11] = (char) (chars[6] ^ 0x2a);
		chars[12] = (char) (chars[0] ^ 0);
		chars[8] = (char) (chars[13] ^ 6);
		chars[5] = (char) (chars[11] ^ 0xd);
		chars[2] = (char) (chars[8] ^ 0x1a);
		chars[1] = (char) (chars[13] ^ 0x17);
		return new String(chars).intern();
	}

	/**
	 * Builds the log tag used when loadJson fails to parse the stored document.
	 */
	private static String loadLogTag()
	{
		char[] chars = new char[14];
		chars[0] = (char) (0xffffaca1 ^ 0xffffacc6);
		chars[1] = (char) (chars[0] ^ 2);
		chars[3] = (char) (chars[1] ^ 0x17);
		chars[10] = (char) (chars[0] ^ 0x2a);
		chars[4] = (char) (chars[3] ^ 0x1b);
		chars[2] = (char) (chars[10] ^ 0x23);
		chars[12] = (char) (chars[10] ^ 0x2a);
		chars[11] = (char) (chars[1] ^ 0xb);
		chars[5] = (char) (chars[12] ^ 4);
		chars[6] = (char) (chars[2] ^ 0x2a);
		chars[9] = (char) (chars[1] ^ 4);
		chars[13] = (char) (chars[11] ^ 0x1c);
		chars[7] = (char) (chars[2] ^ 0xf);
		chars[8] = (char) (chars[1] ^ 0x11);
		return new String(chars).intern();
	}

	/**
	 * Builds the 50-character message that loadJson logs together with the parse exception.
	 */
	private static String loadErrorMessage()
	{
		char[] chars = new char[50];
		chars[20] = (char) (0xa7a ^ 0xa1f);
		chars[23] = (char) (chars[20] ^ 0x45);
		chars[36] = (char) (chars[20] ^ 6);
		chars[7] = (char) (chars[23] ^ 0x4e);
		chars[24] = (char) (chars[36] ^ 0);
		chars[15] = (char) (chars[24] ^ 4);
		chars[35] = (char) (chars[7] ^ 7);
		chars[46] = (char) (chars[24] ^ 0x17);
		chars[14] = (char) (chars[15] ^ 9);
		chars[12] = (char) (chars[15] ^ 3);
		chars[44] = (char) (chars[7] ^ 1);
		chars[18] = (char) (chars[23] ^ 0x4e);
		chars[38] = (char) (chars[7] ^ 0x1a);
		chars[27] = (char) (chars[20] ^ 0xb);
		chars[10] = (char) (chars[15] ^ 2);
		chars[4] = (char) (chars[46] ^ 6);
		chars[39] = (char) (chars[35] ^ 0);
		chars[5] = (char) (chars[15] ^ 0x47);
		chars[28] = (char) (chars[24] ^ 0x17);
		chars[16] = (char) (chars[36] ^ 0x43);
		chars[2] = (char) (chars[39] ^ 0x1b);
		chars[40] = (char) (chars[14] ^ 1);
		chars[29] = (char) (chars[2] ^ 0x52);
		chars[43] = (char) (chars[35] ^ 0xa);
		chars[6] = (char) (chars[16] ^ 0x49);
		chars[33] = (char) (chars[15] ^ 0xe);
		chars[22] = (char) (chars[4] ^ 0x16);
		chars[34] = (char) (chars[40] ^ 9);
		chars[21] = (char) (chars[12] ^ 5);
		chars[49] = (char) (chars[23] ^ 0x54);
		chars[48] = (char) (chars[38] ^ 0x1a);
		chars[31] = (char) (chars[21] ^ 0xe);
		chars[8] = (char) (chars[40] ^ 0x4f);
		chars[47] = (char) (chars[24] ^ 6);
		chars[25] = (char) (chars[47] ^ 0xa);
		chars[0] = (char) (chars[47] ^ 0x20);
		chars[37] = (char) (chars[44] ^ 0xe);
		chars[19] = (char) (chars[46] ^ 6);
		chars[3] = (char) (chars[49] ^ 0x1b);
		chars[11] = (char) (chars[18] ^ 0xf);
		chars[45] = (char) (chars[27] ^ 0);
		chars[30] = (char) (chars[49] ^ 0x1a);
		chars[26] = (char) (chars[10] ^ 0x10);
		chars[41] = (char) (chars[31] ^ 1);
		chars[32] = (char) (chars[20] ^ 0x11);
		chars[1] = (char) (chars[37] ^ 0x13);
		chars[9] = (char) (chars[24] ^ 0x11);
		chars[42] = (char) (chars[7] ^ 0x4e);
		chars[17] = (char) (chars[42] ^ 0x55);
		chars[13] = (char) (chars[29] ^ 0x49);
		return new String(chars).intern();
	}

	/**
	 * Builds the fallback that getFormattedString returns when the document, the template or the
	 * placeholder entry is unavailable.
	 */
	private static String defaultLabel()
	{
		char[] chars = new char[21];
		chars[18] = (char) (0x51da ^ 0x51bd);
		chars[19] = (char) (chars[18] ^ 2);
		chars[4] = (char) (chars[18] ^ 0xf);
		chars[5] = (char) (chars[18] ^ 6);
		chars[9] = (char) (chars[4] ^ 6);
		chars[12] = (char) (chars[5] ^ 0x41);
		chars[8] = (char) (chars[4] ^ 0x48);
		chars[20] = (char) (chars[9] ^ 0x1d);
		chars[7] = (char) (chars[8] ^ 0x45);
		chars[11] = (char) (chars[12] ^ 0x57);
		chars[17] = (char) (chars[19] ^ 4);
		chars[10] = (char) (chars[17] ^ 4);
		chars[16] = (char) (chars[7] ^ 0x16);
		chars[3] = (char) (chars[12] ^ 0);
		chars[6] = (char) (chars[7] ^ 0x13);
		chars[15] = (char) (chars[17] ^ 0x12);
		chars[14] = (char) (chars[16] ^ 0x16);
		chars[0] = (char) (chars[6] ^ 0x2f);
		chars[1] = (char) (chars[8] ^ 0x4f);
		chars[13] = (char) (chars[19] ^ 8);
		chars[2] = (char) (chars[0] ^ 0x2c);
		return new String(chars).intern();
	}

	/**
	 * Builds the key whose value in the labels document is the placeholder text that
	 * getFormattedString replaces with the index.
	 */
	private static String placeholderKey()
	{
		char[] chars = new char[11];
		chars[4] = (char) (0xffffc1fb ^ 0xffffc19e);
		chars[7] = (char) (chars[4] ^ 9);
		chars[5] = (char) (chars[4] ^ 0xd);
		chars[6] = (char) (chars[7] ^ 3);
		chars[3] = (char) (chars[4] ^ 6);
		chars[0] = (char) (chars[6] ^ 0x1f);
		chars[2] = (char) (chars[6] ^ 0xe);
		chars[1] = (char) (chars[7] ^ 0);
		chars[8] = (char) (chars[0] ^ 0x14);
		chars[10] = (char) (chars[4] ^ 0x17);
		chars[9] = (char) (chars[3] ^ 6);
		return new String(chars).intern();
	}

	/**
	 * Builds the log tag used when formatting a label fails.
	 */
	private static String formatLogTag()
	{
		char[] chars = new char[14];
		chars[1] = (char) (0xffffbfca ^ 0xffffbfaf);
		chars[3] = (char) (chars[1] ^ 0x17);
		chars[12] = (char) (chars[1] ^ 2);
		chars[2] = (char) (chars[3] ^ 0x1c);
		chars[8] = (char) (chars[3] ^ 6);
		chars[9] = (char) (chars[3] ^ 0x13);
		chars[6] = (char) (chars[1] ^ 0x21);
		chars[7] = (char) (chars[9] ^ 0);
		chars[5] = (char) (chars[8] ^ 0x17);
		chars[4] = (char) (chars[5] ^ 0xa);
		chars[0] = (char) (chars[9] ^ 6);
		chars[11] = (char) (chars[9] ^ 0xf);
		chars[13] = (char) (chars[6] ^ 0x36);
		chars[10] = (char) (chars[0] ^ 0x2a);
		return new String(chars).intern();
	}

	/**
	 * Builds the message logged alongside formatLogTag. The failing key is not appended to it.
	 */
	private static String formatErrorMessage()
	{
		char[] chars = new char[41];
		chars[21] = (char) (0xffffde11 ^ 0xffffde31);
		chars[34] = (char) (chars[21] ^ 0);
		chars[10] = (char) (chars[34] ^ 0x4f);
		chars[26] = (char) (chars[34] ^ 0x41);
		chars[27] = (char) (chars[34] ^ 0x44);
		chars[4] = (char) (chars[10] ^ 0x1d);
		chars[31] = (char) (chars[21] ^ 0x55);
		chars[17] = (char) (chars[26] ^ 0x15);
		chars[39] = (char) (chars[4] ^ 0x1c);
		chars[1] = (char) (chars[10] ^ 0x1d);
		chars[7] = (char) (chars[39] ^ 0);
		chars[37] = (char) (chars[1] ^ 0);
		chars[6] = (char) (chars[37] ^ 0x1b);
		chars[24] = (char) (chars[1] ^ 0);
		chars[0] = (char) (chars[17] ^ 0x31);
		chars[40] = (char) (chars[6] ^ 0xe);
		chars[38] = (char) (chars[21] ^ 0x49);
		chars[33] = (char) (chars[21] ^ 0x54);
		chars[19] = (char) (chars[1] ^ 0x1c);
		chars[12] = (char) (chars[4] ^ 1);
		chars[28] = (char) (chars[12] ^ 0x53);
		chars[23] = (char) (chars[40] ^ 9);
		chars[29] = (char) (chars[39] ^ 0xd);
		chars[36] = (char) (chars[7] ^ 0x1a);
		chars[30] = (char) (chars[40] ^ 8);
		chars[32] = (char) (chars[29] ^ 0xd);
		chars[3] = (char) (chars[26] ^ 0xe);
		chars[9] = (char) (chars[27] ^ 7);
		chars[20] = (char) (chars[23] ^ 9);
		chars[5] = (char) (chars[37] ^ 0x52);
		chars[25] = (char) (chars[38] ^ 0xc);
		chars[22] = (char) (chars[19] ^ 0x1b);
		chars[16] = (char) (chars[0] ^ 0x26);
		chars[18] = (char) (chars[30] ^ 6);
		chars[11] = (char) (chars[9] ^ 0xd);
		chars[2] = (char) (chars[16] ^ 0x11);
		chars[15] = (char) (chars[23] ^ 0x1b);
		chars[35] = (char) (chars[21] ^ 0x53);
		chars[13] = (char) (chars[19] ^ 0x1a);
		chars[8] = (char) (chars[40] ^ 0x47);
		chars[14] = (char) (chars[1] ^ 0);
		return new String(chars).intern();
	}

	/**
	 * Builds the template key that getFormattedLabel selects for indices greater than 1.
	 */
	private static String multipleLabelKey()
	{
		char[] chars = new char[14];
		chars[10] = (char) (0xffffb989 ^ 0xffffb9fa);
		chars[12] = (char) (chars[10] ^ 0x14);
		chars[1] = (char) (chars[10] ^ 0x1f);
		chars[6] = (char) (chars[1] ^ 0x33);
		chars[8] = (char) (chars[1] ^ 9);
		chars[7] = (char) (chars[12] ^ 0xa);
		chars[4] = (char) (chars[7] ^ 0xc);
		chars[2] = (char) (chars[10] ^ 6);
		chars[9] = (char) (chars[8] ^ 0x16);
		chars[5] = (char) (chars[4] ^ 0xd);
		chars[11] = (char) (chars[1] ^ 0xd);
		chars[3] = (char) (chars[2] ^ 7);
		chars[13] = (char) (chars[3] ^ 0x17);
		chars[0] = (char) (chars[13] ^ 0x15);
		return new String(chars).intern();
	}

	/**
	 * Builds the template key that getFormattedLabel selects for indices of 1 or below.
	 */
	private static String singleLabelKey()
	{
		char[] chars = new char[14];
		chars[11] = (char) (0xffffbad3 ^ 0xffffbab2);
		chars[13] = (char) (chars[11] ^ 4);
		chars[8] = (char) (chars[11] ^ 4);
		chars[2] = (char) (chars[8] ^ 0xb);
		chars[4] = (char) (chars[2] ^ 2);
		chars[0] = (char) (chars[8] ^ 0x16);
		chars[9] = (char) (chars[0] ^ 0);
		chars[12] = (char) (chars[2] ^ 9);
		chars[7] = (char) (chars[8] ^ 8);
		chars[1] = (char) (chars[4] ^ 5);
		chars[10] = (char) (chars[1] ^ 0x1a);
		chars[3] = (char) (chars[4] ^ 0xb);
		chars[6] = (char) (chars[13] ^ 0x3a);
		chars[5] = (char) (chars[13] ^ 0);
		return new String(chars).intern();
	}

	/**
	 * Builds the field name whose string value restoreState writes through saveString.
	 */
	private static String firstStringKey()
	{
		char[] chars = new char[13];
		chars[8] = (char) (0xffffc2fa ^ 0xffffc288);
		chars[12] = (char) (chars[8] ^ 0x17);
		chars[0] = (char) (chars[8] ^ 2);
		chars[4] = (char) (chars[12] ^ 0xc);
		chars[11] = (char) (chars[0] ^ 4);
		chars[10] = (char) (chars[4] ^ 0x1c);
		chars[3] = (char) (chars[11] ^ 0x18);
		chars[2] = (char) (chars[3] ^ 0);
		chars[1] = (char) (chars[2] ^ 3);
		chars[7] = (char) (chars[3] ^ 0x33);
		chars[9] = (char) (chars[2] ^ 3);
		chars[6] = (char) (chars[12] ^ 2);
		chars[5] = (char) (chars[7] ^ 0x31);
		return new String(chars).intern();
	}

	/**
	 * Builds the field name whose string value restoreState writes through saveStringSecond.
	 */
	private static String secondStringKey()
	{
		char[] chars = new char[21];
		chars[14] = (char) (0x61eb ^ 0x6188);
		chars[6] = (char) (chars[14] ^ 0xc);
		chars[10] = (char) (chars[14] ^ 0x3c);
		chars[19] = (char) (chars[14] ^ 0x17);
		chars[5] = (char) (chars[14] ^ 0x17);
		chars[8] = (char) (chars[6] ^ 0xa);
		chars[3] = (char) (chars[6] ^ 7);
		chars[11] = (char) (chars[19] ^ 7);
		chars[18] = (char) (chars[10] ^ 0x2a);
		chars[4] = (char) (chars[11] ^ 0x2c);
		chars[15] = (char) (chars[19] ^ 0x2b);
		chars[9] = (char) (chars[4] ^ 0x31);
		chars[13] = (char) (chars[5] ^ 0x1a);
		chars[7] = (char) (chars[3] ^ 3);
		chars[0] = (char) (chars[3] ^ 0x18);
		chars[12] = (char) (chars[5] ^ 0xd);
		chars[17] = (char) (chars[8] ^ 0xa);
		chars[2] = (char) (chars[7] ^ 0x18);
		chars[16] = (char) (chars[19] ^ 6);
		chars[1] = (char) (chars[9] ^ 0x1b);
		chars[20] = (char) (chars[7] ^ 0xe);
		return new String(chars).intern();
	}

	/**
	 * Builds the field name whose object value restoreState writes through saveObject.
	 */
	private static String firstObjectKey()
	{
		char[] chars = new char[15];
		chars[8] = (char) (0xffffe908 ^ 0xffffe960);
		chars[9] = (char) (chars[8] ^ 0xd);
		chars[13] = (char) (chars[8] ^ 0x1a);
		chars[4] = (char) (chars[13] ^ 0x1d);
		chars[5] = (char) (chars[8] ^ 0x1a);
		chars[10] = (char) (chars[5] ^ 0x13);
		chars[7] = (char) (chars[9] ^ 0x3a);
		chars[0] = (char) (chars[4] ^ 1);
		chars[1] = (char) (chars[4] ^ 0xa);
		chars[11] = (char) (chars[7] ^ 0x3b);
		chars[14] = (char) (chars[1] ^ 0x16);
		chars[12] = (char) (chars[11] ^ 1);
		chars[2] = (char) (chars[12] ^ 0x11);
		chars[6] = (char) (chars[1] ^ 0xe);
		chars[3] = (char) (chars[5] ^ 5);
		return new String(chars).intern();
	}

	/**
	 * Builds the field name whose object value restoreState writes through saveObjectSecond.
	 */
	private static String secondObjectKey()
	{
		char[] chars = new char[20];
		chars[11] = (char) (0x407d ^ 0x4013);
		chars[16] = (char) (chars[11] ^ 0x1a);
		chars[12] = (char) (chars[16] ^ 0x2b);
		chars[4] = (char) (chars[12] ^ 0x39);
		chars[5] = (char) (chars[4] ^ 0xf);
		chars[1] = (char) (chars[16] ^ 0x1b);
		chars[10] = (char) (chars[1] ^ 0);
		chars[14] = (char) (chars[16] ^ 0x1b);
		chars[2] = (char) (chars[14] ^ 0x1b);
		chars[18] = (char) (chars[12] ^ 0x31);
		chars[15] = (char) (chars[5] ^ 7);
		chars[0] = (char) (chars[16] ^ 0x1a);
		chars[17] = (char) (chars[5] ^ 0xc);
		chars[8] = (char) (chars[0] ^ 0x1a);
		chars[3] = (char) (chars[1] ^ 6);
		chars[13] = (char) (chars[3] ^ 0xa);
		chars[19] = (char) (chars[18] ^ 0x1a);
		chars[9] = (char) (chars[4] ^ 0xf);
		chars[7] = (char) (chars[16] ^ 0x15);
		chars[6] = (char) (chars[11] ^ 0xd);
		return new String(chars).intern();
	}

	/**
	 * Builds the field name whose object value restoreState writes through saveObjectThird.
	 */
	private static String thirdObjectKey()
	{
		char[] chars = new char[21];
		chars[8] = (char) (0xffffb75f ^ 0xffffb73e);
		chars[15] = (char) (chars[8] ^ 0);
		chars[7] = (char) (chars[15] ^ 0x15);
		chars[5] = (char) (chars[8] ^ 5);
		chars[12] = (char) (chars[8] ^ 0x18);
		chars[1] = (char) (chars[7] ^ 7);
		chars[4] = (char) (chars[7] ^ 0x2b);
		chars[17] = (char) (chars[15] ^ 0x11);
		chars[19] = (char) (chars[1] ^ 0x1d);
		chars[9] = (char) (chars[7] ^ 0x2b);
		chars[10] = (char) (chars[7] ^ 0x1f);
		chars[20] = (char) (chars[4] ^ 0x38);
		chars[2] = (char) (chars[4] ^ 0x3a);
		chars[13] = (char) (chars[1] ^ 0x2c);
		chars[11] = (char) (chars[7] ^ 0x11);
		chars[18] = (char) (chars[9] ^ 0x36);
		chars[16] = (char) (chars[17] ^ 0);
		chars[6] = (char) (chars[20] ^ 6);
		chars[0] = (char) (chars[13] ^ 0x2a);
		chars[14] = (char) (chars[5] ^ 9);
		chars[3] = (char) (chars[8] ^ 0x13);
		return new String(chars).intern();
	}

	/**
	 * Builds the log tag that restoreState uses for exceptions escaping its try block.
	 */
	private static String restoreLogTag()
	{
		char[] chars = new char[14];
		chars[8] = (char) (0x33d0 ^ 0x33a4);
		chars[10] = (char) (chars[8] ^ 0x39);
		chars[7] = (char) (chars[8] ^ 0x15);
		chars[6] = (char) (chars[10] ^ 9);
		chars[0] = (char) (chars[7] ^ 6);
		chars[4] = (char) (chars[7] ^ 8);
		chars[13] = (char) (chars[0] ^ 0x15);
		chars[5] = (char) (chars[13] ^ 0x11);
		chars[9] = (char) (chars[13] ^ 0x13);
		chars[11] = (char) (chars[13] ^ 0x1c);
		chars[2] = (char) (chars[8] ^ 0x1a);
		chars[12] = (char) (chars[0] ^ 0);
		chars[1] = (char) (chars[0] ^ 2);
		chars[3] = (char) (chars[1] ^ 0x17);
		return new String(chars).intern();
	}

	/**
	 * Builds the message logged when restoreState aborts partway through. Writes that finished
	 * before the failure are not rolled back.
	 */
	private static String restoreErrorMessage()
	{
		char[] chars = new char[36];
		chars[24] = (char) (0xffffd180 ^ 0xffffd1f2);
		chars[14] = (char) (chars[24] ^ 0x17);
		chars[29] = (char) (chars[24] ^ 0x16);
		chars[32] = (char) (chars[14] ^ 1);
		chars[12] = (char) (chars[29] ^ 0x16);
		chars[23] = (char) (chars[24] ^ 0x17);
		chars[16] = (char) (chars[32] ^ 0x10);
		chars[19] = (char) (chars[14] ^ 0x45);
		chars[20] = (char) (chars[14] ^ 2);
		chars[33] = (char) (chars[29] ^ 5);
		chars[1] = (char) (chars[23] ^ 0xb);
		chars[9] = (char) (chars[19] ^ 0);
		chars[6] = (char) (chars[20] ^ 0x47);
		chars[18] = (char) (chars[14] ^ 0);
		chars[15] = (char) (chars[24] ^ 0x52);
		chars[0] = (char) (chars[32] ^ 0x31);
		chars[35] = (char) (chars[19] ^ 0x41);
		chars[25] = (char) (chars[1] ^ 7);
		chars[34] = (char) (chars[12] ^ 6);
		chars[10] = (char) (chars[32] ^ 0x14);
		chars[3] = (char) (chars[24] ^ 0x10);
		chars[4] = (char) (chars[16] ^ 0x18);
		chars[31] = (char) (chars[33] ^ 0x41);
		chars[8] = (char) (chars[23] ^ 0xa);
		chars[2] = (char) (chars[15] ^ 0x41);
		chars[22] = (char) (chars[15] ^ 0x4e);
		chars[7] = (char) (chars[14] ^ 0x11);
		chars[21] = (char) (chars[23] ^ 0);
		chars[5] = (char) (chars[16] ^ 0x11);
		chars[13] = (char) (chars[20] ^ 0x14);
		chars[28] = (char) (chars[10] ^ 3);
		chars[11] = (char) (chars[12] ^ 0x13);
		chars[26] = (char) (chars[25] ^ 0xa);
		chars[17] = (char) (chars[35] ^ 9);
		chars[30] = (char) (chars[24] ^ 0x19);
		chars[27] = (char) (chars[21] ^ 0x45);
		return new String(chars).intern();
	}
}
