package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.n_2

class FragmentsAdapter(fm: FragmentManager, private val fragments: List<Fragment>): n_2(fm) {

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

}
