@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)

package app.text.style

import android.text.style.URLSpan
import r2.o0_2
import java.util.WeakHashMap

/**
 * WeakHashMap holds its keys weakly, so an entry can be dropped once its key is no longer
 * referenced elsewhere.
 */
internal class UrlSpanCache {
    /**
     * Cache for URLSpan instances.
     */
    val spans = WeakHashMap<o0_2, URLSpan>()
}
