/*
 * Pages through a fixed list of fragments, where a position indexes the list directly and the page
 * count is the list size.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentsAdapter(fm: FragmentManager, private val fragments: List<Fragment>): FragmentPagerAdapter(fm) {

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

}
