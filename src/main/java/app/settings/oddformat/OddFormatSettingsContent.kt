/*
 * Composable entry that passes the view model and dismiss callback unchanged to OddFormatContent.
 */
package app.settings.oddformat

import androidx.compose.runtime.Composable
import com.selmenix.settings.oddFormat.SettingOddFormatViewModel

@Composable
fun OddFormatSettingsContent(
    viewModel: SettingOddFormatViewModel,
    onDismiss: () -> Unit
) {
    OddFormatContent(
        model = viewModel,
        onDismiss = onDismiss
    )
}
