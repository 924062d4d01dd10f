/*
 * Keeps a disk cache of downloaded resources under a versioned directory and records per-entry
 * metadata (last download time, a location value, content type, headers) in a PreferenceStore.
 * refresh() downloads a JSON meta file when it is missing or stale and loads from it a table of
 * key prefixes and time-to-live values into ttlByPrefix. fetch() then uses that table to decide
 * whether a cached file is fresh enough or must be downloaded again through HttpDownloader. Its
 * result is an InputStream on the file. Until refresh() has run, the table is empty, so every key
 * gets a TTL of 0. The fixed strings used as store keys, request parameter names and log text are
 * assembled at runtime from character codes.
 */
package app.resources;

import app.config.PreferenceStore;
import app.http2.DownloadResult;
import app.http2.HttpDownloader;
import app.log.Logger;
import app.util3.DataUtils;
import app.util3.FileUtils;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no locking, and ttlByPrefix is replaced by refresh() without synchronization, so callers
 * must coordinate access if they use one instance from several threads.
 */
public class RemoteResourceCache {
	public final HttpDownloader client;
	public final PreferenceStore store;
	public final StringMatcher filter;
	/**
	 * Maps a key prefix (String) to a time-to-live in milliseconds (Long), rebuilt by refresh()
	 * from the meta file and emptied by clear().
	 */
	public Map ttlByPrefix;
	public final String rootDir;
	/**
	 * Last path segment of getRootDir(), so each version value gets its own cache directory on
	 * disk.
	 */
	public String version;
	/**
	 * Endpoint for the meta file used by download(); fetch() takes its own url argument instead.
	 */
	public String url;
	public String metaFileName;

	public RemoteResourceCache(PreferenceStore store, HttpDownloader client, StringMatcher filter, String rootDir, String url, String metaFileName, String version) {
		this.client = client;
		this.store = store;
		this.filter = filter;
		this.rootDir = rootDir;
		this.url = url;
		this.metaFileName = metaFileName;
		this.version = version;
		// Starts empty, so getTtl() returns 0 and isTracked() returns false for every key until
		// refresh() loads the meta file.
		this.ttlByPrefix = new HashMap();
	}

	/**
	 * Clear all cached data
	 */
	public void clear() {
		// Removes only the current version's directory, but store.clear() wipes every stored
		// value, including timestamps and locations kept for other versions.
		FileUtils.deleteRecursively(getRootDir());
		store.clear();
		ttlByPrefix.clear();
	}

	// delete the files matching the key's prefix apart from the latest one
	public final void deleteStaleFiles(String path, String key, String latestFile) {
		// listFiles() returns null when the path is not a directory or cannot be read, so both
		// that case and an empty directory end the method with nothing deleted.
		File[] files = new File(path).listFiles();
		if(files == null || files.length == 0) {
			return;
		}

		// With a null request type, buildKey yields the key plus its separator, so the prefix
		// covers every request type stored for this key.
		String prefix = buildKey(key, null);
		for(File file : files) {
			String fileName = file.getName();
			// The file named latestFile is kept even when it matches. File.delete() failures are
			// ignored, so a leftover file is retried on the next call.
			if(!fileName.equals(latestFile) && filter.matches(fileName, prefix)) {
				file.delete();
			}
		}
	}

	/**
	 * Reads the stored version value and download time, fetches the meta file when needed, and
	 * always reloads ttlByPrefix from disk afterwards, even if the download failed.
	 */
	public void refresh() {
		char[] chars = new char[16];
		chars[5] = (char) (13621 ^ 13652);
		chars[4] = (char) (chars[5] ^ 12);
		chars[14] = (char) (chars[4] ^ 12);
		chars[8] = (char) (chars[4] ^ 4);
		chars[7] = (char) (chars[8] ^ 25);
		chars[6] = (char) (chars[14] ^ 17);
		chars[0] = (char) (chars[7] ^ 5);
		chars[2] = (char) (chars[0] ^ 25);
		chars[1] = (char) (chars[14] ^ 19);
		chars[11] = (char) (chars[4] ^ 50);
		chars[15] = (char) (chars[1] ^ 21);
		chars[10] = (char) (chars[15] ^ 0);
		chars[9] = (char) (chars[15] ^ 9);
		chars[12] = (char) (chars[10] ^ 2);
		chars[13] = (char) (chars[12] ^ 17);
		chars[3] = (char) (chars[7] ^ 47);
		// Despite its name, hash() only reads a string from the store under a key built at
		// runtime. It does not compute anything.
		String versionKey = hash(new String(chars).intern());
		char[] chars1 = new char[29];
		chars1[24] = (char) (16743 ^ 16696);
		chars1[25] = (char) (chars1[24] ^ 43);
		chars1[1] = (char) (chars1[25] ^ 6);
		chars1[16] = (char) (chars1[25] ^ 43);
		chars1[21] = (char) (chars1[24] ^ 58);
		chars1[10] = (char) (chars1[24] ^ 56);
		chars1[14] = (char) (chars1[25] ^ 7);


		chars1[17] = (char) (chars1[24] ^ 44);
		chars1[2] = (char) (chars1[21] ^ 9);
		chars1[18] = (char) (chars1[10] ^ 18);
		chars1[8] = (char) (chars1[17] ^ 26);
		chars1[0] = (char) (chars1[25] ^ 1);
		chars1[15] = (char) (chars1[0] ^ 1);
		chars1[6] = (char) (chars1[21] ^ 21);
		chars1[7] = (char) (chars1[14] ^ 3);
		chars1[19] = (char) (chars1[15] ^ 23);
		chars1[20] = (char) (chars1[21] ^ 6);
		chars1[27] = (char) (chars1[15] ^ 25);
		chars1[3] = (char) (chars1[2] ^ 51);
		chars1[13] = (char) (chars1[20] ^ 2);
		chars1[23] = (char) (chars1[0] ^ 6);
		chars1[5] = (char) (chars1[6] ^ 17);
		chars1[4] = (char) (chars1[2] ^ 1);
		chars1[26] = (char) (chars1[2] ^ 5);
		chars1[12] = (char) (chars1[21] ^ 9);
		chars1[28] = (char) (chars1[19] ^ 6);
		chars1[9] = (char) (chars1[6] ^ 30);
		chars1[22] = (char) (chars1[14] ^ 0);
		chars1[11] = (char) (chars1[0] ^ 42);
		// A timestamp that was never stored comes back from store.getLong as whatever default that
		// store uses, which the staleness check below compares against.
		long versionTime = getTime(new String(chars1).intern());

		// This File points at the meta file itself, not at a directory. Its parent is the
		// versioned root from getRootDir().
		File dir = new File(getMetaPath());
		boolean dirExists = dir.exists();
		if(!dirExists) {
			// mkdirs() creates the versioned root, so the downloader has a place to write the meta
			// file.
			dir.getParentFile().mkdirs();
			char[] chars2 = new char[0];
			// With no meta file on disk, the stored version value is dropped so that download()
			// does not send it along.
			versionKey = new String(chars2).intern();
		}

		// download to disk if necessary
		if(!dirExists || DataUtils.isBlank(versionKey) || versionTime < System.currentTimeMillis() - getMaxAge() || versionTime < System.currentTimeMillis() - 604800000L) { // older than a week?
			// Downloads when the file is missing, the version value is blank, or the timestamp is
			// older than either the meta file's own max age or seven days. Example: with a max age
			// of 30 days and a download 8 days ago, the seven-day cap still forces a fetch.
			// getMaxAge() is evaluated only when the earlier tests are false, so it reads an
			// existing file. ttlByPrefix is then replaced by loadMeta() whatever happened here.
			download(versionKey, dir);
		}

		// refresh cache
		ttlByPrefix = loadMeta();
	}

