/*
 * Builds the challenge creation sheet's header and current page from the creation manager's step,
 * previous-button visibility and next-button state, plus a local pending flag. Whenever any of
 * those four flows emits, the whole CreateChallengeUi is rebuilt, and the next label is resolved
 * through the app context. The click and dismiss handlers each launch a coroutine that passes this
 * view model to a helper function.
 */
package com.selmenix.featues.dranovio.core.ui.create

import android.content.Context
import app.logging.Analytics
import app.challenge.create2.CreateChallengeEvent
import app.challenge.ui.CreateChallengeHeaderUi
import app.challenge.ui.CreateChallengeUi
import app.contacts.ContactsRepository
import app.lifecycle.BaseViewModel
import app.telnovan.TormeFenRepository
import challenge.creation.ChallengeFilter
import challenge.creation.ChallengeVisibility
import challenge.creation.CreateChallengeTab
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.challenge.create2.resetAndRefresh
import app.challenge.create2.selectTab
import app.challenge.create2.submitAndRefresh
import app.challenge.ui.CreateChallengeStep
import challenges2.CreateChallengeManager
import challenges2.InvitationsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class CreateChallengeViewModel(
    internal val appContext: Context,
    internal val createChallengeManager: CreateChallengeManager,
    internal val contactsManager: ContactsRepository,
    internal val challengesManager: TormeFenRepository,
    internal val trackingService: Analytics.TrackingEventListener,
    internal val invitationsManager: InvitationsRepository
) : BaseViewModel<CreateChallengeUi, CreateChallengeEvent>(

    initialState = CreateChallengeUi()

) {

    /**
     * Whether the challenge is currently being created;
     * disables the next button and shows it as loading.
     */
    internal val pendingState = MutableStateFlow(false)

    /**
     * The combine waits until each of the four flows has emitted once, then rebuilds the full
     * state on every later emission from any of them.
     */
    override fun createUiStateFlow(): Flow<CreateChallengeUi> =
        combine(
            createChallengeManager.step,
            createChallengeManager.stepVisibility,
            createChallengeManager.buttonState,
            pendingState
        ) { step, prev, next, isPending ->

            CreateChallengeUi(

                header = CreateChallengeHeaderUi(
                    nextText = appContext.getString(
                        next.textRes
                    ),

                    showPrevious = when (prev) {
                        // Previous-button visibility maps one to one: VISIBLE shows the button and
                        // INVISIBLE hides it.
                        ChallengeFilter.VISIBLE -> true
                        ChallengeFilter.INVISIBLE -> false
                    },

                    showNext = when (next.type) {
                        // A DISABLED next button is still shown and only greyed out; only
                        // INVISIBLE hides it.
                        ChallengeVisibility.ENABLED,
                        ChallengeVisibility.DISABLED -> true
                        ChallengeVisibility.INVISIBLE -> false
                    },

                    isNextEnabled = isPending.not() && when (next.type) {
                        // Both conditions must hold: for example, an ENABLED type while pending is
                        // true gives false, so the button cannot be pressed twice during creation.
                        ChallengeVisibility.ENABLED -> true
                        ChallengeVisibility.DISABLED,
                        ChallengeVisibility.INVISIBLE -> false
                    },
                    isPending = isPending
                ),

                currentPage = when (step) {
                    // Each tab maps to the step of the same name. As an exhaustive when over an
                    // enum, this fails to compile if a tab is added without a matching branch.
                    CreateChallengeTab.COMPETITIONS -> {
                        CreateChallengeStep.COMPETITIONS
                    }
                    CreateChallengeTab.DATES -> {
                        CreateChallengeStep.DATES
                    }
                    CreateChallengeTab.CUSTOMISATION -> {
                        CreateChallengeStep.CUSTOMISATION
                    }
                    CreateChallengeTab.PERMISSION -> {
                        CreateChallengeStep.PERMISSION
                    }
                    CreateChallengeTab.INVITATIONS -> {
                        CreateChallengeStep.INVITATIONS
                    }
                    CreateChallengeTab.SHARE -> {
                        CreateChallengeStep.SHARE
                    }
                }
            )
        }

    /**
     * Runs in viewModelScope, so the work is cancelled if the view model is cleared before it
     * finishes.
     */
    fun onNextClick() {
        viewModelScope.launch { submitAndRefresh(this@CreateChallengeViewModel) }
    }

    /**
     * Passes the view model itself to selectTab, which receives no tab argument here.
     */
    fun onPreviousClick() {
        viewModelScope.launch { selectTab(this@CreateChallengeViewModel) }
    }

    /**
     * Like the other handlers, this launches a new coroutine on each call, so repeated dismissals
     * each start their own run.
     */
    fun onDismissSheet() {
        viewModelScope.launch { resetAndRefresh(this@CreateChallengeViewModel) }
    }
}
