/*
 * Shows the highlights screen at full size and gives it a back action that calls navigateUp on the
 * given navigator.
 */
package app.bralano.highlights

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun NavigationBar(navigator: DestinationsNavigator) {
    ShowHighlights(
        modifier = Modifier.fillMaxSize(),
        onBack = { navigator.navigateUp() }
    )
}
