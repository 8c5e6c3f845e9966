/*
 * Caches the amount, bill id, is-print and send text views of one Einvoice row when the holder is
 * built. An adapter can then fill them on every bind without another lookup.
 */
package app.ui.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvanix.beginner.R

class EinvoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    val amountText : TextView
    val billIdText : TextView
    val isPrintText : TextView
    val sendText : TextView

    init {
        amountText = itemView.findViewById(R.id.tvAmountEinvocie)
        billIdText = itemView.findViewById(R.id.tvBillIdEinvoice)
        isPrintText = itemView.findViewById(R.id.tvIsprintEvoice)

        sendText = itemView.findViewById(R.id.tvSend)
    }
}
