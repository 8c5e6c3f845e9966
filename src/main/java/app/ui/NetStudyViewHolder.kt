/*
 * Holds one generated row binding and fills it with a NetStudyDetail, flushing pending bindings
 * immediately so a recycled row shows the new item.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractNetStudyItemBinding
import com.selvanix.beginner.model.entity.NetStudyDetail

class NetStudyViewHolder(private val binding: AbstractNetStudyItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(netStudyDetail: NetStudyDetail) {
        binding.netStudyDetail = netStudyDetail

        binding.executePendingBindings()
    }

}
