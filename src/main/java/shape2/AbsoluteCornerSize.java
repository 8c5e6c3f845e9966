/*
 * A corner size that is one fixed value and ignores the bounds passed to getCornerSize.
 */
package shape2;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
	private final float size;

	public AbsoluteCornerSize(float size) {
		this.size = size;
	}

	@Override
	public float getCornerSize(RectF bounds) {
		return size;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof AbsoluteCornerSize)) {
			return false;
		}
		AbsoluteCornerSize that = (AbsoluteCornerSize) o;
		// Floats are compared with ==, so a NaN size is equal only to the same instance.
		return size == that.size;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[]{size});
	}
}
