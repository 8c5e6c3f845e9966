/*
 * Caches the views of one row: the clickable left layout, the tip text, the left image and the
 * video name. VideoListAdapter fills them on each bind, after inflating item_video for this
 * holder, without searching the view tree again.
 */
package app.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selvanix.beginner.R

class VideoItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val contentLeftLayout : ConstraintLayout

    val tipText : TextView

    val leftImage : ImageView

    val videoNameText : TextView

    init {
        contentLeftLayout = view.findViewById(R.id.contentLeft)

        tipText = view.findViewById(R.id.textTip)

        leftImage = view.findViewById(R.id.imgLeft)

        videoNameText = view.findViewById(R.id.txtVideoName)
    }
}
