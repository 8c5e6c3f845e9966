/*
 * Fetches the user's invoice list and asks the API to email an invoice. Each raw response goes to
 * its own LiveData, or null if the request fails. Both calls need a cached user for its token, and
 * without one only the login prompt is posted. Observers must check for success themselves.
 */
package com.selvanix.beginner.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvanix.beginner.model.entity.Einvoice
import com.selvanix.beginner.model.entity.Resp
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers

class EinvoiceViewModel : BaseViewModel() {
    private val invoiceListData by lazy { MutableLiveData<Resp<List<Einvoice>>>() }
    private val emailResultData by lazy { MutableLiveData<Resp<String>>() }
    /**
     * Despite its name, this exposes the invoice list response, not a message.
     */
    val messageData: LiveData<Resp<List<Einvoice>>> get() = invoiceListData
    val emailResult: LiveData<Resp<String>> get() = emailResultData

    fun loadInvoices() {
        val user = repository.getUser()
        if (null != user) {
            api.printList(user.token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<Resp<List<Einvoice>>> {
                override fun onSuccess(next: Resp<List<Einvoice>>) {
                    invoiceListData.value = next
                }

                override fun onError(throwable: Throwable) {
                    invoiceListData.value = null
                }

                override fun onSubscribe(disposable: Disposable) {
                }
            })
        } else {
            showLoginPrompt()
        }
    }

    fun sendInvoiceEmail(email: String, outTradeNo: String) {
        val user = repository.getUser()
        // The address and trade number are logged before the login check, so they are logged even
        // when no request is sent.
        Logger.log("email->%s\tNo.%s", email, outTradeNo)
        if (null != user) {
            // Sends the user's sfzmhm, the fixed string pe, the address, the trade number and the
            // token, in that order.
            api.sendEmail(user.sfzmhm, "pe", email, outTradeNo, user.token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<Resp<String>> {
                override fun onSuccess(next: Resp<String>) {
                    emailResultData.value = next
                }

                override fun onError(throwable: Throwable) {
                    // A null value therefore means that no response arrived.
                    emailResultData.value = null
                }

                override fun onSubscribe(disposable: Disposable) {
                }
            })
        } else {
            showLoginPrompt()
        }
    }

    override fun clearLogin() {
        repository.clearUser()
    }
}
