package ui.corner

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The rounded-corner shapes as the screens name them: the circle, and corners in dp or in percent. */
object CornerShapes {
    val defaultShape: RoundedCornerShape get() = CircleShape
    val default: RoundedCornerShape get() = CircleShape

    fun dpShape(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    fun dpShape(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)

    fun rounded(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)

    fun percentShape(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    /** Corners in dp from the top start round; bits 4 and 8 of the mask leave the bottom end and bottom start square. */
    fun dpShapesWithDefaults(topStart: Float, topEnd: Float, bottomEnd: Float = 0f, bottomStart: Float = 0f, mask: Int = 12) =
        RoundedCornerShape(
            topStart.dp, topEnd.dp,
            if ((mask and 4) != 0) 0.dp else bottomEnd.dp,
            if ((mask and 8) != 0) 0.dp else bottomStart.dp,
        )
}
