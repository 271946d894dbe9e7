/*
 * Builds the club subscription paywall as a vertically scrolling column of bordered cards in
 * Jetpack Compose. PaywallContent reads flags and multipliers from SelvaTiaColumnUiState to choose
 * which cards appear, and fills each card through SectionCard. The rows inside come from PerkRow,
 * IconCard and PerkList, which all sit on PerkItem. PerkRow draws an "x" badge over its icon when
 * given a number, and StatusText colours each label by its enabled flag. The card colours and
 * shape are repeated in SectionCard and in the TelsaToPerks modifier so every card matches.
 */
package club.zalvafen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import placeholder.loadingPlaceholder
import app.media.repeatIf as orPlaceholder
import app.media.surface as outlinedBackground
import outline.StrokeText
import outline.StrokeTextStyle
import perks.PerkItem
import telsato.TelsaToPerks
import app.theme.AppFontFamily as OmadaFontFamily

/**
 * Club subscription paywall column.
 */
@Composable
fun PaywallContent(
    modifier: Modifier = Modifier,
    state: SelvaTiaColumnUiState,
    bottomSpacing: Float = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding().value,
    topSpacing: Float = WindowInsets.statusBars.asPaddingValues().calculateTopPadding().value + 24,
    placeholderContent: @Composable () -> Unit = SubscriptionContent.BlankContent,
    emptyContent: @Composable () -> Unit = SubscriptionContent.EmptyContent
) {
    // Padding comes before verticalScroll, so the 16dp side inset stays fixed while the contents
    // scroll inside it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // topSpacing is a raw dp value and is turned back into Dp here. With a 24dp status bar the
        // spacer is 48dp, and spacedBy adds 16dp after it, so the first card starts 64dp down.
        Spacer(Modifier.height(topSpacing.dp))
        // TelsaToPerks gets its own outlined background with the same shape and colours as
        // SectionCard so it looks like another card.
        if (state.showTelsaTo) {
            TelsaToPerks(
                modifier = Modifier
                    .fillMaxWidth()
                    .outlinedBackground(
                        RoundedCornerShape(16.dp),
                        Color(0xFF171C32),
                        BorderStroke(1.dp, Color(0xFF5C5C81))
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
        // When this flag is true, PerkList gets its own card here and the check in the perks card
        // skips it. Either way the list is shown exactly once.
        if (state.showUnleashStrategy) {
            SectionCard(
                title = stringResource(R.string.club_dortazo_playBefore_title)
            ) {
                PerkList(state)
            }
        }

        // Both slots always run, placeholder first. A slot that emits nothing gets no spacing gap,
        // because the arrangement only spaces placed children.
        placeholderContent()

        emptyContent()

        SectionCard(
            title = stringResource(R.string.club_dortazo_perks_title)
        ) {
            if (!state.showUnleashStrategy) {
                PerkList(state)
            }
            IconCard(
                iconRes = R.drawable.ic_super_pass,
                selected = true,
                content = SubscriptionContent.PlaceholderContent,
            )

            // A null multiplier hides this row. The same toInt() value feeds both the badge and
            // the text, so they always agree. If the value carries a fraction it is dropped, so
            // 2.7 would read x2 in both places.
            state.maxStakeMultiplier?.let { maxStakeMultiplier ->
                val stakeText = stringResource(
                    R.string.club_dortazo_perks_maxStake,
                    "x${maxStakeMultiplier.toInt()}"
                )
                PerkRow(
                    iconRes = R.drawable.ic_max_stake_small,
                    number = maxStakeMultiplier.toInt(),
                    enabled = true,
                    text = stakeText
                )
            }

            // These three rows are fixed. They have no badge, and enabled = false gives them the
            // muted label colour and an unselected PerkItem.
            PerkRow(
                iconRes =  R.drawable.ic_club_zalvafen_card,
                number = null,
                enabled = false,
                text = stringResource(R.string.club_dortazo_perks_free_daily_card)
            )
            PerkRow(
                iconRes = R.drawable.ic_club_zalvafen_branodor,
                number = null,
                enabled = false,
                text = stringResource(R.string.club_dortazo_perks_avatar_frame)
            )
            PerkRow(
                iconRes = R.drawable.ic_club_zalvafen_growth,
                number = null,
                enabled = false,
                text = stringResource(R.string.club_dortazo_perks_selmenix_growth)
            )
        }
        // The benefits card appears last, and only when displayBenefits is set.
        if (state.displayBenefits) {
            SectionCard(
                title = stringResource(R.string.club_dortazo_benefits_title),
                content = SubscriptionContent.BenefitsContent
            )
        }
        // With a 48dp navigation bar this spacer is 64dp. Together with the 16dp arrangement gap
        // before it, the last card ends 80dp above the end of the scroll.
        Spacer(
            modifier = Modifier
                .height(16.dp + bottomSpacing.dp)
        )
    }
}

@Composable
fun SectionCard(
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    // Border comes before background in the chain, so the border is drawn over the background
    // fill. Padding comes last, so content sits inside both.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color(0xFF5C5C81), RoundedCornerShape(16.dp))
            .background(Color(0xFF171C32), RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = Color(0xFFC4C2D3),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = OmadaFontFamily
            )
        )
        // This zero-height spacer still gets the 4dp arrangement gap on each side. That makes
        // title-to-content 8dp, while rows below stay 4dp apart.
        Spacer(Modifier.height(0.dp))

        content()
    }
}

