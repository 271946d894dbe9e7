/*
 * Renders a single match banner row. MatchHeader builds a 36dp clickable ConstraintLayout with the
 * status centered, the home team's section ending just before it and the away team's section
 * starting just after it. StatusLabel shows a live status view, an upcoming label or a result
 * chip. TeamSection lays out icon, name and score, mirrored for the away side. ResultBadge draws
 * the team icon, and statusColor supplies one color per BadgeKind that is shared by the chip, the
 * upcoming text and the scores.
 */
package app.ui.lambdas

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.challenge3.BadgeKind
import app.challenge3.GameLightBannerInfoTeamUiState
import app.challenge3.GameLightBannerInfoUiState
import app.challenge3.RegionGameIcon
import coil.compose.AsyncImage
import com.selmenix.squad.R
import java.util.Locale
import app.betting.ui.GameLiveStatusUi
import livestatusview.GameLiveStatusUiScreen
import modifiers.backgroundBorder
import app.theme.AppColorsLocal
import app.theme.AppFontFamily
import app.theme.textStyleOf
import app.theme.withColor
import app.theme.withFontSize

/**
 * Checks run in a fixed order: live status, then the upcoming label, then the result chip. If both
 * gameLiveStatusUi and upcomingLabel are non-null, only the live view appears, and badgeKind only
 * affects colors.
 */
@Composable
fun StatusLabel(
    modifier: Modifier = Modifier,
    upcomingLabel: String?,
    gameLiveStatusUi: GameLiveStatusUi?,
    badgeKind: BadgeKind
) {
    when {
        gameLiveStatusUi != null -> {
            // The caller's modifier is extended with a rounded, bordered light background and
            // inner padding. The styling therefore wraps whatever the live view draws.
            GameLiveStatusUiScreen(
                modifier
                    .backgroundBorder(
                        RoundedCornerShape(6.dp),
                        Color(0xFFF2F3F8),
                        BorderStroke(1.5.dp, Color.Black.copy(alpha = 0.1f))
                    )
                    .padding(horizontal = 4.dp, vertical = 3.dp),
                gameLiveStatusUi,
                12.sp,
                5
            )
        }

        upcomingLabel != null -> {
            Text(
                text = upcomingLabel,
                modifier = modifier,
                style = textStyleOf(AppFontFamily, FontWeight.W400)
                    .withColor(statusColor(badgeKind))
                    .withFontSize(16.sp)
            )
        }

        else -> {
            // The result chip is filled with statusColor(badgeKind), and its text takes its color
            // from the theme's statusLabelText.
            Text(
                text = stringResource(
                    when (badgeKind) {
                        BadgeKind.Win -> R.string.common_win
                        BadgeKind.Lost -> R.string.common_lost
                        BadgeKind.Over -> R.string.leaderboard_status_over
                    }
                ).uppercase(Locale.ROOT),
                modifier = modifier
                    .background(statusColor(badgeKind), RoundedCornerShape(4.dp))
                    .padding(start = 4.dp, top = 1.dp, end = 4.dp, bottom = 2.dp),
                style = TextStyle(
                    color = AppColorsLocal.current.statusLabelText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = AppFontFamily
                )
            )
        }
    }
}

/**
 * The icon fills the Box's height and is made square by aspectRatio(1f), so its width follows the
 * caller's height. In TeamSection, a 24dp height gives a 24x24 circle. A null result, or any other
 * subtype, leaves the Box empty.
 */
@Composable
fun ResultBadge(
    modifier: Modifier = Modifier,
    result: RegionGameIcon?
) {
    Box(
        modifier = modifier
    ) {
        when (result) {
            is RegionGameIcon.Logo -> AsyncImage(
                model = result.url,
                contentDescription = null,
                modifier = Modifier.fillMaxHeight().aspectRatio(1f).clip(CircleShape),
                contentScale = ContentScale.Fit
            )
            is RegionGameIcon.Default -> Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .backgroundBorder(CircleShape, result.color, BorderStroke(1.dp, Color.White)),
                contentAlignment = Alignment.Center
            ) {
                // The letter is drawn in white over the circle's result.color and shifted up by
                // half a dp inside the centered box.
                Text(
                    text = result.character,
                    modifier = Modifier.offset(y = (-0.5).dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = AppFontFamily
                    )
                )
            }
            else -> {}
        }
    }
}

/**
 * The score is optional and built once as a nullable composable. Each spacer is emitted together
 * with its optional neighbour, so a missing icon or score leaves no stray gap.
 */
@Composable
fun TeamSection(
    modifier: Modifier = Modifier,
    team: GameLightBannerInfoTeamUiState,
    isHome: Boolean,
    result: BadgeKind
) {
    // Null, empty and whitespace-only scores all mean no score label.
    val scoreLabel: (@Composable () -> Unit)? = if (team.score.isNullOrBlank()) {
        null
    } else {
        {
            // The earlier blank check does not smart-cast inside this lambda, so orEmpty()
            // supplies a non-null String.
            Text(text = team.score.orEmpty(), color = statusColor(result))
        }
    }
    val nameLabel: @Composable RowScope.() -> Unit = {
        Text(text = team.name)
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The home side is ordered icon, name, score. The away side is score, name, icon. This
        // puts both scores next to the centered status.
        if (isHome) {
            team.icon?.let { icon ->
                ResultBadge(modifier = Modifier.height(24.dp), result = icon)
                Spacer(modifier = Modifier.width(8.dp))
            }
            nameLabel()
            scoreLabel?.let { label ->
                Spacer(modifier = Modifier.width(8.dp))
                label()
            }
        } else {
            scoreLabel?.let { label ->
                label()
                Spacer(modifier = Modifier.width(8.dp))
            }
            nameLabel()
            team.icon?.let { icon ->
                Spacer(modifier = Modifier.width(8.dp))
                ResultBadge(modifier = Modifier.height(24.dp), result = icon)
            }
        }
    }
}

/**
 * A click reports state.id to onItemClick. With the default IgnoreStringLambda, clicks still
 * register but do nothing.
 */
@Composable
fun MatchHeader(
    modifier: Modifier = Modifier,
    state: GameLightBannerInfoUiState,
    onItemClick: (String) -> Unit = IgnoreStringLambda
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp)
            .background(Color(0xFFF2F3F8))
            .clickable(onClick = { onItemClick(state.id) })
    ) {

        // The three references are, in order, the centered status, the home section and the away
        // section.
        val (matchStatus, teamA, teamB) = createRefs()

        StatusLabel(
            modifier = Modifier.constrainAs(matchStatus, ConstrainToParentEdges),
            upcomingLabel = state.upcomingLabel,
            gameLiveStatusUi = state.gameLiveStatusUi,
            badgeKind = state.badgeKind,
        )

        TeamSection(
            modifier = Modifier.constrainAs(teamA, remember(matchStatus) { ConstrainFirstLabel(matchStatus) }),
            team = state.homeTeam,
            isHome = true,
            result = state.badgeKind
        )

        TeamSection(
            modifier = Modifier.constrainAs(teamB, remember(matchStatus) { ConstrainSecondLabel(matchStatus) }),
            team = state.awayTeam,
            isHome = false,
            result = state.badgeKind
        )
    }
}

/**
 * Win, Lost and Over each map to one fixed color. The same color tints the result chip background,
 * the upcoming label text and both team scores.
 */
fun statusColor(badgeKind: BadgeKind): Color {
    return when (badgeKind) {
        BadgeKind.Win -> Color(0xFF219899)
        BadgeKind.Lost -> Color(0xFFFF17DA)
        BadgeKind.Over -> Color(0xFF606060)
    }
}
