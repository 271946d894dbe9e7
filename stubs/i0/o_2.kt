// Stands in for Compose foundation's PagerKt: HorizontalPager (a) over the state wrapper i0_2, with its content.
package i0

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object o_2 {
    @Composable
    fun a(state: i0_2, modifier: Modifier = Modifier, content: @Composable PagerScope.(page: Int) -> Unit) =
        HorizontalPager(state.state, modifier, pageContent = content)
}
