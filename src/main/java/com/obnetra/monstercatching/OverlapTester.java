package com.obnetra.monstercatching;

import com.badlogic.gdx.math.Rectangle;

/**
 * Hit tests for touches, in the screens' world units.
 */
public class OverlapTester {

	/**
	 * True when the point lies within r, its edges included.
	 */
	public static boolean pointInRectangle (Rectangle r, float x, float y) {
		// Edges count as inside; a negative width or height matches no point.
		return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
	}
}
