/*
 * Keeps a table of the input devices reported by the Android InputManager, keyed by device id,
 * with each device wrapped in a TrackingRule together with its id, and logs each add, change and
 * remove callback. The constructor fills the table from the devices attached at creation.
 * onInputDeviceAdded and onInputDeviceChanged then insert or overwrite entries, while
 * onInputDeviceRemoved and getInfo only read them. The class never registers itself with the
 * InputManager, so the callbacks arrive only if some caller does that. Device queries and map
 * updates run inside try blocks that report failures through the logger instead of throwing.
 */
package unnamed;

import android.hardware.input.InputManager;
import android.view.InputDevice;

import com.milalor.mobile.sdk.MilalorSettings;

import java.util.HashMap;
import java.util.Locale;

/**
 * Implements InputManager.InputDeviceListener so the three callbacks receive bare device ids, and
 * each one queries the manager or the map again to get the device itself.
 */
public final class InputDeviceTracker implements InputManager.InputDeviceListener
{
	/**
	 * Keys are boxed Integer device ids and values are TrackingRule objects. Because the map is a
	 * raw type, getInfo has to cast on read, and a later put for the same id replaces the earlier
	 * entry.
	 */
	public final HashMap              devices;
	/**
	 * Created once in the constructor from the assembled tag, and used for every event and error
	 * this class reports.
	 */
	public final Logger               logger;
	/**
	 * May be null. In that case the constructor and the add and change callbacks skip all device
	 * work, so the map stays empty.
	 */
	public final InputManager         inputManager;

	/**
	 * Builds the logger first so the catch blocks below can report through it, then takes a
	 * snapshot of the devices already attached; ids whose lookup yields no device are left out of
	 * the map.
	 */
	public InputDeviceTracker(InputManager inputManager)
	{
		// The tag is assembled one character at a time. Each entry after the first is XORed from
		// an entry set earlier, so these assignments must keep their order or later characters
		// come out wrong.
		char[] chars = new char[19];
		chars[16] = (char) (0x6e7c ^ 0x6e1b);
		chars[13] = (char) (chars[16] ^ 6);
		chars[18] = (char) (chars[13] ^ 0x13);
		chars[11] = (char) (chars[16] ^ 0x14);
		chars[1] = (char) (chars[16] ^ 9);
		chars[15] = (char) (chars[11] ^ 0x12);
		chars[4] = (char) (chars[13] ^ 0x15);
		chars[3] = (char) (chars[1] ^ 0x1b);
		chars[5] = (char) (chars[15] ^ 0x25);
		chars[17] = (char) (chars[4] ^ 0x11);
		chars[6] = (char) (chars[4] ^ 0x11);
		chars[2] = (char) (chars[16] ^ 0x17);
		chars[8] = (char) (chars[1] ^ 7);
		chars[14] = (char) (chars[11] ^ 0x1d);
		chars[9] = (char) (chars[16] ^ 4);
		chars[12] = (char) (chars[4] ^ 0x39);
		chars[10] = (char) (chars[12] ^ 0x28);
		chars[7] = (char) (chars[4] ^ 2);
		chars[0] = (char) (chars[10] ^ 0x2c);
		// Interned so that the equal tags built on every call share one String instance.
		String tag = new String(chars).intern();
		this.logger = DefaultLocales.getLogger(tag);
		this.devices = new HashMap();
		this.inputManager = inputManager;
		if(this.inputManager != null)
		{
			try
			{
				// If fetching the id list itself fails, the outer catch logs the exception with
				// the tag as its message, and the map stays empty.
				int[] ids = inputManager.getInputDeviceIds();
				for(int deviceId : ids)
				{
					// A per-device try keeps one failing lookup from ending the scan. For ids {3,
					// 7}, where the lookup for 3 throws, device 7 is still added.
					try
					{
						InputDevice device = this.inputManager.getInputDevice(deviceId);
						// getInputDevice returns null when no device has that id, for example one
						// that disappeared between listing ids and this lookup. Such ids are not
						// tracked.
						if(device != null)
						{
							// The int id is autoboxed to Integer here, matching the boxing getInfo
							// applies on lookup.
							this.devices.put(deviceId, new TrackingRule(deviceId, device));
						}
					}
					catch(Exception ex)
					{
						Logger logger = this.logger;
						// The error message is built the same way as the tag. Only the exception
						// is attached to it, not the device id.
						char[] chars1 = new char[25];
						chars1[1] = (char) (0xffffb168 ^ 0xffffb106);
						chars1[14] = (char) (chars1[1] ^ 0);
						chars1[6] = (char) (chars1[14] ^ 0xb);
						chars1[22] = (char) (chars1[6] ^ 0xb);
						chars1[21] = (char) (chars1[22] ^ 0);
						chars1[17] = (char) (chars1[1] ^ 0xb);
						chars1[16] = (char) (chars1[17] ^ 2);
						chars1[13] = (char) (chars1[21] ^ 0xf);
						chars1[2] = (char) (chars1[14] ^ 0x1e);
						chars1[15] = (char) (chars1[2] ^ 0x11);
						chars1[19] = (char) (chars1[16] ^ 0x4a);
						chars1[8] = (char) (chars1[13] ^ 8);
						chars1[0] = (char) (chars1[19] ^ 0x64);
						chars1[5] = (char) (chars1[2] ^ 0x34);
						chars1[7] = (char) (chars1[1] ^ 0x18);
						chars1[24] = (char) (chars1[22] ^ 0x1c);
						chars1[23] = (char) (chars1[22] ^ 0xb);
						chars1[3] = (char) (chars1[21] ^ 0x1b);
						chars1[11] = (char) (chars1[21] ^ 0x1d);
						chars1[20] = (char) (chars1[19] ^ 0x44);
						chars1[12] = (char) (chars1[16] ^ 0x2a);
						chars1[10] = (char) (chars1[20] ^ 0xc);
						chars1[18] = (char) (chars1[13] ^ 0x13);
						chars1[9] = (char) (chars1[1] ^ 0xd);
						chars1[4] = (char) (chars1[11] ^ 7);
						logger.logError(new String(chars1).intern(), ex);
					}
				}
			}
			catch(Exception ex)
			{
				this.logger.logError(tag, ex);
			}
		}
	}


