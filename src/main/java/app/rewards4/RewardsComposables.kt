/*
 * Keeps fixed pieces of the rewards screen as stored composable lambdas, so callers can pass them
 * as content slots instead of rebuilding them each time. The heading and the spacer are
 * LazyItemScope extensions, so they can only be invoked inside a lazy list item.
 */
package app.rewards4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamilyLocal
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import com.selmenix.squad.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

object RewardsComposables {
    /**
     * Draws RankingContent with a freshly built ChallengeRewardsUiState, so what it shows depends
     * entirely on that class's default constructor values.
     */
    val placeholderSlot: @Composable () -> Unit = {
        RankingContent(
            challengeRewardsUiState = ChallengeRewardsUiState(),
        )
    }

    /**
     * The heading from leaderboards_total_rewards is 16sp, weight 600 and black, with 24dp of
     * padding above and 8dp below.
     */
    val totalRewardsSlot: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.leaderboards_total_rewards),
            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
            style = AppFontFamilyLocal.AppFontFamily.fromFamilyWeight(FontWeight.W600).withFontSize(16.sp).withColor(Color.Black),
        )
    }

    val spacerSlot: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
