/*
 * Shows booked order details, one row each with date and lesson, teaching centre and remaining
 * count. Rows have no click handling, and every row's submit text is a fixed label. setItems
 * replaces the data with a copy and redraws everything.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.ClassTimeViewHolder
import com.selvanix.beginner.app.util.DateFormatter
import com.selvanix.beginner.model.entity.OrderDetail
import java.util.Date

class OrderDetailAdapter(list: List<OrderDetail>, private val layoutId: Int, private val context: Context) :
    RecyclerView.Adapter<ClassTimeViewHolder>() {
    private var orders: List<OrderDetail>
    init {
        orders = list
    }

    fun setItems(list: List<OrderDetail>) {
        orders = list.toList()
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ClassTimeViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(layoutId, viewGroup, false)
        return ClassTimeViewHolder(view)
    }

    override fun onBindViewHolder(vHolder: ClassTimeViewHolder, position: Int) {
        // Positional destructuring takes components 5, 8, 9 and 11 of OrderDetail, so reordering
        // its properties silently changes which values are shown.
        val (_, _, _, _, remainCount, _, _, teachingCenterName, todayLesson, _, teachDate) = orders[position]
        // The date is formatted with pattern yyyy-MM-dd, followed by a space and the lesson text.
        vHolder.classTimeText.text = String.format("%s %s",
            DateFormatter.formatDate(Date(teachDate.time),"yyyy-MM-dd"), todayLesson)

        vHolder.classSiteText.text = teachingCenterName
        vHolder.leftSumText.text = remainCount
        // The same fixed label is set on every row, whatever the order contains.
        vHolder.submitText.text = "已预约"
    }

    override fun getItemCount(): Int {
        return orders.size
    }


}
