/*
 * A dialog fragment whose content is the blank layout, inflated without attaching it to the
 * container because the fragment system adds it itself.
 */
package app.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selvanix.beginner.R

class BlankFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.blank,container,false)
    }
}
