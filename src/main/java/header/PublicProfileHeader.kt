/*
 * Builds the public profile header as a column: a top row of fixed height and an avatar block
 * whose opacity follows progress. The column measures itself on each size change and writes that
 * height, in dp, into the caller's MutableState. Every tap is forwarded through one of the four
 * callbacks, and nothing is stored here except that height.
 */
package header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import com.selmenix.social.R
import dimens.CollapsedHeaderHeight

/**
 * The public profile's header: back and settings in the top row, then the avatar (opens the avatar
 * presentation) and the club card button, which fade out as progress goes from 0 (expanded) to 1
 * (collapsed). The measured height is written into headerHeight for the collapsing view.
 */
@Composable
fun PublicProfileHeader(
    modifier: Modifier,
    progress: Float,
    headerHeight: MutableState<Dp?>,
    onSettingsClick: () -> Unit,
    onAvatarClick: () -> Unit,
    onBack: () -> Unit,
    onCardClubClick: () -> Unit,
) {
    // Density turns the measured pixel height into dp: 600 px at density 2.5 becomes 240 dp.
    val density = LocalDensity.current
    val colors = LocalAppColors.current
    // onSizeChanged runs after layout and on later size changes, so headerHeight keeps its earlier
    // value until the first measure.
    Column(
        modifier = modifier.onSizeChanged { headerHeight.value = with(density) { it.height.toDp() } },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top row is CollapsedHeaderHeight tall, so at progress 1 it is the only part that
        // stays visible.
        Row(
            modifier = Modifier.fillMaxWidth().height(CollapsedHeaderHeight).padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onBack) { Text(text = stringResource(R.string.public_profile_back), color = colors.appDark) }
            TextButton(onClick = onSettingsClick) { Text(text = stringResource(R.string.public_profile_settings), color = colors.appDark) }
        }
        // Alpha is 1 minus progress, so at 0.25 the block is 75 % opaque and at 1 it is invisible;
        // fading does not remove the block from layout, so the column keeps its height.
        Column(
            modifier = Modifier.alpha(1f - progress),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The avatar is a 120 dp purple circle with no image, and a tap on it calls
            // onAvatarClick.
            Box(
                modifier = Modifier
                    .size(120.dp)
                    .background(colors.purple, CircleShape)
                    .clickable(onClick = onAvatarClick),
            )
            // The club card button sits below the avatar with 8 dp of space above and below it,
            // and fades along with the avatar.
            TextButton(onClick = onCardClubClick, modifier = Modifier.padding(vertical = 8.dp)) {
                Text(text = stringResource(R.string.public_profile_club_card), color = colors.appDark)
            }
        }
    }
}
