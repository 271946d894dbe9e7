package app.highlights

import androidx.annotation.DrawableRes

/**
 * Icon holds a drawable resource; Async holds a URL string.
 */
sealed class HighlightIconUi {
    data class Icon(@DrawableRes val res: Int) : HighlightIconUi()
    data class Async(val url: String) : HighlightIconUi()
}
