package app.flowstate

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * Hosts a screen: in a preview (inspection mode) it shows previewContent, which needs no view
 * model; otherwise it shows content.
 */
@Composable
fun ScreenContainer(
    modifier: Modifier = Modifier,
    previewContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier) {
        if (LocalInspectionMode.current) previewContent() else content()
    }
}