	/**
	 * Rebuilds the TrackingRule from a fresh getInputDevice query and replaces whatever entry the
	 * id had, so the map holds the device as of its latest change.
	 */
	@Override
	public final void onInputDeviceChanged(int deviceId)
	{
		char[] chars = new char[20];
		chars[7] = (char) (0x4c6e ^ 0x4c2a);
		chars[18] = (char) (chars[7] ^ 0x21);
		chars[2] = (char) (chars[7] ^ 0xd);
		chars[16] = (char) (chars[18] ^ 0xb);
		chars[19] = (char) (chars[18] ^ 1);
		chars[5] = (char) (chars[19] ^ 0x11);
		chars[13] = (char) (chars[16] ^ 0x2d);
		chars[3] = (char) (chars[2] ^ 0x27);
		chars[9] = (char) (chars[19] ^ 0x12);
		chars[10] = (char) (chars[3] ^ 7);
		chars[11] = (char) (chars[9] ^ 0x15);
		chars[0] = (char) (chars[19] ^ 0xb);
		chars[15] = (char) (chars[10] ^ 8);
		chars[6] = (char) (chars[10] ^ 0x1d);
		chars[4] = (char) (chars[3] ^ 0x1e);
		chars[1] = (char) (chars[6] ^ 0x1a);
		chars[8] = (char) (chars[19] ^ 1);
		chars[14] = (char) (chars[7] ^ 0x2c);
		chars[17] = (char) (chars[8] ^ 2);
		chars[12] = (char) (chars[8] ^ 0);
		String tag = new String(chars).intern();
		// Without an InputManager the change is ignored entirely and not even logged.
		if(this.inputManager != null)
		{
			try
			{
				TrackingRule rule = new TrackingRule(deviceId, this.inputManager.getInputDevice(deviceId));
				// put overwrites, so repeated change events for one id still leave a single entry.
				this.devices.put(deviceId, rule);

				// Logging happens only after the map update succeeds. If the query or the put
				// throws, the catch reports the exception under the same tag instead.
				Logger logger = this.logger;
				char[] chars1 = new char[38];
				chars1[3] = (char) (0xffff8e08 ^ 0xffff8e61);
				chars1[33] = (char) (chars1[3] ^ 8);
				chars1[31] = (char) (chars1[3] ^ 0x2a);
				chars1[36] = (char) (chars1[31] ^ 0x26);
				chars1[7] = (char) (chars1[31] ^ 0x27);
				chars1[1] = (char) (chars1[31] ^ 0x26);
				chars1[16] = (char) (chars1[31] ^ 0x2b);
				chars1[19] = (char) (chars1[33] ^ 0xf);
				chars1[0] = (char) (chars1[16] ^ 0x2c);
				chars1[2] = (char) (chars1[3] ^ 0x1f);
				chars1[9] = (char) (chars1[36] ^ 0x40);
				chars1[8] = (char) (chars1[31] ^ 0x63);
				chars1[4] = (char) (chars1[8] ^ 0x43);
				chars1[11] = (char) (chars1[2] ^ 0x56);
				chars1[28] = (char) (chars1[31] ^ 0x63);
				chars1[5] = (char) (chars1[16] ^ 0xd);
				chars1[14] = (char) (chars1[3] ^ 0x49);
				chars1[27] = (char) (chars1[7] ^ 0x43);
				chars1[29] = (char) (chars1[2] ^ 0x5b);
				chars1[23] = (char) (chars1[3] ^ 0x49);
				chars1[17] = (char) (chars1[3] ^ 0xc);
				chars1[12] = (char) (chars1[4] ^ 1);
				chars1[15] = (char) (chars1[3] ^ 0x1d);
				chars1[6] = (char) (chars1[12] ^ 0x2b);
				chars1[37] = (char) (chars1[15] ^ 0x10);
				chars1[24] = (char) (chars1[7] ^ 0x43);
				chars1[22] = (char) (chars1[3] ^ 0xc);
				chars1[10] = (char) (chars1[31] ^ 0x30);
				chars1[25] = (char) (chars1[5] ^ 0x40);
				chars1[30] = (char) (chars1[33] ^ 0x41);
				chars1[34] = (char) (chars1[33] ^ 0xf);
				chars1[32] = (char) (chars1[24] ^ 0x4f);
				chars1[20] = (char) (chars1[29] ^ 0x4c);
				chars1[18] = (char) (chars1[7] ^ 0x44);
				chars1[26] = (char) (chars1[10] ^ 0);
				chars1[21] = (char) (chars1[37] ^ 9);
				chars1[35] = (char) (chars1[2] ^ 0x11);
				chars1[13] = (char) (chars1[2] ^ 0xf);
				logger.logEvent(tag, new String(chars1).intern(),
				deviceId, rule.device);
			}
			catch(Exception ex)
			{
				this.logger.logError(tag, ex);
			}
		}
	}

