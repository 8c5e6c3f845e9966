/*
 * Lets the user edit a target address and, on confirm, sends a POST to it from a freshly built
 * WebView placed in fl, with form fields taken from the User passed in the launching intent. Only
 * one WebView is held at a time, in webView. createWebView configures each new one. releaseWebView
 * tears down a discarded one, both when it is replaced and in onDestroy.
 */
package com.selvanix.beginner.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.selvanix.beginner.R
import com.selvanix.beginner.model.entity.User
import logging.Logger
import kotlinx.android.synthetic.main.activity_h5.*

class H5Activity : AppCompatActivity(){
    // Current WebView, null until the first confirm and again after onDestroy; it is released
    // before being replaced.
    private var webView: WebView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_h5)
        // The extra under key "user" must be a User; its userId, city and zjcx fill the POST body.
        val user = intent.extras?.get("user") as User
        ed_host.setText("http://h5.example:7081/twohour/apih5TwoSafetyAddUser.action")
        btn_confirm.setOnClickListener {
            ed_host.text?.toString()?.let {
                // Body is a query-style string, e.g. userId 42 gives
                // "studentnum=42&city=...&zjcx=..."; Kotlin's toByteArray encodes it as UTF-8.
                val postData = "studentnum=${user.userId}&city=${user.city}&zjcx=${user.zjcx}".toByteArray()
                // Each confirm builds another WebView and adds it to fl, after the previous one is
                // removed and released. The latest one is kept in webView for release in onDestroy.
                webView?.let { old -> fl.removeView(old); releaseWebView(old) }
                webView = createWebView()
                // postUrl sends postData as the body of a POST to the entered address; loading
                // runs asynchronously, so the view is attached right after.
                webView?.postUrl(it, postData)
                fl.addView(webView)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun createWebView(): WebView = WebView(this).also {
        // The WebView fills the whole container.
        it.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        it.settings.also { webSetting -> //启动Js
            webSetting.javaScriptEnabled = true
            //以概览模式加载页面
            webSetting.loadWithOverviewMode = true
            //设置支持缩放
            webSetting.setSupportZoom(true)
            //设置自动调节
            webSetting.useWideViewPort = true
            //设置自适应屏幕
            webSetting.setLoadWithOverviewMode(true)
            //设置布局方式
            webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            //设置不支持内置缩放
            webSetting.setBuiltInZoomControls(false)
            //设置编码
            webSetting.setDefaultTextEncodingName("utf-8")
            // LOAD_NO_CACHE sends every load to the network, so each confirm shows the current
            // server response.
            webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        }

    }


    override fun onDestroy() {
        webView?.apply {
            // Replaces the shown page with an empty document before the view is detached and
            // destroyed.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            (parent as ViewGroup).removeView(this)
            releaseWebView(this)
            // Clearing the field keeps later code from reaching a destroyed WebView.
            this@H5Activity.webView = null
        }
        super.onDestroy()
    }

    private fun releaseWebView(webView: WebView) {
        // Any exception from the teardown calls is logged and swallowed, so onDestroy and the
        // replace path still continue.
        try {
            webView.apply {
                stopLoading()
                clearFormData()
                clearAnimation()
                clearDisappearingChildren()
                clearView()
                clearHistory()
                destroyDrawingCache()
                freeMemory()
                // destroy comes last; the WebView must not be used after it.
                destroy()
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }
}
