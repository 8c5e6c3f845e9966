/*
 * Feeds a list of SiteStudyDetail items into RecyclerView rows. Each row is inflated through data
 * binding from the layout id given to the constructor, and SiteStudyDiffCallback decides which
 * rows change when a new list is submitted.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.ItemSiteStudyBinding as SiteStudyItemBinding
import com.selvanix.beginner.model.entity.SiteStudyDetail

class SiteStudyAdapter(private val layoutId: Int)
    : ListAdapter<SiteStudyDetail, SiteStudyViewHolder>(SiteStudyDiffCallback()){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteStudyViewHolder {
        val binding = DataBindingUtil.inflate<SiteStudyItemBinding>(LayoutInflater.from(parent.context)
                ,layoutId,parent,false)
        return SiteStudyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SiteStudyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
