/*
 * Shows the contract layout as a static screen with a white status bar and dark icons; no views
 * are wired. The companion initializer enables vector drawables from resources once, when the
 * class loads.
 */
package com.selvanix.beginner.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R

class ContractActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract)
        ImmersionBar.with(this).
            fitsSystemWindows(true).
            statusBarDarkFont(true).
            statusBarColor(R.color.white).
            init()
    }

    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
