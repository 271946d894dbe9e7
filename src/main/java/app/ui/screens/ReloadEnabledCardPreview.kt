/*
 * Previews BannerContent with invincible set to true and no timer argument, on a full-width
 * gradient card with 24dp corners and sample title and subtitle.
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
import app.ui.modifier.gradientBackground

@Preview
@Composable
private fun ReloadEnabledCardPreview() {
    val modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(1.36f)
    // Padding is a uniform 16dp on every side, the same as in ReloadCheckedCardPreview, so the two
    // previews differ only by the missing timer.
    BannerContent(
        modifier = gradientBackground(
            colors = arrayOf(
                Color(0xFF650DA5),
                Color(0xFF7C11C2),
                Color(0xFF45067B),
            ),
            modifier = modifier,
            shape = RoundedCornerShape(24.dp),
        ).padding(16.dp),
        title = "Title title",
        subtitle = "oihgm jre qeh qeh qeht qethqethet hqd bn qdbqdf bqdfbqdcbtarbn kjsrnbv",
        invincible = true,
    )
}
