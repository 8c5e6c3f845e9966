/*
 * Tells the list diff that two NetStudyDetail entries are the same row when their content_id
 * matches. It also tells the diff when such a row needs rebinding.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.selvanix.beginner.model.entity.NetStudyDetail

class NetStudyDiffCallback : DiffUtil.ItemCallback<NetStudyDetail>() {
    override fun areItemsTheSame(oldItem: NetStudyDetail, newItem: NetStudyDetail) = oldItem.content_id == newItem.content_id

    /**
     * Only these eight fields are compared, so a change in any other field does not trigger a
     * rebind.
     */
    override fun areContentsTheSame(oldItem: NetStudyDetail, newItem: NetStudyDetail): Boolean {
        return oldItem.finishtime == newItem.finishtime
            && oldItem.ispass == newItem.ispass
            && oldItem.photo1 == newItem.photo1
            && oldItem.photo2 == newItem.photo2
            && oldItem.study_log_id == newItem.study_log_id
            && oldItem.title == newItem.title
            && oldItem.user_id == newItem.user_id
            && oldItem.video_user_time == newItem.video_user_time
    }

}
