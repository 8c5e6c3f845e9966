/*
 * Shows the details of a book pick held in the activity-scoped BookViewModel. It observes pickData
 * to fill the text fields and resultData to react to the outcome of an operation. A successful
 * result reloads the pick and toasts its message. Other results open payment, ask for login or
 * toast the error. Each field is written only when the pick carries a usable value, so a missing
 * value leaves whatever the layout or an earlier render showed.
 */
package com.selvanix.beginner.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selvanix.beginner.R
import com.selvanix.beginner.app.util.DateFormatter
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.model.entity.BookPick
import com.selvanix.beginner.model.entity.BookResult
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.ui.activity.ToPayActivity
import com.selvanix.beginner.viewmodel.BookViewModel
import logging.Logger
import java.util.Date

/**
 * 借书处详情数据
 */
class DetailFragment : Fragment() {
    private lateinit var viewModel: BookViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity share this model and its
        // LiveData.
        this.viewModel = ViewModelProvider(requireActivity()).get(BookViewModel::class.java)

        this.viewModel.pickData.observe(viewLifecycleOwner, object : Observer<BookPick>{
            override fun onChanged(bp: BookPick?) {
                bp?.let { renderBookPick(it) }
            }
        })

        // Loading starts after the observer is registered; the result arrives through pickData.
        this.viewModel.loadBookPick()

        // resultData is LiveData, so a value it already holds is delivered as soon as this
        // observer becomes active, which can run the branches below right after creation.
        this.viewModel.resultData.observe(viewLifecycleOwner, object : Observer<Resp<BookResult>>{
            override fun onChanged(res: Resp<BookResult>?) {
                res?.let {
                    // The flags are tested in order (success, then payment, then login), so a
                    // response with several flags set takes the first match.
                    if (res.isSuccess) {
                        viewModel.loadBookPick()
                        it.resMsg?.let { message -> ToastUtils.showMessage(message) }
                    }else if(res.isNeedNetPay){
                        startActivity(Intent(requireActivity(), ToPayActivity::class.java))
                    } else if (res.isNeedLogin) {
                        viewModel.showLoginPrompt()
                    } else {
                        it.resMsg?.let { message -> ToastUtils.showMessage(message) }
                    }
                }
            }
        })
    }

    private fun renderBookPick(bp: BookPick){
        val jsfsString = bp.jsfs
        if (!jsfsString.isNullOrBlank()){
            // "0" writes 自取 and "1" writes 邮寄; any other non-blank value leaves tv_order_type
            // untouched.
            if (bp.jsfs == "0"){
               requireView().findViewById<TextView>(R.id.tv_order_type).setText("自取")
             } else if (bp.jsfs == "1"){
                requireView().findViewById<TextView>(R.id.tv_order_type).setText("邮寄")
            }
        }
        if (bp.createdate != null){
            // createdate is rebuilt as a Date from its millisecond time, then formatted with the
            // pattern yyyy-MM-dd: a four-digit year, then a two-digit month and day, joined by
            // hyphens.
            val orderDate : String = DateFormatter.formatDate(Date(bp.createdate.time),"yyyy-MM-dd")
            Logger.logText(orderDate)
            requireView().findViewById<TextView>(R.id.tv_order_date).setText(orderDate)
        }

        // yjdz, lxdz and lxdh each fill their own TextView; null or blank values are skipped.
        val postAddressString = bp.yjdz
        if (!postAddressString.isNullOrBlank()){
            requireView().findViewById<TextView>(R.id.tv_post_site).setText(postAddressString)
        }

        val addressString = bp.lxdz
        if (!addressString.isNullOrBlank()){
            requireView().findViewById<TextView>(R.id.tv_site).setText(addressString)
        }

        val telString = bp.lxdh
        if (!telString.isNullOrBlank()){
            requireView().findViewById<TextView>(R.id.tv_tel).setText(telString)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
