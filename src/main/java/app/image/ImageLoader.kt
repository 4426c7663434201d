@file:JvmName("ImageLoader")

package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ticktune.R

/**
 * Loads the picture at url into this view, showing the placeholder while it loads and the error
 * image when it fails.
 */
@JvmOverloads
fun ImageView.load(
    url: String,
    placeholder: Int = R.drawable.placeholder_user,
    error: Int = R.drawable.placeholder_user
) {
    // The request follows the lifecycle of the view's context, and a newer load into the same view
    // replaces this one.
    Glide.with(context).load(url).apply(
        RequestOptions().placeholder(placeholder).error(error)
    ).into(this)
}
