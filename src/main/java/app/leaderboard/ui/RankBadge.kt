/*
 * Draws rank numbers in stroked text. rankBadge stacks the rank above an optional movement row,
 * which pairs an image chosen by the caller with the size of the change. RankBadge draws only a
 * given rank string, through a second stroked-text renderer from app.animation2, with colours
 * chosen by the caller. Ranks 1, 2 and 3 each pick their own StrokeVariant; every other rank uses
 * DEFAULT, and so does a null rank in RankBadge.
 */
package app.leaderboard.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import app.ui4.formatCountShort
import ui.autosize.SpacerWidth
import strokedtext.StrokeVariant
import strokedtext.animatedStrokedText
import app.theme.AppFontFamily
import app.theme.AppTheme as Theme
import app.theme.textStyle
import app.theme.withFontSize

@Composable
internal fun rankBadge(modifier: Modifier = Modifier, rankDiff: Boolean, rank: Int, rankDiffCount: Int,
                       size: Dp = 40.dp, @DrawableRes diffImage:Int, rankColor: Color = Theme.colors.brandDark) {

    Column(modifier) {
        // size sets only the height of the number's box. The font size stays at 39 sp whatever
        // size is passed.
        animatedStrokedText(
            modifier = Modifier.fillMaxWidth().height(size),
            text = "$rank",
            fontSize = 39.sp,
            strokeWidth = 5,
            fontRes = R.font.roobert_bold_italic,
            variant = when (rank) {
                1 -> StrokeVariant.FIRST
                2 -> StrokeVariant.SECOND
                3 -> StrokeVariant.THIRD
                else -> StrokeVariant.DEFAULT
            },
            strokeAlpha = 0.15f,
        )

        if (rankDiff) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = diffImage),
                    contentDescription = null
                )

                SpacerWidth(width = 4.dp)

                // Zero shows a plain dash. Any other count is shortened by formatCountShort and
                // stripped of every minus sign, so -12 and 12 show the same text and the direction
                // comes only from diffImage.
                Text(
                    text = if (rankDiffCount != 0) rankDiffCount.formatCountShort().replace("-","") else "-",
                    color = rankColor,
                    style = textStyle(AppFontFamily, FontWeight.Bold).withFontSize(16.sp)
                )
            }
        }
    }
}

/**
 * The rank cell of a player row: [value] in stroked text, in the podium colours for ranks 1 to 3
 * and in [r10PlusColor] past them, outlined in the row's [avatarBackgroundColor]. League and other
 * rankings draw alike ([isLeague] is the caller's category).
 */
@Composable
fun RankBadge(
    modifier: Modifier = Modifier,
    isLeague: Boolean,
    rankNumber: Int?,
    value: String,
    r10PlusColor: Color,
    avatarBackgroundColor: Color,
) {
    // value is the text drawn, while rankNumber only selects the colour, so the two can disagree.
    // The variant's color is used when it is not null; otherwise r10PlusColor is used. The outline
    // always takes avatarBackgroundColor.
    app.animation2.animatedStrokedText(
        modifier = modifier,
        text = value,
        color = when (rankNumber) {
            1 -> StrokeVariant.FIRST
            2 -> StrokeVariant.SECOND
            3 -> StrokeVariant.THIRD
            else -> StrokeVariant.DEFAULT
        }.color ?: r10PlusColor,
        strokeColor = avatarBackgroundColor,
        fontSize = 39.sp,
        strokeWidth = 5.dp,
        fontRes = R.font.roobert_bold_italic,
    )
}
