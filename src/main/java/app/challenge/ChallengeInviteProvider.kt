/*
 * Lets activity-scoped code fetch the invite view model's assisted factory from Hilt.
 */
package app.challenge

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface ChallengeInviteProvider {
    fun getFactory(): ChallengeInviteViewModel.Factory
}
