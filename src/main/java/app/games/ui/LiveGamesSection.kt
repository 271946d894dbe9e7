/*
 * Renders a bordered card that lists live games and can be collapsed. A header shows how many
 * games there are, next to an arrow. Tapping the header flips a remembered flag. That flag both
 * reveals one GameScreen per id and drives the arrow's rotation animation. animateContentSize on
 * the column makes expanding and collapsing resize smoothly.
 */
package app.games.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import app.theme.AppTextStyles
import app.theme.LocalAppColors
import app.theme.withColor
import app.theme.withFontWeight
import com.selmenix.squad.R

@Composable
 fun LiveGamesSection(modifier: Modifier=Modifier,leagueGamesId: List<String>) {
    // Starts collapsed, and remember keeps the flag across recompositions. It resets to false if
    // the section leaves the composition.
    var showLiveGames by remember { mutableStateOf(false) }
    // Moves between 0 and 180 degrees, so the down arrow points up while the list is open.
    val arrowRotation by animateFloatAsState(
        targetValue = if (showLiveGames) 180f else 0f,
    )
    val liveGamesIdSize=leagueGamesId.size
    Column(
        modifier = modifier
            .border(
                width = 1.dp,
                color = LocalAppColors.current.grey,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(vertical = 8.dp)
            .animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            // Toggles the list without a ripple indication
            modifier = Modifier.composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    showLiveGames = !showLiveGames
                }
            }.padding(horizontal = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            HorizontalSpacer(width = 5.dp)
            // Only a count of exactly 1 uses the singular string. Any other size, such as 3 or 0,
            // uses the formatted plural string with the size as its argument.
            Text(
                text = if(liveGamesIdSize == 1) stringResource(R.string.matchs_live_count_single) else stringResource(R.string.matchs_live_count_many, liveGamesIdSize),
                style = AppTextStyles.titleTextStyle.withFontWeight(FontWeight.Bold)
                    .withColor(LocalAppColors.current.brandColor),
                modifier = Modifier.align(Alignment.Center)
            )
            // The arrow is decorative, so it has no content description. It is pinned to the end
            // edge and nudged 3dp down.
            Image(
                painter = painterResource(R.drawable.ic_down_arrow),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .rotate(arrowRotation)
                    .offset(y = 3.dp)
            )

        }
        if (showLiveGames) {
            VerticalSpacer(height = 8.dp)
            // Each id gets its own GameScreen followed by an 8dp gap, so there is a gap above the
            // first entry and below every entry. Duplicate ids show duplicate screens.
            leagueGamesId.forEach{gameId->
                GameScreen(id = gameId)
                VerticalSpacer(height = 8.dp)
            }
        }
    }

}
