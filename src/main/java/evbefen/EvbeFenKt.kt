/*
 * Renders a tappable card row: a rarity badge, then a column with the name and boost, the
 * description and, if state.progress is set, a progress badge. EvbeFen builds the row and hands
 * the same EvbeFenUiState to EvbeFenDetails and its progress to EvbeFenBadge. The tint picks a
 * fixed green or the theme purple for both the border and the fill, and a tap passes only the card
 * id to onClick.
 */
package evbefen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.card.ui.CardProgressUiState
import app.card.ui.CardRarityBadge
import app.card.ui.PackIcon
import app.card.ui.ProgressCard
import app.card2.BetStatus
import text.MentionFormatter
import app.theme.AppColorsLocal
import app.theme.AppTextStyles
import app.theme.AppTypography
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight
import app.theme.withFontStyle as withItalic
import app.theme.withWeight
import com.selmenix.squad.R
import androidx.compose.material3.Text
import ui.autosize.SpacerHeight

@Composable
fun EvbeFen(
    modifier: Modifier = Modifier,
    state: EvbeFenUiState,
    onClick: (String) -> Unit = {}
) {
    // One value drives the corner radius, the inner padding and the spacer after the badge, so
    // changing it resizes all three together.
    val borderShape = 16f
    // Derived from the card id and used only as the remember key below, so a new interaction
    // source is made when the row shows a different card.
    val containerViewId = MentionFormatter.format("EvbeFenContainerViewId", state.cardId)

    // Modifier order matters: clickable, border and background cover the whole row, and the
    // padding added last insets only the content, by 16dp.
    Row(
        modifier = modifier
            .composed {
                val interactionSource = remember(containerViewId) {
                    MutableInteractionSource()
                }
                // With indication null, a tap gives no ripple or other visual feedback.
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick(state.cardId) }
                )
            }
            .border(
                width = 1.dp,
                color = when (state.tint) {
                    BoostColor.Green -> Color(0xFF07F3A3)
                    BoostColor.Pink -> AppColorsLocal.current.purple
                },
                shape = RoundedCornerShape(borderShape.dp)
            )
            .background(
                when (state.tint) {
                    // The background reuses the border colour of each tint at 20 percent alpha, so
                    // the fill always matches the outline.
                    BoostColor.Green -> Color(0xFF07F3A3).copy(alpha = 0.2f)
                    BoostColor.Pink -> AppColorsLocal.current.purple.copy(alpha = 0.2f)
                },
                RoundedCornerShape(borderShape.dp)
            )
            .padding(borderShape.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Height is 16.3 percent of the available height and width follows at 0.785 of that; with
        // 100dp available the badge is about 16.3dp tall and 12.8dp wide.
        CardRarityBadge.showRarity(
            Modifier
                .fillMaxHeight(0.163f)
                .aspectRatio(0.785f),
            state.iconState
        )
        SpacerHeight(borderShape.dp)
        // Weight 1 with fill takes all the width left after the badge and spacer, so long text
        // wraps inside the card.
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EvbeFenDetails(
                state = state
            )
            Text(
                text = state.description,
                style = AppTypography.bodyStyle.withWeight(FontWeight.W600).withFontSize(14.sp).withColor(
                    Color(0xFF6422DE)
                )
            )
            state.progress?.let { EvbeFenBadge(it) }
        }
    }
}

@Composable
fun EvbeFenBadge(progress: CardProgressUiState) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        val sizeModifiers = Modifier
            .fillMaxHeight(0.271f)
            .height(18.dp)
        // A maxed card shows the pack icon in place of the progress bar, and both use the same
        // size modifiers.
        if (progress.isMax) {
            PackIcon(
                modifier = sizeModifiers
            )
        } else {
            ProgressCard(
                modifier = sizeModifiers,
                state = progress,
                barHeight = 2f
            )
        }
        // The upgrade hint appears only for the Full type and is cut to one ellipsized line.
        if (progress.type == BetStatus.Full) {
            SpacerHeight(8.dp)
            Text(
                text = stringResource(R.string.shop_cards_upgradeAvailable),
                style = AppTypography.bodyStyle.withWeight(FontWeight.W500).withFontSize(14.sp)
                    .withColor(AppColorsLocal.current.warmCian)
                    .withItalic(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
fun EvbeFenDetails(
    state: EvbeFenUiState
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = state.name,
            style = AppTextStyles.titleTextStyle
                .withColor(AppColorsLocal.current.dark)
        )
        SpacerHeight(2.dp)
        Text(
            text = state.boost,
            style = AppTextStyles.titleTextStyle.withFontWeight(FontWeight.W500).withColor(
                Color(0xFF6422DE)
            )
        )
    }
}