	/**
	 * Performs the same insertion as onInputDeviceChanged. A device already loaded by the
	 * constructor and reported again is overwritten, so one id never ends up with two entries.
	 */
	@Override
	public final void onInputDeviceAdded(int deviceId)
	{
		char[] chars = new char[18];
		chars[17] = (char) (0xffffecb7 ^ 0xffffecd3);
		chars[3] = (char) (chars[17] ^ 0xa);
		chars[12] = (char) (chars[17] ^ 1);
		chars[5] = (char) (chars[17] ^ 0x11);
		chars[0] = (char) (chars[17] ^ 0xb);
		chars[8] = (char) (chars[5] ^ 0x10);
		chars[2] = (char) (chars[12] ^ 0x2c);
		chars[9] = (char) (chars[3] ^ 0x18);
		chars[11] = (char) (chars[8] ^ 6);
		chars[1] = (char) (chars[9] ^ 0x18);
		chars[7] = (char) (chars[17] ^ 0x20);
		chars[14] = (char) (chars[12] ^ 1);
		chars[13] = (char) (chars[17] ^ 0x25);
		chars[16] = (char) (chars[17] ^ 1);
		chars[15] = (char) (chars[9] ^ 0x12);
		chars[4] = (char) (chars[0] ^ 0x1f);
		chars[10] = (char) (chars[11] ^ 0xa);
		chars[6] = (char) (chars[1] ^ 0x1a);
		String tag = new String(chars).intern();
		// Returns before any logging when no manager is present.
		if(this.inputManager == null)
		{
			return;
		}

		try
		{
			// The rule pairs the id with whatever device object the manager returns at this
			// moment.
			TrackingRule rule = new TrackingRule(deviceId, this.inputManager.getInputDevice(deviceId));
			this.devices.put(deviceId, rule);

			Logger logger = this.logger;
			char[] chars1 = new char[36];
			chars1[35] = (char) (0xffffb9e2 ^ 0xffffb986);
			chars1[25] = (char) (chars1[35] ^ 0x41);
			chars1[17] = (char) (chars1[25] ^ 0x40);
			chars1[32] = (char) (chars1[25] ^ 0x41);
			chars1[16] = (char) (chars1[32] ^ 0xc);
			chars1[26] = (char) (chars1[17] ^ 0x16);
			chars1[1] = (char) (chars1[16] ^ 0xd);
			chars1[18] = (char) (chars1[26] ^ 0x53);
			chars1[2] = (char) (chars1[16] ^ 0x1e);
			chars1[7] = (char) (chars1[26] ^ 0x17);
			chars1[23] = (char) (chars1[7] ^ 0x44);
			chars1[22] = (char) (chars1[23] ^ 0x45);
			chars1[28] = (char) (chars1[16] ^ 0x48);
			chars1[12] = (char) (chars1[1] ^ 7);
			chars1[20] = (char) (chars1[22] ^ 4);
			chars1[10] = (char) (chars1[18] ^ 0x53);
			chars1[4] = (char) (chars1[10] ^ 0x10);
			chars1[21] = (char) (chars1[4] ^ 0xe);
			chars1[30] = (char) (chars1[25] ^ 5);
			chars1[9] = (char) (chars1[30] ^ 5);
			chars1[29] = (char) (chars1[4] ^ 0x4e);
			chars1[8] = (char) (chars1[10] ^ 0x53);
			chars1[24] = (char) (chars1[12] ^ 0x45);
			chars1[13] = (char) (chars1[18] ^ 0x59);
			chars1[19] = (char) (chars1[25] ^ 0x4b);
			chars1[27] = (char) (chars1[35] ^ 0x43);
			chars1[5] = (char) (chars1[25] ^ 0x40);
			chars1[31] = (char) (chars1[8] ^ 0x61);
			chars1[33] = (char) (chars1[10] ^ 0x17);
			chars1[3] = (char) (chars1[13] ^ 0x10);
			chars1[15] = (char) (chars1[21] ^ 0x19);
			chars1[11] = (char) (chars1[5] ^ 0x45);
			chars1[0] = (char) (chars1[10] ^ 0x37);
			chars1[14] = (char) (chars1[21] ^ 0x4d);
			chars1[34] = (char) (chars1[28] ^ 0x45);
			chars1[6] = (char) (chars1[5] ^ 0x2c);
			logger.logEvent(tag, new String(chars1).intern(),
			deviceId, rule.device);
		}
		catch(Exception ex)
		{
			this.logger.logError(tag, ex);
		}
	}

