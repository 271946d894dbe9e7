/*
 * Renders the header card for a squad bet question in two states, placing a bet and showing the
 * result, using Jetpack Compose. Each entry composable passes both team jersey image URLs and a
 * body lambda to the shared slot item. The slot draws a dark clipped box with the jerseys in its
 * bottom corners and centres the body between them. The place-bet body shows the question with a
 * multiplier badge beside each team name, while the result body highlights the winning team. No
 * state is kept here; everything is read from the given state and from the LocalSquadColors
 * composition local.
 */
package com.selmenix.squad.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import app.graphics.paint.*
import androidx.compose.ui.text.font.FontWeight
import w2.*
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer

import header.SquadActivityHeaderState

import match.TeamSide

import app.theme.LocalAppColors as LocalSquadColors
import app.theme.AppFontFamily as SquadFontFamily
import app.theme.textStyle
import app.theme.withColor
import app.theme.withFontSize

/**
 * Entry point for the place-bet state; it only joins the slot layout with the place-bet body.
 */
@Composable
fun SquadActivityBetHeaderPlaceBetQuestion(
    state: SquadActivityHeaderState.PlaceBet,
) {
    // The body is passed as a lambda, so the slot stays generic and calls it inside its centred,
    // padded box.
    SquadActivityHeaderQuestionSlotItem(
        homeJersey = state.homeTeam.jersey,
        awayJersey = state.awayTeam.jersey,
        body = {
            SquadActivityBetPlacedHeaderQuestionBody(state = state)
        },
    )
}

/**
 * Entry point for the result state, built the same way as the place-bet header but with the result
 * body.
 */
@Composable
fun SquadActivityBetHeaderResultQuestion(
    state: SquadActivityHeaderState.Result,
) {
    SquadActivityHeaderQuestionSlotItem(
        homeJersey = state.homeTeam.jersey,
        awayJersey = state.awayTeam.jersey,
        body = {
            SquadActivityBetHeaderResultQuestionBody(state)
        },
    )
}

@Composable
fun SquadActivityBetHeaderResultQuestionBody(
    state: SquadActivityHeaderState.Result,
) {
    // The away chip uses the highlight colour only when winningTeam is Away, and any other value
    // gets the translucent fill; for example, winningTeam == Home leaves this chip translucent.
    val scoreBackgroundColor = if (state.winningTeam == TeamSide.Away) {
        LocalSquadColors.current.highlight
    } else {
        Color(0xFFF2F3F8).copy(alpha = 0.2f)
    }

    // This mirrors the away check, so at most one chip is highlighted, and neither is when
    // winningTeam matches neither side.
    val homeScoreBackground = if (state.winningTeam == TeamSide.Home) {
        LocalSquadColors.current.highlight
    } else {
        Color(0xFFF2F3F8).copy(alpha = 0.2f)
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = state.questionText,
            style = textStyle(SquadFontFamily, FontWeight.u).withFontSize(15.sp).withColor(Color.g),
            textAlign = TextAlign.Center,
        )

        VerticalSpacer(height = 8.dp)

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both chips take weight(1f) around a fixed 8dp spacer, so they split the remaining
            // width evenly whatever the names are; a 300dp row gives two 146dp chips.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(homeScoreBackground, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                // Names are uppercased, and unlike the place-bet body no maxLines is set, so a
                // long name can wrap onto more lines and make its chip taller.
                Text(
                    text = state.homeTeam.name.uppercase(),
                    style = textStyle(SquadFontFamily, FontWeight.v).withFontSize(14.sp)
                        .withColor(LocalSquadColors.current.textPrimary),
                    modifier = Modifier.padding(vertical = 5.dp)
                )
            }
            HorizontalSpacer(width = 8.dp)
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(
                        scoreBackgroundColor,
                        RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = state.awayTeam.name.uppercase(),
                    style = textStyle(SquadFontFamily, FontWeight.v).withFontSize(14.sp)
                        .withColor(LocalSquadColors.current.textPrimary),
                    modifier = Modifier.padding(vertical = 5.dp)
                )
            }
        }
        // The trailing 8dp spacer matches the one in the place-bet body, so both states leave the
        // same gap below the chips.
        VerticalSpacer(height = 8.dp)
    }
}

/**
 * The caller's modifier applies only to the outer Column; the inner rows start from a fresh
 * Modifier and are not affected by it.
 */
