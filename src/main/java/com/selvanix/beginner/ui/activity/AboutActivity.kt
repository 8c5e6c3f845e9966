/*
 * Shows the about screen: a white status bar with dark icons, an animated app icon and a version
 * label. The companion initializer enables vector drawables from resources once, when the class is
 * first loaded, before any instance is created.
 */
package com.selvanix.beginner.ui.activity

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R

class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        ImmersionBar.with(this).
            fitsSystemWindows(true).
            statusBarDarkFont(true).
            statusBarColor(R.color.white).
            init()

        val img: ImageView = findViewById(R.id.icon)
        val anim = AnimationUtils.loadAnimation(this, R.anim.about)
        img.startAnimation(anim)

        val tv: TextView = findViewById(R.id.tv_about)
        // Yields "V0.0.4_release"; both parts are fixed literals, not read from the installed
        // package.
        val version = String.format("V%s_%s", "0.0.4", "release")
        tv?.text = version
    }

    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
