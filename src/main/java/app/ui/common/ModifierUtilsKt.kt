/*
 * When enabled, covers content with a transparent placeholder whose fade highlight is brand-dark
 * at 20% alpha, with corners rounded to 16 percent of the size; when disabled, nothing extra is
 * drawn.
 */
package app.ui.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import app.theme.SelmenixColors as AppColors

fun Modifier.addDimmedBorder(enabled: Boolean): Modifier = placeholder(
    visible = enabled,
    color = Color.Transparent,
    shape = RoundedCornerShape(16),
    highlight = PlaceholderHighlight.fade(AppColors().brandDark.copy(alpha = 0.2f)),
)