	/**
	 * Writes the meta file straight to the given File, not through a temp file, and records its
	 * location and download time in the store only on success.
	 */
	public final void download(String versionKey, File dir) {
		Map parameters = new HashMap();
		if(DataUtils.isNotBlank(versionKey)) {
			char[] chars = new char[13];
			chars[4] = (char) (16237 ^ 16130);
			chars[3] = (char) (chars[4] ^ 33);
			chars[12] = (char) (chars[3] ^ 38);
			chars[8] = (char) (chars[3] ^ 3);
			chars[9] = (char) (chars[4] ^ 14);
			chars[0] = (char) (chars[8] ^ 4);
			chars[2] = (char) (chars[12] ^ 69);
			chars[11] = (char) (chars[12] ^ 11);
			chars[1] = (char) (chars[9] ^ 7);
			chars[7] = (char) (chars[4] ^ 66);
			chars[10] = (char) (chars[9] ^ 21);
			chars[6] = (char) (chars[10] ^ 17);
			chars[5] = (char) (chars[7] ^ 67);


			// The version value is sent as a request parameter only when it is not blank, so a
			// first download carries no parameters.
			parameters.put(new String(chars).intern(), versionKey);
		}

		// send request
		DownloadResult result = client.download(url, parameters, dir);
		// On failure the method logs and returns without touching the store. The old timestamp
		// stays, so the next refresh() tries again.
		if(!result.success) {
			char[] chars = new char[12];
			chars[7] = (char) (58503 ^ 58594);
			chars[0] = (char) (chars[7] ^ 23);
			chars[3] = (char) (chars[7] ^ 38);
			chars[8] = (char) (chars[7] ^ 40);
			chars[11] = (char) (chars[3] ^ 49);
			chars[4] = (char) (chars[7] ^ 4);
			chars[5] = (char) (chars[3] ^ 32);
			chars[6] = (char) (chars[5] ^ 11);
			chars[2] = (char) (chars[4] ^ 18);
			chars[1] = (char) (chars[6] ^ 13);
			chars[9] = (char) (chars[3] ^ 45);
			chars[10] = (char) (chars[4] ^ 6);
			String string = new String(chars).intern();
			char[] chars1 = new char[40];
			chars1[0] = (char) (2482 ^ 2548);
			chars1[19] = (char) (chars1[0] ^ 50);
			chars1[24] = (char) (chars1[19] ^ 38);
			chars1[8] = (char) (chars1[0] ^ 41);
			chars1[35] = (char) (chars1[8] ^ 79);
			chars1[33] = (char) (chars1[8] ^ 1);
			chars1[31] = (char) (chars1[0] ^ 54);
			chars1[32] = (char) (chars1[0] ^ 47);
			chars1[14] = (char) (chars1[24] ^ 62);
			chars1[1] = (char) (chars1[0] ^ 39);
			chars1[17] = (char) (chars1[24] ^ 54);
			chars1[20] = (char) (chars1[31] ^ 24);
			chars1[12] = (char) (chars1[17] ^ 19);
			chars1[23] = (char) (chars1[32] ^ 60);
			chars1[38] = (char) (chars1[20] ^ 4);
			chars1[9] = (char) (chars1[32] ^ 73);
			chars1[27] = (char) (chars1[31] ^ 80);
			chars1[13] = (char) (chars1[12] ^ 25);
			chars1[21] = (char) (chars1[23] ^ 48);
			chars1[25] = (char) (chars1[32] ^ 37);
			chars1[26] = (char) (chars1[27] ^ 83);
			chars1[29] = (char) (chars1[12] ^ 22);
			chars1[22] = (char) (chars1[24] ^ 114);
			chars1[37] = (char) (chars1[8] ^ 6);
			chars1[2] = (char) (chars1[26] ^ 26);
			chars1[28] = (char) (chars1[20] ^ 5);
			chars1[4] = (char) (chars1[20] ^ 13);
			chars1[10] = (char) (chars1[8] ^ 11);
			chars1[3] = (char) (chars1[29] ^ 13);
			chars1[7] = (char) (chars1[33] ^ 26);
			chars1[6] = (char) (chars1[25] ^ 108);
			chars1[16] = (char) (chars1[3] ^ 13);
			chars1[11] = (char) (chars1[32] ^ 6);
			chars1[34] = (char) (chars1[7] ^ 19);
			chars1[18] = (char) (chars1[16] ^ 65);
			chars1[5] = (char) (chars1[35] ^ 68);
			chars1[15] = (char) (chars1[21] ^ 10);
			chars1[39] = (char) (chars1[21] ^ 0);
			chars1[30] = (char) (chars1[2] ^ 25);
			chars1[36] = (char) (chars1[8] ^ 9);
			Logger.error(string, new String(chars1).intern());
			return;
		}

		// record cache control data
		char[] chars = new char[16];
		chars[10] = (char) (63077 ^ 62978);
		chars[11] = (char) (chars[10] ^ 56);
		chars[15] = (char) (chars[10] ^ 0);
		chars[14] = (char) (chars[10] ^ 6);
		chars[9] = (char) (chars[14] ^ 15);
		chars[2] = (char) (chars[15] ^ 11);
		chars[5] = (char) (chars[11] ^ 62);
		chars[4] = (char) (chars[10] ^ 10);
		chars[12] = (char) (chars[9] ^ 11);
		chars[6] = (char) (chars[10] ^ 23);
		chars[13] = (char) (chars[10] ^ 19);
		chars[3] = (char) (chars[13] ^ 43);
		chars[8] = (char) (chars[4] ^ 4);
		chars[7] = (char) (chars[10] ^ 23);
		chars[0] = (char) (chars[3] ^ 42);
		chars[1] = (char) (chars[3] ^ 45);


		// Stores result.location under a fixed key built at runtime. The timestamp written next
		// makes the staleness test in refresh() pass until the max age runs out.
		putString(new String(chars).intern(), result.location);
		char[] chars1 = new char[29];
		chars1[4] = (char) (18420 ^ 18329);
		chars1[5] = (char) (chars1[4] ^ 12);
		chars1[14] = (char) (chars1[4] ^ 30);
		chars1[1] = (char) (chars1[14] ^ 1);
		chars1[20] = (char) (chars1[14] ^ 16);
		chars1[16] = (char) (chars1[14] ^ 44);
		chars1[13] = (char) (chars1[5] ^ 0);
		chars1[24] = (char) (chars1[4] ^ 50);
		chars1[25] = (char) (chars1[5] ^ 21);
		chars1[12] = (char) (chars1[4] ^ 1);
		chars1[22] = (char) (chars1[12] ^ 31);
		chars1[9] = (char) (chars1[20] ^ 13);
		chars1[18] = (char) (chars1[22] ^ 6);
		chars1[15] = (char) (chars1[25] ^ 0);
		chars1[8] = (char) (chars1[12] ^ 5);
		chars1[0] = (char) (chars1[12] ^ 25);
		chars1[26] = (char) (chars1[4] ^ 4);
		chars1[27] = (char) (chars1[16] ^ 50);
		chars1[17] = (char) (chars1[5] ^ 18);
		chars1[21] = (char) (chars1[1] ^ 23);
		chars1[3] = (char) (chars1[5] ^ 62);
		chars1[11] = (char) (chars1[26] ^ 54);
		chars1[7] = (char) (chars1[17] ^ 3);
		chars1[19] = (char) (chars1[7] ^ 19);
		chars1[10] = (char) (chars1[4] ^ 10);
		chars1[6] = (char) (chars1[20] ^ 19);
		chars1[2] = (char) (chars1[24] ^ 51);
		chars1[23] = (char) (chars1[15] ^ 7);
		chars1[28] = (char) (chars1[16] ^ 58);
		putTime(new String(chars1).intern(), System.currentTimeMillis());
	}

