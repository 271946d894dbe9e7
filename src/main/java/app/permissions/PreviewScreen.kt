package app.permissions

import androidx.compose.ui.tooling.preview.Preview

/** Previews a whole screen, with its background and the system bars. */
@Preview(showBackground = true, showSystemUi = true)
annotation class PreviewScreen
