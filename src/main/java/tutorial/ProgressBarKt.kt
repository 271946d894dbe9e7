/*
 * Wraps a screen in a full-size column with a solid background, a progress row at the top and the
 * caller's content below. Quick taps anywhere in the column move forward or back. Where the tap
 * lands across the width decides the direction. ProgressStep places the SelvaTraBar next to a
 * round close button and passes the same goNext callback to the bar.
 */
package tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.datetime.Clock
import app.ui.press.pressable
import selvatra.SelvaTraBar
import selvatra.SelvaTraBarUiState

@Composable
fun ProgressBarScaffold(
    modifier: Modifier = Modifier,
    progressBarUiState: SelvaTraBarUiState,
    goNext: () -> Unit,
    goPrevious: () -> Unit,
    onCloseClick: () -> Unit,
    content: @Composable () -> Unit
) {
    val isHintVisible = remember { mutableStateOf(false) }

    Column(
        modifier = modifier.fillMaxSize().background(Color(0xFF35034A))
            .pointerInput(Unit) {
                // Each press is timed with the system clock. tryAwaitRelease returns false when
                // the press is cancelled rather than released, so cancelled presses never
                // navigate. Presses held 200 ms or longer also do nothing.
                detectTapGestures(onPress = { offset ->
                    val startPressMillis = Clock.System.now().toEpochMilliseconds()
                    isHintVisible.value = true
                    val released = tryAwaitRelease()
                    val endPressMillis = Clock.System.now().toEpochMilliseconds()
                    val pressDurationMillis = endPressMillis - startPressMillis
                    // Short taps: the left quarter goes back, the rest goes forward
                    if (released && pressDurationMillis < 200) {
                        // size is the pointer area in pixels. For example, at 1080 px wide the
                        // split is 270: a tap at x = 300 calls goNext, and a tap at x = 270 calls
                        // goPrevious because the check is strictly greater.
                        if (offset.x > size.width / 4) {
                            goNext()
                        } else {
                            goPrevious()
                        }
                    }
                    isHintVisible.value = false
                })
            },
    ) {
        // The fixed horizontal and top padding comes first, so the status bar inset is added
        // inside it rather than replacing it.
        ProgressStep(
            modifier = Modifier.padding(horizontal = 24.dp).padding(top = 16.dp).statusBarsPadding(),
            state = progressBarUiState,
            onClick = onCloseClick,
            goNext = goNext
        )
        Spacer(modifier = Modifier.height(8.dp))
        content()
    }
}

@Composable
fun ProgressStep(
    modifier: Modifier = Modifier,
    state: SelvaTraBarUiState,
    onClick: () -> Unit,
    goNext: () -> Unit
) {
    Row(
        modifier = modifier, verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the bar all the row width left after the 16 dp spacer and the 30 dp
        // button.
        SelvaTraBar(modifier = Modifier.weight(1f), state, goNext)
        Spacer(modifier = Modifier.width(16.dp))
        // size comes before pressable, so the whole 30 dp circle is the click target. The 6 dp
        // padding leaves 18 dp for the icon.
        Box(
            modifier = Modifier
                .size(30.dp)
                .pressable(onClick)
                .background(color = Color.White.copy(alpha = 0.4f), shape = CircleShape)
                .padding(6.dp), contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier,
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = Color(0xFF35034A)
            )
        }
    }
}