	/**
	 * Reports a removal by looking up the stored rule, and never changes the map. All the work is
	 * gated on VERBOSE logging being enabled, so at a higher threshold the method only assembles
	 * its tag.
	 */
	@Override
	public final void onInputDeviceRemoved(int deviceId)
	{
		char[] chars = new char[20];
		chars[2] = (char) (0xffffe2c2 ^ 0xffffe28b);
		chars[5] = (char) (chars[2] ^ 0x3c);
		chars[7] = (char) (chars[2] ^ 0xd);
		chars[0] = (char) (chars[5] ^ 0x1a);
		chars[3] = (char) (chars[2] ^ 0x27);
		chars[17] = (char) (chars[2] ^ 0x3f);
		chars[8] = (char) (chars[17] ^ 0x13);
		chars[16] = (char) (chars[8] ^ 0xa);
		chars[9] = (char) (chars[5] ^ 3);
		chars[10] = (char) (chars[8] ^ 0xc);
		chars[11] = (char) (chars[8] ^ 6);
		chars[14] = (char) (chars[16] ^ 0xa);
		chars[19] = (char) (chars[0] ^ 0xb);
		chars[1] = (char) (chars[2] ^ 0x27);
		chars[4] = (char) (chars[14] ^ 0x15);
		chars[18] = (char) (chars[5] ^ 0x10);
		chars[15] = (char) (chars[2] ^ 0x24);
		chars[6] = (char) (chars[11] ^ 0x17);
		chars[13] = (char) (chars[19] ^ 0x36);
		chars[12] = (char) (chars[9] ^ 0x13);
		String tag = new String(chars).intern();

		try
		{
			// The priority check comes before the lookup, so the map is read only when the event
			// would actually be logged.
			MilalorSettings.LogLevel level = MilalorSettings.LogLevel.VERBOSE;
			Locale locale = DefaultLocales.locale;
			if(DefaultLocales.isLoggable(level.priority))
			{
				TrackingRule rule = this.getInfo(deviceId);
				// A null rule means the id was never recorded, for instance a device whose lookup
				// found nothing at startup. In that case only the id is logged.
				if(rule == null)
				{
					Logger logger = this.logger;
					char[] chars1 = new char[21];
					chars1[16] = (char) (0x827 ^ 0x84a);
					chars1[12] = (char) (chars1[16] ^ 0x40);
					chars1[2] = (char) (chars1[12] ^ 0x5b);
					chars1[9] = (char) (chars1[16] ^ 0x48);
					chars1[3] = (char) (chars1[2] ^ 0x1f);
					chars1[20] = (char) (chars1[3] ^ 0xd);
					chars1[10] = (char) (chars1[2] ^ 5);
					chars1[11] = (char) (chars1[10] ^ 0x53);
					chars1[13] = (char) (chars1[20] ^ 0x44);
					chars1[15] = (char) (chars1[11] ^ 0x45);
					chars1[6] = (char) (chars1[15] ^ 0x2c);
					chars1[5] = (char) (chars1[11] ^ 0x45);
					chars1[18] = (char) (chars1[2] ^ 0);
					chars1[4] = (char) (chars1[18] ^ 0x15);
					chars1[19] = (char) (chars1[4] ^ 6);
					chars1[17] = (char) (chars1[12] ^ 0x42);
					chars1[8] = (char) (chars1[13] ^ 0);
					chars1[1] = (char) (chars1[20] ^ 1);
					chars1[7] = (char) (chars1[2] ^ 0x12);
					chars1[0] = (char) (chars1[7] ^ 0x20);
					chars1[14] = (char) (chars1[18] ^ 0x24);
					logger.logEvent(tag, new String(chars1).intern(),
					deviceId);
				}
				else
				{
					// For a known id, the device stored in the rule is logged alongside the id.
					Logger logger = this.logger;
					char[] chars1 = new char[38];
					chars1[8] = (char) (0x580d ^ 0x582d);
					chars1[17] = (char) (chars1[8] ^ 0x45);
					chars1[15] = (char) (chars1[17] ^ 0x11);
					chars1[11] = (char) (chars1[8] ^ 0);
					chars1[35] = (char) (chars1[17] ^ 0x13);
					chars1[6] = (char) (chars1[15] ^ 0x3d);
					chars1[18] = (char) (chars1[17] ^ 0x45);
					chars1[37] = (char) (chars1[17] ^ 1);
					chars1[25] = (char) (chars1[6] ^ 0x6c);
					chars1[12] = (char) (chars1[18] ^ 0x42);
					chars1[1] = (char) (chars1[12] ^ 7);
					chars1[3] = (char) (chars1[6] ^ 0x20);
					chars1[34] = (char) (chars1[12] ^ 0xd);
					chars1[36] = (char) (chars1[17] ^ 0);
					chars1[31] = (char) (chars1[36] ^ 0x37);
					chars1[27] = (char) (chars1[8] ^ 7);
					chars1[2] = (char) (chars1[11] ^ 0x56);
					chars1[5] = (char) (chars1[37] ^ 1);
					chars1[21] = (char) (chars1[17] ^ 8);
					chars1[0] = (char) (chars1[8] ^ 0x64);
					chars1[14] = (char) (chars1[18] ^ 0);
					chars1[30] = (char) (chars1[34] ^ 0x4f);
					chars1[23] = (char) (chars1[1] ^ 0x45);
					chars1[7] = (char) (chars1[37] ^ 0);
					chars1[33] = (char) (chars1[15] ^ 0x19);
					chars1[32] = (char) (chars1[8] ^ 0x45);
					chars1[22] = (char) (chars1[15] ^ 0x11);
					chars1[28] = (char) (chars1[18] ^ 0);
					chars1[29] = (char) (chars1[18] ^ 0xd);
					chars1[26] = (char) (chars1[3] ^ 0x1a);
					chars1[24] = (char) (chars1[0] ^ 0x63);
					chars1[9] = (char) (chars1[6] ^ 0x6c);
					chars1[10] = (char) (chars1[14] ^ 0x53);
					chars1[16] = (char) (chars1[11] ^ 0x48);
					chars1[20] = (char) (chars1[16] ^ 9);
					chars1[4] = (char) (chars1[16] ^ 0xb);
					chars1[19] = (char) (chars1[16] ^ 6);
					chars1[13] = (char) (chars1[14] ^ 0x59);
					logger.logEvent(tag, new String(chars1).intern(),
					deviceId, rule.device);
				}
			}
		}
		catch(Exception ex)
		{
			// Covers failures from the loggability check, the map lookup and the logger calls
			// alike.
			this.logger.logError(tag, ex);
		}
	}

