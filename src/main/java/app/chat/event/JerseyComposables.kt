/*
 * Renders match question headers: a dark banner with the home team's jersey in the bottom-left
 * corner, the away team's jersey in the bottom-right, and a question card centred between them.
 * JerseyHeader and AwayJerseyHeader each take both jersey strings from a MatchQuestion state and
 * pass a content slot to JerseyPair. JerseyHeader fills that slot with TeamDetailsCard, which
 * shows each team name with its odds badge. AwayJerseyHeader fills it with TeamInfoRow, which
 * highlights the team whose side matches the question's result. No state is kept here: every value
 * is read from the passed question and the theme locals on each composition.
 */
package app.chat.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.challenge3.MatchResult2 as MatchResult
import app.chat.state.MatchQuestion
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppTheme as SelmenixFontFamilyLocal
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import ui.autosize.SpacerWidth
import ui.autosize.SpacerHeight
import coil.compose.AsyncImage
import java.util.Locale

/**
 * Header for an odds question, with the card carrying both team names and their odds between the
 * two jerseys.
 */
@Composable
fun JerseyHeader(state: MatchQuestion.OddQuestion) {
    JerseyPair(
        homeJersey = state.homeTeam.jersey,
        content = {
            TeamDetailsCard(
                state = state
            )
        },
        awayJersey = state.awayTeam.jersey

    )
}

/**
 * Header for a result question. The jerseys are placed as in JerseyHeader, and the centre shows
 * TeamInfoRow with the result highlight.
 */
@Composable
fun AwayJerseyHeader(state: MatchQuestion.ResultQuestion) {
    JerseyPair(
        homeJersey = state.homeTeam.jersey,
        content = {
            TeamInfoRow(
                state = state
            )
        },
        awayJersey = state.awayTeam.jersey

    )
}

/**
 * Shows the question text above two equal-width team name boxes, home on the left and away on the
 * right.
 */
@Composable
fun TeamInfoRow(state: MatchQuestion.ResultQuestion) {
    // Brings the Alignment companion members into scope, so CenterHorizontally, CenterVertically
    // and Center can be written unqualified below.
    with(Alignment) {
        // The side that matches the result gets the accent background
        val awayBackGroundColor =
            if (state.result == MatchResult.Away) LocalSelmenixColors.current.warmCian else Color(0xFFF2F3F8).copy(alpha = 0.2f)
        // Only one box can be highlighted, because result holds a single value. Any result other
        // than Home or Away leaves both boxes with the translucent background.
        val homeBackGroundColor =
            if (state.result == MatchResult.Home) LocalSelmenixColors.current.warmCian else Color(0xFFF2F3F8).copy(alpha = 0.2f)
        // The question text and the team row stack vertically and are centred horizontally across
        // the full width.
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = CenterHorizontally,) {
            Text(
                text = state.question,
                textAlign = TextAlign.Center,
                style = withColor(
                    withFontSize(
                        fromFamilyWeight(SelmenixFontFamilyLocal.SelmenixFontFamily, FontWeight.SemiBold),
                        sizeSp = 15.sp
                    ),
                    Color.White
                )
            )
            SpacerWidth(8.dp)
            // Both boxes use weight(1f), so they split the width left after the spacer evenly,
            // whatever the name lengths.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(homeBackGroundColor, RoundedCornerShape(8.dp)),
                    contentAlignment = Center
                ) {
                    // Locale.ROOT keeps the uppercase mapping the same on every device locale, so
                    // a name such as one containing "i" is not turned into a locale-specific
                    // capital.
                    Text(
                        text = state.homeTeam.name.uppercase(Locale.ROOT),
                        modifier = Modifier
                            .padding(vertical = 5.dp),
                        style = withColor(
                            withFontSize(
                                fromFamilyWeight(SelmenixFontFamilyLocal.SelmenixFontFamily, FontWeight.Bold),
                                sizeSp = 14.sp
                            ),
                            LocalSelmenixColors.current.primaryText,
                        )
                    )
                }
                SpacerHeight(8.dp)
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(awayBackGroundColor, RoundedCornerShape(8.dp)),
                    contentAlignment = Center
                ) {
                    Text(
                        text = state.awayTeam.name.uppercase(Locale.ROOT),
                        modifier = Modifier
                            .padding(vertical = 5.dp),
                        style = withColor(
                            withFontSize(
                                fromFamilyWeight(SelmenixFontFamilyLocal.SelmenixFontFamily, FontWeight.Bold),
                                sizeSp = 14.sp
                            ),
                            LocalSelmenixColors.current.primaryText,
                        )
                    )

                }
            }
            SpacerWidth(8.dp)
        }
    }
}

/**
 * Odds-question variant of the card. Each team box shows the uppercased name followed by a badge
 * with that team's odd, and neither box is highlighted. The modifier parameter applies only to the
 * outer Column.
 */
