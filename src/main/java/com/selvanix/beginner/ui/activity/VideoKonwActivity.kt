/*
 * Shows a static screen from the activity_video_konw layout, with a white status bar, dark status
 * icons and content fitted to system windows.
 */
package com.selvanix.beginner.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R

class VideoKonwActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_konw)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
    }
companion object {
    /**
     * Runs once when the class is initialized, enabling AppCompat vector drawables from resources
     * before any instance is created.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
}
}