	/**
	 * Returns a buffered stream on the cached file for key and requestType, downloading first when
	 * it is stale. It returns null on download failure, rename failure or any exception.
	 * requestParameters may be modified: a stored location value is added to it, so it must be
	 * mutable.
	 */
	public InputStream fetch(String url, String key, String requestType, Map requestParameters) {
		char[] chars = defaultTypeChars(95 - 1814277547 ^ 0xf653641f);
		String defaultDestRequestType = new String(chars).intern();
		// The same key names the file on disk and prefixes every store entry for it: timestamp,
		// location, type and headers.
		String hash = buildKey(key, requestType);

		char[] chars1 = timeKeySuffixChars(56 - 869292266 ^ 0xc6a8693c);
		String tsKey = hash + new String(chars1).intern();
		long tsValue = store.getLong(tsKey);

		char[] chars2 = locationKeySuffixChars(1120920372 - 801341075 - 101);
		String locationKey = hash + new String(chars2).intern();
		String locationValue = store.getString(locationKey);

		// ttl comes from ttlByPrefix. For an untracked key it is 0, so any stored timestamp in the
		// past counts as stale and the file is fetched again on each call.
		long ttl = getTtl(key);
		String dir = getRootDir();
		// Files live directly in the versioned root, next to the meta file, named by the built
		// key.
		String path = dir + File.separator + hash;
		File file = new File(path);

		// download to disk if necessary
		boolean fileExists = file.exists();

		try {
			// Same staleness rule as refresh(): missing file, blank location, older than the key's
			// TTL, or older than seven days. Example: with a TTL of one hour and a download 90
			// minutes ago, tsValue < now - 3600000 holds and a new download starts. After any
			// download that returns, stale siblings of the key are removed, keeping the current
			// file.
			if(!fileExists || DataUtils.isBlank(locationValue) || tsValue < System.currentTimeMillis() - ttl || tsValue < System.currentTimeMillis() - 604800000L) {

				// create directory
				if(!fileExists) {
					// mkdirs() makes sure the versioned root exists. The location is cleared so a
					// value kept for a file no longer on disk is not sent with the request.
					file.getParentFile().mkdirs();
					char[] chars3 = emptyChars(162996044 + 674206146 + 102);
					locationValue = new String(chars3).intern();
				}

				// create temp file
				char[] chars3 = tempSuffixChars(821802109 - 202143301 + 27);
				// The download goes to a side file first, so a failed or partial transfer never
				// replaces the file being served.
				String tmpPath = path + new String(chars3).intern();
				File tmpFile = new File(tmpPath);

				// pass the stored value along if present
				if(DataUtils.isNotBlank(locationValue)) {

					char[] chars4 = requestParamNameChars((0x7b460aec ^ 0x152304e3) + 100);
					// Puts the stored location into the caller's map under a parameter name built
					// at runtime.
					requestParameters.put(new String(chars4).intern(), locationValue);
				}

				// send request
				DownloadResult result = client.download(url, requestParameters, tmpFile);
				if(!result.success) {
					// A failed download leaves the store unchanged, so the entry stays stale and
					// is retried on the next call.
					return null;
				}

				// record cache data
				putString(locationKey, result.location);
				// Location and time are recorded before the status check, so a response outside
				// 200–300 still restarts the TTL clock while the old file keeps being served.
				putTime(tsKey, System.currentTimeMillis());

				// save data
				int statusCode = result.statusCode;
				// Only a status in this range replaces the cached file. Otherwise the existing
				// file is returned. If there is none, opening it throws, which the catch turns
				// into null.
				if(statusCode >= 200 && statusCode <= 300) {
					// renameTo can fail on some platforms when the target exists, so the old copy
					// is deleted first. If the rename still fails, the old copy is already gone
					// and null is returned.
					file.delete();
					if(!tmpFile.renameTo(file)) {
						return null;
					}

					char[] chars4 = typeKeySuffixChars((0x453c745d ^ 0x42713f84) + 78);
					String limitKey = hash + new String(chars4).intern();

					// keep the default type unless the response reports a different one
					String resultRequestType = result.contentType;
					// The default type string is kept when the reported content type contains it.
					// Any other reported type is stored as-is, and a blank result stores nothing.
					String tempDestRequestType = defaultDestRequestType;
					if(!resultRequestType.contains(defaultDestRequestType)) {
						tempDestRequestType = resultRequestType;
					}

					if(DataUtils.isNotBlank(tempDestRequestType)) {
						putString(limitKey, tempDestRequestType);
					}

					char[] chars5 = headersKeySuffixChars((0x4c7bd385 ^ 0x431ada86) + 4);
					String headersKey = hash + new String(chars5).intern();
					// Headers are saved as their toString() form, not as structured data.
					putString(headersKey, result.headers.toString());
				}

				// delete stale files
				deleteStaleFiles(dir, key, file.getName());
			}

			// The plain FileInputStream is wrapped by Sentry's factory so that file reads can be
			// instrumented, then buffered. The caller owns the stream and must close it.
			return new BufferedInputStream(SentryFileInputStream.Factory.create(new FileInputStream(file), file));

		} catch(Exception e) {
			char[] chars3 = logMessageChars(-82 - 2082751823 ^ 0xbcc4b8f2);
			String string = new String(chars3).intern() + url;
			char[] chars4 = logTagChars(-45 - 407696379 ^ 0x9dcf5495);
			// Every exception on this path, including I/O and JSON errors, is logged with the
			// request url and turned into a null return.
			Logger.error(new String(chars4).intern(), string, e);
			return null;
		}
	}

