// Stands in for Compose foundation's RoundedCornerShapeKt under the ui.corner name: CircleShape (a) and a rounded
// corner shape of a corner size in dp (c, given as a Dp or as its dp number; dpShape by its readable name).
package ui.corner

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object i_2 {
    val a = CircleShape
    fun c(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
    fun c(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}

fun dpShape(size: Int): RoundedCornerShape = i_2.c(size.toFloat())
