/*
 * Builds an image URL by appending each recorded operation's segment to the base path, in the
 * order they were added.
 */
package app.image.transform

import android.graphics.Rect
import strings.formatWith

class ImageUrlBuilder(private val basePath: String) {
    private val operations = mutableListOf<ImageOperation>()
    var suffix: String? = null

    fun buildUrl(): String {
        // With a crop and then addResize(80), the path is "-" plus the crop segment plus
        // "-resize[80]"; with no operations the base path is left as is.
        val path = if (operations.isEmpty()) "" else operations.joinToString(prefix = "-", separator = "-") { it.toUrlSegment() }
        val url = "${basePath}${path}"
        // When suffix is set, the whole URL is passed through formatWith with it.
        return suffix?.let { url.formatWith(it) } ?: url
    }

    fun addCrop(rect: Rect) {
        operations += CropOperation(rect)
    }

    fun addResize(quality: Int) {
        operations += ResizeOperation(quality)
    }
}
