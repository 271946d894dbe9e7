/*
 * Draws a squad progress header: a rounded 16dp bar filled by the fraction userStep.account over
 * userStep.unlockGoal, with that count written on it, ending under a 24dp rank badge at the right
 * edge. SquadHeader places the bar, the badge and a zero-width anchor with ConstraintLayout, and
 * the anchor takes the badge's bounds so the bar can stop at the badge's center. isSp picks both
 * the bar's fill style, swapped through AnimatedContent, and the badge drawable chosen in
 * RankBadge. highlighted is passed to the highlightGlow modifier on both the bar and the badge.
 */
package app.ui.backarrow

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.animation2.OutlinedTextContent
import app.season.ui.UserStepUi
import app.theme.LocalAppColors
import app.theme.AppFontFamily as PrimaryFontFamily
import app.ui.modifier.shapedBackground
import app.ui.modifier.gradientBackgroundWithBorder
import app.media.placeholder as highlightGlow
import app.ui.modifier.brushBackground
import androidx.compose.foundation.shape.CircleShape
import app.util.finiteOrZero
import com.selmenix.squad.R

@Composable
fun SquadHeader(
    modifier: Modifier                    = Modifier,
    highlighted       : Boolean           = false,
    isSp              : Boolean          = false,
    userStep          : UserStepUi       = UserStepUi(0,0,0)
) {
    ConstraintLayout(modifier) {
        // The bar's constraints can refer to titleRef even though its Spacer comes last, because
        // createRefs creates all three refs up front.
        val (bar, rankIcon, titleRef) = createRefs()

        // The bar is emitted first, so the badge, placed later in the same layout, draws over the
        // bar's right end.
        Box(
            modifier = Modifier
                .highlightGlow(
                    highlighted,
                    RoundedCornerShape(50),
                    Color(0xFF240E6F),
                    LocalAppColors.current.highlight.copy(alpha = 0.6f)
                )
                .gradientBackgroundWithBorder(
                    RoundedCornerShape(50),
                    Brush.horizontalGradient(listOf(Color(0xFF481888), Color(0xFF5C21BE))),
                    BorderStroke(1.dp, Color(0xFF4E0070))
                )
                .constrainAs(bar) {
                    height = Dimension.value(16.dp)
                    width = Dimension.fillToConstraints
                    // Ending at titleRef.start rather than rankIcon.start lets the bar run under
                    // the left half of the badge. The height is fixed at 16dp and centered between
                    // the parent's top and bottom.
                    linkTo(start = parent.start, top = parent.top, end = titleRef.start, bottom = parent.bottom)
                }
        ) {
            // Changing isSp animates between the two fill styles. Inside, progress is account
            // divided by unlockGoal as a float, put through finiteOrZero and clamped to 0..1. For
            // example, 30/50 gives 0.6, a 60% fill, and 70/50 gives 1.4, clamped to a full bar. A
            // zero unlockGoal makes the float division infinite or NaN rather than throwing.
            AnimatedContent(targetState = isSp, label = "") { sp ->
                val progress = (userStep.account.toFloat() / userStep.unlockGoal).finiteOrZero().coerceIn(0f, 1f)
                if (sp) {
                    // The SP fill is a box progress wide with a transparent background and a
                    // border. It stacks three layers in draw order.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(progress)
                            .shapedBackground(
                                RoundedCornerShape(50),
                                Color.Transparent,
                                BorderStroke(1.dp, Color(0xFF4E0070))
                            )
                            .align(Alignment.CenterStart)
                    ) {
                        // This light top-half strip pairs with the magenta bottom-half strip below
                        // to give the two edge colors left visible around the gradient layer.
                        Spacer(
                            Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(0.5f)
                                .align(Alignment.TopCenter)
                                .shapedBackground(RoundedCornerShape(50.dp), Color(0xFFCFE5FF))
                        )
                        Spacer(
                            Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(0.5f)
                                .align(Alignment.BottomCenter)
                                .shapedBackground(RoundedCornerShape(50.dp), Color(0xFFDE00FF))
                        )
                        // Drawn last, this layer covers both halves except the 2dp bands left by
                        // its top and bottom padding, where the light and magenta strips still
                        // show.
                        Spacer(
                            Modifier
                                .fillMaxSize()
                                .padding(top = 2.dp, bottom = 2.dp)
                                .brushBackground(
                                    RoundedCornerShape(50.dp),
                                    Brush.horizontalGradient(listOf(Color(0xFF5BD5FF), Color(0xFFB591FF)))
                                )
                        )
                    }
                } else {
                    // The non-SP fill is a single gradient spacer with the same border. It is
                    // anchored at the start so it grows left to right, and progress 0 gives it
                    // zero width.
                    Spacer(
                        Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(progress)
                            .gradientBackgroundWithBorder(
                                RoundedCornerShape(50),
                                Brush.horizontalGradient(listOf(Color(0xFF7FF0FF), Color(0xFF02C2FF))),
                                BorderStroke(1.dp, Color(0xFF4E0070))
                            )
                            .align(Alignment.CenterStart)
                    )
                }
            }
            // Emitted after AnimatedContent, the count text, such as "30/50", draws over whichever
            // fill is showing.
            OutlinedTextContent(
                modifier = Modifier.fillMaxSize(),
                text = "${userStep.account}/${userStep.unlockGoal}",
                style = TextStyle(
                    color = LocalAppColors.current.text,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic,
                    fontFamily = PrimaryFontFamily
                ),
                maxLines = 1,
                outlinedColor = Color(0xFF261143),
                outlinedWidth = 2.dp,
            )
        }

        RankBadge(
            modifier = Modifier
                .highlightGlow(
                    highlighted,
                    CircleShape,
                    Color(0xFF240E6F),
                    LocalAppColors.current.highlight.copy(alpha = 0.6f)
                )
                .constrainAs(rankIcon) {
                    // Width is fixed at 24dp and height wraps, so the image inside RankBadge sets
                    // the badge's height.
                    height = Dimension.wrapContent
                    width = Dimension.value(24.dp)
                    end.linkTo(parent.end)
                    linkTo(top = parent.top, bottom = parent.bottom)
                },
            rank = userStep.rank.toString(),
            isSp = isSp
        )

        // Zero-width anchor at the badge's horizontal center; the bar ends here.
        Spacer(
            Modifier.constrainAs(titleRef) {
                // Linking both start and end to the badge centers this zero-width spacer on it,
                // and its height spans the badge's top to bottom.
                height = Dimension.fillToConstraints
                width = Dimension.value(0.dp)
                linkTo(start = rankIcon.start, top = rankIcon.top, end = rankIcon.end, bottom = rankIcon.bottom)
            }
        )
    }
}

@Composable
fun RankBadge(
    modifier: Modifier = Modifier,
    rank: String = "",
    isSp: Boolean = false
) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The badge drawable is chosen by isSp, so it matches the bar style above.
        val iconRes = if (isSp) R.drawable.ic_rank_sp else R.drawable.ic_rank_free
        // FillWidth scales the drawable to the Box width, so its height follows the drawable's
        // aspect ratio. With no align of its own, the image sits at the Box's TopStart content
        // alignment.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // The 1dp bottom padding counts as part of the centered text's bounds, which shifts the
        // glyphs up by half a dp within the badge.
        OutlinedTextContent(
            modifier = Modifier
                .padding(bottom = 1.dp)
                .align(Alignment.Center),
            text = rank,
            style = TextStyle(
                color = LocalAppColors.current.text,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = PrimaryFontFamily
            ),
            maxLines = 1,
            outlinedColor = Color(0xFF4E0070),
            outlinedWidth = 2.dp
        )
    }
}
