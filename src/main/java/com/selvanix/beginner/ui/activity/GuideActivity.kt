/*
 * Acts as the launch gate: until the user agrees to the terms, it shows a non-cancelable agreement
 * dialog, and after that it hands off to LoginActivity. Acceptance is stored as the integer under
 * "Ver" in the "VERSION_NAME" preferences. Later launches that find a value of at least 4 skip the
 * dialog entirely. The dialog text carries two tappable spans that open the contract and privacy
 * screens.
 */
package com.selvanix.beginner.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R
import app.databinding.ResourceIds

class GuideActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .init()
        val appPre = getSharedPreferences("VERSION_NAME", MODE_PRIVATE)

        // The agreement was already accepted for this version
        val savedVer = appPre.getInt("Ver", -1)
        // This threshold must stay in step with the value written when the user accepts. Otherwise
        // accepted users would see the dialog again, or new terms would be skipped.
        if (savedVer >= 4) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        findViewById<TextView>(ResourceIds.Id.tvVersionName).text = "0.0.4"
        val builtText = buildAgreementText()
        val dialog = MaterialDialog(this).apply {
            title(text = "用户协议与隐私政策")
            // With cancelable off, the user can only leave through one of the two buttons.
            cancelable(false)
            message(text = builtText) {
                // Without LinkMovementMethod the ClickableSpans would not respond to taps.
                this.messageTextView.movementMethod = LinkMovementMethod.getInstance()
            }
            negativeButton(text = "暂不使用") {
                // Declining closes the screen without storing anything, so the dialog returns on
                // the next launch.
                finish()
            }
            positiveButton(text = "同意") {
                val edit = appPre.edit()
                // The value written here is what the check above reads on the next start.
                edit.putInt("Ver", 4)
                edit.apply()
                startActivity(Intent(this@GuideActivity, LoginActivity::class.java))
                finish()
            }
        }
        dialog.show()
    }

    private fun buildAgreementText(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(getText(R.string.login_text))
        // The span positions are fixed character offsets into login_text. If that string is
        // edited, the offsets must be updated so the links still cover the right words.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@GuideActivity, ContractActivity::class.java))
            }

            override fun updateDrawState(ds: TextPaint) {
                // Keeps the link color but removes the underline.
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, 78, 84, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@GuideActivity, PrivacyActivity::class.java))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }

        }, 85, 91, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
