package shape2;

public class RoundedCornerTreatment extends EdgeTreatment {
	float angle = -1;

	@Override
	public void addEdgePath(
			ShapePath bounds,
			float bottomEdgeScale,
			float leftOrRightEdgeScale,
			float length) {

		bounds.addArc(
				0,
				leftOrRightEdgeScale * length,
				180,
				(180 - bottomEdgeScale));

		double sin = Math.sin(Math.toRadians(bottomEdgeScale));
		// sin(90 - x) equals cos(x).
		double cos = Math.sin(Math.toRadians(90 - bottomEdgeScale));
		double radius = length;
		double percent = leftOrRightEdgeScale;
		// Ends the line at radius*percent along the angle.
		bounds.lineTo((float) (radius * sin * percent), (float) (cos * radius * percent));
	}


}
