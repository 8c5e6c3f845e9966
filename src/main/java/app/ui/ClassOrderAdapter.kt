/*
 * Shows class orders in a RecyclerView, one row per order with date and start time, room with
 * business type, and remaining places. Tapping a row's submit view passes that row's ClassOrder to
 * the listener that is set. setItems swaps in a copy of the new list and redraws every row.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.ClassTimeItemViewHolder
import com.selvanix.beginner.app.util.DateFormatter
import com.selvanix.beginner.model.entity.ClassOrder
import java.util.Date
import java.util.Locale

class ClassOrderAdapter(list: List<ClassOrder>, private val layoutId: Int, private val context: Context) :
    RecyclerView.Adapter<ClassTimeItemViewHolder>() {
    private var orders: List<ClassOrder>
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(classOrder:ClassOrder)
    }

    init {
        // The constructor keeps the caller's list itself, while setItems stores a copy.
        orders = list
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setItems(list: List<ClassOrder>) {
        // The copy keeps later changes to the caller's list from reaching the adapter without a
        // notify call.
        orders = list.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ClassTimeItemViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(layoutId, viewGroup, false)
        return ClassTimeItemViewHolder(
            view
        )
    }

    override fun onBindViewHolder(vHolder: ClassTimeItemViewHolder, position: Int) {
        val item = orders[position]
        // The date is formatted with pattern yyyy-MM-dd, followed by a space and STARTTIME.
        vHolder.classTimeText.text = String.format(
            "%s %s", DateFormatter
                .formatDate(Date(item.TEACHDATE.time), "yyyy-MM-dd"), item.STARTTIME
        )
        vHolder.classSiteText.text = String.format("%s(%s)", item.ROOMID, item.YWLX)
        // The label text is followed by REMAINCOUNT; for example, a count of 3 is shown after the
        // prefix as 3.
        vHolder.leftSumText.text = String.format(Locale.CHINA, "剩余名额%d", item.REMAINCOUNT)
        vHolder.submitText.setOnClickListener {
            // The listener is read at click time, so clicks do nothing while it is null, and a
            // listener set after binding still receives them.
            listener?.onItemClick(item)
        }
    }

    override fun getItemCount(): Int {
        return orders.size
    }
}
