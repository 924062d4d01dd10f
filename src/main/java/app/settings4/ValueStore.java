package app.settings4;

import kotlin.reflect.KClass;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

/**
 * Keyed by KClass; storing takes a serializer, loading and observing deliver through
 * callbacks.
 */
public interface ValueStore {

	public void storeValue(
		KClass key,
		KClass value,
		KSerializer serializer);

	public void loadValue(
		KClass key,
		Function1 action);

	public void observeValue(
		KClass key,
		Function1 action);

}
