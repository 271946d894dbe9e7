/*
 * Builds a subscription sheet in Compose: a row of product cards, a purchase button and a restore
 * link. SubscriptionContent hands the products and the item callback to ProductList, which lays
 * out one ProductCard per item. Each card draws its body through LoadingOverlay and, when a save
 * text is present, a SubscriptionLabel badge over its top edge. Data flows down from each
 * SelvaTiaProductState (selected, isLoading, title, price, description, save), and taps flow back
 * up as the product's type through onItemClick.
 */
package club.zalvafen

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.AppButton
import button.ButtonCorners
import button.ButtonStyle
import com.selmenix.squad.R
import kotlin.Unit
import androidx.compose.material3.Text as AppText
import app.theme.AppFontFamily
import app.media.surface

/**
 * The selected flag is passed to the button as isLoading, so the button shows its loading state
 * while it is true. Every callback defaults to a no-op, so a caller that omits one gets a control
 * that does nothing when tapped.
 */
@Composable
fun SubscriptionContent(
    modifier: Modifier,
    products: List<SelvaTiaProductState>,
    selected: Boolean,
    onItemClick: (SelvaTiaSelection) -> Unit = { },
    onClick: () -> Unit = { },
    onRestore: () -> Unit = { },
) {
    // This is zero when no navigation bar is shown, which leaves the closing spacer at 8dp.
    val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // The background rounds only the top corners, but the border rounds all four. Its gradient
    // fades to transparent, so the border is visible mostly along the top. Padding comes after
    // background and border, so those two cover the full area while the content sits 24dp inside.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xFF171C32), RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .border(
                width = 1.dp,
                brush = Brush.verticalGradient(listOf(Color(0xFF5C5C81), Color.Transparent)),
                shape = RoundedCornerShape(24.dp)
            )
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProductList(
            modifier = Modifier.fillMaxWidth(),
            items = products,
            onItemClick = onItemClick
        )

        Spacer(modifier = Modifier.height(16.dp))

        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            style = ButtonStyle.primary(ButtonCorners(8.dp, 8.dp, 8.dp, 8.dp)),
            text = stringResource(R.string.club_dortazo_cta),
            isLoading = selected,
            onClick = onClick
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.club_dortazo_restore_cta),
            modifier = Modifier.clickable(onClick = onRestore),
            style = TextStyle(
                color = Color(0xFFA39DD3),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily
            )
        )

        // Keeps the last item clear of the navigation bar.
        Spacer(modifier = Modifier.height(bottomInset + 8.dp))
    }
}

/**
 * The overlay fills the lower 89.5% of the box and the badge is pinned to the top. The badge
 * therefore straddles the card's upper edge.
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    state: SelvaTiaProductState,
    onClick: () -> Unit,
) {
    // The border is always drawn at 2dp. Only its alpha animates, so selection fades in and out
    // instead of snapping.
    val borderAlpha by animateFloatAsState(
        targetValue = if (state.selected) 1f else 0f,
        label = "borderAlpha"
    )
    Box(
        modifier = modifier
    ) {
        // Example: a card 111dp wide is 104.7dp tall. The overlay then takes about 93.7dp, leaving
        // about 11dp above it for the badge to overhang. The click area is the overlay's surface,
        // not the whole box.
        LoadingOverlay(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.895f)
                .surface(
                    shape = RoundedCornerShape(8.dp),
                    color = Color(0xFF28294F),
                    border = BorderStroke(2.dp, Color(0xFFB5B0DD).copy(alpha = borderAlpha))
                )
                .clickable(onClick = onClick)
                .align(Alignment.BottomCenter),
            visible = state.isLoading,
            title = state.title,
            price = state.price,
            description = state.description
        )

        // Copying the value into a local val lets Kotlin smart-cast it to non-null inside the if.
        val save = state.save
        if (save != null) {
            // Example: on a card 111dp wide, the badge is 0.802 × 111 ≈ 89dp wide and 89 / 4.45 =
            // 20dp tall. Its outer and inner colours both switch with selection.
            val isSelected = state.selected
            // The outer surface shows through the 1dp top padding as the badge's edge.
            SubscriptionLabel(
                modifier = Modifier
                    .fillMaxWidth(0.802f)
                    .aspectRatio(4.45f)
                    .surface(
                        shape = RoundedCornerShape(4.dp),
                        color = Color(if (isSelected) 0xFF9542FF else 0xFFE2DFF9)
                    )
                    .padding(top = 1.dp)
                    .surface(
                        shape = RoundedCornerShape(4.dp),
                        color = Color(if (isSelected) 0xFF6B28E6 else 0xFFC5C3EF)
                    )
                    .padding(horizontal = 6.dp)
                    .align(Alignment.TopCenter),
                text = save,
                color = if (isSelected) Color.White else Color(0xFF171C32)
            )
        }
    }
}

/**
 * The caller's modifier goes on the Crossfade, so the size, surface, border and click handling
 * hold in both the loading and the content state. Only the inner content fades.
 */
