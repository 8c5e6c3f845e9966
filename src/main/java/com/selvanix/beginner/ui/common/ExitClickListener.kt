package com.selvanix.beginner.ui.common

import android.content.DialogInterface
import com.selvanix.beginner.app.util.ToastUtils

/**
 * 退出命令执行类
 */
object ExitClickListener : DialogInterface.OnClickListener {
    /**
     * Only dismisses and cancels toasts; the activity is not finished.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        ToastUtils.cancelMessage()
    }
}
