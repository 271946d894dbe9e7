package app.highlights

import androidx.annotation.DrawableRes

/**
 * ResIcon holds a drawable resource; AsyncIcon holds a URL string.
 */
sealed class HighlightIconUi {
    data class ResIcon(@DrawableRes val res: Int) : HighlightIconUi()
    data class AsyncIcon(val url: String) : HighlightIconUi()
}
