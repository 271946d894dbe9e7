/*
 * Shows a shop banner that offers three bag tiers side by side and reports which tier the user
 * taps. ShopBanner fires onDisplayed when it enters composition. It places ShopBannerContent in
 * the extra slot of BannerCard, with a title and subtitle from string resources. ShopBannerContent
 * lays out state.first, second and third as equal-width BagPromoButton cells and sends the tapped
 * tier's metadata.id to one shared onClick. The single state.highlighted flag turns the dimmed
 * border on or off for all three cells together.
 */
package app.shop6

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.modifier.brushBackground
import app.sections.Section
import app.ui.common.addDimmedBorder
import app.ui.screens.BannerContent as BannerCard
import app.ui.card.clickable
import com.selmenix.squad.R

@Composable
fun ShopBanner(
    modifier: Modifier = Modifier,
    state: Section.BagsSection,
    onClick: (String) -> Unit,
    onDisplayed: () -> Unit,
) {
    // Keyed on Unit, so onDisplayed runs once each time the banner enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        onDisplayed()
    }
    // The content gets fillMaxSize, so the three buttons fill whatever space the extra slot gives
    // them.
    BannerCard(
        modifier = modifier,
        title = stringResource(id = R.string.shop_boxes_title),
        subtitle = stringResource(id = R.string.shop_boxes_subtitle),
        extra = {
            ShopBannerContent(
                modifier = Modifier.fillMaxSize(),
                state = state,
                onClick = onClick,
            )
        }
    )
}

/**
 * Can be used on its own without the display callback; it reads only the three tiers and the
 * highlighted flag from state.
 */
@Composable
fun ShopBannerContent(
    modifier: Modifier = Modifier,
    state: Section.BagsSection,
    onClick: (String) -> Unit,
) {
    // Weights total 105 + 5 + 105 + 5 + 105 = 325, so each button takes 105/325 (about 32%) of the
    // row width and each gap takes 5/325 (about 1.5%).
    Row(
        modifier = modifier,
    ) {
        // All three buttons differ only in their tier. Both the clickable modifier and the
        // button's own onClick report that tier's metadata.id.
        BagPromoButton(
            modifier = Modifier
                .fillMaxHeight()
                .weight(105f)
                .clickable(
                    tag = state.first.metadata.id,
                    onClick = { onClick(state.first.metadata.id) },
                )
                .addDimmedBorder(enabled = state.highlighted)
                .brushBackground(
                    shape = RoundedCornerShape(16.dp),
                    brush = arrayOf(
                        Color(0xFF580081),
                        Color(0xFF3D0470),
                    ),
                ),
            state = state.first,
            onClick = { onClick(state.first.metadata.id) },
        )
        // The gap between the first and second tiers scales with the row width rather than being a
        // fixed dp size.
        Spacer(Modifier.weight(5f))
        BagPromoButton(
            modifier = Modifier
                .fillMaxHeight()
                .weight(105f)
                .clickable(
                    tag = state.second.metadata.id,
                    onClick = { onClick(state.second.metadata.id) },
                )
                .addDimmedBorder(enabled = state.highlighted)
                .brushBackground(
                    shape = RoundedCornerShape(16.dp),
                    brush = arrayOf(
                        Color(0xFF580081),
                        Color(0xFF3D0470),
                    ),
                ),
            state = state.second,
            onClick = { onClick(state.second.metadata.id) },
        )
        Spacer(Modifier.weight(5f))
        // Third tier; its styling matches the other two, so the cells look alike apart from their
        // contents.
        BagPromoButton(
            modifier = Modifier
                .fillMaxHeight()
                .weight(105f)
                .clickable(
                    tag = state.third.metadata.id,
                    onClick = { onClick(state.third.metadata.id) },
                )
                .addDimmedBorder(enabled = state.highlighted)
                .brushBackground(
                    shape = RoundedCornerShape(16.dp),
                    brush = arrayOf(
                        Color(0xFF580081),
                        Color(0xFF3D0470),
                    ),
                ),
            state = state.third,
            onClick = { onClick(state.third.metadata.id) },
        )
    }
}
