/*
 * Defines data-binding attributes for showing or hiding a view and for loading an image into an
 * ImageView with Glide.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.selvanix.beginner.app.GlideApp

// Shows the view when show is true.
@BindingAdapter("bind:visible")
fun setVisible(view: View, show: Boolean){
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    view.visibility = if (show) View.VISIBLE else View.GONE
}

@BindingAdapter("bind:imageSrc")
fun loadImage(view: ImageView, imageSrc: String?) {
    // Glide loads imageSrc into the view, with the request tied to that view.
    GlideApp.with(view)
        .load(imageSrc)
        .into(view)
}
