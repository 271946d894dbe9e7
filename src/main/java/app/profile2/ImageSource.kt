/*
 * Names an image either by a URL string or by an integer resource id.
 */
package app.profile2

sealed class ImageSource {
    data class Async(val url: String) : ImageSource()
    data class Icon(val res: Int) : ImageSource()
}
