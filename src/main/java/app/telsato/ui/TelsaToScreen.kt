/*
 * Renders a season pass step card in Compose that switches between a free-step layout and an
 * unlocked layout. AnimatedTelsaToContent is the entry point: it reads PassState and passes the
 * same RankUi and GiftUi to one of the two card composables, with rising as the free card's click
 * handler. Both cards stack their layers in a Box, where later children draw over earlier ones.
 * They place PlayerBadge and the free label at the same bias positions, so those two stay in place
 * across the crossfade. The caller holds all state, and these functions only read their
 * parameters.
 */
package app.telsato.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.gift.ui.drawGiftBanner
import app.media.surfaceWithBrush as gradientSurface
import app.media.surface
import components.OutlinedTextContent
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.season.ui.GiftUi
import app.season.ui.PassState
import app.season.ui.RankUi
import com.selmenix.squad.R

/**
 * The modifier goes unchanged to whichever card is shown, so the caller's size and placement apply
 * to both layouts; enabled and animateGift reach only the free card.
 */
@Composable
fun AnimatedTelsaToContent(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    stepUiModel: RankUi = RankUi(),
    stepGiftUiModel: GiftUi = GiftUi(),
    state: PassState = PassState.DEFAULT,
    animateGift: Boolean = false,
    rising: () -> Unit = {}
) {
    // Any change to state crossfades between the two layouts. UNLOCKED (claimed) shows the status
    // card, and every other state shows the free card, which is marked completed only for TO_CLAIM.
    AnimatedContent(
        targetState = state,
        label = "transition_to_default"
    ) { rootState ->
        when (rootState) {
            PassState.UNLOCKED -> TelsaToStatusContent(
                modifier = modifier,
                stepGiftUiModel = stepGiftUiModel,
                contentPadding = stepUiModel
            )

            else -> TelsaToFreeContent(
                modifier = modifier,
                enabled = enabled,
                isCompleted = rootState == PassState.TO_CLAIM,
                contentPadding = stepUiModel,
                animateGift = animateGift,
                onClick = rising,
                stepGiftUiModel = stepGiftUiModel
            )
        }
    }
}

/**
 * Draws the free-step card as stacked layers: an outer gradient with a dark border, a translucent
 * overlay, an inner gradient inset by 3dp vertically and a stretched background image, with the
 * gift banner, label and badge on top. Clicks call onClick only while animateGift is true,
 * whatever enabled is.
 */
@Composable
fun TelsaToFreeContent(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    isCompleted: Boolean = false,
    stepGiftUiModel: GiftUi = GiftUi(),
    contentPadding: RankUi = RankUi(),
    animateGift: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Serves as the corner radius of all three rounded layers, so their outlines coincide.
    val circleSize = 16.dp

    val brush = Brush.linearGradient(
        listOf(Color(0xFF0075FF), Color(0xFF0057FF))
    )

    val buyText = stringResource(R.string.super_pass_free)

    Box(
        modifier = modifier
            .gradientSurface(RoundedCornerShape(circleSize), brush, BorderStroke(1.dp, Color(0xFF001D4D)))
            .clickable(
                enabled = animateGift,
                onClick = onClick,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Fills the whole card with a translucent gradient. The next Spacer covers it except for
        // 3dp strips at the top and bottom, which show through as a thin edge.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .gradientSurface(
                    RoundedCornerShape(circleSize),
                    Brush.linearGradient(listOf(Color(0x5CD3FFFA), Color(0x730F3371)))
                )
        )

        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 3.dp, bottom = 3.dp)
                .gradientSurface(RoundedCornerShape(circleSize), brush)
        )

        // FillBounds stretches the image to the card's exact size without keeping its aspect
        // ratio. It is drawn after the gradient layers, so it lies over them.
        Image(
            painterResource(R.drawable.bg_step_free), null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        drawGiftBanner(
            modifier = Modifier.size(83.dp).align(Alignment.Center),
            gift = stepGiftUiModel,
            size = 22.sp
        )

        // BiasAlignment runs from -1 to 1 on each axis. In a 200dp wide card with a 40dp wide
        // label, x = (200 - 40) / 2 * (1 + 0.9) = 152dp, which leaves 8dp to the right edge, and
        // -0.71 puts the label in the upper part.
        OutlinedTextContent(
            modifier = Modifier.align(BiasAlignment(0.9f, -0.71f)),
            text = buyText,
            style = TextStyle(
                color = SelmenixColorsLocal.current.selmenixPurple,
                fontSize = 16.sp,
                fontFamily = SelmenixFontFamily,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic
            ),
            outlineColor = Color(0xFF4E0070),
            outlineWidth = 2
        )

        // Visible only for a step ready to claim while enabled is false. The later block needs
        // enabled to be true, so the two AnimatedVisibility blocks are never shown together.
        AnimatedVisibility(
            visible = isCompleted && !enabled,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
        }

        // Sits at the left-hand mirror of the label's horizontal bias and at nearly the same
        // height, so the badge and label line up across the top.
        PlayerBadge(
            modifier = Modifier.height(24.dp).align(BiasAlignment(-0.9f, -0.7f)),
            rank = contentPadding,
        )

        AnimatedVisibility(
            visible = enabled,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
        }
    }
}

/**
 * Draws the unlocked card: a translucent purple surface, the gift banner, then a second surface of
 * the same color and border over the banner, with the badge and both labels drawn last so they
 * stay on top.
 */
@Composable
fun TelsaToStatusContent(
    modifier: Modifier = Modifier,
    stepGiftUiModel: GiftUi = GiftUi(),
    contentPadding: RankUi = RankUi(),
) {
    Box(
        modifier = modifier.surface(
            RoundedCornerShape(16.dp),
            Color(0x8023095C),
            BorderStroke(1.dp, Color(0xFF240E6F))
        ),
    ) {
        drawGiftBanner(
            modifier = Modifier.size(83.dp).align(Alignment.Center),
            gift = stepGiftUiModel,
            size = 22.sp
        )

        // Box draws later children on top, so this 0x80-alpha layer lies over the gift banner
        // drawn just before it. Moving it ahead of drawGiftBanner would put the banner above it
        // instead.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .surface(
                    RoundedCornerShape(16.dp),
                    Color(0x8023095C),
                    BorderStroke(1.dp, Color(0xFF240E6F))
                )
        )

        PlayerBadge(
            modifier = Modifier.height(24.dp).align(BiasAlignment(-0.9f, -0.7f)),
            rank = contentPadding,
        )

        OutlinedTextContent(
            modifier = Modifier.align(BiasAlignment(0.9f, -0.71f)),
            text = stringResource(R.string.super_pass_free),
            style = TextStyle(
                color = SelmenixColorsLocal.current.selmenixPurple,
                fontSize = 16.sp,
                fontFamily = SelmenixFontFamily,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic
            ),
            outlineColor = Color(0xFF4E0070),
            outlineWidth = 2
        )

        // Centered over the covered gift and larger (24sp, outline width 4) than the corner label,
        // so it stands out as the card's main text.
        OutlinedTextContent(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.super_pass_unlocked),
            style = TextStyle(
                color = SelmenixColorsLocal.current.selmenixPurple,
                fontSize = 24.sp,
                fontFamily = SelmenixFontFamily,
                fontWeight = FontWeight.Bold,
                fontStyle = FontStyle.Italic
            ),
            outlineColor = Color(0xFF250A65),
            outlineWidth = 4
        )
    }
}
