/*
 * Builds the match cards for a chat event: a row of two team names with their odds chips or their
 * score, framed by a jersey image at each edge. MatchStateContent picks the card from the
 * MatchQuestion subtype. ScheduledRow and ResultRow each pass a MatchRow or ScoreRow into
 * JerseyRow as its content. JerseyRow sizes both jerseys to the height of that content. The odds
 * chip styling is shared by PlainLabel and SquadRow, so a change to one should be mirrored in the
 * other.
 */
package app.chat.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.chat.state.MatchQuestion
import app.challenge3.MatchResult2
import app.counter.AutoSizeText
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.asLabel
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import coil.compose.AsyncImage
import com.selmenix.squad.R

/**
 * The heading is always the common_draw string resource, and the text argument only fills the chip
 * below it, so a drawOdd of "3.40" shows the heading above "x3.40".
 */
@Composable
fun PlainLabel(modifier: Modifier = Modifier, text: String) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.common_draw),
            modifier = Modifier,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = asLabel(
                withColor(
                    fromFamilyWeight(AppFontFamily, FontWeight.Black).withFontSize(15.sp),
                    LocalAppColors.current.white,
                )
            ),
        )
        // The 3dp gap and the chip below match SquadRow, so the middle column lines up with the
        // two team columns.
        VerticalSpacer(height = 3.dp)
        Text(
            text = "x$text",
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(percent = 22),
                )
                .padding(horizontal = 4.dp, vertical = 1.dp),
            style = withColor(
                fromFamilyWeight(AppFontFamily, FontWeight.Bold).withFontSize(13.sp),
                Color(0xFF6422DE),
            ),
        )
    }
}

/**
 * The arguments are named at each call, so the away-before-home parameter order cannot swap the
 * odds.
 */
@Composable
fun MatchRow(homeName: String, awayName: String, drawOdd: String?, awayOdd: String, homeOdd: String) {
    Row(
        modifier = Modifier.Companion.fillMaxWidth(),
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        // Both team columns get weight 1f, so they split the width left after the fixed-size
        // middle and stay the same width whatever their names.
        SquadRow(modifier = Modifier.Companion.weight(1f), name = homeName, number = homeOdd)
        HorizontalSpacer(width = 8.dp)
        // A null drawOdd drops the middle label and its trailing spacer, which leaves exactly one
        // 8dp gap between the teams.
        if (drawOdd != null) {
            PlainLabel(text = drawOdd)
            HorizontalSpacer(width = 8.dp)
        }
        SquadRow(modifier = Modifier.Companion.weight(1f), name = awayName, number = awayOdd)
    }
}


@Composable
fun SquadRow(modifier: Modifier = Modifier, name: String, number: String) {
    Column(modifier = modifier, horizontalAlignment = Alignment.Companion.CenterHorizontally) {
        // The key is built from the team name, so "Lions" gives "Lionssquad_detail" and each
        // team's text gets its own key.
        AutoSizeText(
            modifier = Modifier,
            key = name + "squad_detail",
            text = name,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = asLabel(
                withColor(
                    fromFamilyWeight(AppFontFamily, FontWeight.Black).withFontSize(15.sp),
                    LocalAppColors.current.white,
                )
            ),
        )
        VerticalSpacer(height = 3.dp)
        // Odds are shown with an "x" prefix, so "2.10" renders as "x2.10".
        Text(
            text = "x$number",
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(percent = 22),
                )
                .padding(horizontal = 4.dp, vertical = 1.dp),
            style = withColor(
                fromFamilyWeight(AppFontFamily, FontWeight.Bold).withFontSize(13.sp),
                Color(0xFF6422DE),
            ),
        )
    }
}

@Composable
fun ScheduledRow(state: MatchQuestion.OddDefault) {
    // The odds row becomes the content of JerseyRow, which sets the row's height and so the
    // jerseys' height.
    JerseyRow(
        homeJersey = state.homeTeam.jersey,
        content = {
            MatchRow(
                homeName = state.homeTeam.name,
                awayName = state.awayTeam.name,
                drawOdd = state.drawOdd,
                awayOdd = state.awayOdd,
                homeOdd = state.homeOdd,
            )
        },
        awayJersey = state.awayTeam.jersey,
    )
}


@Composable
fun ResultRow(state: MatchQuestion.ResultDefault) {
    // Same framing as ScheduledRow, but the middle shows the final score instead of odds.
    JerseyRow(
        homeJersey = state.homeTeam.jersey,
        content = {
            ScoreRow(homeName = state.homeTeam.name, awayName = state.awayTeam.name, homeScore = state.homeScore, awayScore = state.awayScore)
        },
        awayJersey = state.awayTeam.jersey,
    )
}

