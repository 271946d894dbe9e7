// Stands in for Compose foundation's ScrollState (k2_2: its maxValue g and value h), rememberScrollState called with the
// composer handed in (j2_2.b) and Modifier.horizontalScroll (j2_2.a).
package a0

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

data class k2_2(val state: ScrollState) {
    fun g(): Int = state.maxValue
    fun h(): Int = state.value
}

object j2_2 {
    private val remember: @Composable () -> ScrollState = { rememberScrollState() }

    @Suppress("UNCHECKED_CAST")
    fun b(composer: Composer): k2_2 = k2_2((remember as (Composer, Int) -> ScrollState)(composer, 0))

    fun a(m: Modifier, scroll: k2_2): Modifier = m.horizontalScroll(scroll.state)
}
