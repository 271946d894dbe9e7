/*
 * Highlights header state, hidden and without an icon unless set.
 */
package highlights2

import android.graphics.Bitmap

data class HighlightsHeader(
    val isVisible: Boolean = false,
    val icon: Bitmap? = null
)
