/*
 * Draws a selectable bonus card from a GameWeltaVikBtnUiState: an image, the name and the
 * description inside a rounded, bordered column. The border, background and description colors
 * depend on isSelected, and the border and background animate between their two values. Tapping
 * the card passes state.levelType to onClick. A top-end overlay shows BoostBonusCount when count
 * is non-null; otherwise it shows a small "+" whose tap passes the same levelType to onLongClick
 * through ClickInvoker.
 */
package app.weltavik

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.boost.BonusLevel
import app.theme.AppFontFamily
import app.theme.AppTheme as TopChallengeTheme
import app.theme.textStyle
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withTextAlign
import app.ui.card.clickable as cardElevation
import app.ui.modifier.sizeToText

@Composable
public fun ReboostView(
    modifier: Modifier = Modifier,
    state: GameWeltaVikBtnUiState,
    onClick: (BonusLevel) -> Unit = NoOpConsumer,
    onLongClick: (BonusLevel) -> Unit = NoOpHandler,
) {
    // animateColorAsState moves toward the new target each time isSelected flips instead of
    // switching at once; the label names the animation in tooling.
    val borderColor by animateColorAsState(
        if (state.isSelected) {
            Color(0xFF6422DE)
        } else {
            Color(0xFFEDEEF3)
        },
        label = "ReboostViewBorderColor"
    )
    // Unselected is Transparent, so when the card is selected the tinted fill fades in from
    // nothing.
    val backgroundColor by animateColorAsState(
        if (state.isSelected) {
            // Same RGB as the selected border but with a 0x33 alpha byte, which makes the fill a
            // translucent tint of the border color.
            Color(0x336422DE)
        } else {
            Color.Transparent
        },
        label = "ReboostViewBackgroundColor"
    )

    // A Box is used so the badge or "+" can be aligned over the column's top-end corner.
    Box(
        modifier = modifier
            .cardElevation(
                onClick = { onClick(state.levelType) },
            ),
    ) {
        // Border and background share one 16.dp shape so the fill stays inside the outline; the
        // padding comes after both, so it insets the content inside the drawn card.
        Column(
            modifier = Modifier
                .border(1.dp, borderColor, RoundedCornerShape(16.dp))
                .background(backgroundColor, RoundedCornerShape(16.dp))
                .padding(horizontal = 8.dp, vertical = 16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image takes 66% of the column width and FillWidth scales its height to keep the
            // aspect ratio.
            Image(
                painter = painterResource(state.imageResId),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.66f),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = state.name,
                style = textStyle(AppFontFamily, FontWeight.Bold).withFontSize(16.sp)
                    .withColor(TopChallengeTheme.colors.textDark)
                    .withTextAlign(TextAlign.Center)
            )
            // Unlike the border, the description color follows isSelected at once, without
            // animation.
            Text(
                text = state.description,
                style = textStyle(AppFontFamily, FontWeight.Normal).withFontSize(14.sp)
                    .withColor(
                        if (state.isSelected) {
                            Color(0xFF6422DE)
                        } else {
                            // When unselected, the theme's dark text color is drawn at 60% alpha.
                            TopChallengeTheme.colors.textDark.copy(alpha = 0.6f)
                        }
                    )
                    .withTextAlign(TextAlign.Center)
            )
        }

        // Count badge in the top-end corner, or a "+" button when there is no count
        state.count?.let { count ->
            BoostBonusCount(
                modifier = Modifier.align(Alignment.TopEnd).padding(5.dp),
                count = count,
                selected = state.isSelected
            )
        } ?: run {
            // One style serves both the Text and sizeToText, so the measured size matches the
            // rendered "+".
            val plusStyle = textStyle(AppFontFamily, FontWeight.Bold).withFontSize(14.sp)
                .withColor(Color(0xFFE0D3F8))
                .withTextAlign(TextAlign.Center)
            // Modifier order matters: the outer 5.dp padding sits outside the tap area, and the
            // click region and circle cover the glyph plus its inner padding.
            Text(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(5.dp)
                    .composed {
                        // composed allows remember inside the modifier; with a null indication
                        // there is no ripple, and ClickInvoker keeps the state passed in this
                        // composition.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = ClickInvoker(onLongClick, state),
                        )
                    }
                    .background(Color(0xFF6422DE), CircleShape)
                    .padding(horizontal = 2.dp)
                    .padding(top = 1.dp, bottom = 3.dp)
                    .sizeToText(plusStyle),
                text = "+",
                style = plusStyle
            )
        }
    }
}
