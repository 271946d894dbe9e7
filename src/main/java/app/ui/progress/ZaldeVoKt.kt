/*
 * Draws a card tile whose whole look comes from state.rarity: each when block below maps the
 * rarity to a shape, a gradient, an optional backdrop drawable, a border colour and a frame
 * drawable. These values feed a layered Box where later children paint over earlier ones. The
 * gradient with its border comes first, then the backdrop and the jersey image loaded from
 * state.jerseyUrl, then the frame, then an optional progress bar. state.isEnable only changes the
 * opacity of the whole stack, and state.progression decides whether the bar appears.
 */
package app.ui.progress

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.reward4.CardRarity.EPIC
import app.reward4.CardRarity.ONE_STAR as STAR1
import app.reward4.CardRarity.TWO_STARS as STAR2
import app.reward4.CardRarity.THREE_STARS as STAR3
import app.zaldevo.ZaldeVoUi
import app.ui.effects.TransparentModifiers
import app.ui.effects.ShieldShape
import app.ui.effects.CornerShieldShape
import app.ui.modifier.brushBackground
import coil.compose.AsyncImage
import com.selmenix.squad.R

@Composable
fun ZaldeVo(modifier: Modifier = Modifier, state: ZaldeVoUi) {
    // The same shape draws the background and clips the frame, so both outlines match; only EPIC
    // and STAR3 get the shield outlines, and every other rarity gets a 12dp rounded rectangle.
    val shape = when(state.rarity) {
        EPIC -> CornerShieldShape.CORNER_SHIELD
        STAR3 -> ShieldShape.SHIELD
        else -> RoundedCornerShape(12.dp)
    }
    // There is no else branch, so this when, like the border and frame ones below, must name every
    // rarity; adding a rarity stops compilation until a case is added here.
    val brush = when (state.rarity) {
        STAR1 -> Brush.linearGradient(
            listOf(
                Color(4286117056L),
                Color(4280660667L)
            )
        )
        STAR2 -> Brush.linearGradient(
            listOf(
                Color(4288407551L),
                Color(4288516607L)
            )
        )
        STAR3 -> Brush.linearGradient(
            listOf(
                Color(4294950966L),
                Color(4294934070L)
            )
        )
        EPIC -> Brush.linearGradient(
            listOf(
                Color(4279818972L),
                Color(4287976703L),
                Color(4290711005L)
            )
        )
    }
    // Only STAR3 and EPIC have a backdrop; null skips the backdrop Image inside the inner Box.
    val starsBg = when(state.rarity) {
        STAR3 -> R.drawable.bg_three_stars_individual_card
        EPIC -> R.drawable.bg_epic_individual_card
        else -> null
    }
    val borderColor = when (state.rarity) {
        STAR1 -> Color(4278751111L)
        STAR2 -> Color(4284181233L)
        STAR3 -> Color(4294275340L)
        EPIC -> Color(4285202586L)
    }
    val starsFg = when(state.rarity) {
        STAR1 -> R.drawable.fg_individual_card_1_star
        STAR2 -> R.drawable.fg_individual_card_2_stars
        STAR3 -> R.drawable.fg_individual_card_3_stars
        EPIC -> R.drawable.fg_individual_card_epic
    }
    // The fade is appended after the caller's modifier, so it dims the whole stack, including the
    // frame and progress bar, not just the background.
    Box(modifier = modifier.then(if (!state.isEnable) TransparentModifiers.halfTransparent() else Modifier), contentAlignment = Alignment.TopStart) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .brushBackground(shape, brush, BorderStroke(2.dp, borderColor))
        ) {
            starsBg?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
            // The image is bottom-aligned at 85% of the card's height, which always leaves the top
            // 15% of the card free of the jersey.
            AsyncImage(
                model = state.jerseyUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.85f)
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.FillWidth
            )
        }
        // This is drawn after the inner Box so the frame covers the jersey. The 1dp inset followed
        // by clip keeps it inside the outline of the background shape.
        Image(
            painter = painterResource(starsFg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(1.dp)
                .clip(shape),
            contentScale = ContentScale.FillBounds
        )
        // BiasAlignment places the bar at (free space / 2) × (1 + bias). The bar is 87.2% wide, so
        // in a 100dp card the free space is 12.8dp and the bar starts at 6.4 × 0.9 = 5.76dp, just
        // left of centre. The vertical bias of 0.9 puts it near the bottom.
        state.progression?.let {
            ProgressCard(
                Modifier
                    .height(16.dp)
                    .fillMaxWidth(0.872f)
                    .align(BiasAlignment(-0.1f, 0.9f)),
                it.account,
                it.nextLevelAccount
            )
        }
    }
}
