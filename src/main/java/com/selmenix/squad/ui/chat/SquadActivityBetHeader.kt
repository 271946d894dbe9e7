/*
 * Draws the header shown above a squad activity in chat, picking a layout from the type of
 * SquadActivityHeaderState it is given. The bet-placed and result cases both go through
 * SquadActivityBetHeaderSlotItem, which puts the home jersey on the left, the away jersey on the
 * right and a body slot between them. For a placed bet, the body shows the two team names with
 * their odds and, if present, a draw odd. For a result, it shows the two team names around the
 * score. No state is kept here: every value comes straight from the state object, and the two
 * question states are passed to their own composables.
 */
package com.selmenix.squad.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.selmenix.squad.R
import state.SquadActivityHeaderState
import team.TeamType

/**
 * The header's height comes from the body slot (its wrapped content plus 3dp of padding above and
 * below). Each jersey box fills that height, and its 1:1 ratio makes it just as wide, so a 40dp
 * body gives a 46dp-tall row with two 46dp-square jersey boxes. The body takes whatever width is
 * left between them.
 */
@Composable
fun SquadActivityBetHeaderSlotItem(
    modifier: Modifier = Modifier,
    homeJersey: String,
    awayJersey: String,
    body: @Composable () -> Unit = {}
) {
    ConstraintLayout(
        modifier =
        modifier
            .fillMaxWidth()
            .background(Color(0xFF200E51))
            .clipToBounds()
    ) {
        val (homeJerseyView, split, awayJerseyView) = createRefs()
        Box(
            modifier =
            Modifier.constrainAs(homeJerseyView) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                // The width is derived from the height set by the parent links, so the jersey box
                // stays square at any header height.
                width = Dimension.ratio("1.0:1.0")
                height = Dimension.fillToConstraints
            },
            contentAlignment = Alignment.CenterEnd,
        ) {
            JerseyView(
                url = homeJersey,
                teamType = TeamType.Home,
            )
        }
        Box(
            modifier =
            Modifier
                .constrainAs(split) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(homeJerseyView.end)
                    end.linkTo(awayJerseyView.start)
                    height = Dimension.wrapContent
                    // With start and end linked to the two jersey boxes, fillToConstraints makes
                    // the body exactly as wide as the gap between them.
                    width = Dimension.fillToConstraints
                }
                .padding(vertical = 3.dp),
        ) {
            body()
        }
        Box(
            modifier =
            Modifier.constrainAs(awayJerseyView) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                width = Dimension.ratio("1.0:1.0")
                height = Dimension.fillToConstraints
            },
            contentAlignment = Alignment.CenterStart,
        ) {
            JerseyView(
                url = awayJersey,
                teamType = TeamType.Away,
            )
        }
    }
}

/**
 * Both team names get an equal weight with fill, so they split the leftover width evenly and the
 * score stays centred however long either name is.
 */
@Composable
fun ResultHeaderBody(
    homeName: String,
    awayName: String,
    resultHome: Int,
    resultAway: Int,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TeamName(
            modifier = Modifier
                .weight(1f, true)
                .padding(horizontal = 4.dp),
            team = homeName
        )

        // The argument order does not matter here, because ResultView always prints the home score
        // first.
        ResultView(resultAway = resultAway, resultHome = resultHome)

        TeamName(
            modifier = Modifier
                .weight(1f, true)
                .padding(horizontal = 4.dp),
            team = awayName
        )
    }
}

@Composable
private fun TeamName(modifier: Modifier = Modifier, team: String) {
    Text(
        modifier = modifier,
        text = team,
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = TextStyle(
            fontSize = 20.sp
        )
    )
}

/**
 * The score reads home first, so a home score of 2 and an away score of 1 shows as "2 - 1".
 */
@Composable
fun ResultView(modifier: Modifier = Modifier, resultHome: Int, resultAway: Int) {
    Text(
        modifier = modifier
            .background(Color(0xFF6422DE), RoundedCornerShape(20))
            .padding(horizontal = 15.5.dp, vertical = 6.dp),
        text = "$resultHome - $resultAway",
        style = TextStyle(fontSize = 20.sp)
    )
}

/**
 * The 1.5 scale enlarges the image without changing its layout size. The offset moves a home
 * jersey 5dp left and an away jersey 5dp right, both outward from the body, and both 3dp down; the
 * parent's clipping trims whatever spills over.
 */
