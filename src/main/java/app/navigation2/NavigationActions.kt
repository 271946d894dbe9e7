package app.navigation2

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tutorial.TutorialScreen

object NavigationActions {
    @Composable
    fun NavigateBackButton(destinationsNavigator: DestinationsNavigator) {
        // The tutorial's end (its last page's action or its close button) navigates back.
        TutorialScreen(
            onFinish = { destinationsNavigator.navigateUp() }
        )
    }
}
