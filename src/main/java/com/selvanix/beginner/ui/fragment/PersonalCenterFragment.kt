/*
 * Shows the user's personal center, where one onClick handles every bound button by view id. A
 * click either starts an activity directly or asks the activity-scoped CourseViewModel for a
 * request. Each result comes back through a LiveData observed in onActivityCreated, whose handler
 * shows a dialog or toast, opens a screen or calls showLoginPrompt. The avatar runs in a loop:
 * requestPhoto feeds photoLiveData, and AvatarObserver either loads the image or, on failure,
 * opens MyPicActivity for a result that triggers requestPhoto again. The viewModel must be
 * assigned before any click is handled, and the binding before anything observes.
 */
package com.selvanix.beginner.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.AbstractPersonalCenterBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.selvanix.beginner.R
import com.selvanix.beginner.app.GlideApp
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.model.entity.BookPick
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.ui.activity.BookActivity
import com.selvanix.beginner.ui.activity.EinvoiceActivity
import com.selvanix.beginner.ui.activity.GenQRActivity
import com.selvanix.beginner.ui.activity.H5Activity
import com.selvanix.beginner.ui.activity.LoginActivity
import com.selvanix.beginner.ui.activity.MyPicActivity
import com.selvanix.beginner.ui.activity.OrderActivity
import com.selvanix.beginner.ui.activity.PersonInfoActivity
import com.selvanix.beginner.ui.activity.StudyDetailActivity
import com.selvanix.beginner.ui.activity.ToPayActivity
import com.selvanix.beginner.viewmodel.CourseViewModel
import java.io.Serializable

class PersonalCenterFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; AvatarObserver also uses it to reach the avatar view xiangqing.
     */
    private lateinit var dataBinding: AbstractPersonalCenterBinding
    private lateinit var viewModel: CourseViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_personal_center,
            parent,
            false
        )
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside run the receiver is the binding, so the fragment has to be named explicitly as
        // the listener.
        dataBinding.run {
            round_studyDetail.setOnClickListener(this@PersonalCenterFragment)
            round_reservation.setOnClickListener(this@PersonalCenterFragment)
            round_check_study.setOnClickListener(this@PersonalCenterFragment)
            round_einvoice.setOnClickListener(this@PersonalCenterFragment)
            round_review.setOnClickListener(this@PersonalCenterFragment)
            round_twohour.setOnClickListener(this@PersonalCenterFragment)
            btn_logout.setOnClickListener(this@PersonalCenterFragment)
            round_reg.setOnClickListener(this@PersonalCenterFragment)
            btn_my_qr.setOnClickListener(this@PersonalCenterFragment)
            round_pay.setOnClickListener(this@PersonalCenterFragment)
            btn_refresh_avatar.setOnClickListener(this@PersonalCenterFragment)
            round_book.setOnClickListener(this@PersonalCenterFragment)
            xiangqing.setOnClickListener(this@PersonalCenterFragment)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(CourseViewModel::class.java)
        // The user is bound once here, so the layout shows the object held by the model at this
        // point.
        dataBinding.user = viewModel.user
        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed. LiveData hands its current value to each new observer, so a recreated view
        // gets the last response again, including its dialog; the observers that open a screen
        // skip the value held before this view observed.
        viewModel.photoLiveData.observe(viewLifecycleOwner, AvatarObserver(this))
        // Called after the observer is registered, so the response reaches AvatarObserver as soon
        // as it is posted.
        viewModel.requestPhoto()
        // A successful check asks whether to submit for review. Accepting calls requestStudyTime,
        // whose reply comes back through studyTimeLiveData.
        viewModel.reviewCheckLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { resp ->
                if (resp.isSuccess) {
                    showSubmitReviewDialog()
                } else if (resp.isNeedLogin) {
                    viewModel.showLoginPrompt()
                } else {
                    resp.resMsg?.run {
                        ToastUtils.showText(this)
                    }
                }
            }

        })
        // Every non-null response, success or not, is shown as a dialog with its resMsg.
        // lifecycleOwner lets the dialog be dismissed when the fragment is destroyed.
        viewModel.studyTimeLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { resp ->
                MaterialDialog(requireActivity()).show {
                    cancelOnTouchOutside(false)
                    title(text = "温馨提示")
                    message(text = resp.resMsg)
                    positiveButton(text = "确定")
                    lifecycleOwner(this@PersonalCenterFragment)
                }
            }

        })
        // The value held before observing is captured so the check below can compare by reference.
        // A new response object is always handled, even when its content matches the old one.
        val staleDestination = viewModel.destinationLiveData.value
        viewModel.destinationLiveData.observe(viewLifecycleOwner, Observer {
            if (it === staleDestination) return@Observer
            it?.let { resp ->
                if (resp.isNeedNetPay) {
                    startActivityOf(ToPayActivity::class.java)
                } else if (resp.isNeedSitePay) {
                    AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                        .setCancelable(false)
                        .setMessage(resp.resMsg)
                        .setTitle("温馨提示")
                        .setPositiveButton("确定") { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                } else {
                    // Only "payed" and "order" are handled; any other result, or a null one, does
                    // nothing.
                    when (resp.result) {
                        "payed" -> {
                            resp.resMsg?.run {
                                ToastUtils.showText(this)
                            }
                        }
                        "order" -> startActivityOf(OrderActivity::class.java)
                    }

                }
            }

        })
        val staleBookPick = viewModel.bookPickLiveData.value
        // Null values and the value held before this view observed are both dropped. The rest are
        // handled in order: success opens BookActivity, a payment need opens ToPayActivity, a
        // login need prompts, and anything else shows resMsg.
        viewModel.bookPickLiveData.observe(viewLifecycleOwner, Observer<Resp<BookPick>?> { resp ->
            if (resp == null || resp === staleBookPick) return@Observer
            if (resp.isSuccess) {
                startActivityOf(BookActivity::class.java)
            } else if (resp.isNeedNetPay) {
                startActivityOf(ToPayActivity::class.java)
            } else if (resp.isNeedLogin) {
                viewModel.showLoginPrompt()
            } else {
                resp.resMsg?.run {
                    ToastUtils.showText(text = this)
                }
            }
        })

        // Any non-null response is shown as a dialog, whatever its status flags.
        viewModel.checkStudyLiveData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            MaterialDialog(requireActivity()).show {
                cancelOnTouchOutside(false)
                title(text = "温馨提示")
                message(text = it.resMsg)
                positiveButton(text = "确定")
                lifecycleOwner(this@PersonalCenterFragment)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 172 must match the request code AvatarObserver passes when it opens MyPicActivity. Only
        // a RESULT_OK return re-runs requestPhoto; a cancelled picker leaves the photo
        // unchanged.
        if (requestCode == 172 && resultCode == Activity.RESULT_OK) {
            viewModel.requestPhoto()
        }
    }

    override fun onClick(v: View) {
        // Ids with no branch are ignored.
        when (v.id) {
            R.id.round_studyDetail -> startActivityOf(StudyDetailActivity::class.java)
            R.id.round_check_study -> {
                viewModel.requestCheckStudy()
            }
            R.id.round_einvoice -> startActivityOf(EinvoiceActivity::class.java)
            R.id.round_twohour -> Intent(activity, H5Activity::class.java).run {
                // The extra carries the user to H5Activity. The cast throws ClassCastException if
                // user is not Serializable.
                this.putExtra("user", viewModel.user as Serializable)
                startActivity(this)
            }
            R.id.round_reservation -> {
                viewModel.setDestination("order")
            }
            R.id.round_review -> viewModel.requestStudyTime()
            // Login data is cleared and any toast still showing is cancelled before LoginActivity
            // starts. This activity is not finished here.
            R.id.btn_logout -> {
                viewModel.clearLogin()
                ToastUtils.cancelMessage()
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
            R.id.round_reg -> startActivityOf(PersonInfoActivity::class.java)
            R.id.btn_refresh_avatar -> viewModel.requestPhoto()
            // The two destination strings match the two result values handled by the
            // destinationLiveData observer.
            R.id.round_pay -> viewModel.setDestination("payed")
            R.id.btn_my_qr -> startActivityOf(GenQRActivity::class.java)
            R.id.round_book -> viewModel.requestBookPick()
        }
    }

    /**
     * Cancelling only dismisses the dialog. Submitting sends requestStudyTime.
     */
    private fun showSubmitReviewDialog() {
        AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
            .setCancelable(false)
            .setMessage("您已经学完所有课件，是否提交审核？")
            .setTitle("温馨提示")
            .setPositiveButton("提交") { dialog, _ ->
                viewModel.requestStudyTime()
                dialog.dismiss()
            }
            .setNegativeButton("退出") { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    private fun startActivityOf(activityClass: Class<*>) {
        startActivity(Intent(activity, activityClass))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A nested class can reach the fragment's private dataBinding and viewModel through this
     * reference. Because it is registered with viewLifecycleOwner, it is removed together with the
     * view.
     */
    private class AvatarObserver(
        private val fragment: PersonalCenterFragment
    ) : Observer<Resp<String>?> {
        override fun onChanged(resp: Resp<String>?) {
            resp?.let {
                // The result is passed to Glide as the image source. It is cropped to a circle and
                // shows ic_headpic while it loads. DiskCacheStrategy.ALL caches both the source
                // and the transformed image.
                if (it.isSuccess) {
                    GlideApp.with(fragment.requireActivity())
                        .load(it.result)
                        .dontAnimate()
                        .placeholder(R.drawable.ic_headpic)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(fragment.dataBinding.xiangqing)
                } else if (it.isNeedLogin) {
                    fragment.viewModel.showLoginPrompt()
                } else if (it.isFail) {
                    MaterialDialog(fragment.requireActivity()).show {
                        title(
                            text = "温馨提示"
                        )
                        cancelable(false)
                        cancelOnTouchOutside(false)
                        message(text = it.resMsg)
                        positiveButton(
                            text = "确定",
                            click = {
                                fragment.startActivityForResult(
                                    Intent(
                                        fragment.requireActivity(),
                                        MyPicActivity::class.java
                                    ), 172
                                )
                            })

                    }
                } else {
                    // Only a response that matches none of the three flags shows its message as a
                    // toast.
                    it.resMsg?.run {
                        ToastUtils.showText(this)
                    }
                }
            }

        }


    }
}
