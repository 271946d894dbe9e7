/*
 * Points to an image by drawable resource id or by URL.
 */
package app.locale

sealed class ImageSource {
    data class ResourceImage(val resId: Int) : ImageSource()
    data class UrlImage(val url: String) : ImageSource()
}
