/*
 * Draws a bet game card with an optional title, then a row of home tile, optional draw tile and
 * away tile, then an optional information banner. InfoCardChecked wraps the private InfoCard in a
 * rounded black panel edged by a gradient. Tile renders both side tiles, while the draw tile is
 * built inline. The only click passed upward comes from the banner and carries the game id.
 */
package app.bet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bet.ui.shapes.AwayShape
import app.bet.ui.shapes.AwayShapeWithDraw
import app.bet.ui.shapes.DrawShape
import app.bet.ui.shapes.HomeShape
import app.bet.ui.shapes.HomeShapeWithDraw
import app.binding.toComposeColor
import app.games.BetGameModel
import app.games.BetTeamModel
import app.games.banner.GamesInfoBanner
import app.theme.BaseTextStyle as AppTextStyle
import app.theme.LocalAppColors
import app.theme.withTextAlign as withAlign
import app.theme.withColor
import app.theme.withSize
import app.theme.withWeight
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import app.ui.background.backgroundFill

/**
 * Each section hangs on a nullable field of the item: a null title drops the text and its spacer,
 * a null drawTeam drops the middle tile, and null informations drops the banner.
 */
@Composable
private fun InfoCard(
    modifier: Modifier = Modifier,
    state: BetGameModel.BetGameItem,
    onClick: (String) -> Unit = {},
) {
    // The caller's modifier gets the 12dp and 10dp padding here and is then reused unpadded for
    // the row, so anything set on it applies to both.
    Column(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val title = state.title
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(0.9f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTextStyle
                    .withWeight(FontWeight.SemiBold)
                    .withSize(16.sp)
                    .withColor(LocalAppColors.current.textPrimary)
                    .withAlign(TextAlign.Center)
            )
            SpacerHeight(height = 10.dp)
        }

        // The row is laid out with the caller's modifier, not the padded one
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Bottom
        ) {
            val draw = state.drawTeam
            val hasDraw = draw != null

            // Side tiles get a wider aspect ratio when no draw tile sits between them
            val homeWeight = if (hasDraw) 1.8965f else 2.6724f
            // Reusing the home ratio keeps both side tiles the same size.
            val awayWeight = homeWeight

            Tile(
                Modifier.weight(1f).aspectRatio(homeWeight),
                state.homeTeam,
                shape = if (hasDraw) HomeShapeWithDraw else HomeShape
            )
            SpacerWidth(width = 10.dp)

            // The draw tile and its trailing spacer appear or vanish together, so there is one
            // 10dp gap between each pair of tiles.
            if (draw != null) {
                Box(
                    modifier = Modifier
                        .weight(0.8f)
                        .aspectRatio(1.8913f)
                        .clip(DrawShape)
                        .backgroundFill(draw.colors.background(), DrawShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = draw.name,
                        modifier = Modifier
                            .fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTextStyle
                            .withWeight(FontWeight.SemiBold)
                            .withSize(16.sp)
                            .withColor(draw.colors.textColor())
                            .withAlign(TextAlign.Center)
                    )
                }
                SpacerWidth(width = 10.dp)
            }

            Tile(
                Modifier.weight(1f).aspectRatio(awayWeight),
                state.awayTeam,
                shape = if (hasDraw) AwayShapeWithDraw else AwayShape
            )
        }

        // This 16dp gap is added even when no banner follows.
        SpacerHeight(height = 16.dp)

        // The banner click ignores the banner's own data and reports the game id to onClick.
        state.informations?.let {
            GamesInfoBanner(
                modifier = Modifier.fillMaxWidth(),
                state = it,
                onClickAction = { onClick(state.id) }
            )
        }
    }
}

@Composable
fun InfoCardChecked(
    modifier: Modifier = Modifier,
    state: BetGameModel.BetGameItem,
    onClick: (String) -> Unit = {},
) {
    // One shape serves the clip and both backgrounds; because the padding sits between the
    // gradient and the black fill, only the top and bottom 4dp of the gradient stay visible,
    // fading from the item's colour to a faint 6% alpha colour.
    val shape = RoundedCornerShape(24.dp)
    // The gradient shows only as a 4dp strip above and below the filled inner area
    Row(
        modifier = modifier
            .clip(shape)
            .background(
                Brush.verticalGradient(
                    listOf(
                        state.color.toComposeColor(),
                        Color(0xFF706686).copy(alpha = 0.06f)
                    )
                ),
                shape
            )
            .padding(top = 4.dp, bottom = 4.dp)
            .background(Color.Black, shape)
    ) {
        // InfoCard gets a bare Modifier, so the outer sizing stays on this Row and does not reach
        // InfoCard's column or row.
        InfoCard(
            modifier = Modifier,
            state = state,
            onClick = onClick
        )
    }
}

/**
 * Clips to the given shape, fills it with the team's background, then pads 3dp inside so the name
 * stays off the edges.
 */
@Composable
fun Tile(modifier: Modifier, state: BetTeamModel, shape: Shape) {
    Box(
        modifier = modifier
            .clip(shape)
            .backgroundFill(state.colors.background(), shape)
            .padding(horizontal = 3.dp),
        contentAlignment = Alignment.Center
    ) {
        // Long team names wrap to two centred lines and then end in an ellipsis.
        Text(
            text = state.name,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTextStyle
                .withWeight(FontWeight.SemiBold)
                .withSize(16.sp)
                .withColor(state.colors.textColor())
                .withAlign(TextAlign.Center)
        )
    }
}
