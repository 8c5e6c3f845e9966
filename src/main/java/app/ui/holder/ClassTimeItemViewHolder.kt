/*
 * Finds the four text views of a class-time row once, when the holder is created. An adapter can
 * then set the time, site, left-sum and submit texts on each bind without searching the view tree
 * again.
 */
package app.ui.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvanix.beginner.R

class ClassTimeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    val classTimeText : TextView
    val classSiteText : TextView
    val leftSumText : TextView
    val submitText : TextView

    init {
        classTimeText = itemView.findViewById(R.id.tvClassTime)
        classSiteText = itemView.findViewById(R.id.tvClassSite)
        leftSumText = itemView.findViewById(R.id.tvLeftSum)
        submitText = itemView.findViewById(R.id.textSubmit)
    }
}
