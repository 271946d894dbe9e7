/*
 * Draws the pass header: a HeaderComponent that stacks a progress header, the pass icon at the
 * start edge and an optional dot at the top end corner. Everything comes from one
 * PassHeaderComponentUiState, so the caller updates the header only by passing a new state.
 * isLoading and userProgress go straight to PassProgressHeader, and displayDot fades the dot in or
 * out.
 */
package pass.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.q
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.button.HeaderComponent
import app.button.HeaderComponentDefaults
import app.ui.backarrow.PassProgressHeader
import com.selmenix.squad.R

/**
 * The composable holds no state of its own; the same state always gives the same header.
 */
@Composable
fun PassHeaderComponent(
    modifier: Modifier = Modifier,
    state: PassHeaderComponentUiState,
) {
    // isTelsaTo picks both the background brush here and the icon below.
    HeaderComponent(
        modifier = modifier,
        backgroundBrush = when (state.isTelsaTo) {
            true -> HeaderComponentDefaults.secondary
            false -> HeaderComponentDefaults.primary
        },
    ) {
        // isTelsaTo is passed on here as well, so the progress header can style itself to match
        // the header's brush and icon.
        PassProgressHeader(
            Modifier
                .g(0.9f)
                .align(Alignment.CenterEnd)
                .padding(start = 8.dp, end = 8.dp),
            isHeaderDataLoading = state.isLoading,
            isTelsaTo = state.isTelsaTo,
            userProgress = state.userProgress,
        )
        // The icon is decorative, so contentDescription is null and accessibility services skip
        // it.
        Image(
            painter = painterResource(
                if (state.isTelsaTo) {
                    R.drawable.ic_super_pass
                } else {
                    R.drawable.ic_pass
                },
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp)
                .q(32.dp)
                .align(Alignment.CenterStart),
        )
        // With TopEnd alignment, offset(4.dp, -4.dp) moves the dot 4 dp toward the end edge and 4
        // dp up, so it overhangs the header's corner.
        val dotSize = 16.dp
        val dotXYOffset = 4.dp
        // The dot fades in and out over 500 ms, and its content is the shared progress indicator
        // from PassAnimations.
        AnimatedVisibility(
            state.displayDot,
            Modifier
                .q(dotSize)
                .offset(dotXYOffset, -dotXYOffset)
                .align(Alignment.TopEnd),
            enter = fadeIn(
                tween(500),
            ),
            exit = fadeOut(
                tween(500),
            ),
            content = PassAnimations.visibilityContent,
        )
    }
}
