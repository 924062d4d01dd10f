/*
 * Carries one event as a name, origin, parameter bundle and timestamp, and converts between this
 * form and zzbh. ofEvent copies zzbh's fields into a new record. toEvent builds a new zzbh around
 * a new Bundle filled from params, so the record and the event do not share one Bundle object.
 */
package app.strings;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbh;

public final class EventRecord {
	public EventRecord(String name, String origin, Bundle params, long timestamp) {
		this.name = name;
		this.origin = origin;
		// A null params becomes an empty Bundle, so params is non-null after construction, though
		// the public field can later be reassigned.
		this.params = (params == null ? new Bundle() : params);
		this.timestamp = timestamp;
	}

	public static EventRecord ofEvent(zzbh event) {
		// Maps zzbh fields a, c, b and d to name, origin, params and timestamp; toEvent's zzbh
		// constructor takes them in a different order.
		return new EventRecord(event.a, event.c, event.b.L1(), event.d);
	}

	public String name;
	public String origin;
	public Bundle params;
	public long timestamp;

	public final zzbh toEvent() {
		// Argument order here is name, wrapped params, origin, timestamp.
		return new zzbh(name, new zzbc(new Bundle(params)), origin, timestamp);
	}

	@Override
	public final String toString() {
		char[] head = new char[7];
		// Each array starts from one seed char, and every other char is XORed from an entry
		// already set, so reordering these statements changes the text.
		head[4] = (char) (0xffffae88 ^ 0xffffaee1);
		head[5] = (char) (head[4] ^ 7);
		head[3] = (char) (head[5] ^ 9);
		head[2] = (char) (head[3] ^ 0xe);
		head[1] = (char) (head[3] ^ 0x15);
		head[6] = (char) (head[4] ^ 0x54);
		head[0] = (char) (head[2] ^ 6);
		char[] afterOrigin = new char[6];
		afterOrigin[5] = (char) (0x2536 ^ 0x250b);
		afterOrigin[2] = (char) (afterOrigin[5] ^ 0x5c);
		afterOrigin[1] = (char) (afterOrigin[5] ^ 0x53);
		afterOrigin[3] = (char) (afterOrigin[5] ^ 0x50);
		afterOrigin[0] = (char) (afterOrigin[2] ^ 0x4d);
		afterOrigin[4] = (char) (afterOrigin[5] ^ 0x58);
		char[] afterName = new char[8];
		afterName[2] = (char) (0x5472 ^ 0x5413);
		afterName[7] = (char) (afterName[2] ^ 0x5c);
		afterName[0] = (char) (afterName[7] ^ 0x11);
		afterName[3] = (char) (afterName[7] ^ 0x4f);
		afterName[6] = (char) (afterName[3] ^ 1);
		afterName[1] = (char) (afterName[3] ^ 2);
		afterName[5] = (char) (afterName[1] ^ 0x1d);
		afterName[4] = (char) (afterName[6] ^ 0x12);
		return new StringBuilder(new String(head).intern())
				.append(origin)
				.append(new String(afterOrigin).intern())
				.append(name)
				.append(new String(afterName).intern())
				.append(String.valueOf(params))
				.toString();
	}

}
