package app.telsato.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.selmenix.squad.R
import components.OutlinedTextContent
import app.theme.AppFontFamily
import app.theme.LocalAppColors

// Pulsing claim text shown inside an AnimatedVisibility placed in a Box.
fun BoxScope.telsaToClaimContent(): @Composable AnimatedVisibilityScope.() -> Unit = {
    val textSize by rememberInfiniteTransition(label = "infinite size animation").animateFloat(
        initialValue = 0.8f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 850, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "text size animation",
    )
    OutlinedTextContent(
        modifier = Modifier.align(Alignment.Center).scale(textSize),
        text = stringResource(R.string.super_pass_claim),
        style = TextStyle(
            color = LocalAppColors.current.purple,
            fontSize = 46.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Italic,
            fontFamily = AppFontFamily,
        ),
        outlineColor = Color(4283302000),
        outlineWidth = 8,
    )
}
