/*
 * Base activity that builds a cancelable loading dialog for every screen. When no network is
 * available at creation, it also shows a non-cancelable notice whose only button exits the app
 * through ExitClickListener. Subclasses wrap their work in showLoading and hideLoading, and
 * onDestroy dismisses both dialogs.
 */
package com.selvanix.beginner.ui.common

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.lecloud.uploadservice.utils.Utils
import com.selvanix.beginner.R

/**
 * 通用 activity 提取
 */
abstract class AbstractActivity : AppCompatActivity() {
    /* 加载中提示 */
    private lateinit var loadingDialog: AlertDialog
    /* 网络错误提示 */
    private var networkErrorDialog: AlertDialog? = null

    companion object {
        /**
         * Runs once, when the class is first loaded, so every subclass can inflate vector
         * drawables from resources.
         */
        init {
            /* 所有 vector 设置都支持 */
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /* 创建加载中提示 dialog */
        this.createLoadingDialog()
        // The error dialog is built only here, so networkErrorDialog stays null if the network was
        // up at creation, and the show and hide helpers then do nothing.
        if (!Utils.isNetworkAvailable(applicationContext)) {
            createNetworkErrorDialog()
            showNetworkErrorDialog()
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving its activity.
        this.hideLoading()
        this.hideNetworkErrorDialog()
        super.onDestroy()
    }

    private fun createLoadingDialog() {
        val builder = AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
        builder.setCancelable(true).setView(R.layout.loading)
        this.loadingDialog = builder.create()
    }

    private fun createNetworkErrorDialog() {
        val builder = AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
        builder.setCancelable(false)
                .setMessage("无法连接网络，请网络恢复后使用").setTitle("温馨提示").setPositiveButton("退出", ExitClickListener)
        this.networkErrorDialog = builder.create()
    }

    /**
     * 显示加载中提示
     */
    protected fun showLoading() {
        // loadingDialog is assigned in onCreate, so calling this before onCreate has run throws,
        // because the lateinit field is not yet set.
        this.loadingDialog.show()
    }

    /**
     * 隐藏加载中提示
     */
    protected fun hideLoading() {
        this.loadingDialog.dismiss()
    }

    /**
     * 显示网络不可用提示
     */
    protected fun showNetworkErrorDialog() {
        if (networkErrorDialog != null) {
            this.networkErrorDialog!!.show()
        }
    }

    /**
     * 隐藏网络不可用提示
     */
    protected fun hideNetworkErrorDialog() {
        if (networkErrorDialog != null) {
            this.networkErrorDialog!!.dismiss()
        }
    }
}