@Composable
fun LoadingOverlay(
    modifier: Modifier = Modifier,
    visible: Boolean,
    title: String,
    price: String,
    description: String,
) {
    Crossfade(
        targetState = visible,
        modifier = modifier,
        label = "loading_transition",
    ) { loading ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            if (loading) {
                // The spinner is square, and its width is 30% of the overlay's width.
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth(0.3f)
                        .aspectRatio(1f),
                    color = Color(0xFFC5C3EF),
                    strokeWidth = 2.dp,
                    strokeCap = StrokeCap.Round
                )
            } else {
                // The column is 0.802 of the overlay's width, the same ratio as the badge, so text
                // and badge line up. Spacer weights of 18, 8, 8, 4 and 16 (54 in total) share out
                // the height left after the texts and dividers. Example: with 54dp spare, the gap
                // above the title is 18dp and the gap at the bottom is 16dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.802f)
                        .fillMaxHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.weight(18f))
                    // With maxLines = 1 and the default overflow, a long title is clipped to one
                    // line rather than wrapping.
                    AppText(
                        text = title,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFontFamily
                        ),
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.weight(8f))
                    // Two 1dp dividers in different colours are stacked to form a 2dp two-tone
                    // rule.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = Color(0xFF171C32)
                    )
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = Color(0xFF373863)
                    )
                    Spacer(modifier = Modifier.weight(8f))
                    AppText(
                        text = price,
                        style = TextStyle(
                            color = Color(0xFFC5C3EF),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFontFamily
                        ),
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.weight(4f))
                    AppText(
                        text = description,
                        style = TextStyle(
                            color = Color(0xFFC5C3EF),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFontFamily
                        ),
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.weight(16f))
                }
            }
        }
    }
}

/**
 * Cards have weight 111 and gaps weight 8, with gaps placed only between items. Example: three
 * items in a 349dp row give 111dp cards and 8dp gaps, and each card is 111 / 1.06 ≈ 104.7dp tall.
 * An empty list gives an empty Row.
 */
@Composable
fun ProductList(
    modifier: Modifier = Modifier,
    items: List<SelvaTiaProductState>,
    onItemClick: (SelvaTiaSelection) -> Unit,
) {
    Row(modifier = modifier) {
        items.forEachIndexed { index, product ->
            if (index > 0) Spacer(modifier = Modifier.weight(8f))
            // A tap reports the product's type rather than its index. Any selection change must
            // come back through new states passed in from the caller.
            ProductCard(
                modifier = Modifier
                    .weight(111f)
                    .aspectRatio(1.06f),
                state = product,
                onClick = { onItemClick(product.type) }
            )
        }
    }
}

/**
 * Centres one line of text in a box whose size and surfaces the caller sets through the modifier.
 * The text colour is also supplied by the caller.
 */
@Composable
fun SubscriptionLabel(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = text,
            style = TextStyle(
                color = color,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily
            ),
            maxLines = 1
        )
    }
}
