/*
 * Holds URLSpan objects keyed weakly by UrlAnnotation, so an entry can drop once its annotation is
 * unreachable.
 */
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)

package app.text.style

import android.text.style.URLSpan
import androidx.compose.ui.text.UrlAnnotation
import java.util.WeakHashMap

internal class UrlSpanCache {
    /**
     * Cache for URLSpan instances.
     */
    val spans = WeakHashMap<UrlAnnotation, URLSpan>()
}