	/**
	 * Joins key, a one-character separator and requestType (null becomes empty), then replaces
	 * every match of a regex built at runtime with that separator. The result serves as the file
	 * name and the store-key base. A null key is appended by StringBuilder as the text "null".
	 */
	public final String buildKey(String key, String requestType) {
		char[] chars = new char[] { (char) (13484 ^ 13555)};
		String separator = new String(chars).intern();

		StringBuilder builder = new StringBuilder().append(key).append(separator);
		if(requestType == null) {
			char[] chars1 = new char[0];
			requestType = new String(chars1).intern();
		}
		builder.append(requestType);
		key = builder.toString();
		char[] chars1 = new char[12];
		chars1[10] = (char) (15335 ^ 15326);
		chars1[3] = (char) (chars1[10] ^ 20);
		chars1[4] = (char) (chars1[3] ^ 87);
		chars1[6] = (char) (chars1[10] ^ 20);
		chars1[5] = (char) (chars1[6] ^ 108);
		chars1[2] = (char) (chars1[5] ^ 32);
		chars1[7] = (char) (chars1[2] ^ 59);
		chars1[11] = (char) (chars1[7] ^ 7);
		chars1[1] = (char) (chars1[11] ^ 3);
		chars1[0] = (char) (chars1[11] ^ 6);
		chars1[8] = (char) (chars1[10] ^ 9);


		chars1[9] = (char) (chars1[3] ^ 0);
		String regex = new String(chars1).intern();
		key = key.replaceAll(regex, separator);
		return key;
	}

