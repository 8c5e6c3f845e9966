package shape2;

import android.graphics.RectF;

/**
 * The size of a corner for the given bounds.
 */
public interface CornerSize {
	float getCornerSize(RectF bounds);
}
