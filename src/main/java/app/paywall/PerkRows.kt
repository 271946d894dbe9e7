/*
 * Renders a horizontally scrolling strip of reward cards, one fixed-width card for each entry in
 * the list. PerkRow hands each RewardSummaryUi to PerkItemCard, which layers the icon, quantity
 * and title inside a single Box. The caller can pass its own LazyListState to read or drive the
 * scroll position. Otherwise a state is remembered for this composition.
 */
package app.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation2.OutlinedTextContent
import app.season.ui.RewardSummaryUi
import app.theme.AppFontFamily
import app.theme.LocalAppColors

/**
 * With the default empty list the row composes no cards.
 */
@Composable
fun PerkRow(
    modifier: Modifier = Modifier, state: LazyListState = rememberLazyListState(),
    perks: List<RewardSummaryUi> = emptyList()
) {
    LazyRow(
        modifier,
        state,
        horizontalArrangement = Arrangement.spacedBy(7.dp)
    ) {
        // No key is passed, so each card is identified by its position in perks rather than by its
        // content.
        items(perks) {
            // Every card is 55 dp wide, and the 7 dp spacing sits only between cards. For example,
            // four perks span 4 × 55 + 3 × 7 = 241 dp.
            PerkItemCard(modifier = Modifier.width(55.dp), item = it)
        }
    }
}

/**
 * Box draws its children in declaration order, so where they overlap the quantity paints over the
 * icon and the title paints over both.
 */
@Composable
fun PerkItemCard(modifier: Modifier = Modifier, item: RewardSummaryUi = RewardSummaryUi()) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // The icon takes 51.5% of the card width, about 28 dp in a 55 dp card, centred at the top.
        // Its null content description leaves it unlabelled for accessibility.
        Image(
            painter = painterResource(item.iconRes),
            null,
            modifier = Modifier
                .fillMaxWidth(fraction = .515f)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.Crop
        )
        // The quantity is centred in the card in white, extra-bold italic 20 sp text, with a 6 dp
        // outline in a fixed dark colour.
        OutlinedTextContent(
            modifier = Modifier.align(Alignment.Center),
            item.quantity,
            TextStyle(
                LocalAppColors.current.white,
                20.sp,
                FontWeight.W800,
                FontStyle.Italic,
                fontFamily = AppFontFamily
            ),
            3,
            outlinedColor = Color(0xFF200D3C),
            outlinedWidth = 6.dp
        )
        // The title is anchored to the bottom and ellipsized after three lines. Its fill is a
        // vertical gradient running through three colours from top to bottom.
        Text(
            item.title,
            Modifier.align(Alignment.BottomCenter),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyle(
                Brush.verticalGradient(
                    listOf(Color(0xFFF6BDFF), Color(0xFFBDDFFF), Color(0xFFFFFFFF))
                ),
                fontSize = 13.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center
            )
        )
    }
}
