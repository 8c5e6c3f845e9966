/*
 * Provides spinner views for teaching points on top of ThemedArrayAdapter. The closed view shows
 * only the name, BMMC. The drop-down row shows the name with LXDZ and LXDH on two lines under it.
 * Both reuse a recycled view when one is given.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selvanix.beginner.R
import com.selvanix.beginner.model.entity.TeachingPoint
import com.selvanix.beginner.ui.common.ThemedArrayAdapter
import java.util.Locale

class TeachingPointAdapter(context: Context, resource: Int, objects: List<TeachingPoint>) : ThemedArrayAdapter<TeachingPoint>(context, resource, objects) {

    override fun createView(inflater: LayoutInflater, position: Int, convertView: View?, parent: ViewGroup, resId: Int): View {
        var view = convertView
        // A view is inflated only when there is no recycled one, and resId selects the layout.
        if (view == null) view = inflater.inflate(resId, parent, false)
        view!!.findViewById<TextView>(R.id.tv_dept_item_top).text = objects[position].BMMC
        return view
    }

    override fun createDropDownView(inflater: LayoutInflater, position: Int, convertView: View?, parent: ViewGroup, resId: Int): View {
        var view = convertView
        if (view == null) view = inflater.inflate(resId, parent, false)
        view!!.findViewById<TextView>(R.id.tv_dept_item_drop).text = objects[position].BMMC
        // The address comes first, then a newline, then the phone value.
        view.findViewById<TextView>(R.id.tv_dept_item_drop_desc).text = String.format(
            Locale.CHINA, "%s\n%s",
            objects[position].LXDZ, objects[position].LXDH
        )
        return view
    }

    fun setItems(list: List<TeachingPoint>) {
        // Both view methods read objects, so after this replacement all rows use the new list.
        objects = list
        notifyDataSetChanged()
    }

}
