/*
 * Wraps one site-study row binding. Bind stores a SiteStudyDetail in it and executes pending
 * bindings at once, so a recycled row never shows the old item.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSiteStudyBinding as SiteStudyItemBinding
import com.selvanix.beginner.model.entity.SiteStudyDetail

class SiteStudyViewHolder(private val binding: SiteStudyItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(siteStudyDetail: SiteStudyDetail) {
        binding.siteStudyDetail = siteStudyDetail

        binding.executePendingBindings()
    }

}
