package app.ui.glue

import app.screens2.GameThreadsFeedScreen
import app.callbacks2.StringHandler
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Builds the game-threads route with the id as gameId and hands it to fullScreenNavigator.
 */
class NavigateFullScreenById(private val fullScreenNavigator: DestinationsNavigator) : StringHandler {
    override fun invoke(id: String) {
        fullScreenNavigator.navigate(
            GameThreadsFeedScreen.buildRoute(
                gameId = id,
            ),
        )
    }
}
