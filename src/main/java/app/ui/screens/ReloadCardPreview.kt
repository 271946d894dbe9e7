/*
 * Previews BannerContent with a timer, on a full-width card with a three-color gradient and 24dp
 * rounded corners, using sample title, subtitle and timer text.
 */
package app.ui.screens

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.shop.ui2.ShopTimerUi
import app.ui.modifier.gradientBackground

@Preview
@Composable
private fun ReloadCardPreview() {
    // aspectRatio(1.36f) makes the height the width divided by 1.36, so a 340dp-wide card is 250dp
    // tall.
    val modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(1.36f)
    // The two padding calls add up to 16dp on the left and right, 20dp on top and 16dp on the
    // bottom.
    BannerContent(
        modifier = gradientBackground(
            colors = arrayOf(
                Color(0xFF650DA5),
                Color(0xFF7C11C2),
                Color(0xFF45067B),
            ),
            modifier = modifier,
            shape = RoundedCornerShape(24.dp),
        )
            .padding(horizontal = 16.dp)
            .padding(
                top = 20.dp,
                bottom = 16.dp,
            ),
        title = "Title title",
        subtitle = "oihgm jre qeh qeh qeht qethqethet hqd bn qdbqdf bqdfbqdcbtarbn kjsrnbv",
        timer = ShopTimerUi(
            "Reload in",
            "19h 12min",
            4
        ),
    )
}
