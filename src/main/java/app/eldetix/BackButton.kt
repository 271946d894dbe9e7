/*
 * Draws the back_button drawable as a 48 dp clickable image, and passes each tap to onClick, which
 * does nothing by default.
 */
package app.eldetix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.card.CardModifiers
import com.selmenix.social.R

@Composable
fun BackButton(onClick: () -> Unit = {}) {
    // FillWidth scales the drawable so its width fills the 48 dp box, and the image has no content
    // description.
    Image(
        painter = painterResource(id = R.drawable.back_button),
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
        modifier = CardModifiers
            .clickable(onClick = onClick)
            .size(48.dp),
    )
}
