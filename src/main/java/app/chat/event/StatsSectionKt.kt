/*
 * Builds a 64dp rounded card row for a user's bet state, with a 48dp header slot, an 8dp gap and a
 * body slot that takes the remaining width. profileStats fills the header with StatsTextsLambda's
 * avatar display and picks the body from the BetBody subtype in state.body. statsLayout only
 * arranges the two slots and an optional badge over the header. state.showCrown decides whether
 * that badge is drawn.
 */
package app.chat.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chat.state.BetBody
import app.chat.state.ChatActivityUserBetUiState
import ui.autosize.SpacerWidth as HorizontalSpacer
import app.theme.LocalAppColors
import com.selmenix.squad.R

@Composable
fun profileStats(
    modifier: Modifier = Modifier,
    state: ChatActivityUserBetUiState,
    onClickTitle: (String) -> Unit = EmptyTextHandler,
) {
    statsLayout(
        modifier,
        {
            StatsTextsLambda(
                state, onClickTitle
            )()
        },
        {
            // Reading state.body into a local value lets each when branch smart-cast it to its
            // BetBody subtype.
            val currentBody = state.body
            val layoutModifier = Modifier
                .fillMaxWidth()
            // Each known BetBody variant maps to one composable, and all of them get the same
            // full-width modifier; any other body leaves the slot empty.
            when (currentBody) {
                is BetBody.Description -> titleText(
                    layoutModifier, currentBody.message
                )

                is BetBody.BetResult -> {
                    iconHeader(
                        icon = currentBody.resultImageRes,  // Image
                        modifier = layoutModifier,       // Modifier
                        title = currentBody.title,    // Title
                        subtitle = currentBody.subtitle, // Subtitle
                        )
                }

                is BetBody.BetPlaced -> {
                    coinHeader(
                        layoutModifier, currentBody.title,
                        currentBody.subtitle, currentBody.subtitleSuffix
                    )
                }

                is BetBody.UserRankProgress ->
                    endOfDayRank(
                        modifier = layoutModifier,
                        title = currentBody.title,
                        iconRes = currentBody.progressResId,
                        progress = currentBody.progress,
                        color = currentBody.textColor,
                    )


                else -> {}
            }

        },
        state.showCrown,
    )
}

@Composable
fun statsLayout(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit = {},
    body: @Composable () -> Unit = {},
    showCrownLeader: Boolean = false

) {
    // The background and clipping come before the padding, so the card colour covers the whole row
    // and only the content is inset 8dp from the start.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(LocalAppColors.current.cardBackground, RoundedCornerShape(8.dp))
            .clipToBounds()
            .padding(start = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Box(modifier = Modifier.size(48.dp)) {
            header()

            // Win-rate badge in the lower corner of the header
            if (showCrownLeader) {
                // The 15dp badge sits in the header box's bottom-end corner and is shifted 3dp
                // further right and down, so it hangs slightly past the 48dp box.
                Image(
                    painterResource(R.drawable.ic_profile_stats_win_rate),
                    null,
                    Modifier
                        .size(15.dp)
                        .align(Alignment.BottomEnd)
                        .offset(3.dp, 3.dp)
                )
            }
        }

        HorizontalSpacer(width = 8.dp)

        // weight(1f) gives the body all the width left after the 8dp start padding, the 48dp
        // header and the 8dp spacer.
        Box(modifier = Modifier.weight(1f)) {
            body()
        }


    }
}
