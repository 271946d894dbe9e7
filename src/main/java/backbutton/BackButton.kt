/*
 * Draws the back arrow drawable in a single tint and makes it tappable. It has no content
 * description, so accessibility services read nothing for it.
 */
package backbutton

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.selmenix.squad.R

/** A back arrow in the given tint that calls onClick when tapped. */
@Composable
fun BackButton(modifier: Modifier, tint: Color, onClick: () -> Unit) {
    Image(
        painter = painterResource(R.drawable.arrow_back),
        contentDescription = null,
        colorFilter = ColorFilter.tint(tint),
        modifier = modifier.clickable(onClick = onClick)
    )
}