	/**
	 * Parses the meta file as a JSON object holding an array of policies. Each policy gives a
	 * required prefix string and an optional TTL in milliseconds.
	 */
	public final Map loadMeta() {
		Map meta = new HashMap();
		String filePath = getMetaPath();
		String data = FileUtils.readFile(filePath);
		try {

			JSONObject json = new JSONObject(data);
			char[] chars = new char[9];
			chars[2] = (char) (47441 ^ 47421);
			chars[4] = (char) (chars[2] ^ 28);
			chars[8] = (char) (chars[2] ^ 31);
			chars[5] = (char) (chars[4] ^ 17);
			chars[6] = (char) (chars[5] ^ 21);
			chars[7] = (char) (chars[4] ^ 24);
			chars[0] = (char) (chars[5] ^ 20);
			chars[3] = (char) (chars[2] ^ 51);
			chars[1] = (char) (chars[5] ^ 19);
			// getJSONArray throws when the array is missing, which sends control to the catch and
			// leaves an empty map.
			JSONArray policies = json.getJSONArray(new String(chars).intern());
			for(int i = 0; i < policies.length(); i++) {
				JSONObject policy = policies.getJSONObject(i);
				char[] chars1 = new char[4];
				chars1[1] = (char) (28990 ^ 29023);
				chars1[2] = (char) (chars1[1] ^ 21);
				chars1[3] = (char) (chars1[1] ^ 9);


				chars1[0] = (char) (chars1[3] ^ 24);
				// getString throws for a policy without a prefix. Entries read before it stay in
				// meta, but later ones are skipped.
				String keyPrefix = policy.getString(new String(chars1).intern());
				char[] chars2 = new char[3];
				chars2[2] = (char) (16970 ^ 16934);
				chars2[0] = (char) (chars2[2] ^ 24);
				chars2[1] = (char) (chars2[0] ^ 0);
				// A policy with no TTL field gets 86400000 ms, which is 24 × 60 × 60 × 1000, one
				// day.
				long ttl = policy.optLong(new String(chars2).intern(), 86400000L); // milliseconds
				// A duplicate prefix overwrites the earlier entry, so the last policy in the array
				// wins.
				meta.put(keyPrefix, ttl);
			}
		} catch(Exception e) {
			char[] chars = new char[12];
			chars[11] = (char) (39057 ^ 39139);
			chars[9] = (char) (chars[11] ^ 28);
			chars[8] = (char) (chars[11] ^ 63);
			chars[0] = (char) (chars[9] ^ 28);
			chars[2] = (char) (chars[11] ^ 1);
			chars[3] = (char) (chars[8] ^ 14);
			chars[4] = (char) (chars[2] ^ 18);
			chars[5] = (char) (chars[8] ^ 46);
			chars[6] = (char) (chars[0] ^ 26);
			chars[7] = (char) (chars[4] ^ 4);
			chars[10] = (char) (chars[3] ^ 36);
			chars[1] = (char) (chars[3] ^ 38);
			String string = new String(chars).intern();
			char[] chars1 = new char[26];
			chars1[17] = (char) (47875 ^ 47984);
			chars1[21] = (char) (chars1[17] ^ 3);
			chars1[19] = (char) (chars1[17] ^ 30);
			chars1[3] = (char) (chars1[21] ^ 31);
			chars1[22] = (char) (chars1[3] ^ 31);
			chars1[25] = (char) (chars1[21] ^ 23);
			chars1[14] = (char) (chars1[19] ^ 56);
			chars1[1] = (char) (chars1[19] ^ 31);
			chars1[0] = (char) (chars1[17] ^ 54);
			chars1[23] = (char) (chars1[25] ^ 14);
			chars1[5] = (char) (chars1[0] ^ 101);
			chars1[12] = (char) (chars1[1] ^ 21);
			chars1[16] = (char) (chars1[19] ^ 33);
			chars1[13] = (char) (chars1[5] ^ 0);
			chars1[6] = (char) (chars1[19] ^ 10);
			chars1[18] = (char) (chars1[22] ^ 80);
			chars1[11] = (char) (chars1[13] ^ 78);
			chars1[4] = (char) (chars1[11] ^ 28);
			chars1[15] = (char) (chars1[16] ^ 30);
			chars1[7] = (char) (chars1[17] ^ 22);
			chars1[10] = (char) (chars1[19] ^ 4);
			chars1[2] = (char) (chars1[14] ^ 39);
			chars1[24] = (char) (chars1[0] ^ 43);
			chars1[20] = (char) (chars1[6] ^ 6);
			chars1[8] = (char) (chars1[22] ^ 4);
			chars1[9] = (char) (chars1[14] ^ 33);
			Logger.error(string, new String(chars1).intern(), e);
		}
		// On any parse or read failure the error is logged, and the partial or empty map is still
		// returned and installed by refresh().
		return meta;
	}

	/**
	 * The meta file sits directly in the versioned root, so clear() removes it along with the
	 * cached files.
	 */
	public final String getMetaPath() {
		return getRootDir() + File.separator + metaFileName;
	}

	/**
	 * Reads and parses the meta file again on each call, returning its top-level max-age field in
	 * milliseconds.
	 */
	public final long getMaxAge() {
		String filePath = getMetaPath();
		String data = FileUtils.readFile(filePath);
		try {

			JSONObject json = new JSONObject(data);
			char[] chars = new char[3];
			chars[1] = (char) (52743 ^ 52851);
			chars[0] = (char) (chars[1] ^ 0);
			chars[2] = (char) (chars[1] ^ 24);
			// optLong falls back to one day when the field is missing or not numeric.
			return json.optLong(new String(chars).intern(), 86400000L); // milliseconds
		} catch(Exception e) {
			char[] chars = new char[12];
			chars[5] = (char) (22830 ^ 22861);
			chars[10] = (char) (chars[5] ^ 4);
			chars[6] = (char) (chars[10] ^ 15);
			chars[2] = (char) (chars[6] ^ 27);
			chars[3] = (char) (chars[5] ^ 32);
			chars[9] = (char) (chars[3] ^ 45);
			chars[7] = (char) (chars[3] ^ 38);
			chars[1] = (char) (chars[7] ^ 0);
			chars[8] = (char) (chars[10] ^ 42);
			chars[11] = (char) (chars[10] ^ 21);
			chars[4] = (char) (chars[7] ^ 4);
			chars[0] = (char) (chars[10] ^ 21);
			String string = new String(chars).intern();
			char[] chars1 = new char[31];
			chars1[27] = (char) (50532 ^ 50500);
			chars1[9] = (char) (chars1[27] ^ 84);
			chars1[8] = (char) (chars1[9] ^ 0);
			chars1[21] = (char) (chars1[9] ^ 21);
			chars1[19] = (char) (chars1[8] ^ 84);
			chars1[20] = (char) (chars1[9] ^ 25);
			chars1[22] = (char) (chars1[9] ^ 4);
			chars1[26] = (char) (chars1[21] ^ 6);
			chars1[18] = (char) (chars1[8] ^ 17);
			chars1[0] = (char) (chars1[8] ^ 49);
			chars1[23] = (char) (chars1[9] ^ 4);
			chars1[10] = (char) (chars1[23] ^ 25);
			chars1[13] = (char) (chars1[10] ^ 73);
			chars1[14] = (char) (chars1[19] ^ 67);
			chars1[3] = (char) (chars1[8] ^ 27);
			chars1[16] = (char) (chars1[19] ^ 67);
			chars1[25] = (char) (chars1[18] ^ 11);
			chars1[4] = (char) (chars1[16] ^ 17);
			chars1[24] = (char) (chars1[3] ^ 6);
			chars1[6] = (char) (chars1[20] ^ 10);
			chars1[2] = (char) (chars1[18] ^ 23);
			chars1[30] = (char) (chars1[19] ^ 76);
			chars1[12] = (char) (chars1[25] ^ 9);
			chars1[15] = (char) (chars1[2] ^ 19);
			chars1[17] = (char) (chars1[21] ^ 9);
			chars1[1] = (char) (chars1[12] ^ 21);
			chars1[11] = (char) (chars1[2] ^ 28);
			chars1[7] = (char) (chars1[14] ^ 6);
			chars1[29] = (char) (chars1[23] ^ 4);
			chars1[5] = (char) (chars1[22] ^ 80);
			chars1[28] = (char) (chars1[14] ^ 23);
			Logger.error(string, new String(chars1).intern(), e);
		}
		// Reached only after an exception. A missing or unparsable meta file counts as a one-day
		// max age.
		return 86400000L; // milliseconds
	}

