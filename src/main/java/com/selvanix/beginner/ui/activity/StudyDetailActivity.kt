/*
 * Works as a menu of three text entries, each of which opens a different screen: net study, order
 * detail or site study. The activity is its own click listener and dispatches on the view id to
 * navigateTo.
 */
package com.selvanix.beginner.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R

class StudyDetailActivity : AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_study_detail)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true)
            .statusBarColor(R.color.white).init()
        findViewById<TextView>(R.id.tvNet).setOnClickListener(this)
        findViewById<TextView>(R.id.tvOrderDetail).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSite).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Ids that are not listed here are ignored.
        when (v.id) {
            R.id.tvNet -> navigateTo(NetStudyDetailActivity::class.java)
            R.id.tvOrderDetail -> navigateTo(OrderDetailActivity::class.java)
            R.id.tvSite -> navigateTo(SiteStudyDetailActivity::class.java)
        }
    }

    /**
     * Builds an explicit intent for the target class and starts it without waiting for a result.
     */
    private fun navigateTo(activityClass: Class<*>) {
        val intent = Intent()
        intent.setClass(this, activityClass)
        startActivity(intent)
    }

    companion object {
        /**
         * Runs once when the class is initialized, before any instance exists, and turns on
         * AppCompat's loading of vector drawables from resources for the whole process.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
