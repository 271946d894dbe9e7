/*
 * Draws a row of story-style progress segments and animates the active one. SelvaTraBar keeps one
 * Animatable that resets to zero on each index change, then runs linearly to 1 over
 * durationInMillis and calls onFinish. Segments before the index draw full, the active one draws
 * the animated fraction, and later ones stay empty.
 */
package selvatra

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun SegmentIndicator(
    modifier: Modifier,
    enabled: Boolean,
    progress: Float
) = Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
    // The full-width track at 70% white that sits under the filled bar.
    Spacer(Modifier.fillMaxWidth().height(4.dp)
        .background(Color.White.copy(alpha = .7f), CircleShape))
    Spacer(
        Modifier.fillMaxWidth(if (enabled) 1f else progress).height(4.dp)
            .background(Color.White, CircleShape)
    )
}

@Composable
fun SelvaTraBar(
    modifier: Modifier = Modifier,
    state: SelvaTraBarUiState,
    onFinish: () -> Unit = NoOpCallback,
    isPaused: Boolean = false
){
    val progress = remember { Animatable(0.0F) }
    // Restart the current segment whenever the index changes
    LaunchedEffect(state.index){
        progress.snapTo(0.0F)
    }
    // Changing either key cancels the running coroutine, so a pause or index change interrupts
    // animateTo and skips onFinish. With tween, resuming after a pause spends the full duration on
    // the part that remains.
    LaunchedEffect(isPaused , state.index){
        when (isPaused) {
            true -> {
                progress.stop()
            }
            else -> {
                progress.animateTo(
                    1.0F,
                    animationSpec = tween(
                        durationMillis = state.durationInMillis,
                        easing = LinearEasing
                    )
                )
                // Runs only when the animation reaches 1 without being cancelled.
                onFinish()
            }
        }
    }
    Row(
        modifier= modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        repeat(state.totalProgressCount){ count ->
            SegmentIndicator(
                modifier = Modifier.weight(1f,true),
                enabled = state.index > count ,
                progress = if ( state.index == count){
                    // Reading the animated value here makes the bar recompose on each frame.
                    progress.value
                }else{
                    0F
                }
            )
            if( count < state.totalProgressCount-1 ){
                // Each gap has a fifth of a segment's weight, so four segments take 4.6 weight
                // units in total.
                Spacer(Modifier.weight(.2f, true))
            }
        }
    }
}
