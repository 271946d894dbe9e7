package account

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens

/** The look of the bundle details' content panel, which scrolls over the header image. */
object AccountFragmentKt {
    /** The panel's rounded top edge. */
    val banner: Shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    val backgroundColor: Color = Color(0xFF32024F)

    /** Room below the last item for the buy panel pinned at the bottom. */
    val bottomPadding: Dp = Dimens.panelHeight + 24.dp
}
