/*
 * Holds the moderation target plus the repository and user sync that the action handler reads; its
 * UI state is Unit, so all output goes out as ModerationAction effects.
 */
package moderation2

import account.sync.UserSync
import app.feed.UserTarget
import app.feed5.FeedRepository
import app.lifecycle.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow

class ModerationViewModel @AssistedInject constructor(
    @Assisted val feedModerationType: UserTarget,
    val feedApiClient: FeedRepository,
    val userManager: UserSync

) : BaseViewModel<Unit, ModerationAction>(Unit) {

    override fun createUiStateFlow(): Flow<Unit> {
        TODO("Not yet implemented")
    }


    /**
     * Dagger creates instances through this factory, taking the target at call time and injecting
     * the repository and user sync.
     */
    @AssistedFactory
    interface ModerationViewModelFactory {
        fun create(feedModerationType: UserTarget): ModerationViewModel
    }


}
