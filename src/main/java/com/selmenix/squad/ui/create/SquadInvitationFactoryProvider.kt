/*
 * Hilt entry point on the activity component, exposing the SquadInvitationViewModel factory for
 * manual lookup.
 */
package com.selmenix.squad.ui.create

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface SquadInvitationFactoryProvider {
    fun squadInvitationFactory(): SquadInvitationViewModel.Factory
}
