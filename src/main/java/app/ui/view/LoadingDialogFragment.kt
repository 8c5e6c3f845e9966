/*
 * Shows the loading layout as a dialog that fills the full width and wraps its content height.
 */
package app.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.selvanix.beginner.R

class LoadingDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog exists before onCreateView when the fragment is shown as a dialog, so both
        // assertions hold there; used without a dialog, this line throws.
        val window = dialog!!.window!!
        val v = inflater.inflate(R.layout.loading, window.findViewById<ViewGroup>(android.R.id.content), false)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        return v
    }
}
