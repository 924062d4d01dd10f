package app.device2

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.util.Base64
import app.core.shared.JsonObjectBuilder
import app.session2.Logger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object DeviceInfo2 {

	@JvmField
	val TAG: String = DeviceInfo2::class.java.simpleName

	/**
	 * Puts a key and a value into a map, only if given key and value are not empty
	 */
	@JvmStatic
	fun putNonEmpty(key: String?, value: Any?, map: MutableMap<String, Any>) {
		// Only a null value is rejected; an empty string or a zero value is still stored. A key
		// already present is overwritten.
		if (key != null && value != null && key.isNotEmpty()) {
			map[key] = value
		}
	}

	/**
	 * Encodes a string in Base64 format
	 */
	@JvmStatic
	fun base64Encode(s: String): String {
		// Kotlin's toByteArray() encodes as UTF-8, and NO_WRAP keeps the output on one line
		// without a trailing newline.
		return Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP)
	}

	/**
	 * Deserializes an object map from a given byte array
	 */
	@JvmStatic
	fun deserializeMap(bytes: ByteArray): Map<*, *>? {
		var result: Map<*, *>? = null
		try {
			val byteIn = ByteArrayInputStream(bytes)
			val objIn = ObjectInputStream(byteIn)
			// An object that is not a HashMap or a subclass yields null through as? rather than an
			// exception.
			val map = objIn.readObject() as? HashMap<*, *>
			objIn.close()
			byteIn.close()
			result = map
		} catch (e: NullPointerException) {
			e.printStackTrace()
		} catch (e: ClassNotFoundException) {
			e.printStackTrace()
		} catch (e: IOException) {
			e.printStackTrace()
		}
		// Null means the bytes did not hold a readable HashMap. Exception types other than the
		// three caught above propagate to the caller.
		return result
	}

	/**
	 * Gets app version info
	 */
	@JvmStatic
	fun getAppVersionInfo(context: Context): JsonObjectBuilder? {
		try {
			val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
			val versionName = packageInfo.versionName
			// From API 28 longVersionCode is read, which also carries the major-version high bits.
			// Older releases only have the int versionCode.
			val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode.toString() else packageInfo.versionCode.toString()
            // A null versionName makes the whole method return null rather than a partial map.
            if (versionName != null) {
                val props: MutableMap<String, Any> = HashMap()
				// Each element is XORed from an element assigned on an earlier line, so these
				// statements must keep their order. Moving one above its source would read the
				// default zero char. Every char array in this file is built this way.
				val nameKeyChars = CharArray(7)
				// Both constants share their high bits, so the XOR keeps only low bits and the
				// result fits in a char.
				nameKeyChars[2] = (0x7eb3 xor 0x7ec1).toChar()
				nameKeyChars[1] = (nameKeyChars[2].code xor 0x17).toChar()
				nameKeyChars[5] = (nameKeyChars[1].code xor 0xa).toChar()
				nameKeyChars[6] = (nameKeyChars[1].code xor 0xb).toChar()
				nameKeyChars[3] = (nameKeyChars[5].code xor 0x1c).toChar()
				nameKeyChars[4] = (nameKeyChars[2].code xor 0x1b).toChar()
				nameKeyChars[0] = (nameKeyChars[1].code xor 0x13).toChar()
                putNonEmpty(String(nameKeyChars).intern(), versionName, props)
				val codeKeyChars = CharArray(5)
				codeKeyChars[2] = (0x3d63 xor 0x3d0a).toChar()
				codeKeyChars[4] = (codeKeyChars[2].code xor 0xd).toChar()
				codeKeyChars[1] = (codeKeyChars[4].code xor 0x11).toChar()
				codeKeyChars[0] = (codeKeyChars[4].code xor 6).toChar()
				codeKeyChars[3] = (codeKeyChars[1].code xor 0x19).toChar()
                putNonEmpty(String(codeKeyChars).intern(), versionCode, props)
				val typeChars = CharArray(62)
				// These literals exceed Int range, so they are Longs. Their shared leading bits
				// cancel in the XOR, and toInt() then toChar() keep the low 16 bits.
				typeChars[19] = (0xfffff72c xor 0xfffff74d).toInt().toChar()
				typeChars[34] = (typeChars[19].code xor 0).toChar()
				typeChars[38] = (typeChars[19].code xor 8).toChar()
				typeChars[55] = (typeChars[34].code xor 0).toChar()
				typeChars[53] = (typeChars[19].code xor 4).toChar()
				typeChars[11] = (typeChars[38].code xor 6).toChar()
				typeChars[30] = (typeChars[34].code xor 8).toChar()
				typeChars[14] = (typeChars[38].code xor 5).toChar()
				typeChars[22] = (typeChars[34].code xor 0x15).toChar()
				typeChars[2] = (typeChars[34].code xor 0xd).toChar()
				typeChars[50] = (typeChars[14].code xor 0x1f).toChar()
				typeChars[23] = (typeChars[34].code xor 8).toChar()
				typeChars[16] = (typeChars[50].code xor 4).toChar()
				typeChars[28] = (typeChars[22].code xor 0x1b).toChar()
				typeChars[35] = (typeChars[28].code xor 0x1f).toChar()
				typeChars[43] = (typeChars[38].code xor 6).toChar()
				typeChars[36] = (typeChars[43].code xor 0x1f).toChar()
				typeChars[17] = (typeChars[2].code xor 0xd).toChar()
				typeChars[58] = (typeChars[17].code xor 0x4c).toChar()
				typeChars[52] = (typeChars[23].code xor 1).toChar()
				typeChars[32] = (typeChars[19].code xor 4).toChar()
				typeChars[40] = (typeChars[43].code xor 0xe).toChar()
				typeChars[51] = (typeChars[53].code xor 6).toChar()
				typeChars[25] = (typeChars[19].code xor 0x12).toChar()
				typeChars[42] = (typeChars[36].code xor 0x19).toChar()
				typeChars[60] = (typeChars[19].code xor 0x4c).toChar()
				typeChars[18] = (typeChars[16].code xor 0x19).toChar()
				typeChars[47] = (typeChars[19].code xor 0x12).toChar()
				typeChars[7] = (typeChars[40].code xor 0xc).toChar()
				typeChars[6] = (typeChars[30].code xor 6).toChar()
				typeChars[56] = (typeChars[22].code xor 0x5b).toChar()
				typeChars[33] = (typeChars[50].code xor 0x5c).toChar()
				typeChars[3] = (typeChars[55].code xor 0x14).toChar()
				typeChars[21] = (typeChars[30].code xor 0x10).toChar()
				typeChars[15] = (typeChars[25].code xor 0x1c).toChar()
				typeChars[49] = (typeChars[58].code xor 0x43).toChar()
				typeChars[20] = (typeChars[25].code xor 0x1f).toChar()
				typeChars[0] = (typeChars[34].code xor 8).toChar()
				typeChars[29] = (typeChars[32].code xor 7).toChar()
				typeChars[27] = (typeChars[7].code xor 0).toChar()
				typeChars[10] = (typeChars[17].code xor 0xf).toChar()
				typeChars[31] = (typeChars[49].code xor 2).toChar()
				typeChars[24] = (typeChars[60].code xor 0x4e).toChar()
				typeChars[8] = (typeChars[27].code xor 0x43).toChar()
				typeChars[61] = (typeChars[32].code xor 0x55).toChar()
				typeChars[44] = (typeChars[38].code xor 7).toChar()
				typeChars[54] = (typeChars[49].code xor 3).toChar()
				typeChars[59] = (typeChars[15].code xor 0x5f).toChar()
				typeChars[5] = (typeChars[53].code xor 6).toChar()
				typeChars[37] = (typeChars[33].code xor 0x43).toChar()
				typeChars[13] = (typeChars[37].code xor 0x1c).toChar()
				typeChars[57] = (typeChars[35].code xor 0x41).toChar()
				typeChars[48] = (typeChars[50].code xor 0x1c).toChar()
				typeChars[46] = (typeChars[40].code xor 0xb).toChar()
				typeChars[9] = (typeChars[31].code xor 0x1f).toChar()
				typeChars[1] = (typeChars[33].code xor 0x48).toChar()
				typeChars[26] = (typeChars[36].code xor 0x5e).toChar()
				typeChars[4] = (typeChars[14].code xor 0x56).toChar()
				typeChars[41] = (typeChars[4].code xor 0x4e).toChar()
				typeChars[12] = (typeChars[60].code xor 0x5a).toChar()
				typeChars[39] = (typeChars[22].code xor 0x17).toChar()
				typeChars[45] = (typeChars[57].code xor 0x1e).toChar()
				return JsonObjectBuilder(String(typeChars).intern(), props)
			}
		} catch (e: PackageManager.NameNotFoundException) {
			// Only a missing package is handled here: it is logged with the exception message and
			// null is returned. Other exceptions propagate.
			val messageChars = CharArray(38)
			messageChars[22] = (0xffffd5d8 xor 0xffffd5ac).toInt().toChar()
			messageChars[17] = (messageChars[22].code xor 4).toChar()
			messageChars[23] = (messageChars[22].code xor 0x1d).toChar()
			messageChars[34] = (messageChars[22].code xor 0x4e).toChar()
			messageChars[32] = (messageChars[22].code xor 0xc).toChar()
			messageChars[15] = (messageChars[23].code xor 8).toChar()
			messageChars[26] = (messageChars[15].code xor 0x41).toChar()
			messageChars[8] = (messageChars[34].code xor 0x55).toChar()
			messageChars[29] = (messageChars[32].code xor 0x16).toChar()
			messageChars[18] = (messageChars[32].code xor 0x14).toChar()
			messageChars[6] = (messageChars[32].code xor 0x58).toChar()
			messageChars[11] = (messageChars[18].code xor 5).toChar()
			messageChars[30] = (messageChars[29].code xor 0x1a).toChar()
			messageChars[37] = (messageChars[22].code xor 7).toChar()
			messageChars[21] = (messageChars[26].code xor 0x41).toChar()
			messageChars[20] = (messageChars[34].code xor 0x59).toChar()
			messageChars[24] = (messageChars[29].code xor 1).toChar()
			messageChars[16] = (messageChars[22].code xor 4).toChar()
			messageChars[19] = (messageChars[6].code xor 0x49).toChar()
			messageChars[5] = (messageChars[23].code xor 0xd).toChar()
			messageChars[0] = (messageChars[22].code xor 0x32).toChar()
			messageChars[9] = (messageChars[11].code xor 0x49).toChar()
			messageChars[3] = (messageChars[37].code xor 0x1f).toChar()
			messageChars[14] = (messageChars[34].code xor 0x1a).toChar()
			messageChars[4] = (messageChars[6].code xor 0x45).toChar()
			messageChars[25] = (messageChars[18].code xor 2).toChar()
			messageChars[1] = (messageChars[21].code xor 0).toChar()
			messageChars[31] = (messageChars[16].code xor 0x15).toChar()
			messageChars[33] = (messageChars[18].code xor 0x18).toChar()
			messageChars[27] = (messageChars[1].code xor 2).toChar()
			messageChars[12] = (messageChars[29].code xor 0).toChar()
			messageChars[10] = (messageChars[4].code xor 3).toChar()
			messageChars[13] = (messageChars[27].code xor 7).toChar()
			messageChars[2] = (messageChars[4].code xor 0xc).toChar()
			messageChars[28] = (messageChars[11].code xor 6).toChar()
			messageChars[35] = (messageChars[23].code xor 0x49).toChar()
			messageChars[36] = (messageChars[21].code xor 0x44).toChar()
			messageChars[7] = (messageChars[26].code xor 0x54).toChar()
			Logger.warn(TAG, String(messageChars).intern(), e.message)
		}
		return null
	}

    /**
	 * Formats the given date
	 *
	 * @param date the given date
	 * @return the formatted date
	 */
	@JvmStatic
	fun formatDate(date: Date): String {
		val localeChars = CharArray(2)
		localeChars[1] = (0xfa6 xor 0xfc8).toChar()
		localeChars[0] = (localeChars[1].code xor 0xb).toChar()
		// The locale is built from a language code only, with no country.
		val locale = Locale(String(localeChars).intern())
		// A new SimpleDateFormat is built on every call because the class keeps mutable state and
		// is not thread-safe, so one shared instance could garble output across threads. The seed
		// expression feeds formatPatternChars, so changing it changes the whole pattern.
		val simpleDateFormat = SimpleDateFormat(String(formatPatternChars((-65 - 871557598) xor 0xc7daf49a.toInt())).intern(), locale)
		val zoneChars = CharArray(3)
		zoneChars[1] = (0xffffd7be xor 0xffffd7ea).toInt().toChar()
		zoneChars[2] = (zoneChars[1].code xor 0x17).toChar()
		zoneChars[0] = (zoneChars[2].code xor 0x16).toChar()
		// The zone is set explicitly so the output does not depend on the device's default zone.
		// TimeZone.getTimeZone falls back to GMT for an ID it does not recognize rather than
		// throwing.
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone(String(zoneChars).intern()))
		return simpleDateFormat.format(date)
	}

	/**
	 * Formats the given timestamp
	 *
	 * @param timestamp the given date
	 * @return the formatted date
	 */
	@JvmStatic
	fun formatTimestamp(timestamp: Long): String {
		// The timestamp is taken as milliseconds since the epoch.
		return formatDate(Date(timestamp))
	}

	/**
	 * Gets location info
	 */
	@JvmStatic
	fun getLocationInfo(context: Context): JsonObjectBuilder? {
		// Returns null when no last known location is available.
		val location = getLastLocation(context)
		if (location != null) {
			val props: MutableMap<String, Any> = HashMap()
			val latChars = CharArray(8)
			latChars[7] = (0x571b xor 0x577e).toChar()
			latChars[2] = (latChars[7].code xor 0x11).toChar()
			latChars[5] = (latChars[2].code xor 1).toChar()
			latChars[1] = (latChars[7].code xor 4).toChar()
			latChars[6] = (latChars[5].code xor 0x11).toChar()
			latChars[0] = (latChars[7].code xor 9).toChar()
			latChars[4] = (latChars[2].code xor 0).toChar()
			latChars[3] = (latChars[4].code xor 0x1d).toChar()
			val latitudeKey = String(latChars).intern()
			// Latitude, longitude and the other fields are boxed primitives and never null, so
			// putNonEmpty would skip them only for an empty key.
			putNonEmpty(latitudeKey, location.latitude, props)
			val lonChars = CharArray(9)
			lonChars[6] = (0xffffd432 xor 0xffffd447).toInt().toChar()
			lonChars[3] = (lonChars[6].code xor 0x12).toChar()
			lonChars[7] = (lonChars[3].code xor 3).toChar()
			lonChars[1] = (lonChars[6].code xor 0x1a).toChar()
			lonChars[2] = (lonChars[6].code xor 0x1b).toChar()
			lonChars[8] = (lonChars[3].code xor 2).toChar()
			lonChars[5] = (lonChars[2].code xor 0x1a).toChar()
			lonChars[0] = (lonChars[8].code xor 9).toChar()
			lonChars[4] = (lonChars[3].code xor 0xe).toChar()
			val longitudeKey = String(lonChars).intern()
			putNonEmpty(longitudeKey, location.longitude, props)
			val altChars = CharArray(8)
			altChars[0] = (0x7f32 xor 0x7f53).toChar()
			altChars[3] = (altChars[0].code xor 8).toChar()
			altChars[2] = (altChars[3].code xor 0x1d).toChar()
			altChars[1] = (altChars[3].code xor 5).toChar()
			altChars[5] = (altChars[3].code xor 0x1c).toChar()
			altChars[7] = (altChars[5].code xor 0x10).toChar()
			altChars[6] = (altChars[5].code xor 0x11).toChar()
			altChars[4] = (altChars[1].code xor 0x18).toChar()
			putNonEmpty(String(altChars).intern(), location.altitude, props)
			val accChars = CharArray(25)
			accChars[8] = (0x74eb xor 0x74a7).toChar()
			accChars[9] = (accChars[8].code xor 0x23).toChar()
			accChars[3] = (accChars[8].code xor 0x25).toChar()
			accChars[21] = (accChars[9].code xor 0x1d).toChar()
			accChars[5] = (accChars[9].code xor 0x1a).toChar()
			accChars[23] = (accChars[8].code xor 0x2f).toChar()
			accChars[20] = (accChars[8].code xor 0x39).toChar()
			accChars[6] = (accChars[8].code xor 0x28).toChar()
			accChars[22] = (accChars[8].code xor 0x2d).toChar()
			accChars[17] = (accChars[21].code xor 0x33).toChar()
			accChars[19] = (accChars[17].code xor 0x22).toChar()
			accChars[1] = (accChars[19].code xor 2).toChar()
			accChars[0] = (accChars[9].code xor 3).toChar()
			accChars[15] = (accChars[20].code xor 0x11).toChar()
			accChars[14] = (accChars[9].code xor 0x1a).toChar()
			accChars[11] = (accChars[1].code xor 6).toChar()
			accChars[4] = (accChars[9].code xor 0x1b).toChar()
			accChars[13] = (accChars[17].code xor 0x35).toChar()
			accChars[18] = (accChars[22].code xor 2).toChar()
			accChars[10] = (accChars[11].code xor 9).toChar()
			accChars[7] = (accChars[15].code xor 1).toChar()
			accChars[2] = (accChars[22].code xor 0x15).toChar()
			accChars[24] = (accChars[0].code xor 0x15).toChar()
			accChars[16] = (accChars[15].code xor 1).toChar()
			accChars[12] = (accChars[19].code xor 0xa).toChar()
			putNonEmpty(String(accChars).intern(), location.accuracy, props)
			val speedChars = CharArray(5)
			speedChars[1] = (0xe46 xor 0xe36).toChar()
			speedChars[0] = (speedChars[1].code xor 3).toChar()
			speedChars[2] = (speedChars[1].code xor 0x15).toChar()
			speedChars[4] = (speedChars[1].code xor 0x14).toChar()
			speedChars[3] = (speedChars[0].code xor 0x16).toChar()
			putNonEmpty(String(speedChars).intern(), location.speed, props)
			val bearingChars = CharArray(7)
			bearingChars[2] = (0xffffa837 xor 0xffffa856).toInt().toChar()
			bearingChars[0] = (bearingChars[2].code xor 3).toChar()
			bearingChars[4] = (bearingChars[0].code xor 0xb).toChar()
			bearingChars[1] = (bearingChars[0].code xor 7).toChar()
			bearingChars[3] = (bearingChars[4].code xor 0x1b).toChar()
			bearingChars[5] = (bearingChars[0].code xor 0xc).toChar()
			bearingChars[6] = (bearingChars[4].code xor 0xe).toChar()
			putNonEmpty(String(bearingChars).intern(), location.bearing, props)
			val timeChars = CharArray(9)
			timeChars[0] = (0x664b xor 0x663f).toChar()
			timeChars[3] = (timeChars[0].code xor 0x11).toChar()
			timeChars[8] = (timeChars[3].code xor 0x15).toChar()
			timeChars[1] = (timeChars[3].code xor 0xc).toChar()
			timeChars[7] = (timeChars[0].code xor 0x19).toChar()
			timeChars[4] = (timeChars[0].code xor 7).toChar()
			timeChars[2] = (timeChars[7].code xor 0).toChar()
			timeChars[6] = (timeChars[4].code xor 0x12).toChar()
			timeChars[5] = (timeChars[2].code xor 0x19).toChar()
			// The stored time is when this map is built, not when the fix was taken.
			putNonEmpty(String(timeChars).intern(), System.currentTimeMillis(), props)
            // The builder is returned only when both the latitude and longitude keys made it into
            // props; otherwise the method returns null.
            if (containsAllKeys(props, latitudeKey, longitudeKey)) {
				val typeChars = CharArray(72)
				typeChars[10] = (0xffffd2c0 xor 0xffffd2ae).toInt().toChar()
				typeChars[47] = (typeChars[10].code xor 0x31).toChar()
				typeChars[38] = (typeChars[47].code xor 0x30).toChar()
				typeChars[27] = (typeChars[10].code xor 0x1d).toChar()
				typeChars[35] = (typeChars[10].code xor 0x41).toChar()
				typeChars[67] = (typeChars[47].code xor 0x6e).toChar()
				typeChars[50] = (typeChars[67].code xor 0x5f).toChar()
				typeChars[9] = (typeChars[50].code xor 0x1d).toChar()
				typeChars[43] = (typeChars[27].code xor 7).toChar()
				typeChars[41] = (typeChars[43].code xor 0x17).toChar()
				typeChars[18] = (typeChars[10].code xor 0).toChar()
				typeChars[55] = (typeChars[27].code xor 0x5c).toChar()
				typeChars[45] = (typeChars[18].code xor 1).toChar()
				typeChars[53] = (typeChars[47].code xor 0x27).toChar()
				typeChars[49] = (typeChars[45].code xor 0).toChar()
				typeChars[39] = (typeChars[47].code xor 0x33).toChar()
				typeChars[44] = (typeChars[45].code xor 6).toChar()
				typeChars[17] = (typeChars[9].code xor 0x12).toChar()
				typeChars[26] = (typeChars[55].code xor 1).toChar()
				typeChars[64] = (typeChars[39].code xor 1).toChar()
				typeChars[3] = (typeChars[45].code xor 0x1a).toChar()
				typeChars[6] = (typeChars[10].code xor 1).toChar()
				typeChars[36] = (typeChars[3].code xor 0x12).toChar()
				typeChars[11] = (typeChars[27].code xor 0x1c).toChar()
				typeChars[69] = (typeChars[10].code xor 0x5f).toChar()
				typeChars[58] = (typeChars[49].code xor 0).toChar()
				typeChars[57] = (typeChars[39].code xor 0x1f).toChar()
				typeChars[62] = (typeChars[3].code xor 0x1d).toChar()
				typeChars[29] = (typeChars[41].code xor 0xc).toChar()
				typeChars[32] = (typeChars[67].code xor 0x5d).toChar()
				typeChars[19] = (typeChars[58].code xor 0xe).toChar()
				typeChars[12] = (typeChars[62].code xor 0x1f).toChar()
				typeChars[20] = (typeChars[53].code xor 0x14).toChar()
				typeChars[59] = (typeChars[67].code xor 0x5f).toChar()
				typeChars[54] = (typeChars[36].code xor 0x13).toChar()
				typeChars[46] = (typeChars[47].code xor 0x31).toChar()
				typeChars[71] = (typeChars[59].code xor 0x5e).toChar()
				typeChars[68] = (typeChars[43].code xor 0x59).toChar()
				typeChars[21] = (typeChars[3].code xor 0xc).toChar()
				typeChars[24] = (typeChars[27].code xor 0x10).toChar()
				typeChars[31] = (typeChars[20].code xor 0x1c).toChar()
				typeChars[25] = (typeChars[21].code xor 0xa).toChar()
				typeChars[13] = (typeChars[20].code xor 0x1c).toChar()
				typeChars[7] = (typeChars[71].code xor 0x5d).toChar()
				typeChars[42] = (typeChars[39].code xor 0xd).toChar()
				typeChars[37] = (typeChars[59].code xor 0xb).toChar()
				typeChars[2] = (typeChars[7].code xor 1).toChar()
				typeChars[48] = (typeChars[50].code xor 0xd).toChar()
				typeChars[22] = (typeChars[20].code xor 0x18).toChar()
				typeChars[4] = (typeChars[17].code xor 0x5b).toChar()
				typeChars[23] = (typeChars[38].code xor 6).toChar()
				typeChars[65] = (typeChars[42].code xor 0).toChar()
				typeChars[56] = (typeChars[55].code xor 0x45).toChar()
				typeChars[60] = (typeChars[22].code xor 7).toChar()
				typeChars[52] = (typeChars[31].code xor 0x15).toChar()
				typeChars[14] = (typeChars[31].code xor 0x1c).toChar()
				typeChars[66] = (typeChars[46].code xor 0x41).toChar()
				typeChars[34] = (typeChars[24].code xor 0x14).toChar()
				typeChars[15] = (typeChars[38].code xor 0).toChar()
				typeChars[51] = (typeChars[7].code xor 0x19).toChar()
				typeChars[16] = (typeChars[51].code xor 3).toChar()
				typeChars[63] = (typeChars[32].code xor 9).toChar()
				typeChars[5] = (typeChars[69].code xor 0x52).toChar()
				typeChars[8] = (typeChars[26].code xor 0).toChar()
				typeChars[40] = (typeChars[8].code xor 0x41).toChar()
				typeChars[1] = (typeChars[22].code xor 0x13).toChar()
				typeChars[28] = (typeChars[12].code xor 0x19).toChar()
				typeChars[61] = (typeChars[1].code xor 4).toChar()
				typeChars[0] = (typeChars[19].code xor 8).toChar()
				typeChars[70] = (typeChars[6].code xor 0x42).toChar()
				typeChars[33] = (typeChars[58].code xor 0).toChar()
				typeChars[30] = (typeChars[48].code xor 0x14).toChar()
				return JsonObjectBuilder(String(typeChars).intern(), props)
			}

		}
		return null
	}

	/**
	 * Returns the length of a string encoded in UTF-8
	 */
	@JvmStatic
	fun utf8Length(str: String): Long {
		// A Long holds the sum because up to 3 bytes per char can exceed Int range for very long
		// strings.
		var bytes: Long = 0
		var i = 0
		while (i < str.length) {
			val currentChar = str[i]
            // Chars up to 0x7F count 1 byte, up to 0x7FF count 2, and a surrogate pair counts 4
            // for its two chars. Worked count: "a€" followed by one emoji stored as a surrogate
            // pair is 1 + 3 + 4 = 8 bytes, though its length is 4 chars.
            bytes += if (currentChar.code <= 0x007F) 1
            else if (currentChar.code <= 0x07FF) 2
            else if (currentChar.code in 0xD800..0xDFFF) {
                // a surrogate pair takes four bytes and two chars
                i++
                4
            } else if (currentChar.code >= 0xFFFF) 4
            else 3
			i++
		}
		return bytes
	}

	/**
	 * Returns whether a network connection is available
	 *
	 * @param context the Android application context
	 * @return false if the device has no connected network, otherwise true
	 */
	@JvmStatic
	fun isNetworkConnected(context: Context): Boolean {
		// Starts true, so a SecurityException while reading network state reports connected. A
		// missing ConnectivityManager or no connected active network yields false.
		var isConnected = true
		val debugChars = CharArray(39)
		debugChars[19] = (0xfffff4c0 xor 0xfffff4b4).toInt().toChar()
		debugChars[24] = (debugChars[19].code xor 0).toChar()
		debugChars[37] = (debugChars[24].code xor 0xd).toChar()
		debugChars[38] = (debugChars[37].code xor 0x57).toChar()
		debugChars[8] = (debugChars[37].code xor 0x59).toChar()
		debugChars[4] = (debugChars[19].code xor 0x1f).toChar()
		debugChars[7] = (debugChars[19].code xor 0x13).toChar()
		debugChars[26] = (debugChars[4].code xor 8).toChar()
		debugChars[36] = (debugChars[38].code xor 0x5a).toChar()
		debugChars[23] = (debugChars[38].code xor 0x4b).toChar()
		debugChars[12] = (debugChars[23].code xor 6).toChar()
		debugChars[35] = (debugChars[7].code xor 0xe).toChar()
		debugChars[29] = (debugChars[37].code xor 0x17).toChar()
		debugChars[33] = (debugChars[12].code xor 0xa).toChar()
		debugChars[22] = (debugChars[19].code xor 0x1a).toChar()
		debugChars[11] = (debugChars[12].code xor 2).toChar()
		debugChars[34] = (debugChars[37].code xor 0xf).toChar()
		debugChars[0] = (debugChars[38].code xor 0x6d).toChar()
		debugChars[18] = (debugChars[11].code xor 0xf).toChar()
		debugChars[16] = (debugChars[24].code xor 0x54).toChar()
		debugChars[27] = (debugChars[0].code xor 0x2c).toChar()
		debugChars[14] = (debugChars[37].code xor 0x1c).toChar()
		debugChars[32] = (debugChars[19].code xor 0).toChar()
		debugChars[2] = (debugChars[11].code xor 4).toChar()
		debugChars[9] = (debugChars[19].code xor 0).toChar()
		debugChars[25] = (debugChars[26].code xor 0x43).toChar()
		debugChars[3] = (debugChars[32].code xor 0x17).toChar()
		debugChars[20] = (debugChars[35].code xor 0xc).toChar()
		debugChars[5] = (debugChars[33].code xor 0).toChar()
		debugChars[1] = (debugChars[32].code xor 0x1c).toChar()
		debugChars[10] = (debugChars[14].code xor 0x17).toChar()
		debugChars[28] = (debugChars[4].code xor 5).toChar()
		debugChars[31] = (debugChars[19].code xor 0x17).toChar()
		debugChars[21] = (debugChars[34].code xor 4).toChar()
		debugChars[17] = (debugChars[18].code xor 7).toChar()
		debugChars[15] = (debugChars[8].code xor 0x52).toChar()
		debugChars[30] = (debugChars[29].code xor 0xb).toChar()
		debugChars[6] = (debugChars[8].code xor 0x4e).toChar()
		debugChars[13] = (debugChars[30].code xor 0xe).toChar()
		Logger.debug(TAG, String(debugChars).intern())
		val serviceChars = CharArray(12)
		serviceChars[6] = (0x29eb xor 0x299f).toChar()
		serviceChars[3] = (serviceChars[6].code xor 0x1a).toChar()
		serviceChars[10] = (serviceChars[3].code xor 0x1a).toChar()
		serviceChars[11] = (serviceChars[6].code xor 0xd).toChar()
		serviceChars[9] = (serviceChars[11].code xor 0x10).toChar()
		serviceChars[4] = (serviceChars[6].code xor 0x11).toChar()
		serviceChars[0] = (serviceChars[11].code xor 0x1a).toChar()
		serviceChars[2] = (serviceChars[11].code xor 0x17).toChar()
		serviceChars[8] = (serviceChars[10].code xor 2).toChar()
		serviceChars[1] = (serviceChars[9].code xor 6).toChar()
		serviceChars[7] = (serviceChars[4].code xor 0xc).toChar()
		serviceChars[5] = (serviceChars[3].code xor 0xd).toChar()
		// as? yields null when the service is missing or of another type, and a null manager is
		// treated as not connected.
		val connectivityManager = context.getSystemService(String(serviceChars).intern()) as? ConnectivityManager
		try {
			// Reading activeNetworkInfo needs the network-state permission; without it the
			// SecurityException below is caught.
			val networkInfo = if (connectivityManager != null) connectivityManager.activeNetworkInfo else null
			val connected = networkInfo != null && networkInfo.isConnected
			val infoChars = CharArray(29)
			infoChars[23] = (0xffff869a xor 0xffff86f4).toInt().toChar()
			infoChars[18] = (infoChars[23].code xor 0x4e).toChar()
			infoChars[19] = (infoChars[23].code xor 1).toChar()
			infoChars[4] = (infoChars[18].code xor 0x4b).toChar()
			infoChars[2] = (infoChars[23].code xor 0xf).toChar()
			infoChars[17] = (infoChars[18].code xor 0x4e).toChar()
			infoChars[28] = (infoChars[23].code xor 0x1d).toChar()
			infoChars[13] = (infoChars[28].code xor 0x10).toChar()
			infoChars[3] = (infoChars[17].code xor 0xd).toChar()
			infoChars[11] = (infoChars[23].code xor 0).toChar()
			infoChars[25] = (infoChars[18].code xor 0x1a).toChar()
			infoChars[21] = (infoChars[25].code xor 0x56).toChar()
			infoChars[0] = (infoChars[25].code xor 0x6e).toChar()
			infoChars[15] = (infoChars[19].code xor 6).toChar()
			infoChars[26] = (infoChars[18].code xor 0).toChar()
			infoChars[10] = (infoChars[19].code xor 1).toChar()
			infoChars[20] = (infoChars[19].code xor 1).toChar()
			infoChars[22] = (infoChars[11].code xor 7).toChar()
			infoChars[27] = (infoChars[2].code xor 0x44).toChar()
			infoChars[5] = (infoChars[27].code xor 0x40).toChar()
			infoChars[14] = (infoChars[3].code xor 0x17).toChar()
			infoChars[1] = (infoChars[25].code xor 0x48).toChar()
			infoChars[8] = (infoChars[4].code xor 8).toChar()
			infoChars[12] = (infoChars[19].code xor 0xa).toChar()
			infoChars[6] = (infoChars[4].code xor 0x19).toChar()
			infoChars[24] = (infoChars[26].code xor 0x45).toChar()
			infoChars[9] = (infoChars[8].code xor 0xc).toChar()
			infoChars[16] = (infoChars[12].code xor 0xa).toChar()
			infoChars[7] = (infoChars[10].code xor 0x4e).toChar()
			Logger.info(TAG, String(infoChars).intern(), connected)
			isConnected = connected
		} catch (se: SecurityException) {
			val warnChars = CharArray(42)
			warnChars[33] = (0x7b9a xor 0x7bf9).toChar()
			warnChars[28] = (warnChars[33].code xor 0).toChar()
			warnChars[5] = (warnChars[33].code xor 0xa).toChar()
			warnChars[29] = (warnChars[28].code xor 0xc).toChar()
			warnChars[17] = (warnChars[33].code xor 0xd).toChar()
			warnChars[11] = (warnChars[5].code xor 0xa).toChar()
			warnChars[14] = (warnChars[11].code xor 0x17).toChar()
			warnChars[21] = (warnChars[5].code xor 0xc).toChar()
			warnChars[6] = (warnChars[5].code xor 0x1d).toChar()
			warnChars[23] = (warnChars[5].code xor 2).toChar()
			warnChars[2] = (warnChars[23].code xor 8).toChar()
			warnChars[41] = (warnChars[28].code xor 0x10).toChar()
			warnChars[1] = (warnChars[6].code xor 0x11).toChar()
			warnChars[24] = (warnChars[23].code xor 2).toChar()
			warnChars[19] = (warnChars[24].code xor 0xa).toChar()
			warnChars[32] = (warnChars[29].code xor 0xa).toChar()
			warnChars[31] = (warnChars[32].code xor 0xb).toChar()
			warnChars[8] = (warnChars[11].code xor 0x43).toChar()
			warnChars[0] = (warnChars[6].code xor 0x27).toChar()
			warnChars[36] = (warnChars[8].code xor 0x4f).toChar()
			warnChars[20] = (warnChars[2].code xor 0xb).toChar()
			warnChars[38] = (warnChars[5].code xor 0x53).toChar()
			warnChars[3] = (warnChars[2].code xor 0x16).toChar()
			warnChars[34] = (warnChars[24].code xor 0x1d).toChar()
			warnChars[13] = (warnChars[32].code xor 0x15).toChar()
			warnChars[4] = (warnChars[24].code xor 0x1b).toChar()
			warnChars[22] = (warnChars[3].code xor 0x16).toChar()
			warnChars[15] = (warnChars[24].code xor 0).toChar()
			warnChars[26] = (warnChars[4].code xor 0x15).toChar()
			warnChars[9] = (warnChars[23].code xor 0xe).toChar()
			warnChars[37] = (warnChars[2].code xor 0xd).toChar()
			warnChars[7] = (warnChars[8].code xor 0x59).toChar()
			warnChars[12] = (warnChars[7].code xor 0x1c).toChar()
			warnChars[10] = (warnChars[3].code xor 0xd).toChar()
			warnChars[40] = (warnChars[2].code xor 0x46).toChar()
			warnChars[35] = (warnChars[3].code xor 0x1c).toChar()
			warnChars[18] = (warnChars[13].code xor 0x50).toChar()
			warnChars[25] = (warnChars[0].code xor 0x3d).toChar()
			warnChars[16] = (warnChars[28].code xor 0xc).toChar()
			warnChars[27] = (warnChars[19].code xor 0x43).toChar()
			warnChars[30] = (warnChars[11].code xor 0xd).toChar()
			warnChars[39] = (warnChars[30].code xor 0x4e).toChar()
			Logger.warn(TAG, String(warnChars).intern(), se.toString())
		}
		return isConnected
	}

	/**
	 * Joins the non-null values of a list with a separator
	 */
	@JvmStatic
	fun joinValues(list: List<Long?>): String {
		val sb = StringBuilder()
		val separator = String(charArrayOf((0x258f xor 0x25a3).toChar())).intern()
		// Null entries are skipped entirely and leave no empty field between separators.
		for (i in list.indices) {
			if (list[i] != null) {
				sb.append(list[i])
				if (i < list.size - 1) {
					sb.append(separator)
				}
			}
		}
		var joined = sb.toString()
		// Each non-null entry appends a separator unless it is at the last index, so a trailing
		// separator remains only when the list ends in null, and at most one can remain. The
		// separator is a single char, so dropping one char removes it. Example with separator S:
		// [1, 2, null] builds "1S2S" and returns "1S2"; [1, null, 3] gives "1S3"; an empty or
		// all-null list gives "".
		if (joined.endsWith(separator)) {
			joined = StringBuilder(sb.substring(0, sb.length - 1)).toString()
		}
		return joined
	}

	/**
	 * Checks if a map contains all given keys
	 */
	@JvmStatic
	fun containsAllKeys(map: Map<String, Any?>, vararg keys: String): Boolean {
		// An empty key list returns true. A key mapped to null still counts as present.
		keys.forEach {
				key ->
			if (!map.containsKey(key)) {
				return false
			}
		}
		return true
	}

	/**
	 * Converts the values of a map to strings
	 */
	@JvmStatic
	fun toStringMap(source: Map<String, Any>): Map<String, String> {
		val result: MutableMap<String, String> = HashMap()
		for ((key, value) in source) {
			// Values become strings through toString(); keys are unchanged.
			result[key] = value.toString()
		}
		return result
	}

	/**
	 * Serializes an object map to byte array
	 */
	@JvmStatic
	fun serializeMap(map: Map<*, *>): ByteArray? {
		var result: ByteArray? = null
		try {
			val byteOut = ByteArrayOutputStream()
			val objOut = ObjectOutputStream(byteOut)
			// Every key and value must be Serializable. Otherwise writeObject throws
			// NotSerializableException, an IOException, and null is returned.
			objOut.writeObject(map)
			// The ObjectOutputStream is closed before toByteArray() so its buffered block data is
			// flushed into byteOut. Reading the bytes before the close could return a truncated
			// stream.
			objOut.close()
			byteOut.close()
			result = byteOut.toByteArray()
		} catch (e: IOException) {
			e.printStackTrace()
		}

		return result
	}

	/**
	 * Generates stack trace from exception
	 */
	@JvmStatic
	fun getStackTraceString(ex: Throwable): String {
		// A PrintWriter over a StringWriter writes straight through, so the trace is complete
		// without a flush.
		val sw = StringWriter()
		val pw = PrintWriter(sw)
		ex.printStackTrace(pw)
		return sw.toString()
	}

	/**
	 * Gets the current timestamp in milliseconds as a string
	 */
	@JvmStatic
	fun currentTimeString(): String {
		return System.currentTimeMillis().toString()
	}

	/**
	 * Get last known location
	 */
	fun getLastLocation(context: Context): Location? {
		// Unlike most members this is not @JvmStatic, so Java callers reach it through the
		// object's INSTANCE.
		val secondaryChars = CharArray(7)
		secondaryChars[3] = (0x2a37 xor 0x2a40).toChar()
		secondaryChars[0] = (secondaryChars[3].code xor 0x19).toChar()
		secondaryChars[2] = (secondaryChars[0].code xor 0x1a).toChar()
		secondaryChars[1] = (secondaryChars[2].code xor 0x11).toChar()
		secondaryChars[6] = (secondaryChars[3].code xor 0x1c).toChar()
		secondaryChars[4] = (secondaryChars[2].code xor 0x1b).toChar()
		secondaryChars[5] = (secondaryChars[4].code xor 0x1d).toChar()
		val secondaryProvider = String(secondaryChars).intern()
		val primaryChars = CharArray(3)
		primaryChars[0] = (0xffffd064 xor 0xffffd003).toInt().toChar()
		primaryChars[1] = (primaryChars[0].code xor 0x17).toChar()
		primaryChars[2] = (primaryChars[0].code xor 0x14).toChar()
		val primaryProvider = String(primaryChars).intern()
		val serviceChars = CharArray(8)
		serviceChars[2] = (0x117d xor 0x111e).toChar()
		serviceChars[6] = (serviceChars[2].code xor 0xc).toChar()
		serviceChars[4] = (serviceChars[2].code xor 0x17).toChar()
		serviceChars[5] = (serviceChars[6].code xor 6).toChar()
		serviceChars[3] = (serviceChars[6].code xor 0xe).toChar()
		serviceChars[7] = (serviceChars[3].code xor 0xf).toChar()
		serviceChars[1] = (serviceChars[7].code xor 1).toChar()
		serviceChars[0] = (serviceChars[2].code xor 0xf).toChar()
		// as? yields null when the service is missing or of another type. A null manager makes the
		// method return null.
		val locationManager = context.getSystemService(String(serviceChars).intern()) as? LocationManager
		// Provider choice: the primary provider if it is enabled. Otherwise the secondary one if
		// it is enabled, since it is already preset here. Otherwise the first enabled provider
		// from getProviders(true), or null when none is enabled.
		var provider: String? = secondaryProvider
		try {
			if (locationManager != null && locationManager.isProviderEnabled(primaryProvider)) {
				provider = primaryProvider
			} else if (locationManager == null || !locationManager.isProviderEnabled(secondaryProvider)) {
				val providers = if (locationManager != null) locationManager.getProviders(true) else null
				provider = if (providers != null && providers.size > 0) providers[0] else null
			}
			if (provider != null && provider.isNotEmpty() && locationManager != null) {
				// getLastKnownLocation returns a cached fix and can be null when the provider has
				// none. No new fix is requested.
				return locationManager.getLastKnownLocation(provider)
			}
		} catch (e: SecurityException) {
			// A missing location permission ends here: the warning is logged and the method
			// returns null.
			val warnChars = CharArray(47)
			warnChars[6] = (0xffff9788 xor 0xffff97e1).toInt().toChar()
			warnChars[29] = (warnChars[6].code xor 0xc).toChar()
			warnChars[10] = (warnChars[6].code xor 6).toChar()
			warnChars[30] = (warnChars[10].code xor 0x19).toChar()
			warnChars[33] = (warnChars[30].code xor 0x11).toChar()
			warnChars[44] = (warnChars[6].code xor 0x49).toChar()
			warnChars[5] = (warnChars[10].code xor 0x1b).toChar()
			warnChars[8] = (warnChars[30].code xor 0x18).toChar()
			warnChars[4] = (warnChars[8].code xor 0x1e).toChar()
			warnChars[28] = (warnChars[44].code xor 0x49).toChar()
			warnChars[43] = (warnChars[6].code xor 0x53).toChar()
			warnChars[27] = (warnChars[43].code xor 0x48).toChar()
			warnChars[38] = (warnChars[33].code xor 6).toChar()
			warnChars[24] = (warnChars[29].code xor 0x17).toChar()
			warnChars[7] = (warnChars[27].code xor 0x1d).toChar()
			warnChars[22] = (warnChars[7].code xor 1).toChar()
			warnChars[9] = (warnChars[22].code xor 0x4e).toChar()
			warnChars[15] = (warnChars[7].code xor 0x1d).toChar()
			warnChars[25] = (warnChars[9].code xor 0x45).toChar()
			warnChars[0] = (warnChars[30].code xor 0x33).toChar()
			warnChars[17] = (warnChars[10].code xor 0xb).toChar()
			warnChars[40] = (warnChars[44].code xor 0x49).toChar()
			warnChars[20] = (warnChars[29].code xor 0xd).toChar()
			warnChars[32] = (warnChars[15].code xor 0x1c).toChar()
			warnChars[18] = (warnChars[25].code xor 0x45).toChar()
			warnChars[16] = (warnChars[0].code xor 0x20).toChar()
			warnChars[19] = (warnChars[29].code xor 0x12).toChar()
			warnChars[11] = (warnChars[29].code xor 6).toChar()
			warnChars[36] = (warnChars[16].code xor 0xa).toChar()
			warnChars[39] = (warnChars[15].code xor 6).toChar()
			warnChars[45] = (warnChars[43].code xor 0x1f).toChar()
			warnChars[46] = (warnChars[19].code xor 4).toChar()
			warnChars[2] = (warnChars[30].code xor 0x15).toChar()
			warnChars[12] = (warnChars[45].code xor 0x46).toChar()
			warnChars[41] = (warnChars[4].code xor 0x1f).toChar()
			warnChars[26] = (warnChars[46].code xor 7).toChar()
			warnChars[42] = (warnChars[32].code xor 0).toChar()
			warnChars[31] = (warnChars[42].code xor 7).toChar()
			warnChars[3] = (warnChars[12].code xor 6).toChar()
			warnChars[1] = (warnChars[8].code xor 0x16).toChar()
			warnChars[13] = (warnChars[42].code xor 0x1b).toChar()
			warnChars[34] = (warnChars[12].code xor 0x43).toChar()
			warnChars[37] = (warnChars[40].code xor 0xa).toChar()
			warnChars[21] = (warnChars[24].code xor 0x17).toChar()
			warnChars[35] = (warnChars[44].code xor 0x4c).toChar()
			warnChars[23] = (warnChars[28].code xor 0x49).toChar()
			warnChars[14] = (warnChars[24].code xor 0).toChar()
			Logger.warn(TAG, String(warnChars).intern(), e.toString())
		}
		// Also reached when no provider is found or the LocationManager is unavailable.
		return null
    }

	/**
	 * Shortens the first segment of a string split by a separator to at most 16 characters
	 */
	fun normalizeSegments(path: String): String {
		// Not @JvmStatic, so Java callers reach this through the object's INSTANCE.
		var normalizedPath = path
		val splitChars = CharArray(3)
		splitChars[2] = (0x18a1 xor 0x188e).toChar()
		splitChars[1] = (splitChars[2].code xor 0).toChar()
		splitChars[0] = (splitChars[2].code xor 0x15).toChar()
		// Kotlin's split with a String delimiter matches it literally, not as a regex. When the
		// delimiter is absent there is one token and the path is returned unchanged, whatever its
		// length.
		val tokens = path.split(String(splitChars).intern())
		if (tokens.size > 1) {
			val joinChars = CharArray(3)
			joinChars[1] = (0xffffbca2 xor 0xffffbc8d).toInt().toChar()
			joinChars[2] = (joinChars[1].code xor 0).toChar()
			joinChars[0] = (joinChars[1].code xor 0x15).toChar()
			// Only the first segment is cut to 16 chars; later segments are kept whole. Example: a
			// 20-char first segment followed by two more segments yields its first 16 chars and
			// then the two segments, joined by joinChars. An empty first segment stays empty.
			normalizedPath = (listOf(tokens.first().take(16)) + tokens.drop(1)).joinToString(separator = String(joinChars).intern())
		}
		return normalizedPath
	}

	/**
	 * Gets a random UUID
	 */
	@JvmStatic
	fun randomUuid(): String {
		// A random version-4 UUID in its 36-char hyphenated form.
		return UUID.randomUUID().toString()
	}

	/**
	 * Builds the pattern characters used by [formatDate]
	 */
	private fun formatPatternChars(seed: Int): CharArray {
		val chars = CharArray(28)
		// Only chars[11] uses the seed. Every other element is XORed from an element assigned
		// above it, so the seed decides all 28 chars. Each statement must stay after the one it
		// reads, or it would read an unset zero char.
		chars[11] = (0xffffe12f.toInt() xor seed).toChar()
		chars[5] = (chars[11].code xor 0x19).toChar()
		chars[7] = (chars[11].code xor 0x79).toChar()
		chars[0] = (chars[5].code xor 0x34).toChar()
		chars[9] = (chars[11].code xor 0x30).toChar()
		chars[17] = (chars[11].code xor 0x39).toChar()
		chars[8] = (chars[5].code xor 0x29).toChar()
		chars[26] = (chars[8].code xor 0x3e).toChar()
		chars[10] = (chars[5].code xor 0x6a).toChar()
		chars[22] = (chars[17].code xor 0x3e).toChar()
		chars[6] = (chars[8].code xor 0x29).toChar()
		chars[4] = (chars[10].code xor 0xa).toChar()
		chars[18] = (chars[0].code xor 0x43).toChar()
		chars[25] = (chars[18].code xor 0x1d).toChar()
		chars[20] = (chars[25].code xor 0x54).toChar()
		chars[19] = (chars[9].code xor 0x17).toChar()
		chars[2] = (chars[20].code xor 0xa).toChar()
		chars[27] = (chars[10].code xor 0).toChar()
		chars[1] = (chars[22].code xor 0x2a).toChar()
		chars[3] = (chars[6].code xor 0x34).toChar()
		chars[13] = (chars[17].code xor 0x25).toChar()
		chars[23] = (chars[13].code xor 0x1b).toChar()
		chars[16] = (chars[7].code xor 0x40).toChar()
		chars[14] = (chars[23].code xor 0x1b).toChar()
		chars[21] = (chars[0].code xor 0x57).toChar()
		chars[24] = (chars[4].code xor 0x7e).toChar()
		chars[15] = (chars[18].code xor 0).toChar()
		chars[12] = (chars[5].code xor 0x6a).toChar()
		return chars
	}
}
