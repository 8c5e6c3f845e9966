/*
 * Decodes an image file at reduced size. The file's dimensions are read once at construction
 * without decoding pixels. A sample size is then chosen from the long side and the aspect ratio,
 * and the file is decoded with it. Reading goes through a private source interface, whose only
 * implementation here is file-backed.
 */
package com.selvanix.beginner.app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import logging.Logger

import java.io.File

class BitmapSampler private constructor(private val source: ImageSource, private val keepRatio: Boolean) {

    constructor(srcImg: File, keepRatio: Boolean) : this(FileImageSource(srcImg), keepRatio) {
    }

    /**
     * Images with a ratio above 0.5625 step by long-side thresholds: 3000x4000 gives ratio 0.75
     * and long side 4000, so the size is 2. A 1080x1920 image has a ratio of exactly 0.5625 and
     * gets 1920/1280 = 1. Narrower images divide the long side by 1280/ratio and round up.
     */
    private fun calculateSampleSize(): Int {

        val srcWidth = source.getWidth().roundUpToEven()
        val srcHeight = source.getHeight().roundUpToEven()

        val longSide = Math.max(srcWidth, srcHeight)
        val shortSide = Math.min(srcWidth, srcHeight)
        val ratio = shortSide.toFloat() / longSide.toFloat()
        return when {
            (ratio <= 1 && ratio > 0.5625) -> {
                when {
                    (longSide < 1664) -> 1
                    (longSide < 4990) -> 2
                    (longSide in 4991..10239) -> 4
                    ((longSide / 1280) == 0) -> 1
                    else -> longSide / 1280
                }
            }
            (ratio <= 0.5625 && ratio > 0.5) -> {
                if ((longSide / 1280) == 0) 1 else longSide / 1280
            }
            else -> {
                Math.ceil((longSide.toDouble() / (1280.0 / ratio))).toInt()
            }
        }
    }

    /**
     * Odd dimensions are bumped by one before any comparison, so a 3001-pixel side is measured as
     * 3002.
     */
    private fun Int.roundUpToEven() = if (this % 2 == 1) this + 1 else this


    fun decodeSampled(): Bitmap {
        val options = BitmapFactory.Options()
        options.inSampleSize = calculateSampleSize()
        Logger.d("inSampleSize->%d", options.inSampleSize)
        return source.decode(options)
    }

    private interface ImageSource {
        fun decode(options: BitmapFactory.Options): Bitmap
        fun getWidth(): Int
        fun getHeight(): Int
    }

    private class FileImageSource(private val file: File) : ImageSource {

        private val width: Int
        private val height: Int

        /**
         * inJustDecodeBounds makes decodeFile fill only outWidth and outHeight, without allocating
         * pixels.
         */
        init {

            val options = BitmapFactory.Options()
            //开启只解析图片尺寸
            options.inJustDecodeBounds = true
            options.inSampleSize = 1

            BitmapFactory.decodeFile(file.absolutePath, options)

            this.width = options.outWidth
            this.height = options.outHeight
        }

        override fun decode(options: BitmapFactory.Options): Bitmap {
            return BitmapFactory.decodeFile(file.absolutePath, options)
        }

        override fun getWidth(): Int {
            return width
        }

        override fun getHeight(): Int {
            return height
        }
    }
}
