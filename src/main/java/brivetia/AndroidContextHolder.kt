/*
 * Holds an Android Context, exposed as a read-only property.
 */
package brivetia

import android.content.Context

class AndroidContextHolder(
    val context: Context,
)
