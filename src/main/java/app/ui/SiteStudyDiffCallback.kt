/*
 * Tells ListAdapter how to compare SiteStudyDetail lists. Rows match by kejianid, and a matched
 * row is redrawn whenever its toString text differs from before.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.selvanix.beginner.model.entity.SiteStudyDetail

class SiteStudyDiffCallback : DiffUtil.ItemCallback<SiteStudyDetail>() {
    override fun areItemsTheSame(oldItem: SiteStudyDetail, newItem: SiteStudyDetail): Boolean {
        return oldItem.kejianid == newItem.kejianid
    }

    override fun areContentsTheSame(oldItem: SiteStudyDetail
                                    , newItem: SiteStudyDetail): Boolean {
        return oldItem.toString() == newItem.toString()
    }

}