	/**
	 * Returns the stored TrackingRule for the id, or null when the id is absent or the lookup
	 * throws.
	 */
	public final TrackingRule getInfo(int deviceId)
	{
		try
		{
			// The int argument is autoboxed to Integer, so it matches the keys that were stored as
			// boxed ids.
			return (TrackingRule) this.devices.get(deviceId);
		}
		catch(Exception ex)
		{
			// The failure is logged, and control then falls through to the null return below.
			Logger logger = this.logger;
			char[] chars = new char[14];
			chars[9] = (char) (0x6e12 ^ 0x6e77);
			chars[2] = (char) (chars[9] ^ 0x11);
			chars[3] = (char) (chars[2] ^ 0x3d);
			chars[6] = (char) (chars[9] ^ 0x10);
			chars[11] = (char) (chars[3] ^ 0x20);
			chars[12] = (char) (chars[6] ^ 0x16);
			chars[0] = (char) (chars[12] ^ 4);
			chars[10] = (char) (chars[11] ^ 0x1f);
			chars[1] = (char) (chars[11] ^ 0xc);
			chars[4] = (char) (chars[6] ^ 0x1b);
			chars[7] = (char) (chars[1] ^ 0x11);
			chars[13] = (char) (chars[9] ^ 0);
			chars[8] = (char) (chars[10] ^ 0x32);
			chars[5] = (char) (chars[12] ^ 0x13);
			logger.logError(new String(chars).intern(), ex);
		}
		// Reached only through the catch path, because a successful get returns earlier.
		return null;
	}
}
