package app.bralano.highlights

import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Clicking back only navigates up; this bar triggers no other navigation.
 */
@Composable
fun NavigationBar(navigator: DestinationsNavigator) {
    ShowHighlights(
        modifier = i_2.f(Modifier),
        onBack = { navigator.navigateUp() }
    )
}
