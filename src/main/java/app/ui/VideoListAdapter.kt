/*
 * Shows VideoState items as rows inflated from item_video, with VideoDiffCallback deciding
 * updates. Binding copies the title, image source, state text and background resource into the
 * holder's views. It also wires a click on the left content area to the constructor callback with
 * that row's VideoInfo.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selvanix.beginner.R
import com.selvanix.beginner.app.GlideApp
import com.selvanix.beginner.model.entity.VideoInfo
import com.selvanix.beginner.model.entity.VideoState
import app.ui.holder.VideoItemViewHolder

/**
 * 网课列表
 */
class VideoListAdapter(private val onItemClick: (VideoInfo) -> Unit) : ListAdapter<VideoState, VideoItemViewHolder>(VideoDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)
        return VideoItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoItemViewHolder, position: Int) {
        val videoState = getItem(position)
        videoState.let { itemData ->
            val itemClick = {
                onItemClick(itemData.videoInfo)
            }

            // The listener captures this row's item, so every rebind of a recycled holder replaces
            // the previous item's listener.
            holder.contentLeftLayout.setOnClickListener { itemClick() }

            // When isEnable is false the area is disabled, and the click listener set above is not
            // invoked.
            holder.contentLeftLayout.isEnabled = itemData.isEnable

            holder.videoNameText.text = itemData.title

            GlideApp.with(holder.leftImage).load(itemData.src).into(holder.leftImage)

            holder.tipText.text = itemData.state
            holder.tipText.setBackgroundResource(itemData.colorResId)
        }
    }


}