@Composable
fun PerkRow(
    iconRes: Int,
    number: Int? = null,
    enabled: Boolean = false,
    text: String
) {
    // The enabled flag does two jobs: it sets PerkItem's selected state and it picks StatusText's
    // colour.
    PerkItem(
        icon = {
            if (number != null) {
                // Icon with the multiplier drawn over its bottom-end corner
                Box(
                    modifier = Modifier.size(24.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                    // The badge is pinned to the bottom-end corner, then shifted 2dp right and
                    // down so it sticks out of the 24dp box. Offset does not change the measured
                    // size, so the badge can overlap space next to the icon.
                    StrokeText(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .offset(2.dp, 2.dp),
                        text = "x$number",
                        style = StrokeTextStyle(
                            TextStyle(
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = OmadaFontFamily
                            ),
                            Color(0xFF4E0070),
                            2.dp
                        )
                    )
                }
            } else {
                // Without a number the icon is drawn at 24dp, the same size as the badge box, so
                // rows with and without badges line up.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        },
        selected = enabled,
        content = {
            StatusText(
                text = text,
                enabled = enabled
            )
        }
    )
}

@Composable
fun IconCard(
    iconRes: Int,
    selected: Boolean = false,
    content: @Composable () -> Unit
) {
    // Thin wrapper that gives PerkItem a 24dp icon and leaves the label to the caller. Every
    // caller shown here passes selected = true.
    PerkItem(
        icon = {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        },
        selected = selected,
        content = content
    )
}

@Composable
fun StatusText(text: String, enabled: Boolean) {
    // An empty string is the only trigger for the placeholder path. text.isEmpty() goes to both
    // orPlaceholder with 12 and loadingPlaceholder. Non-empty text is drawn white when enabled and
    // 0xFFC5C3EF otherwise.
    Text(
        text = text.orPlaceholder(12, text.isEmpty()),
        modifier = Modifier.loadingPlaceholder(text.isEmpty()),
        style = TextStyle(
            color = if (enabled) Color.White else Color(0xFFC5C3EF),
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = OmadaFontFamily
        )
    )
}

@Composable
fun PerkList(state: SelvaTiaColumnUiState) {
    // PerkList wraps its children in no layout of its own. They go straight into the calling
    // Column, so inside SectionCard they take its 4dp spacing.
    IconCard(
        iconRes = R.drawable.ic_club_zalvafen_bet_before,
        selected = true,
        content = SubscriptionContent.PlayBeforePerkContent
    )
    IconCard(
        iconRes = R.drawable.ic_club_zalvafen_edit_game,
        selected = true,
        content = SubscriptionContent.EditGamePerkContent
    )
    // If coinsMultiplier is 3, the row shows an x3 badge and the daily-coins string gets "x3". If
    // it is null, the icon has no badge and the text is "", which sends StatusText down its
    // placeholder path.
    PerkRow(
        iconRes = R.drawable.ic_coin_small,
        number = state.coinsMultiplier,
        enabled = true,
        text = state.coinsMultiplier?.let {
            stringResource(
                R.string.club_dortazo_perks_daily_coins,
                "x$it"
            )
        } ?: ""
    )
    // Diamonds follow the same rule as coins: a null diamondsMultiplier gives a plain icon and
    // empty text.
    PerkRow(
        iconRes = R.drawable.ic_diamond_small,
        number = state.diamondsMultiplier,
        enabled = true,
        text = state.diamondsMultiplier?.let {
            stringResource(
                R.string.club_dortazo_perks_daily_diamonds,
                "x$it"
            )
        } ?: ""
    )
}
