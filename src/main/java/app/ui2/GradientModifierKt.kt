/*
 * When open is true, builds a modifier with a horizontal two-color gradient, clipped to a shape
 * with 30 percent rounded corners, plus 4 dp horizontal and 2 dp vertical inner padding. When open
 * is false, takeIf yields null and a plain Modifier is returned.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Brush

@Composable
    fun gradientBackground(open:Boolean) : Modifier = Modifier.background(
        brush = Brush.horizontalGradient(
          listOf(
              Color(4281743224),
              Color(4279045912),
          )
        ),
        shape = RoundedCornerShape(30))
        .padding(PaddingValues(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp)).takeIf { open }?: Modifier
