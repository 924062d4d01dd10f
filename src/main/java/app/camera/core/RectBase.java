package app.camera.core;

import camera.Rect;

public abstract class RectBase implements Rect {

	/**
	 * Create a new Rect instance that is a copy of another arbitrary Rect object.
	 *
	 * @param rect The rect to copy.
	 * @return A new Rect with the same values.
	 */
	public static Rect copyOf(Rect rect) {
		// Always returns a FloatRect, whatever Rect implementation is passed in.
		return new FloatRect(
			rect.left(),
			rect.top(),
			rect.right(),
			rect.bottom()
		);
	}
}
