/*
 * Final exception built with a name from AdParser.buildName and a null second argument.
 */
package app.error;

public final class FallbackRoute extends BaseException {
	public FallbackRoute() {
		super(AdParser.buildName(), null);
	}
}
