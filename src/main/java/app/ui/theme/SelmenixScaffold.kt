package app.ui.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen's frame: the content fills the screen; with hasTopBar it starts below the status bar, where the bar sits. */
@Composable
fun SelmenixScaffold(hasTopBar: Boolean = true, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().then(if (hasTopBar) Modifier.statusBarsPadding() else Modifier)) {
        content()
    }
}
