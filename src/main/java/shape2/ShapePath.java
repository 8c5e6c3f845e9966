package shape2;

import android.graphics.Path;

/**
 * The path that corner and edge treatments draw into.
 */
public class ShapePath extends Path {

	/**
	 * Adds the arc of the circle of the given radius around (centerX, 0), from startAngle over
	 * sweepAngle degrees.
	 */
	public void addArc(float centerX, float radius, float startAngle, float sweepAngle) {
		addArc(centerX - radius, -radius, centerX + radius, radius, startAngle, sweepAngle);
	}
}
