/*
 * A TextureView that resizes itself during measurement so video drawn into it keeps a chosen
 * shape. Callers set videoWidth, videoHeight and displayMode, then request a layout. onMeasure
 * starts from the default size for the parent's specs and shrinks or derives one side according to
 * the mode.
 */
package app.ui.view

import android.content.Context
import android.view.TextureView
import android.view.View
import logging.Logger

class ScalableTextureView(context: Context) : TextureView(context) {
    /**
     * Any value other than 0, 1, 3, 4, 5 or 6 leaves the default measured size unchanged.
     */
    var displayMode = 0
    var videoHeight: Int = 0
    var videoWidth: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = View.getDefaultSize(videoWidth, widthMeasureSpec)
        var height = View.getDefaultSize(videoHeight, heightMeasureSpec)
        if (width > 0 && height > 0) {
            when (displayMode) {
                // shrink the height to the video's aspect ratio when the area is too tall
                0 -> if (heightMeasureSpec * videoWidth > widthMeasureSpec * videoHeight && videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth
                }
                // fit the video inside the measured area
                1 -> if (videoWidth * height > width * videoHeight) {
                    // Example: a 1080x1920 area with a 1920x1080 video gives 1920*1920 >
                    // 1080*1080, so the height becomes 1080*1080/1920 = 607.
                    height = width * videoHeight / videoWidth
                } else {
                    if (videoWidth * height < width * videoHeight) {
                        width = height * videoWidth / videoHeight
                    }
                }
                // the video's own size, once it is known
                3 -> if (videoWidth > 0 && videoHeight > 0) {
                    width = videoWidth
                    height = videoHeight
                }
                // 16:9
                4 -> {
                    if (9 * width < 16 * height) {
                        // Example: a 1080x1920 area gives 9*1080 < 16*1920, so the height becomes
                        // 1080*9/16 = 607.
                        height = width * 9 / 16
                    } else {
                        if (9 * width > 16 * height) {
                            width = height * 16 / 9
                        }
                    }
                }
                // 4:3
                5 -> {
                    if (3 * width < 4 * height) {
                        height = width * 3 / 4
                    } else {
                        if (3 * width > 4 * height) {
                            width = height * 4 / 3
                        }
                    }
                }
                // keep the measured height and derive the width from the video's aspect ratio
                6 -> if (videoHeight > 0) {
                    // Integer division truncates: a 1280x720 video in a 500-high area gives a
                    // width of 1280*500/720 = 888.
                    width = videoWidth * height / videoHeight
                }
            }
        }
        Logger.debug("onMeasure.  measure size(%sx%s)", videoWidth, videoHeight)
        Logger.debug("onMeasure.  calc size(%sx%s)", width, height)
        // The final pair is reported whatever the mode, and onMeasure must always end by calling
        // setMeasuredDimension or measurement fails.
        setMeasuredDimension(width, height)
    }

    companion object
}
