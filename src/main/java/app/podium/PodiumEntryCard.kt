/*
 * Draws one leaderboard entry as a clickable, rounded column card. The avatar fills a top box, and
 * an optional badge image sits in that box's bottom-end corner. Below come the name and up to
 * three optional stat lines (coins, diamonds, points), each drawn only when its value in the state
 * is non-null. If all three are null, the card ends after the name. A tap anywhere passes
 * `state.metadata` to `onUserClick`. `renderEntry` in PodiumLayout.kt places these cards in the
 * podium row.
 */
package app.podium

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar4.AvatarWithBadge
import app.ui.chip.SimpleChip as Chip
import coil.compose.AsyncImage
import com.selmenix.squad.R
import app.ui4.formatCountShort
import app.locale.ImageSource
import app.leaderboard.ui.UserPodiumUiState
import app.theme.AppFontFamily
import app.theme.AppTextStyles
import app.theme.LocalAppColors
import app.theme.textStyleOf
import app.theme.withColor

@Composable
fun renderEntryCard(
    modifier: Modifier = Modifier,
    state: UserPodiumUiState,
    onUserClick: (UserPodiumUiState.PodiumMetadata) -> Unit = {},
) {
    // `clip` comes before `clickable` so the click ripple is confined to the 12dp rounded corners.
    // In the other order, the ripple would draw as a square past the rounded edges.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable { onUserClick(state.metadata) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This box is the overlay layer for avatar and badge, and its `TopStart` default is
        // overridden by each child's own `align`.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The avatar's height is 70% of the box and its width is 0.48 of that height. For
            // example, a 200dp box gives an avatar 140dp tall and 67.2dp wide, anchored to the
            // bottom center.
            AvatarWithBadge(
                modifier = Modifier
                    .fillMaxHeight(.7f)
                    .aspectRatio(.48f)
                    .align(Alignment.BottomCenter),
                url = state.avatar,
                isFull = true
            )
            // Only `ResourceImage` and `UrlImage` badges draw anything, and any other
            // `ImageSource` subtype falls into the empty `else`. Both drawn kinds take 40% of the
            // box height at the bottom-end corner, overlapping the avatar.
            state.badge?.let { badge ->
                when (badge) {
                    is ImageSource.ResourceImage -> Image(
                        painter = painterResource(badge.resId),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxHeight(.4f)
                            .align(Alignment.BottomEnd)
                    )
                    is ImageSource.UrlImage -> AsyncImage(
                        model = badge.url,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxHeight(.4f)
                            .align(Alignment.BottomEnd)
                            .heightIn(max = 40.dp)
                    )
                    else -> {}
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The name is always shown, in the brand color, bold, at 16sp.
        Text(
            text = state.name,
            color = LocalAppColors.current.brandColor,
            style = textStyleOf(AppFontFamily, FontWeight.Bold).copy(fontSize = 16.sp),
        )
        // The coin count is rendered with plain `toString()`, so unlike points it is not
        // shortened. It appears in white, followed by a 16dp coin icon.
        state.coins?.let {
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = it.toString(),
                    color = LocalAppColors.current.white,
                    style = textStyleOf(AppFontFamily, FontWeight.Bold).copy(fontSize = 16.sp),
                )
                // This 2dp gap separates the number from the coin icon inside the row.
                Spacer(modifier = Modifier.width(2.dp))
                Image(
                    painterResource(id = R.drawable.ic_coin_small),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }
        // The diamond count is shown in a fixed 32dp-high chip with a diamond icon. It uses the
        // same background color as the points label.
        state.diamonds?.let {
            Spacer(modifier = Modifier.height(12.dp))
            Chip(
                modifier = Modifier.height(32.dp),
                backgroundColor = Color(0xFFE7E6EE),
                text = it.toString(),
                iconRes = R.drawable.ic_diamond_small
            )
        }
        // The points value goes through `formatCountShort()` and then fills the placeholder of a
        // string resource. `background` is applied before `padding`, so the pill color also covers
        // the 6dp/3dp padding. `RoundedCornerShape(25)` means 25 percent corners, not dp.
        state.points?.let {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.ranking_leaderboard_points_value, it.formatCountShort()),
                style = AppTextStyles.titleTextStyle.withColor(LocalAppColors.current.brandColor),
                modifier = Modifier
                    .background(Color(0xFFE7E6EE), RoundedCornerShape(25))
                    .padding(horizontal = 6.dp, vertical = 3.dp)
            )
        }
    }
}
