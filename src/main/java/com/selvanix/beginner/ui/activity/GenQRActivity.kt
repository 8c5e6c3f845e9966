/*
 * Renders the cached user's id as a QR code bitmap and shows it in an image view. The encoding
 * runs on an IO thread and the result is delivered on the main thread. If no user is cached,
 * nothing is encoded and the image stays empty.
 */
package com.selvanix.beginner.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.api2.UserCache
import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.Logger
import app.databinding.ResourceIds

class GenQRActivity : AppCompatActivity() {
	/**
	 * Assigned only in onSubscribe. It stays uninitialized when no user is cached, which is why
	 * onDestroy checks isInitialized.
	 */
	private lateinit var disposable: Disposable

	companion object {
		init {
			// Runs once, when this class is first loaded.
			AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_gen_qr)
		ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true)
			.statusBarColor(R.color.white).init()
		loadQrCode()
	}

	private fun loadQrCode() {
		UserCache.getInstance().getUser()?.let {
			Single.fromCallable {
				encodeQr(it.userId)
			}.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : SingleObserver<Bitmap> {
					override fun onSuccess(bitmap: Bitmap) {
						findViewById<ImageView>(ResourceIds.Id.iv_qr).setImageBitmap(bitmap)
					}

					override fun onSubscribe(d: Disposable) {
						// Kept so that onDestroy can cancel pending encoding.
						disposable = d
					}

					override fun onError(e: Throwable) {
					}
				})
		}
	}

	private fun encodeQr(content: String): Bitmap {
		// QR size in pixels: 200dp minus a 16dp margin
		val width = BGAQRCodeUtil.dp2px(this, 200.0f)
		val margins = BGAQRCodeUtil.dp2px(this, 16.0f)
		Logger.d("width:%d\tmargins:%d", width, margins)
		// For example, at a density of 2 the width is 400 px and the margin is 32 px, so the code
		// is 368 px square.
		return QRCodeEncoder.syncEncodeQRCode(content, width - margins)
	}

	override fun onDestroy() {
		// Disposes only if a subscription was made and is still live. Any callback not yet
		// delivered then never touches the destroyed views.
		if (::disposable.isInitialized && !disposable.isDisposed) {
			disposable.dispose()
		}
		super.onDestroy()
	}
}
