/*
 * A corner size equal to another corner size plus a fixed offset, and never below zero.
 */
package shape2;

import android.graphics.RectF;

import java.util.Arrays;

public final class SumCornerSize implements CornerSize {
	private final CornerSize base;
	private final float offset;

	public SumCornerSize(float offset, CornerSize base) {

		// Flatten nested sums into a single base and accumulated offset
		while (base instanceof SumCornerSize) {
			SumCornerSize nested = (SumCornerSize) base;
			base = nested.base;
			offset += nested.offset;
		}

		this.base = base;
		this.offset = offset;
	}

	@Override
	public float getCornerSize(RectF bounds) {
		// For example, a base size of 5 with an offset of -8 gives 0, not -3.
		return Math.max(0, base.getCornerSize(bounds) + offset);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof SumCornerSize)) {
			return false;
		}
		SumCornerSize that = (SumCornerSize) o;
		return base.equals(that.base) && offset == that.offset;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {base, offset});
	}
}
