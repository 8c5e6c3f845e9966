/*
 * The default corner draws a straight line to (angle, 0) and is not a cut corner.
 */
package shape2;

public class CornerTreatment {

	public void addCorner(float angle, float interpolation, float radiusToCenter, ShapePath shapePath) {
		shapePath.lineTo(angle, 0);
	}

	boolean isCutCorner() {
		return false;
	}
}
