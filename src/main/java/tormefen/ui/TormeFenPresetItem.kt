/*
 * Draws one tappable row for a preset competition: a 32dp logo tile, the name over the subtitle,
 * and an optional starts-soon or ends-soon badge. The tile's background color and glyph both come
 * from the state's asset: an emoji logo shows its emoji on its own background color, while a URL
 * logo gives a black tile with no text. While the state reports loading, the tile crossfades to a
 * small spinner instead of the glyph. A tap passes the competition id back through onClick.
 */
package tormefen.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import text.MentionFormatter
import app.ui.card.clickable
import app.leaderboard2.CompetitionListItem
import challenge3.ChallengeStatus
import telnovan.DranoVioLogo
import ui.autosize.SpacerWidth as HorizontalSpacer
import ui.autosize.SpacerHeight as VerticalSpacer
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.textStyle
import app.theme.withColor
import app.theme.withFontSize
import app.ui4.toColor

@Composable
fun PresetCompetitionItem(
    modifier: Modifier = Modifier,
    state: CompetitionListItem.DranoVioCompetition,
    onClick: (String) -> Unit = {},
) {
    // Because clickable comes before background and padding, the whole rounded white card, padding
    // included, is the tap target; its first argument is built by MentionFormatter.format from a
    // fixed tag and the id.
    Row(
        modifier = modifier
            .clickable(MentionFormatter.format("TormeFenPresetCompetitionItem", state.id)) {
                onClick(state.id)
            }
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 6.5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This when needs no else, so Emoji and Url cover every DranoVioLogo case; a new case
        // would need a color here and a text branch below.
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(
                    color = when (val asset = state.asset) {
                        is DranoVioLogo.Emoji -> asset.backgroundColor.toColor()
                        is DranoVioLogo.Url -> Color.Black
                    },
                    shape = RoundedCornerShape(8.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Spinner while loading, otherwise the logo's emoji
            Crossfade(
                targetState = state.isLoading,
                modifier = Modifier.fillMaxSize(),
                label = "loading_transition",
            ) { loading ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // This reads the Crossfade's own loading parameter rather than
                    // state.isLoading, so the outgoing and incoming frames each keep their own
                    // content while fading.
                    if (loading) {
                        // fillMaxSize(0.5f) with aspectRatio(1f) keeps the spinner a square about
                        // half the 32dp tile, roughly 16dp.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .fillMaxSize(0.5f)
                                .aspectRatio(1f),
                            color = LocalAppColors.current.progressIndicator,
                            strokeWidth = 2.dp,
                            strokeCap = StrokeCap.Round,
                        )
                    } else {
                        // A URL logo maps to null and the elvis turns that into an empty string,
                        // so the tile shows only its black background.
                        Text(
                            text = when (val asset = state.asset) {
                                is DranoVioLogo.Emoji -> asset.emoji
                                is DranoVioLogo.Url -> null
                            } ?: "",
                            modifier = Modifier.wrapContentSize(),
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                        )
                    }
                }
            }
            // Declared after the Crossfade inside the Box, the 16dp plus icon draws on top at the
            // bottom-right corner, shifted 3dp right and 3dp down so it overhangs the tile edge.
            Image(
                painter = painterResource(R.drawable.ic_plus_small),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.BottomEnd)
                    .offset(3.dp, 3.dp),
            )
        }
        HorizontalSpacer(width = 12.dp)

        // weight(1f) gives the text column all the width left after the logo, spacers and badge,
        // which pushes the badge to the row's end.
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = state.name,
                style = textStyle(AppFontFamily, FontWeight.W600)
                    .withFontSize(20)
                    .withColor(LocalAppColors.current.dark),
            )
            VerticalSpacer(height = 2.dp)
            Text(
                text = state.subtitle,
                style = textStyle(AppFontFamily, FontWeight.W500)
                    .withFontSize(14)
                    .withColor(LocalAppColors.current.dark),
            )
        }
        // A null nearDateType drops both the 8dp spacer and the badge.
        state.nearDateType?.let { nearDateType ->
            HorizontalSpacer(width = 8.dp)
            Text(
                text = when (nearDateType) {
                    // The when has no else, so START and END cover every ChallengeStatus value;
                    // the chosen label is uppercased after the resource lookup.
                    ChallengeStatus.START -> stringResource(R.string.challenges_private_starts_soon)
                    ChallengeStatus.END -> stringResource(R.string.challenges_private_ends_soon)
                }.uppercase(),
                modifier = Modifier
                    .background(
                        Color(0xFFF3EBFC),
                        RoundedCornerShape(8.dp),
                    )
                    .padding(horizontal = 8.dp, vertical = 3.dp),
                style = textStyle(AppFontFamily, FontWeight.W700)
                    .withFontSize(12)
                    .withColor(LocalAppColors.current.warmRed),
            )
        }
    }
}
