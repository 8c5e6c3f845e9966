/*
 * Compares VideoState lists for ListAdapter. States count as the same row when their videoInfo
 * contentId matches, and that row is redrawn unless the states are equal.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.selvanix.beginner.model.entity.VideoState

class VideoDiffCallback : DiffUtil.ItemCallback<VideoState>() {
    override fun areItemsTheSame(oldItem: VideoState, newItem: VideoState): Boolean {
        return oldItem.videoInfo.contentId == newItem.videoInfo.contentId
    }

    override fun areContentsTheSame(oldItem: VideoState, newItem: VideoState): Boolean {
        return oldItem == newItem
    }
}
