package app.error;

/**
 * Names the failure of loading the consent settings.
 */
final class AdParser {
	private AdParser() {
	}

	static String buildName() {
		return "The consent settings could not be loaded";
	}
}
