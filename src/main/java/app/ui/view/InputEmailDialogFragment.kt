/*
 * Asks the user for an email address and passes it, with a trade number taken from the fragment
 * arguments, to the hosting context. The host must implement OnEmailInputListener, which onAttach
 * checks. The other steps run in order: onCreate reads TRADE_NO, onCreateView inflates the input
 * layout and wires the send button, and onClick validates the trimmed text before submitting it or
 * showing a toast.
 */
package app.ui.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.selvanix.beginner.R
import com.selvanix.beginner.app.util.ToastUtils
import logging.Logger

class InputEmailDialogFragment : DialogFragment(), View.OnClickListener {
    private var emailEdit : EditText? = null

    interface OnEmailInputListener {
        fun onEmailSubmit(email:String,tradeNo:String)
    }

    /**
     * Set only in onCreate from the TRADE_NO argument. With no arguments it stays uninitialized,
     * and submitEmail then throws when it reads it.
     */
    private lateinit var tradeNo: String

    private var listener : OnEmailInputListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert)
        arguments?.let {
            // The non-null assertion throws if the arguments exist but hold no TRADE_NO string.
            tradeNo = it.getString("TRADE_NO")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_input,container,false)
        bindViews(view)
        return view
    }

    private fun bindViews(view:View){
        emailEdit = view.findViewById(R.id.et_input)

        view.findViewById<View>(R.id.btn_send).setOnClickListener(this)
    }

    fun submitEmail(email: String){
        listener?.onEmailSubmit(email,tradeNo)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnEmailInputListener) {
            listener = context
        }else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach, so a submit arriving afterwards reaches no host.
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug("onDestroyView")
    }

    override fun onClick(v: View) {
        val email = emailEdit!!.text.trim().toString()

        if (!TextUtils.isEmpty(email)
                && Regex("\\w+(\\.\\w+)*@\\w+(\\.\\w{2,3}){1,3}").matches(email)) {
            submitEmail(email)
        } else {
            ToastUtils.showText("请输入正确的电子邮箱地址")

        }
    }

    companion object
}
