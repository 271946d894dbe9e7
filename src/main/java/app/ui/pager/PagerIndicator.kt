/*
 * Draws a row of equal dots for a pager, one per page, and colours each dot by comparing its index
 * with the current page.
 */
package app.ui.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One dot a page, the current one in [activeColor], the others in [inactiveColor]. */
@Composable
fun PagerIndicator(
    pageCount: Int,
    currentPage: Int,
    activeColor: Color,
    inactiveColor: Color,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Indices run from 0 to pageCount - 1, so currentPage is zero-based. A currentPage outside
        // that range leaves every dot inactive, and a pageCount of zero or less draws nothing.
        repeat(pageCount) { page ->
            Box(Modifier.size(8.dp).background(if (page == currentPage) activeColor else inactiveColor, CircleShape))
        }
    }
}