	/**
	 * Reads a JSON string stored under the built key plus a fixed suffix and turns it into a map
	 * through DataUtils.jsonToStringMap.
	 */
	public Map readMap(String key, String requestType) {
		String hash = buildKey(key, requestType);
		char[] chars = new char[8];
		chars[5] = (char) (39350 ^ 39379);
		chars[6] = (char) (chars[5] ^ 23);
		chars[7] = (char) (chars[6] ^ 1);
		chars[0] = (char) (chars[7] ^ 44);
		chars[2] = (char) (chars[7] ^ 22);
		chars[3] = (char) (chars[6] ^ 19);
		chars[1] = (char) (chars[6] ^ 26);
		chars[4] = (char) (chars[6] ^ 22);
		String fetchKey = hash + new String(chars).intern();
		String val = hash(fetchKey);
		return DataUtils.jsonToStringMap(val);
	}

	/**
	 * Thin wrapper over the store. Used by refresh() to read the meta file's download time.
	 */
	public final long getTime(String key) {
		return store.getLong(key);
	}

	/**
	 * Builds rootDir/<segment><segment>/<segment>/version: the first runtime segment is appended
	 * after a separator, and the second and the version each get their own separator. Example:
	 * rootDir "/data" with version "3" ends in ".../3", so changing version gives an empty cache.
	 */
	public final String getRootDir() {
		String tmp1 = this.rootDir + File.separator;
		char[] chars = new char[9];
		chars[4] = (char) (29282 ^ 29201);
		chars[1] = (char) (chars[4] ^ 22);
		chars[2] = (char) (chars[1] ^ 9);
		chars[5] = (char) (chars[1] ^ 13);
		chars[8] = (char) (chars[1] ^ 17);
		chars[6] = (char) (chars[5] ^ 1);
		chars[7] = (char) (chars[4] ^ 21);
		chars[0] = (char) (chars[5] ^ 0);
		chars[3] = (char) (chars[2] ^ 28);
		String tmp2 = new String(chars).intern();
		tmp1 = tmp1 + tmp2;
		char[] chars1 = new char[14];
		chars1[9] = (char) (57677 ^ 57646);
		chars1[7] = (char) (chars1[9] ^ 6);
		chars1[11] = (char) (chars1[7] ^ 6);
		chars1[0] = (char) (chars1[7] ^ 23);
		chars1[4] = (char) (chars1[7] ^ 16);
		chars1[13] = (char) (chars1[9] ^ 6);


		chars1[1] = (char) (chars1[13] ^ 0);
		chars1[5] = (char) (chars1[1] ^ 23);
		chars1[2] = (char) (chars1[0] ^ 1);
		chars1[8] = (char) (chars1[4] ^ 42);
		chars1[3] = (char) (chars1[2] ^ 28);
		chars1[6] = (char) (chars1[4] ^ 22);
		chars1[10] = (char) (chars1[8] ^ 62);
		chars1[12] = (char) (chars1[10] ^ 9);
		tmp1 = tmp1 + File.separator + new String(chars1).intern();
		tmp1 = tmp1 + File.separator + this.version;
		return tmp1;
	}

	/**
	 * Returns the string stored under the built key plus a fixed suffix, or whatever the store
	 * yields when it is absent.
	 */
	public String hashKey(String key, String requestType) {
		String hash = buildKey(key, requestType);
		char[] chars = new char[9];
		chars[4] = (char) (9143 ^ 9170);
		chars[8] = (char) (chars[4] ^ 0);
		chars[3] = (char) (chars[4] ^ 8);
		chars[6] = (char) (chars[8] ^ 28);
		chars[5] = (char) (chars[3] ^ 25);
		chars[1] = (char) (chars[3] ^ 0);
		chars[0] = (char) (chars[4] ^ 58);
		chars[2] = (char) (chars[8] ^ 12);
		chars[7] = (char) (chars[6] ^ 9);
		hash += new String(chars).intern();
		return store.getString(hash);
	}

	/**
	 * Direct store lookup with no hashing. The key is used exactly as given.
	 */
	public final String hash(String key) {
		return store.getString(key);
	}

	/**
	 * Returns 0 for a blank key and for a key that matches no prefix, which fetch() treats as
	 * always stale.
	 */
	public final long getTtl(String key) {
		if(DataUtils.isBlank(key)) {
			return 0;
		}

		// Boxed so that a null value in the map can be caught below instead of failing on
		// unboxing.
		Long ttl = 0l; //default
		// The first prefix found in HashMap iteration order wins. When prefixes overlap, such as
		// "a" and "ab", which TTL applies is not fixed by insertion order.
		Iterator prefixes = ttlByPrefix.keySet().iterator();
		while(prefixes.hasNext()) {
			String keyPrefix = (String) prefixes.next();
			if(key.startsWith(keyPrefix)) {
				ttl = (Long) ttlByPrefix.get(keyPrefix);
				break;
			}
		}

		// A prefix mapped to null falls back to 0 rather than throwing.
		return (ttl != null ? ttl : 0) ;
	}


	/**
	 * Timestamps are stored as epoch milliseconds from System.currentTimeMillis().
	 */
	public final void putTime(String key, long value) {
		store.putLong(key, value);
	}

	public final void putString(String key, String value) {
		store.putString(key, value);
	}


