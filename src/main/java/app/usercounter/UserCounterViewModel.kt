/*
 * Turns each user model from the session flow into counter text and an icon for one counter type.
 * The type is fixed when the view model is created through its assisted factory. The mapped flow
 * is given to the base class as its UI state source through createUiStateFlow. A negative balance
 * becomes a null count, so the screen shows nothing.
 */
package app.usercounter

import account.sync.UserSync
import app.lifecycle.BaseViewModel
import com.selmenix.squad.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.competition.models.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserCounterViewModel @AssistedInject constructor(
    @Assisted params: AvatarFrameSettingsState,
    userManager: UserSync
) : BaseViewModel<UserCounterUi, Unit>(
    UserCounterUi()
) {

    val type: AvatarFrameSettingsState = params

    val counterFlow: Flow<UserCounterUi> = UiStateFlow(
        upstream = userManager.sessionJob,
        counterType = type
    )

    override fun createUiStateFlow(): Flow<UserCounterUi> = counterFlow

    /**
     * A cold flow: each collection starts a fresh collect on the upstream session flow and emits
     * one UI value per user model.
     */
    class UiStateFlow(
        private val upstream: Flow<UserModel>,
        private val counterType: AvatarFrameSettingsState,
    ) : Flow<UserCounterUi> {
        override suspend fun collect(collector: FlowCollector<UserCounterUi>) {
            upstream.collect { userModel ->
                val data = when (counterType) {
                    // Coins use the Long bankroll; a negative value gives a null count, so -1
                    // gives null while 0 gives "0".
                    AvatarFrameSettingsState.KANCHAS -> UserCounterUi(
                        count = if (userModel.bankroll >= 0L) {
                            userModel.bankroll.toString()
                        } else {
                            null
                        },
                        iconRes = R.drawable.ic_coin_small
                    )

                    AvatarFrameSettingsState.DIAMONDS -> UserCounterUi(
                        count = if (userModel.diamonds >= 0) {
                            userModel.diamonds.toString()
                        } else {
                            null
                        },
                        iconRes = R.drawable.ic_diamond_small
                    )

                    // Same count rule as DIAMONDS; only the icon differs.
                    AvatarFrameSettingsState.DIAMONDS_BUY -> UserCounterUi(
                        count = if (userModel.diamonds >= 0) {
                            userModel.diamonds.toString()
                        } else {
                            null
                        },
                        iconRes = R.drawable.ic_diamond_small_buyable
                    )
                }

                // The emit happens inside the upstream collect, so every user model gives exactly
                // one UI value, even when nothing changed.
                collector.emit(data)
            }
        }
    }

    @AssistedFactory
    interface UserCounterViewModelFactory {
        fun create(avatarFrameSettingsState: AvatarFrameSettingsState): UserCounterViewModel
    }
}
