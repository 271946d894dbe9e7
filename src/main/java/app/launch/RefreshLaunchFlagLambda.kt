/*
 * Callable wrapper that makes LaunchController re-read the user token.
 */
package app.launch

class RefreshLaunchFlagLambda(private val controller: LaunchController) {
    suspend operator fun invoke() {
        controller.refreshBetEnabled()
    }
}
