package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSiteStudyBinding as SiteStudyItemBinding
import com.selvanix.beginner.model.entity.SiteStudyDetail

class SiteStudyViewHolder(binding: SiteStudyItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    private val binding = binding

    fun bind(siteStudyDetail: SiteStudyDetail) {
        binding.siteStudyDetail = siteStudyDetail

        // Applies the bound item at once, so the row is measured with its data rather than a frame
        // later.
        binding.executePendingBindings()
    }

}
