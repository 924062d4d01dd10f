package app.settings4;

import app.cast.ConsentSetting;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

/**
 * Keyed by ConsentSetting; storing takes a serializer, loading and observing deliver through
 * callbacks.
 */
public interface ValueStore {

	public void storeValue(
		ConsentSetting key,
		ConsentSetting value,
		KSerializer serializer);

	public void loadValue(
		ConsentSetting key,
		Function1 action);

	public void observeValue(
		ConsentSetting key,
		Function1 action);

}
