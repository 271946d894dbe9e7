/*
 * Draws a fixed placeholder version of a match-odds card, taking only a modifier and reading no
 * data or state. An outer box paints two stacked gradient layers inside a rounded clip. A centred
 * column then places two header bars, a row of three outcome boxes for MatchOutcome.Home, Draw and
 * Away, and one footer bar. All three boxes share one CardStyle and get their per-outcome look
 * from outcomeStyle. Every bar is a Spacer with a rounded background and shimmer, so sizes here
 * are fixed dp values or width fractions rather than measured text.
 */
package app.games.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.challenge3.MatchResult2 as MatchOutcome
import app.games.logic.GameStatusMapper.sportColor
import app.sport.mapping.Sport
import app.team.shape.getShapeForTeam as outcomeStyle
import app.ui.card.shimmer
import ui.autosize.SpacerHeight as VerticalSpacer
import ui.autosize.SpacerWidth as HorizontalSpacer

@Composable
fun MatchOdds(
    modifier: Modifier = Modifier
) {
    // The same 24dp shape clips the card and bounds both background layers, so all of them share
    // the same corner radius.
    val cardShape = RoundedCornerShape(24.dp)
    // The 20dp shape is used only for the taller 20dp bars inside the outcome boxes, so those bars
    // get rounded ends instead of the circular ends the 10dp bars use.
    val teamShape = RoundedCornerShape(20.dp)
    // Modifier order decides the layering. The first gradient fills the clipped area. The 4dp
    // vertical padding then shrinks the area for the second gradient, so the first one shows only
    // as 4dp bands at the top and bottom edges. The last 10dp padding insets the content.
    Box(
        modifier = modifier
            .padding(vertical = 4.dp)
            .clip(cardShape)
            .background(
                Brush.horizontalGradient(
                    listOf(sportColor(Sport.UNKNOWN), Color(0xFF706686))
                ),
                cardShape
            )
            .padding(vertical = 4.dp)
            .background(
                Brush.horizontalGradient(listOf(AppColors.cardStart, AppColors.cardEnd)),
                cardShape
            )
            .padding(vertical = 10.dp)
    ) {
        // The column has no width modifier of its own, so the fractional widths of the top and
        // bottom bars come from the width the box offers its content.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One style instance is shared by all three outcome boxes, so their backgrounds differ
            // only through the outcomeStyle argument each box passes.
            val cardStyle = CardStyle.Filled(Color.Black.copy(alpha = 0.25f), AppColors.cardEnd, 1)
            Spacer(
                modifier = Modifier
                    .clip(CircleShape)
                    .fillMaxWidth(0.6f)
                    .height(10.dp)
                    .background(
                        color = AppColors.skeleton,
                        shape = CircleShape
                    ).shimmer()
            )
            // The 2dp gap keeps the two header bars close together, like two lines of one label.
            VerticalSpacer(height = 2.dp)
            Spacer(
                modifier = Modifier
                    .clip(CircleShape)
                    .height(10.dp)
                    .fillMaxWidth(0.4f)
                    .background(
                        color = AppColors.skeleton,
                        shape = CircleShape
                    ).shimmer()
            )

            // The 15dp gap separates the header bars from the outcome row.
            VerticalSpacer(height = 15.dp)
            // With bottom alignment, the 113dp draw box lines up with the bottom edges of the
            // 153dp side boxes. Its top therefore sits 40dp lower.
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                // Home box, 110 by 153dp. Its column fills the full height, and Arrangement.Top
                // places its content from the top edge. That content is 65dp tall: 10 + 5 + 10 +
                // 10 + 20 + 10.
                Box(
                    modifier = Modifier
                        .width(110.dp)
                        .height(153.dp)
                        .cardBackground(cardStyle, outcomeStyle(MatchOutcome.Home)),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .align(Alignment.BottomCenter),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each bar takes a fraction of the column width, 0.6 here and 0.7 below,
                        // so the bars keep their proportions if the box width changes.
                        Spacer(
                            modifier = Modifier
                                .clip(CircleShape)
                                .fillMaxWidth(0.6f)
                                .height(10.dp)
                                .background(
                                    color = AppColors.cardStart,
                                    shape = CircleShape
                                ).shimmer()
                        )
                        VerticalSpacer(height = 5.dp)
                        Spacer(
                            modifier = Modifier
                                .clip(CircleShape)
                                .fillMaxWidth(0.7f)
                                .height(10.dp)
                                .background(
                                    color = AppColors.cardStart,
                                    shape = CircleShape
                                ).shimmer()
                        )
                        VerticalSpacer(height = 10.dp)
                        // This 20dp bar uses teamShape, so it is taller and less rounded than the
                        // 10dp lines above it.
                        Spacer(
                            modifier = Modifier
                                .clip(teamShape)
                                .fillMaxWidth(0.6f)
                                .height(20.dp)
                                .background(
                                    color = AppColors.cardStart,
                                    shape = teamShape
                                ).shimmer()
                        )
                        VerticalSpacer(height = 10.dp)
                    }
                }
                HorizontalSpacer(width = 6.dp)
                // Draw box, 87 by 113dp. The padding comes after cardBackground, so the background
                // still covers the whole box while its single bar sits 10dp above the bottom edge.
                Box(
                    modifier = Modifier
                        .width(87.dp)
                        .height(113.dp)
                        .cardBackground(cardStyle, outcomeStyle(MatchOutcome.Draw))
                        .padding(bottom = 10.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Spacer(
                        modifier = Modifier
                            .clip(teamShape)
                            .fillMaxWidth(0.6f)
                            .height(20.dp)
                            .background(
                                color = AppColors.cardStart,
                                shape = teamShape
                            ).shimmer()
                    )
                }
                HorizontalSpacer(width = 6.dp)
                // Away box, the same 110 by 153dp as home. Its column wraps its content, so the
                // box's BottomCenter alignment pins the same 65dp stack to the bottom.
                Box(
                    modifier = Modifier
                        .width(110.dp)
                        .height(153.dp)
                        .cardBackground(cardStyle, outcomeStyle(MatchOutcome.Away)),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Column(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(
                            modifier = Modifier
                                .clip(CircleShape)
                                .fillMaxWidth(0.6f)
                                .height(10.dp)
                                .background(
                                    color = AppColors.cardStart,
                                    shape = CircleShape
                                ).shimmer()
                        )
                        VerticalSpacer(height = 5.dp)
                        Spacer(
                            modifier = Modifier
                                .clip(CircleShape)
                                .fillMaxWidth(0.7f)
                                .height(10.dp)
                                .background(
                                    color = AppColors.cardStart,
                                    shape = CircleShape
                                ).shimmer()
                        )
                        VerticalSpacer(height = 10.dp)
                        // Unlike the matching bar in the home box, this bar's colour has half
                        // alpha.
                        Spacer(
                            modifier = Modifier
                                .clip(teamShape)
                                .fillMaxWidth(0.6f)
                                .height(20.dp)
                                .background(
                                    color = AppColors.cardStart.copy(alpha = 0.5f),
                                    shape = teamShape
                                ).shimmer()
                        )
                        VerticalSpacer(height = 10.dp)
                    }
                }
            }

            // A 6dp gap separates the outcome row from the footer bar, which is 60% wide.
            VerticalSpacer(height = 6.dp)
            Spacer(
                modifier = Modifier
                    .clip(CircleShape)
                    .height(10.dp)
                    .fillMaxWidth(0.6f)
                    .background(
                        color = AppColors.cardStart,
                        shape = CircleShape
                    ).shimmer()
            )
        }
    }
}
