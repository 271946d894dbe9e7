package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.media.surface

@Preview
@Composable
private fun CheckedToggleCard() {
    // Selected counterpart of UncheckedToggleCard; both share the 32dp surface with 8dp corners,
    // so only visible differs.
    ChangingIcon(
        modifier = Modifier.size(32.dp).surface(RoundedCornerShape(8.dp), Color(0x99200E51)),
        visible = true
    )
}
