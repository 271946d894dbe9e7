package com.selmenix.featues.dranovio.core.ui.create

import android.content.Context
import app.logging.Analytics
import app.challenge.create2.CreateChallengeEvent
import app.challenge.ui.CreateChallengeHeaderUi
import createui.CreateChallengePage
import app.challenge.ui.CreateChallengeUi
import app.contacts.ContactsRepository
import app.lifecycle.BaseViewModel
import app.telnovan.TormeFenRepository
import challengecreation.CreateChallengeBackButton
import challengecreation.CreateChallengeNextButton
import app.challenge.ui.CreateChallengeStep
import challenges2.CreateChallengeManager
import challenges2.InvitationsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * Builds the header and pager page of the create-challenge flow from four inputs, including the
 * local pending flag.
 */
internal class CreateChallengeViewModel(
    private val appContext: Context,
    private val createChallengeManager: CreateChallengeManager,
    private val contactsManager: ContactsRepository,
    private val challengesManager: TormeFenRepository,
    private val trackingService: Analytics.TrackingEventListener,
    private val invitationsManager: InvitationsRepository
) : BaseViewModel<CreateChallengeUi, CreateChallengeEvent>(

    initialState = CreateChallengeUi()

) {

    /**
     * Whether the challenge is currently being created;
     * disables the next button and shows it as loading.
     */
    private val pendingState = MutableStateFlow(false)

    /**
     * Rebuilt whenever any input changes; combine emits nothing until all four flows have emitted
     * at least once.
     */
    override val uiState: Flow<CreateChallengeUi> =
        combine(
            createChallengeManager.g,
            createChallengeManager.A,
            createChallengeManager.B,
            pendingState
        ) { step, prev, next, isPending ->

            CreateChallengeUi(

                header = CreateChallengeHeaderUi(
                    textResource = appContext.getString(
                        next.textRes
                    ),

                    isBackVisible = when (prev) {
                        // Back shows only when it returns to a previous step; at EXIT it is
                        // hidden.
                        CreateChallengeBackButton.PREVIOUS -> true
                        CreateChallengeBackButton.EXIT -> false
                    },

                    isNextVisible = when (next.type) {
                        // NEXT and SAVE both show the button; only EXIT hides it.
                        CreateChallengeNextButton.NEXT,
                        CreateChallengeNextButton.SAVE -> true
                        CreateChallengeNextButton.EXIT -> false
                    },

                    isNextEnabled = isPending.not() && when (next.type) {
                        // Only NEXT can be tapped; SAVE stays visible but disabled, and a pending
                        // creation disables every type.
                        CreateChallengeNextButton.NEXT -> true
                        CreateChallengeNextButton.SAVE,
                        CreateChallengeNextButton.EXIT -> false
                    },
                    isNextLoading = isPending
                ),

                viewPagerState = when (step) {
                    // Each step maps to exactly one pager page; the when has no else, so a new
                    // step must be mapped here before it compiles.
                    CreateChallengeStep.COMPETITIONS -> {
                        CreateChallengePage.COMPETITIONS
                    }
                    CreateChallengeStep.DATES -> {
                        CreateChallengePage.DATES
                    }
                    CreateChallengeStep.CUSTOMISATION -> {
                        CreateChallengePage.CUSTOMISATION
                    }
                    CreateChallengeStep.PERMISSION -> {
                        CreateChallengePage.PERMISSION
                    }
                    CreateChallengeStep.INVITATIONS -> {
                        CreateChallengePage.INVITATIONS
                    }
                    CreateChallengeStep.SHARE -> {
                        CreateChallengePage.SHARE
                    }
                }
            )
        }
}
