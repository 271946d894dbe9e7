/*
 * Copies each entry's name and value, in list order, into one built Headers object.
 */
package imageloader

import http.HeaderEntry
import httpclient.Headers

fun List<HeaderEntry>.toHeaders(): Headers {
    val builder = Headers.Builder()
    forEach {
        builder.add(it.name, it.value)
    }
    return builder.build()
}
