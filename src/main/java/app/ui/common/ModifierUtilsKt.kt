package app.ui.common

import androidx.compose.ui.Modifier
import app.theme.SelmenixColors as AppColors

/**
 * Builds a new AppColors on every call; enabled is passed through unchanged.
 */
fun Modifier.addDimmedBorder(enabled: Boolean): Modifier = la.i_2.c(
    this,
    enabled,
    v1.k1_2.n,
    l0.i_2.c(16),
    la.d_2.a(v1.k1_2.b(AppColors().brandDark, 0.2f)),
    null,
    48,
)
