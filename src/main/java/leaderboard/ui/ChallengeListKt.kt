/*
 * Builds a lazily composed column of competition entries between caller-supplied header and footer
 * slots, picking a layout for each CompetitionListItem variant: leaderboard rows, a horizontal
 * strip of reward cards, section titles with an optional info icon, preset competition rows, or
 * nothing for placeholders. Clicks leave only through callbacks: ids through onclickItem, preset
 * selections through onClickPreset, and the info icon through onClickInfoButton via the
 * ripple-free ClickableComposed modifier.
 */
package leaderboard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.leaderboard2.CompetitionListItem
import app.leaderboard2.BannerType
import app.leaderboard.ui.RewardsCard.RewardsContent
import app.leaderboard.ui2.LeaderboardListItem
import app.challenge.badge.DranoVioBadge
import app.theme.AppTextStyles
import ui.autosize.RowSpacer as WeightSpacer
import app.media.placeholder
import com.selmenix.squad.R
import androidx.compose.ui.graphics.Color

@Composable
fun ChallengeList(
    modifier: Modifier,
    challenges: List<CompetitionListItem>,
    headerContent: @Composable () -> Unit = {},
    footerContent: @Composable () -> Unit = {},
    onclickItem: (String) -> Unit,
    onClickInfoButton: () -> Unit,
    onClickPreset: (String) -> Unit = {},
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Header and footer are always their own items, even when challenges is empty.
        item {
            headerContent()
        }
        // Each key is built from the entry at that index. Challenge and SectionHeader keys include
        // isLoading, and Featured keys include ids, so a change there gives the item a new key and
        // Compose treats it as a new item, dropping its remembered state.
        items(
            count = challenges.count(),
            // Keys start with the index so they stay unique
            key = {
                when (val item = challenges[it]) {
                    is CompetitionListItem.Challenge -> "$it Leaderboard ${item.isLoading}"
                    is CompetitionListItem.Featured -> "$it Leaderboard Featured ${item.ids}"
                    is CompetitionListItem.SectionHeader -> "$it Leaderboard Header ${item.isLoading}"
                    is CompetitionListItem.DranoVioCompetition -> "$it DranoVioCompetition"
                    CompetitionListItem.Placeholder -> "$it Loading"
                }
            }) {
            when (val item = challenges[it]) {
                is CompetitionListItem.Challenge -> {
                    // Clicking the row reports the challenge's id, not its index.
                    LeaderboardListItem(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                        challenge = item,
                        content = {
                            when (val image = item.bannerType) {
                                is BannerType.Badge -> {
                                    // Only a Badge banner fills the content slot; any other banner
                                    // type leaves it empty.
                                    DranoVioBadge(
                                        modifier = Modifier.fillMaxSize(),
                                        asset = image.asset,
                                        fontSize = 50.sp,
                                        isLoading = item.isLoading,
                                        progressColor = Color.White
                                    )
                                }
                                else -> {}
                            }
                        },
                        onClick = {
                            onclickItem(item.id)
                        })
                }
                is CompetitionListItem.Featured -> {
                    // The 12dp start inset lines the first card up with the 12dp horizontal
                    // padding of the other rows.
                    LazyRow(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp)) {
                        // One card per entry of ids, each passed as the RewardsContent state;
                        // selections go straight to onclickItem.
                        for (competition in item.ids) {
                            item {
                                RewardsContent(
                                    modifier = Modifier
                                        .fillParentMaxWidth(
                                            if (item.ids.size == 1) {
                                                // A lone card takes the full width of the row's
                                                // viewport. With two or more cards, each takes 95%,
                                                // so in a 400dp-wide row a card is 380dp and part of
                                                // the next one stays visible.
                                                1.0f
                                            } else {
                                                0.95f
                                            }
                                        )
                                        .padding(
                                            start = 0.dp,
                                            end = if (item.ids.size == 1) {
                                                // The end gap follows the same split: 12dp after a
                                                // lone card, 8dp between cards when there are
                                                // several.
                                                12.dp
                                            } else {
                                                8.dp
                                            }
                                        ),
                                    state = competition,
                                    onSelect = onclickItem)
                            }
                        }
                    }
                }
                is CompetitionListItem.SectionHeader -> {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, end = 12.dp, top = 24.dp, bottom = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically) {
                        // The title shows the placeholder treatment while the header is loading.
                        Text(
                            item.title,
                            modifier = Modifier.placeholder(item.isLoading),
                            style = AppTextStyles.titleTextStyle,
                        )

                        WeightSpacer()

                        // Drawn only when the header asks for it, with no content description.
                        if (item.hasInfoButton) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_info_buttton),
                                contentDescription = null,
                                modifier = Modifier.ClickableComposed(onClickInfoButton))
                        }

                    }
                }
                // Placeholder entries keep their slot and key but draw nothing.
                CompetitionListItem.Placeholder -> {}
                is CompetitionListItem.DranoVioCompetition -> {
                    // Preset entries report clicks through onClickPreset, which does nothing
                    // unless the caller supplies it.
                    tormefen.ui.PresetCompetitionItem(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                        state = item,
                        onClick = onClickPreset
                    )
                }
            }
        }
        item {
            footerContent()
        }
    }
}
