/*
 * Shared composable lambdas for the starter pack screen: previewContent draws a white 45 dp back
 * arrow, which TitledButton uses as its icon. starterPackTitle builds a full-width, BarHeight-tall
 * TitledButton titled Starter Pack.
 */
package starterpack.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.rewards.ui.BarHeight

val previewContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = null,
        modifier = Modifier.size(45.dp),
        tint = Color.White
    )
}

/**
 * The click handler is empty, so tapping the arrow does nothing here.
 */
val starterPackTitle: @Composable () -> Unit = {
    TitledButton(
        modifier = Modifier
            .height(BarHeight)
            .fillMaxWidth(),
        title = "Starter Pack"
    ) { }
}
