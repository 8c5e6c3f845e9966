package helper

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Shows a scan's result below the given view: the text, green on success and red on failure.
 */
class ScanHelper(context: Context, private val anchor: View) {

    private val resultText = TextView(context).apply {
        setPadding(32, 24, 32, 24)
        setBackgroundColor(Color.WHITE)
    }

    private val popup = PopupWindow(resultText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    fun showResult(message: String, success: Boolean) {
        resultText.text = message
        resultText.setTextColor(if (success) Color.rgb(0x2e, 0x7d, 0x32) else Color.RED)
        popup.dismiss()
        popup.showAsDropDown(anchor)
    }

    fun dismiss() {
        popup.dismiss()
    }
}
