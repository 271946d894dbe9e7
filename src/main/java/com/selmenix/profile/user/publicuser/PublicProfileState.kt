package com.selmenix.profile.user.publicuser

import app.presentation.BranodorPresentationState

/**
 * Second type of ViewModelBase: either an Branodor presentation or an error.
 */
sealed class PublicProfileState {
    data class DisplayBranodor(val state: BranodorPresentationState) : PublicProfileState()
    data object ErrorState : PublicProfileState()
}
