package shape2;

import android.graphics.RectF;

public class EdgeTreatment {

	/**
	 * @deprecated Use {@link #addEdgePath(ShapePath, float, float, float)}
	 */
	@Deprecated
	public void addEdgeLine(float length, float percentageFromCenter, ShapePath shapePath) {
	}

	/**
	 * Forwards angle as the length and interpolation as the percentage. The
	 * length argument is dropped. The base addEdgeLine adds nothing.
	 */
	public void addEdgePath(ShapePath shapePath, float angle, float interpolation, float length) {
		addEdgeLine(angle, interpolation, shapePath);
	}

    public void addEdgePathForCornerSize(
            ShapePath shapePath,
            float angle,
            float interpolation,
            RectF shapeBounds,
            CornerSize cornerSize) {
        addEdgePath(shapePath, angle, interpolation, cornerSize.getCornerSize(shapeBounds));
    }
}
