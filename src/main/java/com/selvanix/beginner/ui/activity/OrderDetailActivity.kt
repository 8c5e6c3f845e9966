/*
 * Shows the current user's class bookings in a list. On creation it sets up the RecyclerView,
 * observes OrderDetailViewModel.messageData and then asks the view model for the booking records.
 * A successful reply goes to showOrders, a login-required failure goes to the login prompt, and
 * any other failure reveals the no-record text.
 */
package com.selvanix.beginner.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R
import app.ui.OrderDetailAdapter
import com.selvanix.beginner.model.entity.OrderDetail
import com.selvanix.beginner.ui.common.AbstractUserActivity
import com.selvanix.beginner.viewmodel.BaseViewModel
import com.selvanix.beginner.viewmodel.OrderDetailViewModel
import kotlinx.android.synthetic.main.activity_order_detail.*

/**
 * 查看我的课程预约记录
 */
class OrderDetailActivity : AbstractUserActivity() {

    // Reuses the class-order row layout and stays empty until showOrders passes it a non-empty
    // list.
    private val orderAdapter by lazy { OrderDetailAdapter(emptyList(), R.layout.item_class_order, this) }

    private val viewModel: OrderDetailViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()

        setupRecyclerView()

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.messageData.observe(this, Observer { resp ->
            resp ?: return@Observer
            // A success whose result is null changes nothing on screen, and a null emission is
            // skipped entirely.
            if (resp.isSuccess) {
                resp.result?.let { showOrders(it) }
            } else {
                if (resp.isNeedLogin) {
                    viewModel.showLoginPrompt()
                } else {
                    // Only the no-record text is revealed here, and the header keeps whatever
                    // visibility it had.
                    tvOrderNoRecord.visibility = View.VISIBLE
                }
            }
        })

        // 请求预约重情
        viewModel.requestOrderDetail()
    }

    private fun showOrders(orders: List<OrderDetail>) {
        // An empty success hides the header with INVISIBLE, so it still takes up its space, and
        // shows the no-record text; a non-empty list does the reverse and fills the adapter.
        if (orders.isEmpty()) {
            llHeader.visibility = View.INVISIBLE
            tvOrderNoRecord.visibility = View.VISIBLE
        } else {

            llHeader.visibility = View.VISIBLE
            tvOrderNoRecord.visibility = View.INVISIBLE
            orderAdapter.setItems(orders)
        }
    }

    private fun setupRecyclerView() {
        rvOrder.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvOrder.adapter = orderAdapter
    }
}
