/*
 * A one-line white button with rounded corners whose label is the pass call to action; a tap runs
 * onClick, and enabled = false turns it off.
 */
package app.seasonend

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R

/** The season pass banner's buy button: opens the pass paywall. */
@Composable
fun GetPassButton(modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    // Horizontal content padding of only 4dp leaves the label most of the button's width.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(horizontal = 4.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Color(0xFF4F15D3)),
    ) {
        // At a fixed 13sp, a label longer than the button ends in an ellipsis rather than
        // wrapping.
        Text(stringResource(R.string.super_pass_get_pass), fontSize = 13.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
