/*
 * Draws a six-box code entry row and a small stylized screen mock that contains it. codeScreen
 * lays out a bordered frame holding a column of plain bars that stand in for text, places codeRow
 * in the column's spare height, and passes its code string down. codeRow splits that string into
 * one charBox per position. Each charBox sets its look from the character it gets, or null for a
 * shimmering placeholder, and from whether it is the selected box with a caret. Colors come from
 * the app theme, and gap sets the frame's border and inset widths.
 */
package app.ui.code

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import app.theme.AppFontFamily
import app.theme.colors
import app.media.surface

/**
 * Width in dp of the frame border in codeScreen. It is also the side inset and half the height of
 * the strip drawn over the frame's bottom, so changing it keeps those parts aligned.
 */
val gap: Float = 5f

/**
 * Always draws exactly six boxes. Box i shows code[i], or a placeholder when the string is
 * shorter, and characters past the sixth are dropped. Only the last box is ever selected, and only
 * when code is non-empty. For example, code "AB" shows A and B and shimmers boxes 2 to 5, and box
 * 5 also gets the primary border and caret.
 */
@Composable
fun codeRow(modifier: Modifier = Modifier, code: String) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        (0 until 6).forEach { i ->
            charBox(char = code.getOrNull(i), selected = i == 5 && code.isNotEmpty())
            // Five equal-weight spacers between six fixed-width boxes share the row's leftover
            // width, so the first and last boxes sit at the row's edges.
            if (i != 5) {
                Spacer(Modifier.weight(1f))
            }
        }
    }
}

/**
 * Draws a fixed 25 by 28 dp box. A null char turns on the shimmer placeholder, which uses the same
 * rounded shape as the border.
 */
@Composable
fun charBox(modifier: Modifier = Modifier, char: Char? = null, selected: Boolean = false) {
    val shape = RoundedCornerShape(8.dp)
    Box(
        modifier = modifier
            .height(28.dp)
            .width(25.dp)
            .surface(
                shape, color = colors.surface, border = BorderStroke(
                    1.dp, if (selected) {
                        colors.primary
                    } else {
                        // Fixed border color for unselected boxes, not taken from the theme.
                        Color(0xFFDCC6ED)
                    }
                )
            )

            .placeholder(
                visible = char == null,
                color = colors.placeholder,
                shape = shape,
                highlight = PlaceholderHighlight.shimmer(colors.surface)
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(Modifier.wrapContentSize(), verticalAlignment = Alignment.CenterVertically) {
            char?.let {
                // The character is uppercased for display only; the code string passed in is not
                // changed.
                Text(
                    "$it".uppercase(),
                    modifier = Modifier.padding(bottom = 2.dp),
                    style = TextStyle(
                        color = colors.text,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily
                    )
                )
            }
            // The caret follows the character in the same centered row, and the 1 dp spacer keeps
            // it off the glyph. With no character, the caret alone is centered.
            if (selected) {
                if (char != null) {
                    Spacer(Modifier.width(1.dp))
                }
                // caret bar shown in the selected box
                Spacer(
                    Modifier
                        .width(1.dp)
                        .height(14.dp)
                        .background(colors.primary)
                )
            }
        }
    }
}

/**
 * Draws a fixed 150 dp tall gray card. The inner frame takes 59% of the card's width and 91% of
 * its height and is anchored to the bottom center.
 */
@Composable
fun codeScreen(modifier: Modifier = Modifier, code: String) {
    val shape = RoundedCornerShape(16.dp)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(150.dp)
            .background(Color.Gray, shape)
            .border(1.dp, colors.outline, shape)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(0.59f)
                .fillMaxHeight(0.91f)
                .align(Alignment.BottomCenter)
        ) {
            // Frame with rounded top corners and square bottom corners, outlined by a primary
            // border gap dp wide.
            Box(
                Modifier.surface(
                    RoundedCornerShape(32.dp, 32.dp, 0.dp, 0.dp),
                    color = colors.surface,
                    border = BorderStroke(gap.dp, colors.primary)
                )
            )
            // Strip in the surface color, 2 × gap tall (10 dp with gap 5), stopping gap short of
            // each side and drawn after the frame. It paints over the frame's bottom band, where a
            // bottom border gap wide would run, so the outline shows on the sides and top only.
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = gap.dp)
                    .height((2 * gap).dp)
                    .background(colors.surface)
                    .align(Alignment.BottomCenter)
            )
            Box(
                modifier = Modifier
                    .fillMaxSize(0.79f)
                    .fillMaxSize(0.84f)
                    .padding(top = gap.dp)
                    .align(Alignment.Center)
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            Icons.Filled.Close,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = colors.icon
                        )
                        Spacer(
                            Modifier
                                .height(6.dp)
                                .fillMaxWidth(0.46f)
                                .surface(RoundedCornerShape(12.dp), color = colors.text)
                        )
                    }
                    Spacer(Modifier.fillMaxWidth().height(10.dp))
                    Spacer(
                        Modifier
                            .height(4.dp)
                            .fillMaxWidth(0.7f)
                            .surface(RoundedCornerShape(12.dp), color = colors.text)
                    )

                    // weight(1f) gives the code row all the height that the fixed bars above and
                    // the field below leave over, and the row's boxes are centered vertically in
                    // it.
                    codeRow(Modifier.fillMaxWidth().weight(1f), code = code)
                    // Field-like box with a short centered bar standing in for its text.
                    Box(
                        modifier = Modifier
                            .height(28.dp)
                            .fillMaxWidth()
                            .surface(
                                RoundedCornerShape(8.dp),
                                color = colors.inputBackground
                            )
                    ) {
                        Spacer(
                            Modifier
                                .fillMaxWidth(0.29f)
                                .height(4.dp)
                                .surface(RoundedCornerShape(12.dp), color = colors.surface)
                                .align(Alignment.Center)
                        )
                    }
                }
            }
        }
    }
}
