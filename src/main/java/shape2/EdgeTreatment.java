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
	 * Forwards bottomEdgeScale as the length and leftOrRightEdgeScale as the percentage. The
	 * length argument is dropped. The base addEdgeLine adds nothing.
	 */
	public void addEdgePath(ShapePath bounds, float bottomEdgeScale, float leftOrRightEdgeScale, float length) {
		addEdgeLine(bottomEdgeScale, leftOrRightEdgeScale, bounds);
	}

    public void addEdgePathForCornerSize(
            ShapePath bounds,
            float angle,
            float interpolation,
            RectF shapeBounds,
            CornerSize cornerSize) {
        // The corner size is resolved against shapeBounds and passed as the length.
        addEdgePath(bounds, angle, interpolation, cornerSize.getCornerSize(shapeBounds));
    }
}
