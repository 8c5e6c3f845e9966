package compress

import android.content.Context
import android.graphics.Bitmap
import com.selvanix.beginner.app.util.BitmapSampler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Shrinks a photo for upload: BitmapSampler decodes it scaled down, off the main thread, and the
 * JPEG bytes come back to the listener on the main thread.
 */
class ImageCompressor(context: Context, private val file: File) {

    interface OnCompressListener {
        fun onAvatarBytesReady(byteArray: ByteArray)
    }

    private var listener: OnCompressListener? = null

    fun setOnCompressListener(listener: OnCompressListener) {
        this.listener = listener
    }

    fun compress() {
        Single.fromCallable {
            val out = ByteArrayOutputStream()
            BitmapSampler(file, true).decodeSampled().compress(Bitmap.CompressFormat.JPEG, 80, out)
            out.toByteArray()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener?.onAvatarBytesReady(it) }, { Logger.error(it) })
    }
}
