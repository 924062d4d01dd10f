package app.settings4;

import app.util2.MapUtils2;

/**
 * Holds the shared UI controller instance.
 */
public abstract class UiControllerHolder {

	/**
	 * @return The shared UI controller.
	 */
	public static final UiController getUiController() {
		// Returns the same instance on every call, built once at class initialization from five
		// empty maps.
		return (uiController);
	}

	/**
	 * Shared UI controller.
	 */
	public static final UiController uiController =
		new DataTransformer(
			MapUtils2.emptyMap(),
			MapUtils2.emptyMap(),
			MapUtils2.emptyMap(),
			MapUtils2.emptyMap(),
			MapUtils2.emptyMap());

}