@Composable
fun JerseyRow(
    modifier: Modifier = Modifier,
    homeJersey: String,
    content: @Composable () -> Unit = {},
    awayJersey: String
) {
    // clipToBounds is needed because JerseyBadge draws its image at 1.5x scale and offsets it,
    // which would otherwise paint outside the row's dark background.
    ConstraintLayout(
        modifier = modifier.fillMaxWidth().background(Color(0xFF200E51)).clipToBounds()
    ) {
        val (homeRef, contentRef, awayRef) = createRefs()
        // The jerseys sit at both edges, behind the row content
        JerseyBadge(
            modifier = Modifier.constrainAs(homeRef) {
                start.linkTo(parent.start)
                // Both jersey edges are tied to the content's top and bottom with
                // fillToConstraints, so each jersey is exactly as tall as the content row and
                // grows when names wrap.
                top.linkTo(contentRef.top)
                bottom.linkTo(contentRef.bottom)
                height = Dimension.fillToConstraints
            },
            text = homeJersey,
            result = MatchResult2.Home,
        )
        JerseyBadge(
            modifier = Modifier.constrainAs(awayRef) {
                end.linkTo(parent.end)
                top.linkTo(contentRef.top)
                bottom.linkTo(contentRef.bottom)
                height = Dimension.fillToConstraints
            },
            text = awayJersey,
            result = MatchResult2.Away,
        )
        // This is declared after the jerseys, so it is drawn over them.
        Box(
            modifier = Modifier.constrainAs(contentRef) {
                // Centering on the parent with a fillToConstraints width makes the content span
                // the full row width, with the jerseys overlapping its edges.
                centerTo(parent)
                width = Dimension.fillToConstraints
            }
        ) {
            content()
        }
    }
}

@Composable
fun MatchStateContent(modifier: Modifier = Modifier, state: MatchQuestion) {
    // Question subtypes go to the header composables, and default subtypes go to the framed rows.
    // Any other MatchQuestion renders nothing.
    when (state) {
        is MatchQuestion.OddQuestion -> JerseyHeader(state)
        is MatchQuestion.OddDefault -> ScheduledRow(state)
        is MatchQuestion.ResultDefault -> ResultRow(state)
        is MatchQuestion.ResultQuestion -> AwayJerseyHeader(state)
        else -> {}
    }
}

@Composable
fun ScoreRow(homeName: String, awayName: String, homeScore: Int, awayScore: Int) {
    Row(
        modifier = Modifier.Companion.fillMaxWidth(),
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        // Equal weights on both names keep the score box centered even when one name is much
        // longer than the other.
        TitleText(
            modifier = Modifier.Companion.weight(1f).padding(horizontal = 4.dp),
            text = homeName
        )
        ScoreText(homeScore = homeScore, awayScore = awayScore)
        TitleText(
            modifier = Modifier.Companion.weight(1f).padding(horizontal = 4.dp),
            text = awayName
        )
    }
}

@Composable
fun ScoreText(modifier: Modifier = Modifier, homeScore: Int, awayScore: Int) {
    // Scores of 2 and 1 render as "2 - 1".
    Text(
        text = "$homeScore - $awayScore",
        modifier = modifier
            .background(
                color = Color(0xFF6422DE),
                shape = RoundedCornerShape(percent = 20)
            )
            .padding(horizontal = 15.5.dp, vertical = 6.dp),
        style = withColor(
            fromFamilyWeight(AppFontFamily, FontWeight.Black).withFontSize(20.sp),
            LocalAppColors.current.white,
        )
    )
}


@Composable
fun TitleText(modifier: Modifier = Modifier, text: String) {
    // Unlike SquadRow, team names here may use two lines before AutoSizeText has to fit them.
    AutoSizeText(
        modifier = modifier,
        text = text,
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = withColor(
            fromFamilyWeight(AppFontFamily, FontWeight.Black).withFontSize(20.sp),
            LocalAppColors.current.white,
        ),
    )
}

@Composable
fun JerseyBadge(modifier: Modifier = Modifier, text: String, result: MatchResult2) {
    // The text is handed to Coil as the image model, so it is the jersey image's location, not a
    // label. A null contentDescription marks the image as decorative for accessibility.
    AsyncImage(
        model = text,
        contentDescription = null,
        modifier = modifier
            .fillMaxSize()
            .scale(1.5f, 1.5f)
            .offset(x = if (result == MatchResult2.Home) -5.dp else 5.dp, y = 3.dp),
        contentScale = ContentScale.FillHeight,
    )
}
