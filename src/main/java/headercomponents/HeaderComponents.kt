package headercomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile2.Rankings
import app.theme.LocalAppColors
import app.ui.images.RemoteImage
import com.selmenix.squad.R

/** The header's background: the avatar's background image. */
@Composable
fun ProfileBanner(modifier: Modifier, url: String) = RemoteImage(url, modifier, ContentScale.Crop)

/**
 * The expanded header's content: the avatar (opens the avatar editor), the name, the level or division (opens the
 * challenges), the badges, the club card's serial, and the friends, club card and settings buttons.
 */
@Composable
fun ProfileContentInfo(
    modifier: Modifier,
    avatarUrl: String,
    name: String,
    rankings: Rankings,
    clubCardSerialNumber: String?,
    badges: List<String>,
    onAvatarClick: () -> Unit,
    onChallengesClick: () -> Unit,
    onOpenSettings: () -> Unit,
    onFriendClick: () -> Unit,
    onClubCardClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        RemoteImage(avatarUrl, Modifier.size(120.dp).background(colors.purple, CircleShape).clickable(onClick = onAvatarClick))
        Text(name, color = colors.white, fontSize = 20.sp)
        val ranking = when (rankings) {
            is Rankings.ProgressRanking -> stringResource(R.string.common_level) + " " + rankings.level
            is Rankings.DivisionRanking -> rankings.division.title + " " + rankings.division.subtitle
            is Rankings.SimpleRanking -> "#" + rankings.rank
        }
        Text(ranking, color = colors.white, modifier = Modifier.clickable(onClick = onChallengesClick))
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            badges.forEach { RemoteImage(it, Modifier.size(24.dp)) }
        }
        clubCardSerialNumber?.let { Text(it, color = colors.white) }
        Row {
            TextButton(onClick = onFriendClick) { Text(stringResource(R.string.ranking_friends), color = colors.white) }
            TextButton(onClick = onClubCardClick) { Text(stringResource(R.string.public_profile_club_card), color = colors.white) }
            TextButton(onClick = onOpenSettings) { Text(stringResource(R.string.public_profile_settings), color = colors.white) }
        }
    }
}

/** The collapsed header's back button. */
@Composable
fun HeaderBackButton(modifier: Modifier, onClick: () -> Unit) =
    TextButton(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.public_profile_back), color = LocalAppColors.current.white) }

/** The expanded header's title: the user's public id; a tap shares the invite link. */
@Composable
fun HeaderShareTitle(modifier: Modifier, text: String, onShareClick: () -> Unit) =
    Text(text, modifier.clickable(onClick = onShareClick), color = LocalAppColors.current.white)

/** The collapsed header's title: the name over the public id; a tap shares the invite link. */
@Composable
fun HeaderCollapsedTitle(modifier: Modifier, name: String, subtitle: String, onShareClick: () -> Unit) =
    Column(modifier.clickable(onClick = onShareClick)) {
        Text(name, color = LocalAppColors.current.white)
        Text(subtitle, color = LocalAppColors.current.warmGreyLight, fontSize = 12.sp)
    }

/** A balance of the header (diamonds, coins) with its icon. */
@Composable
fun HeaderCounter(modifier: Modifier, value: String, @DrawableRes icon: Int) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
        Text(value, color = LocalAppColors.current.white)
    }
