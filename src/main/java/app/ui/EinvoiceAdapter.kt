/*
 * Lists electronic invoices with amount, trade number and print status. The send view of each row
 * passes that row's out_trade_no to the listener. setItems replaces the data with a copy and
 * redraws every row.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.EinvoiceViewHolder
import com.selvanix.beginner.model.entity.Einvoice

class EinvoiceAdapter(einvoices: List<Einvoice>,  private val context: Context, private val layoutId:Int): RecyclerView.Adapter<EinvoiceViewHolder>() {
    private var einvoices: List<Einvoice>
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(outTradeNo:String)
    }

    init {
        // Holds the constructor list by reference; setItems later switches to a copy.
        this.einvoices = einvoices
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setItems(einvoices: List<Einvoice>) {
        this.einvoices = einvoices.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): EinvoiceViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(layoutId, viewGroup, false)

        return EinvoiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: EinvoiceViewHolder, position: Int) {
        val einvoice = einvoices[position]
        // Captured at bind time, so the click reports the number of the invoice this row was bound
        // to.
        val outTradeNo  = einvoice.out_trade_no
        holder.amountText.text = einvoice.money
        holder.billIdText.text = einvoice.out_trade_no
        // The status text is whatever isPrint() returns for this invoice.
        holder.isPrintText.text = einvoice.isPrint()
        holder.sendText.setOnClickListener{
            // With no listener set, the tap is ignored.
            listener?.onItemClick(outTradeNo)
        }
    }

    override fun getItemCount(): Int {
        return einvoices.size
    }
}
