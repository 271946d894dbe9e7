/*
 * Renders a match summary card in Compose from one ScoreCardUi value. MatchSummary stacks a header
 * row (an optional event image, the event name, an ended label and an optional date), then an
 * optional centred question, then a row with the team list, a result block and an optional coin
 * reward. The composables keep no state of their own. They only branch on nullable fields and on
 * the result type, so each recomposition redraws the card from the value it is given.
 */
package feed.match

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import app.ui.images.RemoteImage
import app.media.isDarkColor
import lastmessage.ColorParser
import app.theme.BaseTextStyle as AppTextStyle
import app.theme.LocalAppColors
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight
import app.theme.withTextAlign
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import app.score.ScoreResultType as ResultType
import app.score.ScoreEventUi
import app.score.ScoreTeamUi
import app.score.ScoreCardUi
import app.score.TeamImage

/**
 * The inner Row and the date Text both have weight 1, so when a date is present they share the
 * leftover width equally and the ended label sits between them. When date is null, only the inner
 * Row is weighted, so it takes all free space and pushes the label to the right edge.
 */
@Composable
private fun MatchCard(
    modifier: Modifier,
    event: ScoreEventUi,
) {

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty logoUrl drops both the 16dp image and its 4dp spacer, so the name starts
            // flush at the left.
            if (event.logoUrl.isNotEmpty()) {
                RemoteImage(
                    url = event.logoUrl,
                    modifier = Modifier.size(16.dp),
                )

                SpacerWidth(width = 4.dp)
            }

            // One line with an ellipsis stops a long event name from making the header taller, and
            // animateContentSize animates the width when the text changes.
            Text(
                text = event.name,
                modifier = Modifier.animateContentSize(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyle
                    .withFontWeight(FontWeight.SemiBold)
                    .withFontSize(14.sp)
                    .withColor(Color(0xFF000000).copy(alpha = 0.5f)),
            )
        }

        Text(
            text = stringResource(id = R.string.feed_card_match_ended),
            style = AppTextStyle
                .withFontWeight(FontWeight.SemiBold)
                .withFontSize(12.sp)
                .withColor(Color(0xFF000000)),
        )

        val date = event.date
        if (date != null) {
            Text(
                text = date,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                style = AppTextStyle
                    .withFontWeight(FontWeight.Medium)
                    .withFontSize(12.sp)
                    .withColor(Color.Black.copy(alpha = 0.5f)),
            )
        }
    }
}

/**
 * The away team is the first parameter, but the home team is drawn on top and the away team below
 * it, 4dp apart.
 */
@Composable
fun TeamsRow(
    modifier: Modifier,
    awayTeam: ScoreTeamUi,
    homeTeam: ScoreTeamUi,
) {
    Column(
        modifier = modifier,
    ) {
        TeamBadge(homeTeam.image, homeTeam.name)
        SpacerHeight(height = 4.dp)
        TeamBadge(awayTeam.image, awayTeam.name)
    }
}

/**
 * isWin chooses both the amount colour from LocalAppColors and the tint of the rounded background,
 * so a win and a loss differ in both.
 */
@Composable
private fun CoinReward(
    modifier: Modifier = Modifier,
    value: Long,
    isWin: Boolean,
) {
    val win = if (isWin) LocalAppColors.current.feedWinColor else LocalAppColors.current.feedLooseColor
    val background = Color(if (isWin) 0xFFF9FFFE else 0xFFFEFDFE)

    Row(
        modifier = modifier
            .background(background, RoundedCornerShape(4.dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = if (value > 0) "+$value" else value.toString(),
            textAlign = TextAlign.Center,
            style = AppTextStyle
                .withFontWeight(FontWeight.Bold)
                .withFontSize(15.sp)
                .withColor(win),
        )

        SpacerWidth(width = 4.dp)
        Image(
            painter = painterResource(id = R.drawable.ic_coin_big),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
        )
    }
}

@Composable
fun MatchSummary(
    modifier: Modifier,
    state: ScoreCardUi,
) {
    Column(
        modifier = modifier,
    ) {
        MatchCard(Modifier.fillMaxWidth(), state.event)

        val question = state.question
        // A null question removes both the text and its 12dp spacer, so the gap above the team row
        // stays 12dp and does not become 24dp.
        if (question != null) {
            SpacerHeight(height = 12.dp)
            Text(
                text = question,
                modifier = Modifier.fillMaxWidth(),
                style = withTextAlign(
                    TextAlign.Center,
                    AppTextStyle
                        .withFontWeight(FontWeight.Medium)
                        .withFontSize(16.sp)
                        .withColor(Color(0xFF000000)),
                ),
            )
        }

        SpacerHeight(height = 12.dp)

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TeamsRow(
                modifier = Modifier.weight(1f),
                awayTeam = state.awayTeam,
                homeTeam = state.homeTeam,
            )
            // MatchStatus has no weight, so it is measured first at 57dp, or at zero for result
            // types it does not draw. The remaining width goes to the weighted children.
            MatchStatus(state = state)
            val profit = state.profit
            // With a profit, TeamsRow and CoinReward each have weight 1 and split the remaining
            // width evenly. Without one, TeamsRow is the only weighted child and fills everything
            // left of the status block.
            if (profit != null) {
                CoinReward(
                    modifier = Modifier.weight(1f),
                    value = profit,
                    isWin = state.homeTeam.isWin,
                )
            }
        }
    }
}

@Composable
fun MatchStatus(
    modifier: Modifier = Modifier,
    state: ScoreCardUi,
) {
    // Pending passes both scores and the away team's isWin to ScoreResult, and Live passes the two
    // team objects to TeamsResult. Both get the caller's modifier with a fixed 57dp width
    // appended. Any other result type emits nothing, so the block takes no room in the parent row.
    when (state.resultType) {
        ResultType.Pending -> {
            ScoreResult(
                modifier.width(57.dp),
                state.homeTeam.score,
                state.awayTeam.score,
                state.awayTeam.isWin,
            )
        }

        ResultType.Live -> {
            TeamsResult(
                modifier.width(57.dp),
                state.homeTeam,
                state.awayTeam,
            )
        }

        else -> {}
    }
}

@Composable
fun TeamBadge(
    image: TeamImage,
    name: String,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Image types other than Image and Empty draw no badge, but the spacer after this block is
        // still added.
        when (image) {
            is TeamImage.Image -> {
                RemoteImage(
                    url = image.url,
                    modifier = Modifier.size(24.dp),
                )
            }

            is TeamImage.Empty -> {
                // The circle is filled with the colour that ColorParser reads from image.color.
                // The label colour is chosen with isDarkColor on the same string, so a dark fill
                // gets white text and a light fill gets black.
                Box(
                    Modifier
                        .size(24.dp)
                        .background(
                            color = ColorParser.parse(image.color),
                            shape = CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // Nudged up slightly to center the label optically inside the circle
                    Text(
                        text = image.name,
                        modifier = Modifier.offset(y = (-1.5).dp),
                        style = AppTextStyle
                            .withFontWeight(FontWeight.Normal)
                            .withFontSize(14.sp)
                            .withColor(if (image.color.isDarkColor()) Color.White else Color.Black),
                    )
                }
            }

            else -> {}
        }

        SpacerWidth(width = 4.dp)
        // The name is bold, single-line and ellipsized, so a long team name cannot wrap and make
        // the badge row taller.
        Text(
            text = name,
            modifier = Modifier.animateContentSize(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyle
                .withFontWeight(FontWeight.Bold)
                .withFontSize(14.sp)
                .withColor(Color(0xFF000000)),
        )
    }
}