@Composable
fun SquadActivityBetPlacedHeaderQuestionBody(
    modifier: Modifier = Modifier,
    state: SquadActivityHeaderState.PlaceBet,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.questionText,
            style = textStyle(SquadFontFamily, FontWeight.u).withFontSize(15.sp).withColor(Color.g),
            textAlign = TextAlign.Center,
        )
        VerticalSpacer(height = 8.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the home chip gets this extra 1dp horizontal padding; the away chip has none.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(
                        Color(0xFFF2F3F8).copy(alpha = 0.2f),
                        RoundedCornerShape(8.dp),
                    )
                    .padding(horizontal = 1.dp),
                contentAlignment = Alignment.Center
            ) {
                // The name and badge are centred as a group inside the chip, because the name does
                // not fill the space left over.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f, fill = false) lets the name shrink to whatever space the badge
                    // leaves but never stretch, and maxLines = 1 keeps a long name on one line so
                    // the badge stays visible.
                    Text(
                        text = state.homeTeam.name.uppercase(),
                        style = textStyle(SquadFontFamily, FontWeight.v).withFontSize(14.sp)
                            .withColor(LocalSquadColors.current.textPrimary),
                        textAlign = TextAlign.End,
                        modifier = Modifier
                            .padding(vertical = 5.dp)
                            .weight(1f, fill = false),
                        maxLines = 1
                    )
                    HorizontalSpacer(width = 8.dp)
                    // The multiplier comes from a string template with an "x" prefix, so a
                    // homeMultiplier of 1.5 is shown as x1.5.
                    Text(
                        text = "x${state.homeMultiplier}",
                        style = textStyle(SquadFontFamily, FontWeight.u).withFontSize(12.sp)
                            .withColor(Color(0xFF6422DE)),
                        modifier = Modifier
                            .background(Color.g, RoundedCornerShape(4.dp))
                            .padding(horizontal = 3.dp, vertical = 1.dp),
                        maxLines = 1
                    )
                }
            }
            // The same 8dp gap as in the result body keeps the chip widths consistent between the
            // two states.
            HorizontalSpacer(width = 8.dp)
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(
                        Color(0xFFF2F3F8).copy(alpha = 0.2f),
                        RoundedCornerShape(8.dp),
                    ),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The away name uses the same shrink-but-don't-fill weighting as the home
                    // name, so its badge also stays visible.
                    Text(
                        text = state.awayTeam.name.uppercase(),
                        style = textStyle(SquadFontFamily, FontWeight.v).withFontSize(14.sp)
                            .withColor(LocalSquadColors.current.textPrimary),
                        textAlign = TextAlign.End,
                        modifier = Modifier
                            .padding(vertical = 5.dp)
                            .weight(1f, fill = false),
                        maxLines = 1
                    )
                    HorizontalSpacer(width = 8.dp)
                    // The away badge is styled like the home badge and shows awayMultiplier with
                    // the same "x" prefix.
                    Text(
                        text = "x${state.awayMultiplier}",
                        style = textStyle(SquadFontFamily, FontWeight.u).withFontSize(12.sp)
                            .withColor(Color(0xFF6422DE)),
                        modifier = Modifier
                            .background(Color.g, RoundedCornerShape(4.dp))
                            .padding(horizontal = 3.dp, vertical = 1.dp),
                        maxLines = 1
                    )
                }
            }
        }
        VerticalSpacer(height = 8.dp)
    }
}

/**
 * The slot defaults body to an empty lambda, so leaving it out gives only the background and the
 * two jerseys.
 */
@Composable
fun SquadActivityHeaderQuestionSlotItem(
    modifier: Modifier = Modifier,
    homeJersey: String,
    awayJersey: String,
    body: @Composable () -> Unit = {},
    ) {
    // The background is applied before clipToBounds, so the colour fills the box and any child
    // drawn past its edges is cut off.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Color(0xFF200E51),
            )
            .clipToBounds(),
    ) {
        // The jerseys sit in the bottom corners and are pushed partly outside the clipped bounds.
        AsyncImage(
            model = awayJersey,
            contentDescription = null,
            modifier = Modifier
                .size(90.dp)
                .align(Alignment.BottomEnd)
                .offset(x = 30.dp, y = 10.dp),
        )
        // Each 90dp jersey is shifted 30dp outward, so 60dp of it shows inside the card; the 40dp
        // side padding keeps the body clear of all but the inner 20dp of each jersey.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp)
                .align(Alignment.Center),
        ) {
            // Box children draw in declaration order, so the body draws on top of the away jersey
            // but under the home jersey declared after it.
            body()
        }
        // The home jersey is shifted 30dp left and 10dp down, so 30dp of its width and 10dp of its
        // height are clipped, mirroring the away jersey on the other side.
        AsyncImage(
            model = homeJersey,
            contentDescription = null,
            modifier = Modifier
                .size(90.dp)
                .align(Alignment.BottomStart)
                .offset(x = (-30).dp, y = 10.dp),
        )
    }
}
