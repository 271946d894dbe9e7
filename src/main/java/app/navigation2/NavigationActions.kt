package app.navigation2

import androidx.compose.runtime.Composable
import t50.a
import t50.d_2
import tutorial.TutorialScreen

object NavigationActions {
    @Composable
    fun NavigateBackButton(destinationsNavigator: d_2) {
        // Back navigation reuses TutorialContent; its callback invokes destinationsNavigator.
        TutorialScreen.TutorialContent(
            onNavigate = { destinationsNavigator.a() }
        )
    }
}
