/*
 * Lays out a game's top section in a ConstraintLayout: a full-width game header pinned to the top,
 * a zero-height spacer tied to the header's bottom as a shared anchor, an optional centered result
 * text, and the team panel hung from that anchor. Whether the state has a question changes both
 * the header's bottom padding and the anchor's offset, so the two must be adjusted together.
 * TeamHeader picks an auto-size font range from the length of the result string.
 */
package app.team

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.betting.ui.GameResultUiState
import app.betting.ui.GameUiState
import app.header.GameHeader
import app.scoreboard.showPanel as TeamPanel
import app.challenge3.MatchResult2
import app.theme.BaseTextStyle
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight
import ui.autosize.AutoSizeText
import ui.autosize.FontSizeRange

@Composable
fun TeamSection(
    modifier: Modifier = Modifier,
    state: GameUiState,
    onClickTeam: (MatchResult2) -> Unit
) = ConstraintLayout(modifier) {
    val (center, badge, title, subtitle) = createRefs()

    GameHeader(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .padding(top = 12.dp, bottom = if (state.question != null) 5.dp else 0.dp)
            .constrainAs(badge) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                width = Dimension.matchParent
                height = Dimension.wrapContent
            },
        state = state
    )

    // Invisible anchor placed at the bottom of the header
    Spacer(
        modifier = Modifier.constrainAs(title) {
            // With a question, the anchor is flush with the header's bottom, which then carries
            // 5dp padding; without one, the anchor sits 10dp above the header's bottom.
            bottom.linkTo(badge.bottom, margin = if (state.question != null) 0.dp else 10.dp)
            width = Dimension.matchParent
            height = Dimension.value(0.dp)
        }
    )

    // The result text is drawn only when state.result is non-null; the panel is laid out either
    // way.
    state.result?.let { header ->
        TeamHeader(
            modifier = Modifier.constrainAs(subtitle) {
                top.linkTo(title.bottom, margin = 5.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.percent(0.5f)
                height = Dimension.wrapContent
            },
            header = header
        )
    }

    TeamPanel(
        modifier = Modifier.constrainAs(center) {
            // Tied to the same anchor as the result text, so both start from that line, and the
            // result text is placed 5dp lower.
            top.linkTo(title.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.matchParent
            height = Dimension.wrapContent
        },
        state = state,
        onclick = onClickTeam
    )
}

@Composable
fun TeamHeader(
    modifier: Modifier,
    header: GameResultUiState
) {
    // Results of six or more characters get an 18–26sp range, shorter ones 26–44sp; for example,
    // "3 - 1" has five characters and gets 26–44sp.
    val fontSize = if (header.result.length >= 6) 26.sp else 44.sp
    val minSize = if (header.result.length >= 6) 18.sp else 26.sp

    AutoSizeText(
        modifier = modifier,
        text = header.result,
        style = BaseTextStyle
            .withFontWeight(FontWeight.Bold)
            .withColor(header.color)
            .withFontSize(26.sp),
        fontSizeRange = FontSizeRange(minSize, fontSize),
        textAlign = TextAlign.Center,
    )
}
