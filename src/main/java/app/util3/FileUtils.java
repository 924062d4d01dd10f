/*
 * Deletes a directory tree bottom-up and reads a whole file into a string. readFile wraps its
 * FileInputStream with Sentry's file instrumentation, and on any exception it logs through Logger
 * with the path appended to the message and returns an empty string. The stream is passed to
 * DataUtils.closeQuietly on every path.
 */
package app.util3;

import app.log.Logger;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public abstract class FileUtils {

	public static void deleteRecursively(String path1) {
		final File file = new File(path1);
		// A missing path is a no-op; nothing is thrown.
		if (!file.exists()) {
			return;
		}
		final File[] files = file.listFiles();
		// listFiles returns null for a plain file or an unreadable directory and an empty array
		// for an empty directory; either way the path itself is deleted directly.
		if (files != null && files.length != 0) {
			for (final File child : files) {
				if (child.isDirectory()) {
					// The recursive call ends by deleting the child directory itself, so the
					// delete below matters for plain files.
					deleteRecursively(child.getAbsolutePath());
				}
				child.delete();
			}
		}
		else {
			file.delete();
			return;
		}
		file.delete();
	}

	public static String readFile(String path) {
		FileInputStream is = null;
		try {
			final File file = new File(path);
			is = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
			final int size = (int) file.length();
			// The buffer is 8192 bytes or the file length if larger; the length is cast to int,
			// and a zero length, as for an empty file, still reads to end of stream.
			final byte[] buffer = new byte[Math.max(size, 8192)];
			final ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(size, 32));
			int count;
			while ((count = is.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			// Bytes are decoded with the platform default charset.
			return out.toString();
		}
		catch (Exception e) {
			// Log tag and message are assembled from obfuscated characters at runtime
			final char[] tagChars = new char[8];
			tagChars[7] = (char) (0xffffeb0c ^ 0xffffeb60);
			tagChars[4] = (char) (tagChars[7] ^ 0x19);
			tagChars[5] = (char) (tagChars[7] ^ 0x18);
			tagChars[2] = (char) (tagChars[5] ^ 0x18);
			tagChars[6] = (char) (tagChars[5] ^ 0x1d);
			tagChars[3] = (char) (tagChars[5] ^ 0x11);
			tagChars[1] = (char) (tagChars[5] ^ 0x1d);
			tagChars[0] = (char) (tagChars[1] ^ 0xf);
			final String tag = new String(tagChars).intern();
			final char[] messageChars = new char[20];
			messageChars[11] = (char) (0x3258 ^ 0x3236);
			messageChars[2] = (char) (messageChars[11] ^ 0x1c);
			messageChars[6] = (char) (messageChars[11] ^ 0x1c);
			messageChars[13] = (char) (messageChars[6] ^ 0x52);
			messageChars[16] = (char) (messageChars[13] ^ 0x4c);
			messageChars[0] = (char) (messageChars[6] ^ 0x37);
			messageChars[14] = (char) (messageChars[2] ^ 0x14);
			messageChars[19] = (char) (messageChars[6] ^ 0x52);
			messageChars[7] = (char) (messageChars[19] ^ 0x45);
			messageChars[18] = (char) (messageChars[2] ^ 0x48);
			messageChars[8] = (char) (messageChars[0] ^ 0x24);
			messageChars[10] = (char) (messageChars[16] ^ 5);
			messageChars[9] = (char) (messageChars[14] ^ 2);
			messageChars[4] = (char) (messageChars[14] ^ 0x14);
			messageChars[3] = (char) (messageChars[10] ^ 6);
			messageChars[15] = (char) (messageChars[7] ^ 0xc);
			messageChars[17] = (char) (messageChars[13] ^ 0x45);
			messageChars[12] = (char) (messageChars[3] ^ 8);
			messageChars[5] = (char) (messageChars[7] ^ 0x45);
			messageChars[1] = (char) (messageChars[16] ^ 0x1e);
			Logger.error(tag, new String(messageChars).intern() + path, e);
		}
		finally {
			DataUtils.closeQuietly(is);
		}
		return new String(new char[0]).intern();
	}
}
