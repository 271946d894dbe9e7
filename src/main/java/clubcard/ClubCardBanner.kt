/*
 * Renders a small rounded badge with a club icon followed by the given serial number. A Box stacks
 * two layers: a dark plate filling the Box, and on top a row with a horizontal gradient fill and a
 * light 1dp border. The row sets the Box's size and is inset 1dp at the bottom, so a 1dp strip of
 * the dark plate stays visible under the bordered row. The caller's modifier applies only to the
 * outer Box.
 */
package clubcard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.media.surface
import app.media.surfaceWithBrush
import app.style.TextStyles
import com.selmenix.squad.R

@Composable
fun ClubCardBanner(
    modifier: Modifier = Modifier,
    serialNumber: String
) {
    val cornerShape = RoundedCornerShape(8.dp)
    Box(modifier = modifier) {
        // matchParentSize sizes this plate only after the row is measured, so it never makes the
        // Box larger than the row plus its 1dp bottom inset.
        Spacer(
            modifier = Modifier
                .matchParentSize()
                .surface(
                    shape = cornerShape,
                    color = Color(0xFF0C122E)
                )
        )
        Row(
            modifier = Modifier
                .padding(bottom = 1.dp)
                .surfaceWithBrush(
                    shape = cornerShape,
                    backgroundBrush = Brush.horizontalGradient(
                        listOf(
                            Color(0xFF28294F),
                            Color(0xFF161C31)
                        )
                    ),
                    border = BorderStroke(1.dp, Color(0xFFBBBAE0))
                )
                .padding(start = 4.dp, top = 4.dp, end = 6.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description keeps the icon out of accessibility announcements, and
            // FillBounds stretches the drawable to fill the 20dp square.
            Image(
                painter = painterResource(R.drawable.ic_club),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = serialNumber,
                style = TextStyles.secondaryStyle
            )
        }
    }
}
