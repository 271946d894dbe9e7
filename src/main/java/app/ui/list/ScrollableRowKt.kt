/*
 * Renders a horizontally scrolling row of numberOfElements circular dots, each initialElementWidth
 * dp wide, 5 dp by default. The dot whose index equals selectedIndex gets selectedColor; all
 * others get color. If selectedIndex is outside 0 until numberOfElements, no dot is highlighted.
 */
package app.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ScrollableRow(
    modifier: Modifier = Modifier,
    numberOfElements: Int,
    selectedIndex: Int,
    selectedColor: Color,
    color: Color,
    initialElementWidth: Float = 5f,
) {
    LazyRow(modifier = modifier.wrapContentWidth()
        .wrapContentHeight()) {
       items(numberOfElements){
           Box(
            modifier = Modifier.size(initialElementWidth.dp)

            .clip(CircleShape)
            .background(
                color = if (it==selectedIndex) selectedColor else color))
            // A spacer is added after every item except the last; with 3 elements, indices 0 and 1
            // get one. Horizontal padding of 2 dp on both sides gives it a width of 4 dp.
            if (it!=numberOfElements-1)
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))   }
    }

}
