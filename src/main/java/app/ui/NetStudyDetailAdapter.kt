/*
 * Shows NetStudyDetail items with a ListAdapter. Submitted lists are diffed with
 * NetStudyDiffCallback, so only changed rows are rebound. Each row is bound through
 * NetStudyViewHolder.bind.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.AbstractNetStudyItemBinding
import com.selvanix.beginner.model.entity.NetStudyDetail

class NetStudyDetailAdapter(private val layoutId: Int) :
    ListAdapter<NetStudyDetail, NetStudyViewHolder>(NetStudyDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetStudyViewHolder {
        // The layout must produce an AbstractNetStudyItemBinding, or this cast throws
        // ClassCastException.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            this.layoutId, parent, false
        ) as AbstractNetStudyItemBinding
        return NetStudyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NetStudyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
