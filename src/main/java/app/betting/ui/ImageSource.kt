/*
 * An image source is none, an Int icon, or a URL string.
 */
package app.betting.ui

sealed class ImageSource {
    data object Empty : ImageSource()
    data class Icon(val icon: Int) : ImageSource()
    data class ImageUrl(val image: String) : ImageSource()
}
