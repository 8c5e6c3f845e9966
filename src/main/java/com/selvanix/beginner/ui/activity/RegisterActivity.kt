/*
 * Collects registration details, validates them and sends them through RegisterViewModel, then
 * returns the id and phone to the caller. On creation it binds two spinner adapters, observes
 * regInfo to fill them, calls loadRegInfo and observes registerResult. submit reads the form
 * fields in a fixed order and stops at the first failing check with a toast. A successful register
 * response shows a dialog whose confirm button finishes the activity with RESULT_OK and the id and
 * phone extras.
 */
package com.selvanix.beginner.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.model.entity.CourseType
import com.selvanix.beginner.model.entity.RegInfo
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.model.entity.TeachingPoint
import com.selvanix.beginner.ui.common.AbstractActivity
import com.selvanix.beginner.viewmodel.RegisterViewModel
import app.ui.TeachingPointAdapter
import logging.Logger

class RegisterActivity : AbstractActivity() {

    /**
     * Starts with an empty list; populateSpinners replaces its items once regInfo arrives.
     */
    private val teachingPointAdapter by lazy {
        TeachingPointAdapter(this, R.layout.spinner_item_top, emptyList<TeachingPoint>()).also {
            it.setResource(R.layout.spinner_item)
        }
    }

    /**
     * Backed by a mutable ArrayList so that addAll in populateSpinners can append the user types
     * to it.
     */
    private val courseTypeAdapter by lazy {
        ArrayAdapter<CourseType>(
            this, android.R.layout.simple_spinner_item, ArrayList()
        ).also {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    private val viewModel by viewModels<RegisterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reg)
        ImmersionBar.with(this).fitsSystemWindows(false).init()
        setupViews()
    }

    private fun setupViews() {
        val spDept = findViewById<Spinner>(R.id.sp_dept)
        spDept.adapter = teachingPointAdapter

        val spType = findViewById<Spinner>(R.id.sp_type)
        spType.adapter = courseTypeAdapter

        findViewById<Button>(R.id.submit_btn).setOnClickListener { submit() }

        // Registered before loadRegInfo is called; a failed response only toasts its message, so
        // the spinners stay empty.
        viewModel.regInfo.observe(this, Observer { resp ->
            resp?.run {
                if (isSuccess) {
                    populateSpinners(result)
                } else {
                    resMsg?.let { ToastUtils.showText(it) }
                }
            }
        })
        viewModel.loadRegInfo()

        // The outcome of submit's register call arrives here.
        viewModel.registerResult.observe(this,RegisterResultObserver())
    }

    /**
     * Checks run as id, name, phone, teaching point, course type, so register is only reached when
     * every field passes.
     */
    private fun submit() {
        val id = findViewById<EditText>(R.id.edit_id).text.toString()
        if (id.isBlank()) {
            ToastUtils.showText("请输入正确的证件号码")
            return
        }

        val name = findViewById<EditText>(R.id.tvCourseName).text.toString()
        if (name.isBlank()) {
            ToastUtils.showText("请输入姓名")
            return
        }

        val phone = findViewById<EditText>(R.id.edit_phone).text.toString()
        // The phone number must be exactly 11 characters; for example, a 10-character entry such
        // as "1380013800" is rejected, and the characters are not checked for digits.
        if (phone.isBlank() || phone.length != 11) {
            ToastUtils.showText("请输入正确的手机号")
            return
        }

        // selectedItem is null when the spinner has no items, such as when regInfo failed to load,
        // and the nullable cast lets that case reach the check below.
        val teachingPoint = findViewById<Spinner>(R.id.sp_dept).selectedItem as TeachingPoint?
        Logger.log("submit: %s", teachingPoint)
        if (teachingPoint == null) {
            ToastUtils.showText("请选择教学点")
            return
        }

        val courseType = findViewById<Spinner>(R.id.sp_type).selectedItem as CourseType?
        Logger.log("submit: %s", courseType)
        if (courseType == null) {
            ToastUtils.showText("请选择用户类型")
            return
        }

        // Sends the teaching point's ID and BZ values and the course type's userType, not the
        // objects themselves.
        viewModel.register(id, name, phone, teachingPoint.ID, teachingPoint.BZ, courseType.userType)
    }

    /**
     * Packs the id and phone as the "id" and "phone" extras so the caller can read them from the
     * RESULT_OK intent.
     */
    private fun returnResult(idcard: String, tel: String) {
        val result = Intent(this@RegisterActivity, LoginActivity::class.java)
        result.putExtra("id", idcard)
        result.putExtra("phone", tel)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * A null regInfo or a null list leaves that adapter unchanged. Teaching points are replaced
     * through setItems, but course types are appended with addAll.
     */
    private fun populateSpinners(regInfo: RegInfo?) {
        regInfo?.let {
            it.deptList?.let { deptList ->
                teachingPointAdapter.setItems(deptList.toList())
            }
            findViewById<Spinner>(R.id.sp_dept).also {
                // Matches the dropdown's width to the spinner's current on-screen width.
                it.dropDownWidth = it.width
            }
            it.userTypeList?.let { userTypeList ->
                courseTypeAdapter.addAll(userTypeList.toList())
            }
        }
    }

    private inner class RegisterResultObserver : Observer<Resp<String>> {

        /**
         * On success with a non-null result, the dialog cannot be cancelled, so its confirm button
         * is the only way out. A success with a null result does nothing.
         */
        override fun onChanged(resp: Resp<String>?) {
            resp?.run {
                if (isSuccess) {
                    result?.let { it ->
                        AlertDialog.Builder(
                            this@RegisterActivity,
                            R.style.Theme_AppCompat_Light_Dialog_Alert
                        )
                            .setCancelable(false)
                            .setTitle("温馨提示")
                            .setMessage(resMsg)
                            .setPositiveButton("确定") { dialog, _ ->
                                dialog.dismiss()
                                // result holds "id|phone"
                                val (id, phone) = it.split("|")
                                // For example, "1234|13800138000" gives id "1234" and phone
                                // "13800138000".
                                returnResult(id, phone)
                            }
                            .show()
                    }
                } else {
                    // A failure shows only the server message, and the form stays open for another
                    // try.
                    resMsg?.let { ToastUtils.showText(it) }
                }
            }
        }
    }
}
