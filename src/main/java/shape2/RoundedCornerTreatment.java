/*
 * An edge treatment that adds an arc, then a line ending at length times interpolation along the
 * given angle.
 */
package shape2;

public class RoundedCornerTreatment extends EdgeTreatment {
	float angle = -1;

	@Override
	public void addEdgePath(
			ShapePath shapePath,
			float angle,
			float interpolation,
			float length) {

		shapePath.addArc(
				0,
				interpolation * length,
				180,
				(180 - angle));

		double sin = Math.sin(Math.toRadians(angle));
		// sin(90 - angle) equals cos(angle). For example, angle 90, length 10 and interpolation
		// 0.5 end the line at (5, 0).
		double cos = Math.sin(Math.toRadians(90 - angle));
		double radius = length;
		double percent = interpolation;
		shapePath.lineTo((float) (radius * sin * percent), (float) (cos * radius * percent));
	}


}
