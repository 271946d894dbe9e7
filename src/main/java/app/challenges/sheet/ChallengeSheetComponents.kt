/*
 * Renders the body of a bottom sheet that lists the current challenges. ChallengeSheetBody runs
 * inside the sheet's column and stacks, from top to bottom, a grab handle, a title, a scrollable
 * list of challenge rows, a close button and a gap for the navigation bar. Tapping a row passes
 * that challenge's id to onSelect. SheetCloseButton forwards taps to onClose, and neither
 * composable keeps any state of its own beyond the list's scroll position.
 */
package app.challenges.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.leaderboard.ui2.LeaderboardListItem
import app.theme.LocalAppColors as SelmenixColorsLocal
import app.theme.AppTextStyles as SelmenixTextStyles
import com.selmenix.social.R
import com.selmenix.squad.R as SquadR

/**
 * Holds stateless composables only, so the caller owns all data and all actions on taps.
 */
object ChallengeSheetComponents {

    /**
     * Draws a 1dp grey border with 16dp rounded corners and takes its size from the caller's
     * modifier. The border comes before the clip so the outline stays whole, and the clip comes
     * before clickable so the touch ripple stays inside the rounded corners.
     */
    @Composable
    fun SheetCloseButton(
        modifier: Modifier,
        onClose: () -> Unit
    ) {
        val corner = RoundedCornerShape(16.dp)
        val colors = SelmenixColorsLocal.current
        Box(
            modifier = modifier
                .border(
                    width = 1.dp,
                    color = Color(0xFFB7B9BF),
                    shape = corner
                )
                .clip(corner)
                .clickable(onClick = onClose),
            contentAlignment = Alignment.TopStart
        ) {
            // align(Center) overrides the box's TopStart alignment for this child alone, so the
            // label stays centred whatever height the caller gives.
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(vertical = 1.dp),
                style = SelmenixTextStyles.titleTextStyle.copy(
                    color = colors.selmenixDark
                ),
                text = stringResource(id = R.string.common_close)
            )
        }
    }

    /**
     * Takes the ColumnScope so its children can use align(CenterHorizontally), so it must be
     * called from inside a Column such as the sheet's content. Each row reports its challenge's id
     * through onSelect, and the close button calls onClose.
     */
    @Composable
    fun ChallengeSheetBody(
        columnScope: ColumnScope,
        state: ChallengeSheetState,
        onSelect: (String) -> Unit,
        onClose: () -> Unit,
    ) {
        val colors = SelmenixColorsLocal.current
        with(columnScope) {
            Spacer(Modifier.height(8.dp))
            // Grab handle: a 48dp by 6dp pill centred at the top of the sheet.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(48.dp)
                    .height(6.dp)
                    .background(
                        color = Color(0xFFDBDCE2),
                        shape = CircleShape
                    ),
            )
            Spacer(Modifier.height(12.dp))
            // The title, list rows and close button all use 90% width, so their edges line up.
            Text(
                text = stringResource(id = SquadR.string.common_challenges_current),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(fraction = 0.9f),
                style = SelmenixTextStyles.titleTextStyle.copy(
                    color = colors.selmenixDark
                )
            )
            Spacer(Modifier.height(8.dp))
            // BoxWithConstraints exposes the maximum height the parent offers, which then caps the
            // list's height.
            BoxWithConstraints(
                propagateMinConstraints = false
            ) {
                val screenHeight = maxHeight
                // The list grows with its rows up to 70% of that height and scrolls past it. For
                // example, an 800dp limit caps the list at 560dp.
                Column(
                    modifier = Modifier
                        .heightIn(max = screenHeight * 0.7f)
                        .fillMaxWidth()
                        .verticalScroll(state = rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Rows appear in the order of state.challenges, and each row's click sends its
                    // own id.
                    state.challenges.forEachIndexed { i, challenge ->
                        LeaderboardListItem(
                            modifier = Modifier.fillMaxWidth(fraction = 0.9f),
                            challenge = challenge,
                            onClick = { onSelect(challenge.id) }
                        )
                        // Spacing goes only between rows: 3 challenges give 2 gaps. An empty list
                        // draws nothing, so the column has zero height.
                        if (i != state.challenges.size - 1) {
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            SheetCloseButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(54.dp)
                    .fillMaxWidth(fraction = 0.9f),
                onClose = onClose
            )
            Spacer(Modifier.height(16.dp))
            // Leaves room for the navigation bar at the bottom of the sheet
            Spacer(
                modifier = Modifier.height(
                    WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                )
            )
        }
    }
}
