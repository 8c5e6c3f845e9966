package com.lecloud.skin.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the image at a URL; null when it can't be read.
 */
public class UrlBitmapSource implements BitmapSource {

	private final String url;

	public UrlBitmapSource(String url) {
		this.url = url;
	}

	@Override
	public Bitmap createBitmap(Context context) {
		try (InputStream in = new URL(url).openStream()) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		}
	}
}
