package app.ui.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import app.theme.SelmenixColors as AppColors

/**
 * Builds a new AppColors on every call; enabled is passed through unchanged.
 */
fun Modifier.addDimmedBorder(enabled: Boolean): Modifier = placeholder(
    visible = enabled,
    color = v1.k1_2.n,
    shape = RoundedCornerShape(16),
    highlight = PlaceholderHighlight.fade(v1.k1_2.b(AppColors().brandDark, 0.2f)),
)
