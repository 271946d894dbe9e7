/*
 * Closed set of image origins: a URL string or an integer resource id.
 */
package app.season.ui

sealed class ImageSource {
    data class Url(val urlImage: String) : ImageSource()
    data class Icon(val iconRes: Int) : ImageSource()
}
