/*
 * Collects a phone number entered twice and a teaching point chosen from a spinner, then asks
 * ProfileViewModel to bind them. onCreate wires the views and registers LiveData observers.
 * loadRegInfo fills the spinner through populateDepartments, and onSubmit checks the input before
 * calling bindTeacher. Both observers hide the loading indicator, so each showLoading here is
 * followed by a request whose response reaches one of them.
 */
package com.selvanix.beginner.ui.activity

import app.ui.TeachingPointAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.model.entity.RegInfo
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.model.entity.TeachingPoint
import com.selvanix.beginner.ui.common.AbstractUserActivity
import com.selvanix.beginner.viewmodel.BaseViewModel
import com.selvanix.beginner.viewmodel.ProfileViewModel
import app.binding.AbstractPersonInfoBinding
import logging.Logger

class PersonInfoActivity : AbstractUserActivity() {

    /**
     * Obtained through the viewModels delegate, so it is scoped to this activity and kept across
     * configuration changes.
     */
    private val viewModel : ProfileViewModel by viewModels()
    /**
     * Assigned first thing in onCreate; being lateinit, any read before that throws.
     */
    private lateinit var binding : AbstractPersonInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_person_info)

        binding.submitButton.setOnClickListener {
            onSubmit()
        }
        // Hands the view model to the layout so its binding expressions can read it.
        binding.setViewModel(viewModel)


        ImmersionBar.with(this)
            .fitsSystemWindows(true)//解决状态栏和布局重叠
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
        // Shown before loadRegInfo below; the regInfo observer hides it when a response arrives.
        showLoading()

        // Checks the numbers as soon as the confirmation field loses focus, with the same rules as
        // onSubmit but without submitting, so a mismatch shows up early.
        binding.confirmPhoneInput.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus){
                val phone=binding.phoneInput.text.toString()
                // A valid number is exactly 11 characters; a 10-character entry fails here and
                // shows a toast without looking at the confirmation.
                if(phone.isNotEmpty()&&phone.length==11){
                    val confirmedPhone=binding.confirmPhoneInput.text.toString()
                    if(confirmedPhone.isEmpty()||confirmedPhone.length!=11){
                        ToastUtils.showText("请输入正确的手机号")
                    }else if(phone!=confirmedPhone){
                        ToastUtils.showText("您确认的手机号不一致")
                    }
                }else{
                    ToastUtils.showText("请输入正确的手机号")
                }
            }
        }

        // On success, fills the spinner from deptList; if login is needed, shows the view model's
        // login prompt; otherwise toasts any server message. A null body only hides the loading
        // indicator.
        viewModel.regInfo.observe(this,{ body : Resp<RegInfo>? ->
            hideLoading()
            body?.apply {
                if (isSuccess){
                    result?.deptList?.let {
                        populateDepartments(it)
                    }
                }else if(isNeedLogin){
                    viewModel.showLoginPrompt()
                }else{
                    resMsg?.let {
                        ToastUtils.showText(it)
                    }
                }
            }
        })
        viewModel.loadRegInfo()
        // Handles the bindTeacher response: any server message is toasted first, and both success
        // and a need-to-login response lead to the login prompt.
        viewModel.bindTeacherResult.observe(this,{body ->
            hideLoading()
            body?.apply {
                resMsg?.apply {
                    ToastUtils.showText(this)
                }
                if (isSuccess){
                    viewModel.showLoginPrompt()
                }else if(isNeedLogin){
                    viewModel.showLoginPrompt()
                }else{
                    resMsg?.let {
                        ToastUtils.showText(it)
                    }
                }
            }
        })
    }

    /**
     * Applies the same phone checks as the focus listener. It then requires a spinner selection
     * before showing the loading indicator and sending the phone with the selected point's ID.
     */
    private fun onSubmit(){
        val phone=binding.phoneInput.text.toString()
        if(phone.isNotEmpty()&&phone.length==11){
            val confirmedPhone=binding.confirmPhoneInput.text.toString()
            if(confirmedPhone.isEmpty()||confirmedPhone.length!=11){
                ToastUtils.showText("请输入正确的手机号")
            }else if(phone!=confirmedPhone){
                ToastUtils.showText("您确认的手机号不一致")
            }else {
                // selectedItem is null when the spinner has no items, for example before the
                // regInfo response has filled it.
                val selectedItem = binding.deptSpinner.selectedItem as TeachingPoint?
                if (selectedItem == null) {
                    ToastUtils.showText("请选择教学点")
                    // Returns before showLoading, so the indicator is never shown without a
                    // pending request.
                    return
                }
                showLoading()
                Logger.debug("phone:%s\ttechDept:%s", phone, selectedItem)
                viewModel.bindTeacher(phone, selectedItem.ID)
            }
        }else{
            ToastUtils.showText("请输入正确的手机号")
        }
    }

    /**
     * Builds the adapter from a copy of the list, passing spinner_item_top and then spinner_item
     * through setResource, and sizes the drop-down to the spinner's current width.
     */
    private  fun populateDepartments(departments : List<TeachingPoint>){
        val adapter = TeachingPointAdapter(this, R.layout.spinner_item_top, departments.toList())
        adapter.setResource(R.layout.spinner_item)
        binding.deptSpinner.adapter = adapter
        binding.deptSpinner.dropDownWidth = binding.deptSpinner.width
    }

    /**
     * Lets the base class reach this screen's view model as a BaseViewModel.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }
}
