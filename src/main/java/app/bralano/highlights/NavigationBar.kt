package app.bralano.highlights

import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.DestinationsNavigator

/**
 * Clicking back only navigates up; this bar triggers no other navigation.
 */
@Composable
fun NavigationBar(navigator: DestinationsNavigator) {
    BackButton(
        modifier = i_2.f(Modifier),
        onClick = { navigator.navigateUp() }
    )
}
