/*
 * Draws one shop box card from a ShopBranodorBoxUiState: a 250dp rounded purple-gradient tile with
 * an avatar row near the top, an optional countdown chip in the top-left corner, and the title
 * above a price bar at the bottom. The state alone decides whether the tile reacts to taps and
 * whether the bar shows a spinner or the price badge, so callers change the card only by passing a
 * new state. Beside it sits a lazily built list of four sample states covering coin, diamond,
 * real-money and club-styled boxes.
 */
package app.branodor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar4.AvatarRow
import app.rarity.AssetRarity
import app.shop5.PriceOption
import app.shop5.renderBadge
import app.theme.AppFonts
import app.ui.chip.SimpleChip
import com.selmenix.squad.R

// Sample box states
val sampleBoxes by lazy { listOf(
    ShopBranodorBoxUiState(
        endDate = "9h 12min",
        title = "Ramboot Camp",
        subcategories = listOf(
            BranodorCategoryItemUiState(rarity = AssetRarity.Basics, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Basics, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Rare, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Rare, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Basics, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Rare, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Legendary, url = ""),
        ),
        price = PriceOption.CoinsPrice(100)
    ),
    ShopBranodorBoxUiState(
        title = "Ramboot Camp Ramboot Camp",
        subcategories = listOf(
            BranodorCategoryItemUiState(rarity = AssetRarity.Basics, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Basics, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Rare, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Legendary, url = ""),
        ),
        price = PriceOption.DiamondsPrice(100)
    ),
    ShopBranodorBoxUiState(
        title = "Ramboot Camp",
        subcategories = listOf(
            BranodorCategoryItemUiState(rarity = AssetRarity.Basics, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Basics, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Rare, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Legendary, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Basics, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Rare, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Rare, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Basics, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Rare, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Legendary, url = ""),
        ),
        price = PriceOption.RealMoneyPrice("€3.49")
    ),
    ShopBranodorBoxUiState(
        title = "Dans le club",
        subcategories = listOf(
            BranodorCategoryItemUiState(rarity = AssetRarity.Basics, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Basics, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Rare, url = ""),
            BranodorCategoryItemUiState(rarity = AssetRarity.Rare, url = ""),
        ),
        price = PriceOption.CoinsPrice(100),
        isClub = true
    )
)}

/**
 * Taps report state.boxId through onClick; the default onClick does nothing, so a card built
 * without a handler still renders and quietly absorbs taps when it is clickable.
 */
@Composable
fun ShopBranodorBox(
    modifier: Modifier = Modifier,
    state: ShopBranodorBoxUiState,
    onClick: (boxId: String) -> Unit = {}
) {
    // clip comes before background so the gradient is cut to the 16dp rounded corners, and the tap
    // modifier is appended last through then, so it covers the whole clipped tile.
    Box(
        modifier = modifier
            .height(250.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF3D0470),
                        Color(0xFF580081)
                    )
                )
            )
            .then(
                when {
                    // A tile is tappable only while it is not loading and its price is not
                    // UnlockPrice; ShopBranodorBoxUiStateMapper gives featured bundles
                    // UnlockPrice, so those tiles, and any tile mid-load, ignore taps.
                    !state.isLoading && state.price != PriceOption.UnlockPrice -> {
                        // composed lets the modifier chain call remember, so the
                        // MutableInteractionSource survives recomposition instead of being
                        // recreated each time the chain is rebuilt.
                        Modifier.composed {
                            // indication = null removes the press ripple while the tap itself
                            // still fires.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // The id comes from the state captured at this composition, so a
                                // tile recomposed with a new state reports the new id.
                                onClick(state.boxId)
                            }
                        }
                    }

                    else -> {
                        // An empty Modifier leaves the chain unchanged, giving a tile with no
                        // click handling at all rather than a disabled one.
                        Modifier
                    }
                }
            )
    ) {

        // Background
        AvatarRow(
            items = state.assets,
            modifier = Modifier
                .align(BiasAlignment(0f, -0.8f))
                .size(76.dp),
            avatarResourceId = R.drawable.bg_shop_branodor,
            contentScale = ContentScale.Crop
        )

        // Content
        state.endDate?.let { endDate ->
            SimpleChip(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                backgroundColor = Color(0xFF33126B),
                text = endDate,
                contentColor = Color(0xFFFF17CC),
                iconRes = R.drawable.ic_timer_urgent_small
            )
        }

        // Aligned to BottomCenter of the 250dp tile, the title and price bar sit below the avatar
        // row, which is biased up to -0.8 on the vertical axis.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            // The 12sp semibold title has 16dp side padding and no line limit, so a long title
            // such as the doubled sample name can wrap onto more lines and make the column taller.
            Text(
                text = state.title,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.titleFont,
                    textAlign = TextAlign.Center
                )
            )

            // 8dp separates the title from the 36dp price bar, whose colour switches to the darker
            // club shade when isClub is true.
            Spacer(modifier = Modifier.height(8.dp))

            // Price bar: a loading indicator while loading, the price otherwise
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .background(Color(if (state.isClub) 0xFF171C32 else 0xFF8D2BD0)),
                contentAlignment = Alignment.Center
            ) {
                // The fully qualified call selects the plain AnimatedVisibility; an unqualified
                // call here would resolve to the ColumnScope extension through the enclosing
                // Column's implicit receiver.
                androidx.compose.animation.AnimatedVisibility(
                    visible = state.isLoading,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Both visibility blocks share the centred Box, so when isLoading flips the
                    // spinner fades out while the badge fades in, and the two briefly overlap.
                    CircularProgressIndicator()
                }

                // visible is the exact negation of the first block's, so once the animations
                // settle exactly one of spinner or badge is shown.
                androidx.compose.animation.AnimatedVisibility(
                    visible = !state.isLoading,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // renderBadge receives the PriceOption unchanged, so coins, diamonds, real
                    // money, free and unlock prices are all drawn by it rather than here.
                    renderBadge(type = state.price)
                }
            }
        }

    }
}
