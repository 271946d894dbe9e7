/*
 * Turns a list of ScreenState values into rows of a lazy list, then adds one footer spacer row
 * after them. Each row is drawn according to its ScreenState variant. The text and stake callbacks
 * pass straight through to every GameScreen row, and onItemClick is used only by the header row.
 * selectedIndex drives two things: the drawBehind painter on every row, and the tint of date
 * sections and of the footer. Because this is a LazyListScope extension, it has to be called from
 * inside a lazy list's content block.
 */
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
import navigation.Destination
import app.experiment.state.ExperimentCard
import games.ui.state.ScreenState
import ui.autosize.SpacerHeight as VerticalGap
import app.ui4.backgroundIf
import app.theme.BaseTextStyle
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight

/**
 * The list always holds items.size rows plus one footer. A null selectedIndex means nothing is
 * selected: every date section then gets the lighter tint and the footer gets no background.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.BetListContent(
    items: List<ScreenState>,
    selectedIndex: Int?,
    onPrimaryTextChange: (String) -> Unit,
    onSecondaryTextChange: (String) -> Unit,
    onTertiaryTextChange: (String) -> Unit,
    onActionTextChange: (String) -> Unit,
    onItemClick: (Destination) -> Unit,
    showFooter: Boolean,
) {
    // Rows are keyed through GameLabelProvider built from the same list. animateItem animates row
    // placement by key, and LazyColumn rejects duplicate keys, so each key must be unique within
    // items.
    items(
        count = items.size,
        key = GameLabelProvider(items),
    ) { index ->
        Box(
            modifier = Modifier
                .animateItem()
                .drawBehind(remember(index, selectedIndex) { ProgressRingDrawer(index, selectedIndex) })
                .padding(horizontal = 16.dp)
        ) {
            // A date section row is tinted by where it sits relative to the selection, and only
            // rows strictly after it take 0xFFC7C3E3. For example, with selectedIndex = 2, index 3
            // gets 0xFFC7C3E3 while index 2 and index 1 get 0xFFE9DCE5.
            when (val item = items[index]) {
                is ScreenState.DateSection -> Box(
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
                    // The label colour is fixed and does not change with the background tint.
                    Text(
                        text = item.text,
                        style = BaseTextStyle
                            .withFontWeight(FontWeight.SemiBold)
                            .withFontSize(14.sp)
                            .withColor(Color(0xFF200E51)),
                    )
                }

                // The loading row gets no bottom padding, unlike the other content rows.
                ScreenState.LoadingModel -> MatchOdds(modifier = Modifier.fillMaxWidth())

                is ScreenState.LiveModel -> LiveGamesSection(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    leagueGamesId = item.liveGames,
                )

                is ScreenState.GameItem -> GameScreen(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    id = item.regionGameId,
                    onClickStake = onPrimaryTextChange,
                    onCancel = onSecondaryTextChange,
                    onBack = onTertiaryTextChange,
                    onDismiss = onActionTextChange
                )

                is ScreenState.GameRegionModel -> GameScreen(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    id = item.gameRegion.id,
                    onClickStake = onPrimaryTextChange,
                    onCancel = onSecondaryTextChange,
                    onBack = onTertiaryTextChange,
                    onDismiss = onActionTextChange
                )

                // The lambda is remembered on onItemClick, so ClubUnlockContent receives the same
                // instance until the callback changes. A click always navigates to
                // Destination.BetLimit.
                ScreenState.HeaderItem -> ClubUnlockContent(
                    modifier = Modifier.padding(bottom = 8.dp),
                    onClick = remember(onItemClick) { { onItemClick(Destination.BetLimit) } }
                )

                is ScreenState.NewsBanner -> Column {
                    // News banners are spaced by a 12 dp gap rather than the 8 dp bottom padding
                    // the other rows use.
                    ExperimentCard(modifier = Modifier, state = item.state)
                    VerticalGap(height = 12.dp)
                }

                // An empty model still takes a list slot, keeping its key, its horizontal padding
                // and its drawBehind painter.
                ScreenState.EmptyModel -> {}
            }
        }
    }

    // The footer item has no key and always comes after the content rows.
    item {
        // animateContentSize makes the spacer grow or shrink smoothly between 0 dp and 70 dp when
        // showFooter flips.
        Box(modifier = Modifier.animateContentSize()) {
            VerticalGap(
                modifier = Modifier.backgroundIf(selectedIndex != null, Color(0xFFDBD7F5)),
                height = if (showFooter) 70.dp else 0.dp
            )
        }
    }
}
