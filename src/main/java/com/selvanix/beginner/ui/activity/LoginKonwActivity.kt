/*
 * Shows a fixed layout under a white status bar with dark icons, with content fitted to the system
 * windows; it has no input or logic.
 */
package com.selvanix.beginner.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R

class LoginKonwActivity : AppCompatActivity() {

    companion object {
        init {
            // Runs once when the class loads, before any instance's layout is inflated.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login_konw)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()

    }
}
