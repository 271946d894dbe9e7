/*
 * Draws a season-end countdown label with a decorative icon inside a ConstraintLayout. The text
 * box is pinned to the parent's end edge and fills its height, and its text joins a localized
 * label in normal weight with the bold countdown from timerUi. The icon is constrained through
 * AnchorConstraints to the text box's start edge, so it sits centered on that edge and overlaps
 * the box's start side.
 */
package app.seasonend

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import app.season.ui.TimerUi
import app.theme.AppFontFamily
import app.ui.modifier.shapedBackground
import com.selmenix.squad.R
import androidx.constraintlayout.compose.Dimension

@Composable
fun SeasonEnd(
    modifier: Modifier = Modifier,
    timerUi: TimerUi = TimerUi()
) {
    ConstraintLayout(modifier = modifier) {
        val (iconRef, textBoxRef) = createRefs()
        Box(
            modifier = Modifier.constrainAs(textBoxRef, ParentEdgesConstraints).then(
                // Optional rounded background behind the text
                if (timerUi.showBackground) {
                    // With a background, the 20dp start inset sits inside the rounded shape and an
                    // 8dp end inset keeps the countdown off the shape's edge.
                    Modifier
                        .shapedBackground(RoundedCornerShape(8.dp), Color(0xFF031B52))
                        .padding(start = 20.dp, end = 8.dp)
                } else {
                    // Without a background there is no end inset, and the wider 28dp start inset
                    // keeps the text clear of the icon over the start edge.
                    Modifier.padding(start = 28.dp)
                }
            ),
            contentAlignment = Alignment.CenterStart
        ) {
            val text = buildAnnotatedString {
                withStyle(SpanStyle(
                    color = Color(0xFFFFCCF4),
                    fontSize = timerUi.textSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily
                )) {
                    append(stringResource(R.string.super_pass_seasonEnd))
                    // The separating space is appended inside the label's span, so it takes the
                    // label's style rather than the countdown's.
                    append(" ")
                }
                withStyle(SpanStyle(
                    color = Color(0xFFFF17CC),
                    fontSize = timerUi.textSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily
                )) {
                    append(timerUi.endCountdown)
                }
            }
            Text(text, modifier = Modifier.padding(bottom = 2.dp))
        }
        // Decorative icon placed against the text box
        Image(
            painter = painterResource(timerUi.iconRes),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(iconRef, remember(textBoxRef) { AnchorConstraints(textBoxRef) }),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * As a stateless object, the same constraint block is passed on every recomposition, so no
 * remember is needed here.
 */
object ParentEdgesConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(
        scope: ConstrainScope
    ) {
        scope.width = Dimension.wrapContent
        scope.height = Dimension.matchParent
        // End is the only horizontal link, so the wrap-content box hugs the parent's end and grows
        // toward the start.
        scope.end.linkTo(scope.parent.end)
    }
}

/**
 * SeasonEnd wraps this in remember(textBoxRef), so one instance is kept while the reference stays
 * the same.
 */
class AnchorConstraints(private val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(
        scope: ConstrainScope
    ) {
        scope.width = Dimension.wrapContent
        scope.height = Dimension.matchParent
        // Both the icon's start and end link to the anchor's start, so the icon is centered
        // horizontally on that single edge.
        scope.start.linkTo(anchor.start)
        scope.end.linkTo(anchor.start)
    }
}