	/**
	 * Reports whether any prefix from the meta file starts the key, using the same test as
	 * getTtl(). It logs the answer at debug level before returning.
	 */
	public boolean isTracked(String key) {

		if(DataUtils.isBlank(key)) {
			return false;
		}

		// A blank key returns false above without logging anything.
		boolean trackedFlag = false;

		Iterator prefixes = ttlByPrefix.keySet().iterator();
		while(prefixes.hasNext()) {
			String keyPrefix = (String) prefixes.next();
			if(key.startsWith(keyPrefix)) {
				trackedFlag = true;
				break;
			}
		}

		char[] chars = new char[18];
		chars[11] = (char) (55948 ^ 56041);
		chars[2] = (char) (chars[11] ^ 10);
		chars[10] = (char) (chars[2] ^ 7);
		chars[17] = (char) (chars[2] ^ 79);
		chars[6] = (char) (chars[17] ^ 0);
		chars[7] = (char) (chars[11] ^ 6);
		chars[8] = (char) (chars[17] ^ 65);
		chars[3] = (char) (chars[17] ^ 85);
		chars[9] = (char) (chars[3] ^ 22);
		chars[4] = (char) (chars[10] ^ 4);
		chars[12] = (char) (chars[10] ^ 72);
		chars[1] = (char) (chars[17] ^ 72);
		chars[13] = (char) (chars[12] ^ 85);


		chars[14] = (char) (chars[10] ^ 26);
		chars[16] = (char) (chars[4] ^ 83);
		chars[0] = (char) (chars[6] ^ 115);
		chars[5] = (char) (chars[2] ^ 11);
		chars[15] = (char) (chars[7] ^ 15);
		String prefix = new String(chars).intern();
		char[] chars1 = new char[15];
		chars1[4] = (char) (27762 ^ 27675);
		chars1[11] = (char) (chars1[4] ^ 1);
		chars1[8] = (char) (chars1[4] ^ 25);
		chars1[0] = (char) (chars1[11] ^ 72);


		chars1[13] = (char) (chars1[4] ^ 68);
		chars1[7] = (char) (chars1[11] ^ 72);
		chars1[14] = (char) (chars1[8] ^ 80);
		chars1[2] = (char) (chars1[7] ^ 0);
		chars1[3] = (char) (chars1[13] ^ 90);
		chars1[6] = (char) (chars1[11] ^ 0);
		chars1[5] = (char) (chars1[0] ^ 84);
		chars1[12] = (char) (chars1[7] ^ 0);
		chars1[10] = (char) (chars1[11] ^ 28);
		chars1[9] = (char) (chars1[8] ^ 17);
		chars1[1] = (char) (chars1[0] ^ 0);
		String suffix = new String(chars1).intern();
		// The debug message is a fixed prefix, then the flag printed as true or false, a fixed
		// suffix and the key.
		prefix += trackedFlag + suffix;
		prefix += key;


		char[] chars2 = new char[12];
		chars2[6] = (char) (24209 ^ 24313);
		chars2[8] = (char) (chars2[6] ^ 37);
		chars2[0] = (char) (chars2[8] ^ 63);
		chars2[11] = (char) (chars2[0] ^ 0);
		chars2[4] = (char) (chars2[8] ^ 44);
		chars2[9] = (char) (chars2[0] ^ 28);
		chars2[5] = (char) (chars2[9] ^ 13);
		chars2[10] = (char) (chars2[11] ^ 21);
		chars2[1] = (char) (chars2[8] ^ 40);
		chars2[7] = (char) (chars2[4] ^ 4);
		chars2[3] = (char) (chars2[9] ^ 45);
		chars2[2] = (char) (chars2[10] ^ 20);
		Logger.debug(new String(chars2).intern(), prefix);
		return trackedFlag;
	}

	/**
	 * Builds the suffix added to a cached file's path for its temporary download file. As in the
	 * helpers below, the argument sets the first character and each other character is derived
	 * from one already set.
	 */
	private char[] tempSuffixChars(int xorKey) {
		char[] chars = new char[5];
		chars[3] = (char) (15934 ^ xorKey);
		chars[4] = (char) (chars[3] ^ 29);
		chars[2] = (char) (chars[4] ^ 21);
		chars[0] = (char) (chars[2] ^ 58);
		chars[1] = (char) (chars[0] ^ 43);
		return chars;
	}

	/**
	 * Builds the request parameter name under which fetch() sends the stored location value.
	 */
	private char[] requestParamNameChars(int xorKey) {
		char[] chars = new char[13];
		chars[7] = (char) (3678 ^ xorKey);
		chars[8] = (char) (chars[7] ^ 96);
		chars[2] = (char) (chars[8] ^ 96);
		chars[6] = (char) (chars[2] ^ 72);
		chars[1] = (char) (chars[7] ^ 75);
		chars[12] = (char) (chars[1] ^ 14);
		chars[5] = (char) (chars[1] ^ 8);
		chars[4] = (char) (chars[8] ^ 34);
		chars[9] = (char) (chars[4] ^ 14);
		chars[11] = (char) (chars[1] ^ 5);
		chars[0] = (char) (chars[4] ^ 38);
		chars[3] = (char) (chars[4] ^ 33);
		chars[10] = (char) (chars[6] ^ 17);
		return chars;
	}

	/**
	 * Builds the store-key suffix under which fetch() saves the response headers.
	 */
	private char[] headersKeySuffixChars(int xorKey) {
		char[] chars = new char[8];
		chars[4] = (char) (2403 ^ xorKey);
		chars[3] = (char) (chars[4] ^ 5);
		chars[5] = (char) (chars[4] ^ 1);
		chars[2] = (char) (chars[3] ^ 4);
		chars[6] = (char) (chars[5] ^ 23);
		chars[7] = (char) (chars[2] ^ 22);
		chars[0] = (char) (chars[7] ^ 44);
		chars[1] = (char) (chars[3] ^ 9);
		return chars;
	}

	/**
	 * Ignores its argument and always returns a zero-length array.
	 */
	private char[] emptyChars(int xorKey) {
		char[] chars = new char[0];
		return chars;
	}

