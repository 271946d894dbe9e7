package app.games.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import club.zenvinex.Destination
import app.experiment.state.ExperimentCard
import games.ui.state.BetListItem
import ui.autosize.SpacerHeight as VerticalGap
import app.ui4.backgroundIf
import app.theme.BaseTextStyle
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight
import ui.autosize.SpacerWidth

/**
 * Emits one lazy row per item, then one footer row. Rows after selectedIndex are styled
 * differently, and a null selectedIndex means no row is selected.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.BetListContent(
    items: List<BetListItem>,
    selectedIndex: Int?,
    onPrimaryTextChange: (String) -> Unit,
    onSecondaryTextChange: (String) -> Unit,
    onTertiaryTextChange: (String) -> Unit,
    onActionTextChange: (String) -> Unit,
    onItemClick: (Destination) -> Unit,
    showFooter: Boolean,
) {
    // Lazy list keys must be unique across items. Stable keys let animateItemPlacement move a row
    // with its item. The indicator drawer is rebuilt only when index or selectedIndex changes.
    items(
        count = items.size,
        key = GameLabelProvider(items),
    ) { index ->
        Box(
            modifier = Modifier
                .animateItemPlacement()
                .drawBehind(remember(index, selectedIndex) { ItemIndicatorDrawer(index, selectedIndex) })
                .padding(horizontal = 16.dp)
        ) {
            // A label after the selected row gets the first background color. With no selection,
            // every label gets the second.
            when (val item = items[index]) {
                is BetListItem.Label -> Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                        .background(
                            color = if (selectedIndex != null && index > selectedIndex) Color(0xFFC7C3E3) else Color(0xFFE9DCE5),
                            shape = RoundedCornerShape(8.dp),
                        )
                        .padding(vertical = 4.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = item.text,
                        style = BaseTextStyle
                            .withFontWeight(FontWeight.SemiBold)
                            .withFontSize(14.sp)
                            .withColor(Color(0xFF200E51)),
                    )
                }

                // Odds and ClubUnlock are matched by equality, not by type, so each is a single
                // instance.
                BetListItem.Odds -> MatchOdds(modifier = Modifier.fillMaxWidth())

                is BetListItem.LiveGames -> LiveGamesSection(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    games = item.games,
                )

                is BetListItem.Game -> GameScreen(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    gameId = item.gameId,
                    onPrimaryTextChange = onPrimaryTextChange,
                    onSecondaryTextChange = onSecondaryTextChange,
                    onTertiaryTextChange = onTertiaryTextChange,
                    onActionTextChange = onActionTextChange
                )

                is BetListItem.Gap -> SpacerWidth(modifier = Modifier.padding(bottom = 8.dp), width = item.width)

                // The click action is kept across recompositions until onItemClick changes.
                BetListItem.ClubUnlock -> ClubUnlockContent(
                    modifier = Modifier.padding(bottom = 8.dp),
                    onItemClick = remember(onItemClick) { ClubUnlockClickAction(onItemClick) }
                )

                is BetListItem.Experiment -> Column {
                    // This row has no 8 dp bottom padding. Its 12 dp gap below stands in for it.
                    ExperimentCard(modifier = Modifier, variant = item.variant)
                    VerticalGap(height = 12.dp)
                }

                is BetListItem.Blank -> {}
            }
        }
    }

    // The footer row is always emitted. At 0 dp it takes no space, and animateContentSize animates
    // changes of showFooter.
    item {
        Box(modifier = Modifier.animateContentSize()) {
            // Tinted only while a row is selected.
            VerticalGap(
                modifier = Modifier.backgroundIf(selectedIndex != null, Color(0xFFDBD7F5)),
                height = if (showFooter) 70.dp else 0.dp
            )
        }
    }
}
