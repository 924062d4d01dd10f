package app.settings4;

import app.util2.MapUtils2;
import kotlinx.serialization.modules.SerialModuleImpl;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Holds the shared UI controller instance.
 */
public abstract class UiControllerHolder {

	/**
	 * @return The shared UI controller.
	 */
	public static final SerializersModule getUiController() {
		// Returns the same instance on every call, built once at class initialization from five
		// empty maps and no interface-contextual serializers.
		return (uiController);
	}

	/**
	 * Shared UI controller.
	 */
	public static final SerializersModule uiController =
		new SerialModuleImpl(
			MapUtils2.emptyMap(),
			MapUtils2.emptyMap(),
			MapUtils2.emptyMap(),
			MapUtils2.emptyMap(),
			MapUtils2.emptyMap(),
			false);

}
