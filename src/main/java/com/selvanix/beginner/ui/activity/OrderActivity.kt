/*
 * Lets the user pick a teaching point and a course from two spinners, lists the class orders for
 * that pair and books one on tap. On creation it observes OrderViewModel and asks it for course
 * details. The messageData reply fills both spinners, and a selection in either spinner requests
 * class orders for the current pair. The classOrders reply fills the RecyclerView, and tapping a
 * row calls payOrder. The payResult reply opens a dialog that either opens OrderDetailActivity or
 * closes this screen, while failed replies trigger the view model's login prompt or toast the
 * server message.
 */
package com.selvanix.beginner.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R
import app.binding.AbstractOrderBinding
import app.ui.ClassOrderAdapter
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.model.entity.ClassOrder
import com.selvanix.beginner.model.entity.Course
import com.selvanix.beginner.model.entity.CourseDetail
import com.selvanix.beginner.model.entity.TeachingPoint
import com.selvanix.beginner.ui.common.AbstractUserActivity
import com.selvanix.beginner.viewmodel.BaseViewModel
import com.selvanix.beginner.viewmodel.OrderViewModel
import logging.Logger

/**
 * 课程预约界面
 */
class OrderActivity : AbstractUserActivity(), ClassOrderAdapter.OnItemClickListener {

    private lateinit var dataBinding: AbstractOrderBinding

    /**
     * Starts empty and gets rows through setItems once classOrders delivers a non-empty result;
     * this activity is also registered as its click listener in initViews.
     */
    private val orderAdapter by lazy { ClassOrderAdapter(emptyList(), R.layout.item_class_order, this) }

    /**
     * The backing list is mutable so populateAdapters can append teaching points after the
     * course-detail reply arrives; the spinner shows each item through its toString.
     */
    private val teachingPointAdapter by lazy {
        ArrayAdapter<TeachingPoint>(this, android.R.layout.simple_spinner_item, mutableListOf())
            .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
    }

    private val courseAdapter: ArrayAdapter<Course> by lazy {
        ArrayAdapter<Course>(
            this,
            android.R.layout.simple_spinner_item,
            mutableListOf<Course>()
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    private val viewModel: OrderViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews and observeViewModel, which both reach the views
        // through it.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_order)
        dataBinding.user = viewModel.user
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()

        initViews()

        observeViewModel()
    }

    private fun initViews() {
        dataBinding.rvOrder.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        orderAdapter.setListener(this)
        dataBinding.rvOrder.adapter = orderAdapter

        dataBinding.spCourse.setSelection(-1, true)
        dataBinding.spCourse.adapter = courseAdapter
        dataBinding.spCourse.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // Both spinner listeners read the other spinner's current item, so changing either
                // one reloads orders for the full pair; selectedItem is null while that spinner
                // has no items, hence the nullable cast.
                val course = courseAdapter.getItem(position)
                val tp = dataBinding.spTeachpoint.selectedItem as TeachingPoint?
                Logger.log(
                    "onItemSelected: TP->%d\t%s\t%s",
                    position,
                    tp?.identityString(),
                    course?.identityString()
                )
                // No request is made until both spinners hold an item: for example, if courses
                // have loaded but teaching points are still empty, tp is null and nothing is sent.
                if (course != null && tp != null) {
                    viewModel.loadClassOrders(tp.ID, course.datakey)
                }
            }
        }
        dataBinding.spTeachpoint.setSelection(-1, true)
        dataBinding.spTeachpoint.adapter = teachingPointAdapter
        dataBinding.spTeachpoint.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // This mirrors the course listener with the roles swapped: the teaching point
                // comes from this adapter at the given position, and the course comes from the
                // other spinner.
                val course = dataBinding.spCourse.selectedItem as Course?
                val tp = teachingPointAdapter.getItem(position)
                Logger.log(
                    "onItemSelected: TP->%d\t%s\t%s",
                    position,
                    tp?.identityString(),
                    course?.identityString()
                )
                if (course != null && tp != null) {
                    viewModel.loadClassOrders(tp.ID, course.datakey)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Rows report taps here; only the order's ID is sent, and the outcome comes back through
     * payResult.
     */
    override fun onItemClick(classOrder: ClassOrder) {
        Logger.log("onClick: %s", classOrder.ID)
        viewModel.payOrder(classOrder.ID)
    }


    private fun observeViewModel() {
        viewModel.classOrders.observe(this@OrderActivity, Observer {
            // A null emission is ignored rather than treated as a failure.
            it ?: return@Observer
            if (it.isSuccess) {
                val result = it.result
                // A success with a null or empty result leaves the adapter's previous rows in
                // place and only shows the server message, if there is one.
                if (result != null && result.isNotEmpty()) {
                    orderAdapter.setItems(result)
                } else {
                    it.resMsg?.let { msg -> ToastUtils.showText(msg) }
                }
            } else {
                // Login-required failures go to the view model's prompt instead of a toast; other
                // failures toast resMsg when present and are otherwise silent.
                if (it.isNeedLogin) {
                    viewModel.showLoginPrompt()
                } else {
                    val msg = it.resMsg
                    if (msg != null) {
                        ToastUtils.showText(msg)
                    }
                }
            }
        })
        viewModel.messageData.observe(this@OrderActivity, Observer { resp ->
            resp ?: return@Observer

            if (resp.isSuccess) {
                resp.result?.let {
                    Logger.log("onResponse: %s", it.toString())
                    populateAdapters(it)
                }
            } else {
                if (resp.isNeedLogin) {
                    viewModel.showLoginPrompt()
                } else {
                    val msg = resp.resMsg
                    if (msg != null) {
                        ToastUtils.showText(msg)
                    }
                }
            }
        })
        // This is called after messageData is observed, so the course-detail reply that fills the
        // spinners already has an observer when it arrives.
        viewModel.loadCourseDetail()
        // A dialog is shown for every payResult emission, success or not, and a null response or
        // null resMsg falls back to a fixed failure text. It cannot be cancelled, so the user must
        // either open the booking list or finish this activity.
        viewModel.payResult.observe(this@OrderActivity, Observer { resp ->
            val msg = resp?.resMsg ?: "预约失败"
            AlertDialog.Builder(this@OrderActivity, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setCancelable(false)
                .setMessage(msg)
                .setTitle("温馨提示")
                .setPositiveButton("查看预约", { dialog, which ->
                    startActivity(Intent(this, OrderDetailActivity::class.java))
                })
                .setNegativeButton("退出预约", { dialog, which ->
                    finish()
                }).create().show()
        })
    }

    /**
     * Appends to whatever the spinners already hold without clearing them first; a null list in
     * the detail leaves that spinner unchanged.
     */
    private fun populateAdapters(courseDetail: CourseDetail) {
        courseDetail.courses?.let {
            courseAdapter.addAll(it.toList())
        }
        courseDetail.teachingPoints?.let {
            teachingPointAdapter.addAll(it.toList())
        }
    }

    private var initialized = true
}
