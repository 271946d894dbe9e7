package club

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A club member's text line sits on the club's dark pill; anyone else's is left plain. */
fun clubTextModifier(isClub: Boolean): Modifier =
    if (isClub) Modifier.background(Color(0xFF171C32), RoundedCornerShape(50)).padding(horizontal = 12.dp, vertical = 4.dp)
    else Modifier
