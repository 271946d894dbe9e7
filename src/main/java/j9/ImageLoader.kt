package j9

import android.widget.ImageView
import coil.load

/** Loads an image URL into a view through Coil; a null URL clears it. */
object ImageLoader {
    fun load(view: ImageView, url: String?) {
        view.load(url)
    }
}
