/*
 * Admin screen that shows the signed-in admin, offers logout and launches QRActivity to scan a
 * code. The scanned text is sent to AdminViewModel.setBook with the admin's ID. The view model's
 * reply arrives through messageData and is shown by ScanHelper. In onCreate, the binding is
 * created first, then setupViews loads the admin and wires the buttons, then observeResult asks
 * for permissions and subscribes. The binding must exist before scanHelper is first read, because
 * its initializer uses a button from the binding.
 */
package com.selvanix.beginner.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.model.entity.Admin
import com.selvanix.beginner.ui.common.AbstractAdminActivity
import com.selvanix.beginner.viewmodel.AdminViewModel
import com.selvanix.beginner.viewmodel.BaseViewModel
import app.binding.AbstractAdminBinding
import helper.ScanHelper
import java.util.Locale

class AdminActivity: AbstractAdminActivity() {

    private var admin: Admin? = null
    private lateinit var binding: AbstractAdminBinding

    private val viewModel: AdminViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Lazy because it needs the binding, which exists only after setContentView in onCreate;
     * reading it earlier would fail on the uninitialized lateinit.
     */
    private val scanHelper: ScanHelper by lazy {
        ScanHelper(this, binding.btnSubmitAdmin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_admin)
        setupViews()
        observeResult()
    }

    private fun setupViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.background_bg)
            .init()
        this.admin = viewModel.getAdmin()
        // Without an admin this returns before any listener is set, so the logout and scan buttons
        // stay inert while observeResult still runs.
        if(admin == null) {
            viewModel.showLoginPrompt()
            return
        }
        binding.admin = this.admin

        binding.btnLogout.setOnClickListener {
            logout(this)
        }

        binding.btnSubmitAdmin.setOnClickListener {
            // Only the camera permission is checked; when it is missing the scanner is not opened,
            // so the user must tap again after granting.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                ensureCameraPermission()
            } else {
                val intent = Intent(this@AdminActivity, QRActivity::class.java)
                startActivityForResult(intent, SCAN_REQ_CODE)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun observeResult() {
        // Runs on every creation before any tap; it does nothing when the camera is already
        // granted.
        ensureCameraPermission()

        // Falls back to a generic message when the response carries none
        viewModel.messageData.observe(this) {
            // A null value posted to messageData shows nothing.
            it?.resMsg?.let { msg ->
                scanHelper.showResult(msg, it.isSuccess)
            } ?: it?.let { res ->
                scanHelper.showResult(scanMessage(res.isSuccess), res.isSuccess)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled scans are ignored silently; only a successful result
        // without an intent reports failure.
        if(SCAN_REQ_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            if (null != data) {
                val qrContent = data.getStringExtra("result")
                // The "result" extra may be null and is passed on as is. The non-null assertion
                // holds because the scan button gets its listener only when admin was found.
                viewModel.setBook(qrContent, admin!!.ID)
            } else {
                scanHelper.showResult("扫码失败", false)
                return
            }
        }
    }

    override fun onDestroy() {
        scanHelper.dismiss()
        super.onDestroy()
    }

    private fun ensureCameraPermission() {
        val perms: Array<String> = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE )

        // Camera and storage permissions are requested together. Both branches send the same
        // request; the rationale branch only adds a toast first.
        if ( ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED ) {
            if ( ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) ) {
                ToastUtils.showText("请打开相机权限")
                ActivityCompat.requestPermissions(this, perms, PERMISSION_REQUEST_CODE)
            } else { // 直接申请权限
                ActivityCompat.requestPermissions(this, perms, PERMISSION_REQUEST_CODE)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if(requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is checked, which is the camera because it is first in the
            // requested array.
            if (grantResults.isNotEmpty() && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
            } else ToastUtils.showText("您将无法正常扫码")
        }
    }

    private fun scanMessage(isSuccess: Boolean) = if(isSuccess) "扫码成功" else "扫码失败"

    companion object {
        /**
         * Distinct codes keep the scan result and the permission callback apart.
         */
        private const val SCAN_REQ_CODE = 11
        private const val PERMISSION_REQUEST_CODE = 15

        /**
         * Wraps name in a colored font tag after msg and parses it as HTML. A null name is
         * formatted as the text "null".
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun formatScanResult(msg: String, name: String?): CharSequence {
           return HtmlCompat.fromHtml(
               String.format(Locale.CHINA, "%s<font color=\"#100964\">%s</font>", msg, name),
           HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }
}
