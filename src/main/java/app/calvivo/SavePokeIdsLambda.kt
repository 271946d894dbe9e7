package app.calvivo

import app.log.AppLog
import app.logging.Analytics
import app.ui4.formatIsoDate
import com.selmenix.data.managers.SharedPrefs

/**
 * Only a successful addFriend call stores the poke and disables the button. A failure is logged
 * and sends ShowError, leaving prefs and state unchanged.
 */
suspend fun SavePokeIdsLambda(viewModel: CalviVoViewModel) {
    // Make the API call
    runCatching {
        viewModel.userApiClient.addFriend(friendId = viewModel.publicUser.publicId).getOrThrow()
    }.onSuccess {
        // Store the publicId in SharedPrefs
        // Mark as poked
        // save date
        val date = viewModel.userManager.getWeekEnd()?.formatIsoDate() ?: ""
        // this is used with key and pay load so i set the key to frientd id and date as the payload
        viewModel.sharedPrefs.setPokeIds(
            listOf(
                SharedPrefs.Model(
                    viewModel.publicUser.publicId,
                    date,
                )
            )
        )
        // Replaces the whole stored list, so only the latest poke is kept.
        Analytics.logEvent("ping friend", null)
        // Only the NoBet state is touched. Any other state stays as it is.
        viewModel.updateUiState {
            val currentState = this
            when (currentState.betState) {
                is BetState.NoBet -> {
                    // remove the button after clicked ping
                    currentState.copy(
                        betState = BetState.NoBet(
                            withPressure = false
                        )
                    )
                }

                else -> currentState
            }
        }
    }.onFailure {
        AppLog.log(it)
        viewModel.sendUiEffect(
            PublicUserUiEffect.ShowError
        )
    }
}
