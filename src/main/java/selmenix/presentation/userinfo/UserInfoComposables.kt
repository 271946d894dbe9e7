/*
 * Builds profile stat tiles. Each of the three wrappers turns a nullable number into display text,
 * picks a drawable and a localized caption, and hands the resulting state to UserInfoItem, which
 * does all the layout. UserInfoItem stacks a rounded purple panel covering only the lower three
 * quarters of the tile behind a column holding the icon, the bold title and the smaller subtitle.
 * The panel leaves the top quarter bare, which is where the icon starts. Colors come from
 * LocalAppColors, so the tiles must be composed inside whatever provides that composition local.
 */
package selmenix.presentation.userinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.fromFamilyWeight
import com.selmenix.squad.R

/**
 * Prefixes the position with a hash, so 3 becomes "#3"; null becomes a bare "-".
 */
@Composable
fun BestPosition(
    modifier: Modifier,
    position: Int?
) = UserInfoItem(
        modifier = modifier,
        state = BranodorPresentationUserInfoState(
            icon = R.drawable.ic_full_time,
            title = position?.let { "#$it" } ?: "-",
            subtitle = stringResource(id = R.string.profile_best_position)
        )
    )

/**
 * Prints the count as is, so 12 gives "12"; null gives "-".
 */
@Composable
fun MatchesPlayed(
    modifier: Modifier,
    count: Int?
) = UserInfoItem(
        modifier = modifier,
        state = BranodorPresentationUserInfoState(
            icon = R.drawable.ic_match_played,
            title = count?.toString() ?: "-",
            subtitle = stringResource(id = R.string.profile_matches_played)
        )
    )

/**
 * The percent sign is always appended, so 42 gives "42%", while null gives "- %" with a space
 * before the sign, unlike the bare dash of the other two tiles.
 */
@Composable
fun MatchesWon(
    modifier: Modifier,
    percent: Int?
)  = UserInfoItem(
        modifier = modifier,
        state = BranodorPresentationUserInfoState(
            icon = R.drawable.ic_match_won,
            title = (percent?.toString() ?: "- ") + "%",
            subtitle = stringResource(id = R.string.profile_matches_won)
        )
    )

/**
 * The outer Box draws its children in order, so the panel is painted first and the column lands on
 * top of it. The icon has no content description, so accessibility services treat it as
 * decorative. ContentScale.FillHeight scales the drawable to the 56 dp height while keeping its
 * aspect ratio. The two weighted spacers take equal shares of the column's leftover height, which
 * keeps the title and subtitle centered vertically between the icon and the bottom edge.
 */
@Composable
fun UserInfoItem(
    modifier: Modifier,
    state: BranodorPresentationUserInfoState
) = Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
    content = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.75f)
                .align(Alignment.BottomCenter)
                .background(
                    color = LocalAppColors.current.purple,
                    shape = RoundedCornerShape(14.dp)
                )
        )

        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                Image(
                    painter = painterResource(id = state.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    contentScale = ContentScale.FillHeight
                )
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                Text(
                    text = state.title,
                    style = fromFamilyWeight(AppFontFamily, FontWeight.Bold).copy(fontSize = 26.sp),
                    color = LocalAppColors.current.white
                )
                Text(
                    text = state.subtitle,
                    style = fromFamilyWeight(AppFontFamily, FontWeight.SemiBold).copy(fontSize = 13.sp),
                    color = LocalAppColors.current.warmGreyLight
                )
                Spacer(
                    modifier = Modifier.weight(1f)
                )
            }
        )
    }
)
