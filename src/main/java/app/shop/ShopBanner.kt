/*
 * Builds the collection banner as one Row whose width is shared out by weight. The slots are an
 * 18-weight lead spacer, a 176-weight text column, a 16-weight gap and a 136-weight slot drawn by
 * renderAssets. The text column stacks the description above a row holding the see-all label and
 * the exclusive-assets caption. onClick reaches only the label's click modifier, and both texts
 * share the same white-gradient style.
 */
package app.shop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.CollectionBannerUi
import app.button.PendingLabel
import app.ui.card.CardModifiers
import app.theme.AppFontFamily
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.selmenix.squad.R

/**
 * Renders the Collection Banner.
 *
 * Splits the banner into a left column (description, "See All" button and
 * exclusive-assets caption) and a right column with the [renderAssets] gallery.
 *
 * @param modifier          The modifier to apply to the root Row.
 * @param state             The produced state for the banner.
 * @param onClick           The callback triggered when the button is clicked.
 */
@Composable
fun renderBanner(
    modifier: Modifier = Modifier,
    state: CollectionBannerUi,
    onClick: () -> Unit,
) {
    // Weights total 346, so in a 346.dp-wide Row the text column gets 176.dp and the gallery slot
    // 136.dp. The spacers' share likewise stays fixed whatever the content.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(Modifier.weight(18f))
        Column(
            modifier = Modifier.weight(176f).padding(bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This spacer and the one after the description split any leftover Column height
            // equally. That places the description midway between the top and the button row
            // instead of pinning it to either.
            Spacer(Modifier.weight(1f))
            // maxLines = 3 with the default overflow clips extra lines rather than ellipsizing
            // them. The brush runs white, 75% white, white from top to bottom, dimming the middle
            // of the text block.
            Text(
                text = state.description,
                maxLines = 3,
                style = TextStyle(
                    brush = Brush.verticalGradient(
                        listOf(Color.White, Color.White.copy(alpha = 0.75f), Color.White)
                    ),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = AppFontFamily,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            Spacer(Modifier.weight(1f))
            // The label box is 34.dp tall, and aspectRatio 2.09 makes it about 71.1.dp wide. The
            // rounded clip is applied to that box before the modifier is handed to
            // CardModifiers.clickable.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // "See All" button
                PendingLabel(
                    modifier = CardModifiers.clickable(
                        modifier = Modifier.height(34.dp).aspectRatio(2.09f).clip(RoundedCornerShape(8.dp)),
                        cardId = "collection_banner_button",
                        onClick = onClick,
                    ),
                    text = stringResource(R.string.shop_see_all),
                )
                Spacer(Modifier.width(8.dp))
                // fillMaxWidth takes only the width left after the label and the 8.dp spacer,
                // because the Row measures these unweighted children in order. alpha 0.6 stacks on
                // the gradient, so the caption's middle is drawn at about 0.45 opacity (0.6 ×
                // 0.75). The count is passed as the string resource's format argument.
                Text(
                    text = stringResource(R.string.shop_assets_exclusive, state.exclusiveAssets),
                    modifier = Modifier.fillMaxWidth().alpha(0.6f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = TextStyle(
                        brush = Brush.verticalGradient(
                            listOf(Color.White, Color.White.copy(alpha = 0.75f), Color.White)
                        ),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = AppFontFamily,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
            }
        }
        Spacer(Modifier.weight(16f))
        // scale and offset change only where the gallery is drawn, not the 136-weight slot the Row
        // measures. At 1.61 the drawn gallery is about 219 weight units wide (136 × 1.61), so it
        // spills past its slot, and the 27.dp offset pushes it further right.
        renderAssets(
            modifier = Modifier.weight(136f).fillMaxHeight().scale(1.61f, 1.61f).offset(x = 27.dp),
            assets = state.assets,
        )
    }
}
