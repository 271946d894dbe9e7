/*
 * Makes image cache keys from URIs. Android resource URIs get the current night-mode bits
 * appended, so light and dark variants are cached under different keys. Any other URI uses its
 * string form.
 */
package imagecache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

internal class UriKeyer : Keyer<Uri> {
    override fun computeKey(data: Uri, options: Options): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val uiMode = options.context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
            "$data-${uiMode}"
        } else {
            data.toString()
        }
    }
}
