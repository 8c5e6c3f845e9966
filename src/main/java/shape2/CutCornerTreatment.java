/*
 * Draws a cut corner as two segments that meet at an apex with a negative y.
 */
package shape2;

public final class CutCornerTreatment extends CornerTreatment {
	private final float cutSize;

	public CutCornerTreatment(float cutSize) {
		this.cutSize = cutSize - 0.001f;
	}

	@Override
	public void addCorner(float angle, float interpolation, float radiusToCenter, ShapePath shapePath) {
		double sqrt2 = Math.sqrt(2.0);
		// For a cutSize of 10, stored as 9.999, r and h both come to about 7.070. The apex y is
		// -(√2-1)*9.999, which is about -4.142.
		float r = (float) (cutSize * sqrt2 / 2.0);

		float h = (float) Math.sqrt(Math.pow(cutSize, 2.0) - Math.pow(r, 2.0));
		shapePath.moveTo(interpolation - r, (float) (-(sqrt2 * cutSize - cutSize)) + h);
		shapePath.lineTo(interpolation, (float) (-(sqrt2 * cutSize - cutSize)));
		shapePath.lineTo(interpolation + r, (float) (-(sqrt2 * cutSize - cutSize)) + h);
	}

	@Override
	boolean isCutCorner() {
		return true;
	}
}