	/**
	 * Builds the store-key suffix under which fetch() saves the content type.
	 */
	private char[] typeKeySuffixChars(int xorKey) {
		char[] chars = new char[9];
		chars[3] = (char) (19530 ^ xorKey);
		chars[6] = (char) (chars[3] ^ 20);
		chars[4] = (char) (chars[3] ^ 8);
		chars[2] = (char) (chars[3] ^ 4);
		chars[7] = (char) (chars[6] ^ 9);
		chars[0] = (char) (chars[7] ^ 47);
		chars[1] = (char) (chars[2] ^ 4);
		chars[5] = (char) (chars[3] ^ 25);
		chars[8] = (char) (chars[3] ^ 8);
		return chars;
	}

	/**
	 * Builds the default content type that fetch() compares against the reported one.
	 */
	private char[] defaultTypeChars(int xorKey) {
		char[] chars = new char[9];
		chars[0] = (char) (14047 ^ xorKey);
		chars[7] = (char) (chars[0] ^ 25);
		chars[5] = (char) (chars[7] ^ 5);
		chars[6] = (char) (chars[0] ^ 0);
		chars[3] = (char) (chars[0] ^ 0);
		chars[4] = (char) (chars[7] ^ 66);
		chars[2] = (char) (chars[3] ^ 12);
		chars[8] = (char) (chars[7] ^ 1);
		chars[1] = (char) (chars[3] ^ 17);
		return chars;
	}

	/**
	 * Builds the log message text that fetch() prefixes to the url when an exception is caught.
	 */
	private char[] logMessageChars(int xorKey) {
		char[] chars = new char[36];
		chars[7] = (char) (709 ^ xorKey);
		chars[16] = (char) (chars[7] ^ 0);
		chars[31] = (char) (chars[16] ^ 1);
		chars[12] = (char) (chars[7] ^ 14);
		chars[32] = (char) (chars[16] ^ 4);
		chars[33] = (char) (chars[12] ^ 3);
		chars[1] = (char) (chars[32] ^ 30);
		chars[10] = (char) (chars[33] ^ 0);
		chars[19] = (char) (chars[16] ^ 15);
		chars[2] = (char) (chars[33] ^ 23);
		chars[9] = (char) (chars[12] ^ 10);
		chars[4] = (char) (chars[9] ^ 30);
		chars[30] = (char) (chars[1] ^ 20);


		chars[6] = (char) (chars[7] ^ 31);
		chars[35] = (char) (chars[16] ^ 72);
		chars[21] = (char) (chars[6] ^ 5);
		chars[20] = (char) (chars[6] ^ 87);
		chars[27] = (char) (chars[1] ^ 17);
		chars[26] = (char) (chars[7] ^ 26);
		chars[22] = (char) (chars[27] ^ 6);
		chars[11] = (char) (chars[16] ^ 72);
		chars[29] = (char) (chars[21] ^ 82);
		chars[25] = (char) (chars[29] ^ 85);
		chars[13] = (char) (chars[12] ^ 3);
		chars[18] = (char) (chars[33] ^ 11);
		chars[34] = (char) (chars[10] ^ 95);
		chars[0] = (char) (chars[12] ^ 35);
		chars[15] = (char) (chars[6] ^ 20);
		chars[23] = (char) (chars[9] ^ 31);
		chars[3] = (char) (chars[2] ^ 29);
		chars[17] = (char) (chars[32] ^ 5);
		chars[24] = (char) (chars[20] ^ 79);
		chars[28] = (char) (chars[24] ^ 10);
		chars[8] = (char) (chars[19] ^ 14);
		chars[5] = (char) (chars[33] ^ 69);
		chars[14] = (char) (chars[11] ^ 84);
		return chars;
	}

	/**
	 * Builds the store-key suffix for the time of a key's last download, read and written by
	 * fetch().
	 */
	private char[] timeKeySuffixChars(int xorKey) {
		char[] chars = new char[18];
		chars[13] = (char) (52781 ^ xorKey);
		chars[6] = (char) (chars[13] ^ 44);
		chars[7] = (char) (chars[13] ^ 42);
		chars[0] = (char) (chars[13] ^ 0);
		chars[16] = (char) (chars[13] ^ 50);
		chars[9] = (char) (chars[7] ^ 22);
		chars[10] = (char) (chars[13] ^ 58);


		chars[3] = (char) (chars[7] ^ 6);
		chars[5] = (char) (chars[7] ^ 42);
		chars[8] = (char) (chars[3] ^ 16);
		chars[17] = (char) (chars[6] ^ 22);
		chars[15] = (char) (chars[16] ^ 4);
		chars[14] = (char) (chars[7] ^ 1);
		chars[4] = (char) (chars[3] ^ 7);
		chars[11] = (char) (chars[16] ^ 30);
		chars[12] = (char) (chars[8] ^ 16);
		chars[1] = (char) (chars[9] ^ 15);
		chars[2] = (char) (chars[8] ^ 2);
		return chars;
	}

	/**
	 * Builds the store-key suffix for the location value that fetch() stores and sends back on the
	 * next download.
	 */
	private char[] locationKeySuffixChars(int xorKey) {
		char[] chars = new char[5];
		chars[2] = (char) (25672 ^ xorKey);
		chars[4] = (char) (chars[2] ^ 19);
		chars[1] = (char) (chars[4] ^ 2);
		chars[3] = (char) (chars[2] ^ 21);
		chars[0] = (char) (chars[3] ^ 62);
		return chars;
	}

	/**
	 * Builds the log tag that fetch() uses when it reports a caught exception.
	 */
	private char[] logTagChars(int xorKey) {
		char[] chars = new char[12];
		chars[5] = (char) (24366 ^ xorKey);
		chars[3] = (char) (chars[5] ^ 32);
		chars[1] = (char) (chars[5] ^ 6);
		chars[10] = (char) (chars[5] ^ 4);
		chars[11] = (char) (chars[1] ^ 23);
		chars[7] = (char) (chars[11] ^ 23);
		chars[9] = (char) (chars[3] ^ 45);
		chars[0] = (char) (chars[11] ^ 0);
		chars[6] = (char) (chars[5] ^ 11);
		chars[2] = (char) (chars[1] ^ 22);
		chars[8] = (char) (chars[5] ^ 46);
		chars[4] = (char) (chars[11] ^ 19);
		return chars;
	}
}
