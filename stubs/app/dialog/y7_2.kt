// Stands in for Material's CircularProgressIndicator under the app.dialog name, in its compiled form (stroke width
// in dp, unboxed colour, stroke cap by its index Butt 0, Round 1, Square 2, the composer and the $default mask): its
// callers pass the composer by hand from functions that are not @Composable.
package app.dialog

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

object y7_2 {
    private val caps = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)

    private val indicator: @Composable (Modifier, Color, Int, Color, Int) -> Unit =
        { modifier, color, width, track, cap -> CircularProgressIndicator(modifier, color, width.dp, track, caps[cap]) }

    @Suppress("UNCHECKED_CAST")
    fun b(
        modifier: Modifier, color: Long, strokeWidth: Int, trackColor: Long, strokeCap: Int, composer: Composer,
        changed: Int, mask: Int,
    ) = (indicator as (Modifier, Color, Int, Color, Int, Composer, Int) -> Unit)(
        modifier, Color(color.toULong()), strokeWidth,
        if ((mask and 8) != 0) Color.Transparent else Color(trackColor.toULong()),
        if ((mask and 16) != 0) 2 else strokeCap, composer, 0,
    )
}