@Composable
fun TeamDetailsCard(modifier: Modifier = Modifier, state: MatchQuestion.OddQuestion) {
    with(Alignment) {
        // The state receiver lets question be read unqualified, while the team and odd fields
        // below still go through state explicitly.
        with(state) {
            Column(modifier = modifier.fillMaxWidth(),
                horizontalAlignment = CenterHorizontally,) {
                Text(
                    text = question,
                    textAlign = TextAlign.Center,
                    style = withColor(
                        withFontSize(
                            fromFamilyWeight(SelmenixFontFamilyLocal.SelmenixFontFamily, FontWeight.SemiBold),
                            sizeSp = 15.sp
                        ),
                        Color.White
                    )
                )
                SpacerWidth(8.dp)
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = CenterVertically) {
                    // The outer Box centres the inner Row, so a short name plus its badge sits in
                    // the middle of the box.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .background(Color(0xFFF2F3F8).copy(alpha = 0.2f), RoundedCornerShape(8.dp))
                            .padding(horizontal = 1.dp),
                        contentAlignment = Center
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = CenterVertically
                        ) {
                            // weight(1f, fill = false) lets the name take only the space it needs,
                            // but shrink when space is short, so the badge after it keeps its full
                            // width. maxLines = 1 stops a long name from wrapping.
                            Text(
                                text = state.homeTeam.name.uppercase(Locale.ROOT),
                                modifier = Modifier
                                    .padding(vertical = 5.dp)
                                    .weight(1f, fill = false),
                                textAlign = TextAlign.End,
                                maxLines = 1,
                                style = withColor(
                                    withFontSize(
                                        fromFamilyWeight(SelmenixFontFamilyLocal.SelmenixFontFamily, FontWeight.Bold),
                                        sizeSp = 14.sp
                                    ),
                                    LocalSelmenixColors.current.primaryText,
                                )
                            )
                            // The badge text is the odd's string form prefixed with "x". For
                            // example, an odd of 1.85 shows as x1.85 on a white rounded chip.
                            SpacerHeight(8.dp)
                            // Odds badge
                            Text(
                                text = "x${state.homeOdd}",
                                modifier = Modifier
                                    .background(Color.White, RoundedCornerShape(4.dp))
                                    .padding(horizontal = 3.dp, vertical = 1.dp),
                                maxLines = 1,
                                style = withColor(
                                    withFontSize(
                                        fromFamilyWeight(SelmenixFontFamilyLocal.SelmenixFontFamily, FontWeight.SemiBold),
                                        sizeSp = 12.sp
                                    ),
                                    Color(0xFF6422DE)
                                )
                            )
                        }
                    }
                    SpacerHeight(8.dp)
                    // Mirrors the home box for the away team, with the same name-shrinking rule so
                    // the away badge also stays fully visible.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .background(Color(0xFFF2F3F8).copy(alpha = 0.2f), RoundedCornerShape(8.dp)),
                        contentAlignment = Center
                    ) {
                        Row(verticalAlignment = CenterVertically) {
                            Text(
                                text = state.awayTeam.name.uppercase(Locale.ROOT),
                                modifier = Modifier
                                    .padding(vertical = 5.dp)
                                    .weight(1f, fill = false),
                                textAlign = TextAlign.End,
                                maxLines = 1,
                                style = withColor(
                                    withFontSize(
                                        fromFamilyWeight(SelmenixFontFamilyLocal.SelmenixFontFamily, FontWeight.Bold),
                                        sizeSp = 14.sp
                                    ),
                                    LocalSelmenixColors.current.primaryText,
                                )
                            )
                            SpacerHeight(8.dp)
                            Text(
                                text = "x${state.awayOdd}",
                                modifier = Modifier
                                    .background(Color.White, RoundedCornerShape(4.dp))
                                    .padding(horizontal = 3.dp, vertical = 1.dp),
                                maxLines = 1,
                                style = withColor(
                                    withFontSize(
                                        fromFamilyWeight(SelmenixFontFamilyLocal.SelmenixFontFamily, FontWeight.SemiBold),
                                        sizeSp = 12.sp
                                    ),
                                    Color(0xFF6422DE)
                                )
                            )
                        }
                    }
                }
                SpacerWidth(8.dp)
            }
        }
    }
}

/**
 * Layout frame shared by both headers. The outer Box takes the height of its tallest child, and
 * offset moves a child after measuring, so the shifted jerseys do not enlarge the banner.
 */
@Composable
fun JerseyPair(
    modifier: Modifier = Modifier,
    homeJersey: String,
    content: @Composable () -> Unit = {},
    awayJersey: String,
) {
    with(Alignment) {
        // clipToBounds cuts off the parts of each jersey pushed outside the Box. Each 90dp-wide
        // image is shifted 30dp sideways, leaving 60dp visible, and 10dp down, so its bottom edge
        // is trimmed.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(Color(0xFF200E51))
                .clipToBounds()
        ) {
            // Jerseys sit in the bottom corners and are pushed partly out of the clipped area
            AsyncImage(
                model = awayJersey,
                contentDescription = null,
                modifier = Modifier
                    .width(90.dp)
                    .align(BottomEnd)
                    .offset(x = 30.dp, y = 10.dp)
            )
            // The 40dp horizontal padding keeps the content clear of most of each jersey. Each
            // jersey still shows 60dp inward from its edge, so it overlaps the outer 20dp of the
            // content's width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .align(Center)
            ) {
                // Later Box children draw above earlier ones. The content therefore covers the
                // away jersey, while the home jersey, drawn last, covers the content where they
                // overlap.
                content()
            }
            // The home jersey is mirrored to the bottom-left corner with a negative x offset, so
            // it is cropped like the away jersey.
            AsyncImage(
                model = homeJersey,
                contentDescription = null,
                modifier = Modifier
                    .width(90.dp)
                    .align(BottomStart)
                    .offset(x = (-30).dp, y = 10.dp)

            )
        }
    }
}
