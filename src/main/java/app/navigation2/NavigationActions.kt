package app.navigation2

import androidx.compose.runtime.Composable
import t50.a
import t50.d_2
import tutorial.TutorialScreen

object NavigationActions {
    @Composable
    fun NavigateBackButton(destinationsNavigator: d_2) {
        // The tutorial's end (its last page's action or its close button) navigates back.
        TutorialScreen(
            onFinish = { destinationsNavigator.a() }
        )
    }
}
