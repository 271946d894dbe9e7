/*
 * Shows a titled counter that resets to the state's current count whenever the state or title
 * changes, then animates up or down to the state's next count. The counter holder is created once
 * and is driven by a keyed effect. The column only reads the holder's value while it changes.
 */
package app.reward2

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.graphql.intarg.IntArgument
import app.theme.AppColorsLocal
import app.theme.AppTextStyles
import app.theme.withColor
import app.ui.chip.AnimatedCount
import kotlinx.coroutines.delay

@Composable
fun RewardCounter(
    modifier: Modifier = Modifier,
    state: RewardDetailsOpeningState,
    title: String,
    position: Int,
) {

    // Created once because remember has no keys, so later states do not reinitialise it; the
    // effect below resets it instead.
    val count = remember {
        IntArgument.of(state.currentCount)
    }

    // Restarts when state or title changes, which cancels any running animation. For a first state
    // of (3, 5), the counter shows 3 for 1200 ms and then moves to 5 over 500 ms.
    LaunchedEffect(state, title) {
        delay(600)
        count.snapTo(state.currentCount)
        delay(600)
        count.animateTo(
            state.nextCount,
            tween(durationMillis = 500)
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            title, style = AppTextStyles.titleTextStyle.withColor(
                AppColorsLocal.current.white
            )
        )
        Spacer(Modifier.height(16.dp))
        // position is passed through unchanged as currentPosition.
        AnimatedCount(
            modifier = Modifier.height(28.dp),
            count = count.value.toInt().toString(),
            currentPosition = position,
            style = AppTextStyles.titleTextStyle.withColor(
                AppColorsLocal.current.white
            ),
            borderColor = Color(0xFF4E0070),
        )
    }
}
