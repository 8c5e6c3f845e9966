/*
 * Shows the user's e-invoices in a vertical list and lets them have one sent to an email address.
 * The view model's messageData result fills the adapter. A tap on an item comes back through
 * onItemClick, which opens an email dialog that calls sendInvoiceEmail. A successful emailResult
 * reloads the list, so it passes through messageData again.
 */
package com.selvanix.beginner.ui.activity

import app.ui.EinvoiceAdapter
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.model.entity.Einvoice
import com.selvanix.beginner.ui.common.AbstractUserActivity
import com.selvanix.beginner.viewmodel.BaseViewModel
import com.selvanix.beginner.viewmodel.EinvoiceViewModel
import app.databinding.ResourceIds

class EinvoiceActivity : AbstractUserActivity(), EinvoiceAdapter.OnItemClickListener {

	/**
	 * Resolved lazily by the viewModels() delegate. The same instance is returned from
	 * getViewModel so the base activity works with this screen's model.
	 */
	private val viewModel: EinvoiceViewModel by viewModels()

	private val adapter: EinvoiceAdapter by lazy {
		// Starts with an empty list; rows arrive later through setItems in bindEinvoices.
		return@lazy EinvoiceAdapter(emptyList(), this, R.layout.item_einvoice)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_einvoice)
		ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true)
			.statusBarColor(R.color.white).init()
		initRecyclerView()
		observeViewModel()
	}

	private fun initRecyclerView() {
		findViewById<RecyclerView>(ResourceIds.Id.rv_einvocie).layoutManager =
			LinearLayoutManager(this, RecyclerView.VERTICAL, false)
		// Routes item taps to onItemClick below.
		adapter.setListener(this)
		findViewById<RecyclerView>(ResourceIds.Id.rv_einvocie).adapter = this.adapter
	}

	private fun observeViewModel() {
		// A success result binds its list. A login-required result asks the view model to prompt
		// for login. Any other result shows its message if it has one.
		viewModel.messageData.observe(this, Observer { resp ->
			if (resp != null) {
				if (resp.isSuccess) {
					this.bindEinvoices(resp.result)
				} else if (resp.isNeedLogin) {
					viewModel.showLoginPrompt()
				} else {
					resp.resMsg?.let { ToastUtils.showText(it) }
				}
			}
		})
		// Requested only after the observer above is attached.
		viewModel.loadInvoices()
		// The server message is shown before the outcome is checked. On success the invoice list
		// is fetched again.
		viewModel.emailResult.observe(this, Observer { resp ->
			if (resp != null) {
				resp.resMsg?.let { ToastUtils.showText(it) }
				if (resp.isSuccess) {
					viewModel.loadInvoices()
				} else if (resp.isNeedLogin) {
					viewModel.showLoginPrompt()
				} else {
					resp.resMsg?.let { ToastUtils.showText(it) }
				}
			}
		})
	}

	private fun bindEinvoices(list: List<Einvoice>?) {
		// A non-null but empty list still goes to the adapter and leaves the no-record view
		// hidden. Only a null list reveals it.
		if (list != null) {
			adapter.setItems(list)
		} else {
			findViewById<TextView>(ResourceIds.Id.tvOrderNoRecord).visibility = View.VISIBLE

		}
	}

	override fun onItemClick(tradeNo: String) {
		// The dialog collects an address and submits it with this item's trade number.
		val dialog = MaterialDialog(this).apply {
			title(text = "发送电子发票")
			input(hint = "您的电子邮箱地址", inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
			positiveButton(text = "提交") {
				val emailAddress = it.getInputField().text?.toString()
				if (emailAddress != null) {
					if (emailAddress.isNotEmpty() && emailAddress.matches(Regex("\\w+(\\.\\w+)*@\\w+(\\.\\w{2,3}){1,3}"))) {
						viewModel.sendInvoiceEmail(emailAddress, tradeNo)
					} else {
						ToastUtils.showText("请输入正确的电子邮箱地址")
					}
				}
				// The dialog closes after every submit, whether the address was valid or not.
				it.dismiss()
			}
			// Ties the dialog to this activity's lifecycle.
			lifecycleOwner(this@EinvoiceActivity)
		}
		dialog.show()
	}

	override fun getViewModel(): BaseViewModel {
		return viewModel
	}
}
