/*
 * Builds the profile statistics screen as one lazy vertical list in Jetpack Compose.
 * LeaderboardScreen reads a ProfileStatsUiState and decides which items appear and in what order:
 * an entry tied to onRecapClick, the general stats, the trophy rows, either the empty-leaderboard
 * placeholder or the leaderboard items, a tab row, and one row per game stat. addLeaderboardItems
 * maps each ListItem subtype to its own composable. StatsSection lays out three equal StatRow
 * tiles, and RecapBanner draws a banner with an outlined title and a call-to-action button.
 * Callbacks are passed down unchanged, and the only state held here is remembered lambdas and
 * interaction sources.
 */
package app.profile.recap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.ButtonWithText
import app.locale.ListItem
import app.profile.stats.GeneralStatsUiState
import app.profile.stats.ProfileStatsUiState
import app.theme.AbcGravityFonts
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.createStyle
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight
import ui.autosize.RowSpacer
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import app.shop6.OffsetBox
import app.ui.card.clickable as trackedClickable
import app.animation2.OutlinedTextContent
import com.selmenix.squad.R
import androidx.compose.ui.layout.ContentScale
import java.util.Locale
import androidx.compose.ui.text.font.FontWeight

@Composable
fun LeaderboardScreen(
    modifier: Modifier,
    state: ProfileStatsUiState,
    listState: LazyListState = rememberLazyListState(),
    onEmptyPlaceholderClick: () -> Unit = {},
    onViewMoreClick: () -> Unit = {},
    onTabSelected: (Int) -> Unit = {},
    isPublic: Boolean,
    onRecapClick: () -> Unit = {}
) {
    // This is the full screen width, not the list width left after the 15dp side padding. It is
    // converted to Float and back to Dp for IconRowItem, so a 360dp screen passes 360.dp.
    val widthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    // The bottom padding is the navigation bar inset plus 20dp, so the last row can scroll clear
    // of the system bar. With a 48dp bar this gives 68dp. Rows are spaced 10dp apart.
    LazyColumn(
        modifier.padding(horizontal = 15.dp),
        listState,
        contentPadding = PaddingValues(
            bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 20.dp
        ),
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (state.showBrireFen) {
            // The result of ClickableItemContent(onRecapClick) is invoked with the item scope.
            // This item only exists while state.showBrireFen is true.
            item(content = { ClickableItemContent(onRecapClick)(this) })
        }

        item(content = { StatsItemContent(state)(this) })

        // A non-empty trophy list adds two items, InputScaler first and then IconRowItem. An empty
        // list adds neither.
        if (state.trophies.isNotEmpty()) {
            item(content = { InputScaler() })
            item(content = { IconRowItem(widthDp.dp, state)(this) })
        }

        // The placeholder and the leaderboard items exclude each other, so exactly one of the two
        // paths contributes items.
        if (state.showLeaderboardsEmptyPlaceholder) {
            item(
                content = { ArchiveSectionItem(isPublic, onEmptyPlaceholderClick)(this) }
            )
        } else {
            this.addLeaderboardItems(state.leaderboards, onViewMoreClick)
        }

        item(content = { TabRowItem(onTabSelected, state)(this) })

        // Adds one item per gamesStats entry and passes its index. No keys are given, so the list
        // identifies these items by position.
        state.gamesStats.forEachIndexed { index, entry ->
            item(content = { LeaderboardRowItem(onTabSelected, index, entry) })
        }
    }
}

/**
 * Adds all leaderboards.size items in a single call and picks the composable for each item by its
 * subtype. Any other ListItem subtype renders nothing, because the when has no else branch.
 */
fun LazyListScope.addLeaderboardItems(leaderboards: List<ListItem>, onClickViewMore: () -> Unit) {
    items(leaderboards.size) { idx ->
        val item = leaderboards[idx]
        when {
            item is ListItem.HeaderItem -> {
                ProfileSection(item, onClickViewMore)
            }

            item is ListItem.LeaderboardItem -> {
                drawSummaryCard(Modifier.fillMaxWidth(), item)
            }

            item is ListItem.LeaderboardArchiveItem -> {
                RankingRow(Modifier.fillMaxWidth(), item)
            }
        }
    }
}

/**
 * aspectRatio(1.0f) makes the tile's height equal its width, so a weighted tile in a row comes out
 * square. RoundedCornerShape(21) rounds the corners by 21 percent of the tile's size.
 */