@Composable
private fun JerseyView(
    modifier: Modifier = Modifier,
    url: String,
    teamType: TeamType,
) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier
            .fillMaxSize()
            .scale(1.5f, 1.5f)
            .offset(
                x = if (teamType == TeamType.Home) (-5).dp else 5.dp,
                y = 3.dp
            ),
        contentScale = ContentScale.FillHeight
    )
}

/**
 * One team's name sits above its odd in a white pill, e.g. an odd of "2.10" shows as "x2.10".
 */
@Composable
private fun BetPlacedHeaderBodyItem(
    modifier: Modifier = Modifier,
    name: String,
    odd: String
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.testTag("${name}squad_detail"),
            text = name,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = TextStyle(
                fontSize = 15.sp
            )
        )

        Spacer(modifier = Modifier.height(3.dp))

        Text(
            text = "x$odd",
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(22))
                .padding(horizontal = 4.dp, vertical = 1.dp),
            style = TextStyle(
                fontSize = 13.sp,
                color = Color(0xFF6422DE)
            )
        )
    }
}

/**
 * This matches the team item but has no test tag and its label comes from a string resource. It
 * gets no weight from its caller, so it only takes its natural width in the middle.
 */
@Composable
private fun BetPlacedDrawItem(modifier: Modifier = Modifier, odd: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        Text(
            text = stringResource(id = R.string.common_draw),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = TextStyle(
                fontSize = 15.sp
            )
        )

        Spacer(modifier = Modifier.height(3.dp))

        Text(
            text = "x$odd", style = TextStyle(
                fontSize = 13.sp,
                color = Color(0xFF6422DE)
            ),
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(22))
                .padding(horizontal = 4.dp, vertical = 1.dp)
        )
    }
}

/**
 * If drawOdd is null, the draw column and its trailing spacer are both left out, and the two
 * weighted team items share all of the width minus one 8dp spacer.
 */
@Composable
fun BetPlacedHeaderBody(
    homeName: String,
    awayName: String,
    drawOdd: String?,
    awayOdd: String,
    homeOdd: String
) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BetPlacedHeaderBodyItem(
            name = homeName,
            odd = homeOdd,
            modifier = Modifier.weight(1f, true),
        )

        Spacer(modifier = Modifier.width(8.dp))

        if (drawOdd != null) {
            BetPlacedDrawItem(odd = drawOdd)
            Spacer(modifier = Modifier.width(8.dp))
        }

        BetPlacedHeaderBodyItem(
            name = awayName,
            odd = awayOdd,
            modifier = Modifier.weight(1f, true),
        )
    }
}

/**
 * The odds are passed through as strings, exactly as they are held in the state.
 */
@Composable
fun SquadActivitiesBetPlacedHeader(state: SquadActivityHeaderState.BetPlaced) {
    SquadActivityBetHeaderSlotItem(
        homeJersey = state.home.jerseyUrl,
        awayJersey = state.away.jerseyUrl
    ) {
        BetPlacedHeaderBody(
            homeName = state.home.name,
            awayName = state.away.name,
            drawOdd = state.drawOdd,
            awayOdd = state.awayOdd,
            homeOdd = state.homeOdd
        )
    }
}

@Composable
fun SquadActivityBetHeaderResult(state: SquadActivityHeaderState.Result) {
    SquadActivityBetHeaderSlotItem(
        homeJersey = state.home.jerseyUrl,
        awayJersey = state.away.jerseyUrl
    ) {
        ResultHeaderBody(
            homeName = state.home.name,
            awayName = state.away.name,
            resultAway = state.awayScore,
            resultHome = state.homeScore,
        )
    }
}

/**
 * The Box applies the caller's modifier once for every variant. Any state type not listed in the
 * when expression falls to the else branch and draws nothing inside it.
 */
@Composable
fun SquadActivityHeaderView(
    modifier: Modifier = Modifier,
    state: SquadActivityHeaderState
) {
    Box(modifier = modifier) {
    when (state) {
        is SquadActivityHeaderState.BetPlaced -> {
            SquadActivitiesBetPlacedHeader(state = state)
        }
        is SquadActivityHeaderState.Result -> {
            SquadActivityBetHeaderResult(state = state)
        }
        is SquadActivityHeaderState.PlaceBet -> {
            SquadActivityBetHeaderPlaceBetQuestion(state = state)
        }
        is SquadActivityHeaderState.ResultQuestion -> {
            SquadActivityBetHeaderResultQuestion(state = state)
        }
        else -> Unit
    }
    }
}

@Preview
@Composable
fun PreviewBetResultHeader() {
}
