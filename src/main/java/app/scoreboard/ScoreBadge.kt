/*
 * drawBadge renders a colored rounded text label centered in a ConstraintLayout. When number is
 * non-null, it also draws an image centered on the label's end edge. The label's reference feeds
 * AnchorConstraint, so the image follows the label's width.
 */
package app.scoreboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize

@Composable
fun drawBadge(
    modifier: Modifier = Modifier,
    text: String,
    number: Int?,
    backgroundColor: Color,
    textColor: Color
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        // box always refers to the label; anchor is attached only when number is non-null.
        val (box, anchor) = createRefs()

        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = withFontSize(
                withColor(
                    fromFamilyWeight(AppFontFamily, FontWeight.Black),
                    color = textColor
                ), sizeSp = 16.sp,
            ),
            modifier = Modifier
                .background(backgroundColor, RoundedCornerShape(28.dp))
                .padding(vertical = 3.dp)
                .constrainAs(
                    box,
                    CenterConstraint,
                )
        )

        // number is used as a drawable resource id for painterResource; a null value skips the
        // overlay.
        number?.let {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .constrainAs(
                        anchor,
                        remember(box) { AnchorConstraint(box) },
                    )
            ) {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = 2.dp)
                )

            }
        }

    }
}
