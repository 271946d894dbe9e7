/*
 * Draws a check-mark badge: the caller's modifier sets its size, a vertical gradient fills that
 * area, and a white check icon sits centered on top.
 */
package app.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme.AppColorsLocal
import com.selmenix.social.R
import compose.widgets2.TintedIcon

@Composable
fun CheckBadge(modifier: Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val colors = AppColorsLocal.current
        // Both stops use 80% alpha, so content beneath the badge shows through faintly.
        val brush = Brush.verticalGradient(
            colors = listOf(
                colors.warmCian.copy(alpha = 0.8f),
                Color(0xFF00C7D3).copy(alpha = 0.8f)
            )
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = brush)
        )
        // Composed after the gradient box, so it is drawn on top; the null description keeps
        // accessibility services from reading it.
        TintedIcon(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = null,
            tint = colors.white,
            modifier = Modifier
                .align(Alignment.Center)
        )
    }
}
