/*
 * Supplies a bitmap for a context; ImageLoadTask calls it from run(), which SmartImageView runs on
 * a pool thread.
 */
package com.lecloud.skin.imageload;

import android.content.Context;
import android.graphics.Bitmap;

public interface BitmapSource {
	Bitmap createBitmap(Context context);
}
