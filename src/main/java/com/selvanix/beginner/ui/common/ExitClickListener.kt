package com.selvanix.beginner.ui.common

import android.content.DialogInterface
import com.selvanix.beginner.app.ActivityStack
import com.selvanix.beginner.app.util.ToastUtils

/**
 * 退出命令执行类
 */
object ExitClickListener : DialogInterface.OnClickListener {
    /**
     * Dismisses, cancels toasts and finishes every activity of the app.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        ToastUtils.cancelMessage()
        ActivityStack.instance().exit()
    }
}