@Composable
fun StatRow(iconRes: Int, modifier: Modifier = Modifier, label: String, value: String) {
    Column(
        modifier.aspectRatio(1.0f).background(Color.White, RoundedCornerShape(21)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(painterResource(iconRes), null, Modifier.height(32.dp))
        SpacerHeight(4.dp)
        Text(
            value,
            style = fromFamilyWeight(AppFontFamily, FontWeight.Bold)
                .withColor(LocalAppColors.current.brandDark)
                .withFontSize(26.sp)
        )
        Text(
            label,
            style = fromFamilyWeight(AppFontFamily, FontWeight.Medium)
                .withFontSize(11.sp)
                .withColor(Color(0xFF9092A0))
        )
    }
}

@Composable
fun ProfileSection(
    item: ListItem.HeaderItem,
    context: () -> Unit = {}
) {
    // The 24dp top padding separates each header from the rows above it. RowSpacer sits between
    // the title and the optional link.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            item.title,
            style = createStyle(AppFontFamily, 14.sp).withFontWeight(FontWeight.SemiBold)
                .withColor(LocalAppColors.current.brandDark)
        )
        RowSpacer()
        // The "see more" link only appears when the header asks for it, and tapping it calls the
        // passed callback.
        if (item.showViewMore) {
            Text(
                stringResource(R.string.profile_stats_see_more),
                style = fromFamilyWeight(AppFontFamily, FontWeight.SemiBold).withFontSize(14.sp)
                    .withColor(LocalAppColors.current.accent),
                // Click without ripple feedback
                modifier = Modifier.composed {
                    // remember inside composed keeps the same interaction source across
                    // recompositions. With indication set to null, no visual feedback is drawn.
                    clickable(
                        onClick = context,
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() })
                }
            )
        }
    }
}

@Composable
fun RecapBanner(modifier: Modifier, onClickCta: () -> Unit = {}) {
    // Stable click lambda, recreated only when the callback changes
    val onBannerClick = remember(onClickCta) { { onClickCta() } }
    // clip comes before background, so the purple fill is drawn inside the 16dp rounded shape.
    // Taps on the whole banner are handled by trackedClickable with the Profile_RecapBanner label.
    Box(
        modifier
            .clip(RoundedCornerShape(16.dp))
            .height(160.dp)
            .background(Color(0xFF4E0070))
            .trackedClickable("Profile_RecapBanner", onClick = onBannerClick),
        contentAlignment = Alignment.TopStart
    ) {
        // FillHeight scales the background image to the banner's 160dp height. The image keeps its
        // aspect ratio.
        Image(
            painter = painterResource(R.drawable.bg_recap_profil),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillHeight
        )
        // The title is uppercased with Locale.ROOT, so the case mapping does not depend on the
        // device language.
        OutlinedTextContent(
            OffsetBox(0f, -0.78f, this, Modifier.fillMaxWidth(0.9f)),
            stringResource(R.string.profile_recap_2023_title).uppercase(Locale.ROOT),
            TextStyle(
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Thin,
                fontStyle = FontStyle.Italic,
                fontFamily = AbcGravityFonts.expanded,
                textAlign = TextAlign.Center,
            ),
            outlinedColor = Color.Black,
            outlinedWidth = 8f.dp
        )
        val ctaText = stringResource(R.string.profile_recap_2023_cta)
        // The button calls onClickCta directly rather than onBannerClick, so a tap on the button
        // does not go through the banner's trackedClickable.
        ButtonWithText(
            modifier = OffsetBox(0f, 0.65f, this, Modifier.padding(horizontal = 20.dp).height(44.dp)),
            text = ctaText,
            onClick = onClickCta
        )
    }
}

@Composable
fun StatsSection(modifier: Modifier, item: GeneralStatsUiState) {
    // The three tiles each have weight 1 and sit between two 8dp spacers, so each gets a third of
    // the width left after 16dp and stays square.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null count is shown as "-". Otherwise the number is printed as is, so 12 becomes "12".
        val gameCount = if (item.gamesPlayedCount == null) "-" else item.gamesPlayedCount.toString()
        StatRow(
            iconRes = R.drawable.ic_games,
            modifier = Modifier.weight(1.0f),
            value = gameCount,
            label = stringResource(R.string.profile_stats_games_played)
        )
        SpacerWidth(8.dp)
        StatRow(
            iconRes = R.drawable.ic_public_level,
            modifier = Modifier.weight(1.0f),
            value = item.level.toString(),
            label = stringResource(R.string.common_level)
        )
        SpacerWidth(8.dp)
        // A null rate is shown as "-", and a rate of 57 becomes "57%".
        val successRate = item.successRate?.let { "$it%" } ?: "-"

        StatRow(
            iconRes = R.drawable.ic_profile_stats_win_rate,
            modifier = Modifier.weight(1.0f),
            value = successRate,
            label = stringResource(R.string.profile_stats_success_rate)
        )
    }
}
