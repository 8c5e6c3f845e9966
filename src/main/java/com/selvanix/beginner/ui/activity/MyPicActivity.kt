/*
 * Captures a photo with the system camera, compresses it, previews it and uploads it as Base64
 * through AvatarViewModel. Tapping the avatar creates a timestamped file under DCIM/Camera and
 * starts the camera with that file as output. onActivityResult hands the same photoFile to
 * ImageCompressor, whose callback onAvatarBytesReady fills the preview and avatarBase64. Submit
 * uploads only after avatarBase64 is set, so a capture must finish first. A successful messageData
 * response closes the screen with RESULT_OK.
 */
package com.selvanix.beginner.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.tbruyelle.rxpermissions2.RxPermissions
import com.selvanix.beginner.R
import com.selvanix.beginner.app.GlideApp
import compress.ImageCompressor
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.ui.common.AbstractUserActivity
import com.selvanix.beginner.viewmodel.AvatarViewModel
import com.selvanix.beginner.viewmodel.BaseViewModel
import kotlinx.android.synthetic.main.activity_my_pic.*
import java.io.File

class MyPicActivity : AbstractUserActivity(), ImageCompressor.OnCompressListener {

    companion object {
        private const val REQUEST_CODE_CAMERA = 174

        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Replaced on every avatar tap and read again when the camera result arrives, so it names the
     * most recent capture target.
     */
    private var photoFile: File? = null
    /**
     * Null until a compressed photo arrives; the submit button checks it before uploading.
     */
    private var avatarBase64: String? = null
    private val viewModel by viewModels<AvatarViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_pic)
        ImmersionBar.with(this)
            .fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white).init()
        requestCameraPermission()
        iv_avatar.setOnClickListener {
            photoFile = buildPhotoFile()
            photoFile?.run {
                launchCamera(this, REQUEST_CODE_CAMERA)
            }
        }
        tv_submit.setOnClickListener {
            // apply returns the non-null string, so the toast after the elvis only shows when no
            // photo has been encoded yet.
            avatarBase64?.apply(viewModel::uploadAvatar) ?: ToastUtils.showText("证照不能为空")
        }
        // A success shows its message, sets RESULT_OK and finishes; a login-required response
        // opens the login prompt; any other non-null message is shown as a toast.
        viewModel.messageData.observe(this, Observer<Resp<Any>?> { it?.let {
            when {
                it.isSuccess -> {
                    Toast.makeText(applicationContext, it.resMsg, Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                it.isNeedLogin -> viewModel.showLoginPrompt()
                else -> it.resMsg?.apply(ToastUtils::showText)
            }
        } })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed capture is ignored, so an earlier avatarBase64 stays in place.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            photoFile?.run {
                ImageCompressor(this@MyPicActivity, this).apply {
                    setOnCompressListener(this@MyPicActivity)
                }.compress()
            }
        }
    }

    /**
     * Without a call to super, the back key only shows a toast and the screen stays open.
     */
    override fun onBackPressed() {
        ToastUtils.showText("请完成证件照上传")
    }

    /**
     * 构建图片文件
     */
    private fun buildPhotoFile(): File {
        val picture = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // For a current time of 1234 ms this gives the path <DCIM>/Camera/1234.jpg.
        return File(String.format("%s/Camera/%d.jpg", picture.absolutePath, System.currentTimeMillis()))
    }

    /**
     * 启动系统相机
     * @param file 输出文件
     * @param requestCode 请求码
     */
    private fun launchCamera(file: File, requestCode: Int) {
        if (!file.exists()) file.parentFile.mkdir()
        // From API 24 on, the camera gets a content URI from the FileProvider authority, because a
        // file URI passed to another app there throws FileUriExposedException.
        val outputUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(applicationContext, "com.selvanix.beginner.fileProvider", file)
        } else {
            Uri.fromFile(file)
        }
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        }, requestCode)
    }

    /**
     * 获取摄像头权限
     */
    private fun requestCameraPermission() {
        // If any permission is denied, only a toast is shown; avatar taps still try to launch the
        // camera.
        RxPermissions(this)
            .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe {
                if (!it) {
                    Toast.makeText(this, "请开放相机权限", Toast.LENGTH_SHORT).show()
                }
            }
    }

    override fun onAvatarBytesReady(byteArray: ByteArray) {
        // preview
        GlideApp.with(this).load(byteArray).into(iv_avatar)
        // NO_WRAP keeps the encoded string on a single line without line breaks.
        avatarBase64 = Base64.encodeToString(byteArray, Base64.NO_WRAP)
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }
}
