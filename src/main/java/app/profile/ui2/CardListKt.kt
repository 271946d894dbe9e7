/*
 * Renders a profile screen as one lazily composed vertical list and turns each ProfileItem variant
 * into its own row or, for a set of cards, into a grid section. Items are visited in list order
 * inside the LazyColumn builder, so the rows appear in the same order as the input. Card clicks
 * and the empty-state action are handed straight through as callbacks, and the scroll position
 * lives in the LazyListState that is passed in or remembered here.
 */
package app.profile.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.ProfileItem
import app.card.ui.CardUiState
import app.ui.grid.gridItems

@Composable
fun CardList(
    modifier: Modifier = Modifier,
    items: List<ProfileItem>,
    state: LazyListState = rememberLazyListState(),
    onCardClick: (CardUiState.CardMetadata) -> Unit = {},
    onEmptyAction: () -> Unit = {}
) {
    // Padding taken from the navigation bar insets keeps the last rows from ending up under the
    // system navigation bar when the list is scrolled to the end.
    val contentPadding = WindowInsets.navigationBars.asPaddingValues()
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding
    ) {
        items.forEach { profileItem ->
            when (profileItem) {
                is ProfileItem.SplitRow -> {
                    // No key is given, so this row is identified only by its position in the list.
                    item {
                        ProfileSplitRow(
                            modifier = Modifier
                                .padding(vertical = 16.dp)
                                .padding(horizontal = 20.dp),
                            state = profileItem
                        )
                    }
                }

                is ProfileItem.Details -> {
                    // Lazy list keys must be unique, so two Details items with equal hash codes
                    // would collide here.
                    item(key = profileItem.hashCode()) {
                        ProfileDetails(
                            modifier = Modifier
                                .padding(start = 20.dp, top = 12.dp, bottom = 12.dp),
                            state = profileItem
                        )
                    }
                }

                is ProfileItem.Header -> {
                    item {
                        ProfileHeader(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 24.dp),
                            state = profileItem
                        )
                    }
                }

                // Empty is matched by equality rather than by type, so it matches a single shared
                // instance.
                ProfileItem.Empty -> {
                    item { AnimatedValue(modifier = Modifier, onEmptyAction) }
                }

                is ProfileItem.Cards -> {
                    // The modifier, arrangement and content below are built once per Cards item
                    // and are shared by every card cell in that grid section.
                    val cardModifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                    val arrangement = Arrangement.spacedBy(8.dp, Alignment.Start)
                    // The click callback is captured here, so every cell in this section reports
                    // taps through the same onCardClick.
                    val cardContent = BrushBackgroundKt(onCardClick)
                    // Four cards per row
                    gridItems(
                        profileItem.cards,
                        4,
                        cardModifier,
                        20.dp,
                        arrangement,
                        { card -> card.hashCode() },
                        cardContent
                    )
                }
            }
        }
    }
}
