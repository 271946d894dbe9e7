/*
 * Draws the pass header inside a bordered box. As dotScale goes from 0 to 1, the box's corner
 * radii, shadow and bottom sizes shrink to zero, and the notification dot slides diagonally across
 * the top-end corner. isTelsaTo picks the secondary style and super pass icon instead of the
 * primary style and regular pass icon. The box holds the SquadHeader progress view, the pass icon
 * and the fading dot, whose content comes from HeaderComposables.
 */
package games.header

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import pass.ui.PassHeaderComponentUiState
import com.selmenix.squad.R
import app.ui.backarrow.SquadHeader
import app.button.Corner
import app.button.borderedBox
import app.button.HeaderComponentDefaults
import app.theme.AppFontFamily

@Composable
fun GameHeader(
    modifier: Modifier,
    uiState: PassHeaderComponentUiState,
    dotScale: Float,
) {
    // Each lerp interpolates linearly from its first value at dotScale 0 to its second at 1; for
    // example, dotScale 0.5 makes this 1.5.dp and bottomSize 1.dp.
    val size = lerp(3.dp, 0.dp, dotScale)

    val bottomSize = lerp(2.dp, 0.dp, dotScale)

    // odds feeds the last three Corner arguments while the first stays 8.dp, so at dotScale 1 only
    // one corner keeps its rounding.
    val odds = lerp(8.dp, 0.dp, dotScale)

    // The dot moves from (4.dp, -4.dp) at dotScale 0 through (0, 0) at 0.5 to (-4.dp, 4.dp) at 1.
    val dotOffset = DpOffset(
        x = lerp(4.dp, (-4).dp, dotScale),
        y = lerp((-4).dp, 4.dp, dotScale),
    )

    // Both branches apply the same corner, shadow and bottom overrides; isTelsaTo only changes
    // which default config they start from.
    borderedBox(
        modifier = modifier,
        config = if (uiState.isTelsaTo) {
            HeaderComponentDefaults.secondary.copy(
                cornerRadius = Corner(8.dp, odds, odds, odds),
                shadowSize = bottomSize,
                bottomSize = size,
            )
        } else {
            HeaderComponentDefaults.primary.copy(
                cornerRadius = Corner(8.dp, odds, odds, odds),
                shadowSize = bottomSize,
                bottomSize = size,
            )
        },
    ) {
        // Taking 90% of the width aligned to the end leaves the start side free for the 32.dp pass
        // icon placed at CenterStart.
        SquadHeader(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .align(Alignment.CenterEnd)
                .padding(start = 8.dp, end = 8.dp),
            isSp = uiState.isTelsaTo,
            userStep = uiState.userProgress,
        )

        Image(
            painter = painterResource(
                if (uiState.isTelsaTo) {
                    R.drawable.ic_super_pass
                } else {
                    R.drawable.ic_pass
                },
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp)
                .size(32.dp)
                .align(Alignment.CenterStart),
        )

        // The 16.dp dot sits at the box's top-end corner shifted by dotOffset, and it fades in or
        // out over 500 ms whenever displayDot changes.
        AnimatedVisibility(
            visible = uiState.displayDot,
            modifier = Modifier
                .size(16.dp)
                .offset(dotOffset.x, dotOffset.y)
                .align(Alignment.TopEnd),
            enter = fadeIn(tween(500)),
            exit = fadeOut(tween(500)),
            content = HeaderComposables.animatedContent,
        )
    }
}

private val headerTextStyle = TextStyle(
    color = Color.White,
    fontSize = 12.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle(1),
    fontFamily = AppFontFamily,
)
