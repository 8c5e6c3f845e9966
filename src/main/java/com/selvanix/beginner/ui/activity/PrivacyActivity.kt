/*
 * Shows a fixed privacy layout under a white status bar with dark icons, and does nothing else.
 */
package com.selvanix.beginner.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R

class PrivacyActivity : AppCompatActivity() {
    /**
     * Runs once when the class loads, turning on app-wide support for vector drawables from
     * resources in compat views.
     */
    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)//解决状态栏和布局重叠
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
    }
}
