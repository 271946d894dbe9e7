/*
 * Runs the squad detail screen: it builds SquadDetailUiState from the selected squad and the
 * current user, shows moderation warning sheets, and acts on moderation choices made in bottom
 * sheets. Work started in init runs on viewModelScope for the whole life of the view model.
 * onStart launches the squad-state, warning-check and last-seen work in the scope it is given.
 * Repository flows are filtered to squadId, combined with the user and merged into state through
 * updateUiState. One-shot actions such as closing the screen or opening a profile go out through
 * sendUiEffect.
 */
package com.selmenix.squad.detail

import account.sync.PubnubInitializer
import account.sync.UserSync
import app.logging.Analytics
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import com.selmenix.squad.bottomsheets.PublicSquadWarningBottomSheet
import com.selmenix.squad.bottomsheets.PublicSquadWarningBottomSheetState
import com.selmenix.squad.bottomsheets.SquadModerationBottomSheet
import com.selmenix.squad.usecases.GetPublicSquadBannedState
import com.selmenix.squad.usecases.SquadBannedModalType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import app.ui.spanned.orZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.modal.BottomSheetController
import moderation.ModerationActionType
import org.threeten.bp.format.DateTimeFormatter
import app.tracking.ProfileOrigin
import app.squad2.SquadRepository
import squad3.chatId
import squad3.SquadModel
import squad3.SquadTheme
import app.squads.SquadsRepository
import tracking.SquadDetailViewedEvent
import squad.chat.unread.UnreadMessagesRepository
import app.ui4.launchCollection
import app.ui4.parseColorOrNull
import app.animation.FlowTrigger

/**
 * squadId is supplied at creation through Factory, and the other dependencies are injected. The
 * initial state keeps isLoading true until onStart receives its first combined squad and user
 * values.
 */
class SquadDetailViewModel @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    @Assisted val squadId: String,
    private val squadManager: SquadsRepository,
    private val userManager: UserSync,
    squadDetailEventManager: SquadDetailEventManager,
    private val squadNotificationManager: UnreadMessagesRepository,
    private val modalBottomSheetController: BottomSheetController,
    private val validationController: FlowTrigger,
    private val squadApiClient: SquadRepository,
    private val getPublicSquadBannedState: GetPublicSquadBannedState,
    private val pubnubRepository: PubnubInitializer,
) : ViewModelBase<SquadDetailUiState, SquadDetailUiEffects>(SquadDetailUiState(isLoading = true)) {

    init {
        // The channel subscription is launched and not awaited, so the rest of init continues
        // while getUser and subscribe run on Default.
        viewModelScope.launch(Dispatchers.Default) {
            pubnubRepository.subscribe(squadManager.squadChannels(), listOfNotNull(userManager.getUser().pubnubDranoVioChannelsGroup))
        }
        // This is registered in init, so warning sheets can appear for the whole life of the view
        // model, not only after onStart.
        observeModerationStates()
        viewModelScope.launch(Dispatchers.IO) {
            // A failed or empty fetch ends this coroutine, so no view event is tracked in that
            // case.
            val allSquadModel = squadManager.fetchSquad(squadId).getOrNull() ?: return@launch
            val squad =
                squadManager.userPublicSquads.value.find { userPublicSquad -> userPublicSquad.squad.publicId == squadId }
            Analytics.Tracker.trackEvent(
                SquadDetailViewedEvent(
                    allSquadModel.users.size,
                    allSquadModel.isInfluencer,
                    allSquadModel.publicId,
                    squad != null,
                    squad?.status?.value.orEmpty(),
                    squad?.deletedMessageCount.orZero(),
                    squad?.notification ?: false
                )
            )
        }
        // Only showBottomSheet events become a UI effect; every other event type is ignored.
        squadDetailEventManager.events.onEach {
            when (it) {
                is SquadDetailEvents.showBottomSheet -> {
                    sendUiEffect(SquadDetailUiEffects.ShowBottomSheet(it.state))
                }
                else -> {}
            }
        }.launchCollection(viewModelScope, Dispatchers.Default)
        // This handles the results of dismissed sheets. The report calls suspend inside onEach, so
        // a later dismiss event is handled only after the current report request finishes.
        modalBottomSheetController.dismissEventsFlow.onEach {
            when (it) {
                is SquadModerationBottomSheet.Event.OnModerationAction -> {
                    when (it.actionType) {
                        // REPORT and REPORT_MESSAGE_DELETE both go through reportMessage and
                        // differ only in the softDelete flag. Other action types do nothing here.
                        ModerationActionType.REPORT -> reportMessage(it, false)
                        ModerationActionType.REPORT_USER -> reportUser(it)
                        ModerationActionType.REPORT_MESSAGE_DELETE -> reportMessage(it, true)
                        else -> {}
                    }
                }

                is SquadModerationBottomSheet.Event.ShowProfile -> {
                    onclickFriend(it.publicId)
                }

                is PublicSquadWarningBottomSheet.Event.DismisWarningModale -> {
                    when (it.clickType) {
                        // Only the Banned warning closes the detail screen; dismissing any other
                        // warning leaves it open.
                        PublicSquadWarningBottomSheet.ClickEvent.Banned -> {
                            sendUiEffect(SquadDetailUiEffects.CloseDetail)
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }.launchCollection(viewModelScope, Dispatchers.Default)
    }

    /**
     * This is called from onStart, so the collection lives in the scope passed there. Each
     * upstream list that contains squadId yields one entry, and that entry is handed to the use
     * case's update.
     */
    private fun checkPublicSquadWarnings(coroutineScope: CoroutineScope) {
        val publicSquadBannedFlow = PublicSquadBannedFlow(squadManager.userPublicSquads, this)
        publicSquadBannedFlow.onEach {
            getPublicSquadBannedState.update(it)
        }.launchCollection(coroutineScope, Dispatchers.Default)
    }

    /**
     * A Dark theme gives black header text, and every other theme gives white.
     */
    private fun SquadModel.getHeaderBrightnessColor(): Color {
        return if (theme == SquadTheme.Dark) {
            Color.Black
        } else {
            Color.White
        }
    }

    /**
     * Influencer squads get only the leaderboard page. Other squads get chat and then leaderboard,
     * in that order.
     */
    private fun getPagerState(influencer: Boolean): List<SquadDetailPages> {
        return if (influencer) listOf(SquadDetailPages.LEADERBOARD) else listOf(
            SquadDetailPages.CHAT,
            SquadDetailPages.LEADERBOARD
        )
    }

    /**
     * Each banned-state value is turned into the texts and click event of a warning sheet and
     * stored in state. A new value replaces any sheet state already stored.
     */
    private fun observeModerationStates() {
        getPublicSquadBannedState.state.onEach {
            // Format arguments follow each string's placeholder order, which differs by branch.
            // Banned passes name, report count and days, while the last-warning strings take
            // report count, days and name.
            val state = when (it) {
                is SquadBannedModalType.Banned -> PublicSquadWarningBottomSheetState(
                    context.getString(R.string.squads_action_warning_banned_title),
                    context.getString(
                        R.string.squads_action_warning_banned_description_with_values,
                        it.squadName,
                        it.reportCount,
                        it.daysInterval,
                    ),
                    context.getString(R.string.squads_action_warning_thanks),
                    context.getString(R.string.squads_action_warning_confirmation),
                    PublicSquadWarningBottomSheet.ClickEvent.Banned
                )
                is SquadBannedModalType.LastChanceBeforeRevokeAccess -> {
                    PublicSquadWarningBottomSheetState(
                        context.getString(R.string.squads_action_warning_last_chance_title),
                        context.getString(
                            R.string.squads_action_warning_last_chance_description,
                            it.bannedCount
                        ),
                        context.getString(R.string.squads_action_warning_thanks),
                        context.getString(R.string.squads_action_warning_confirmation),
                        PublicSquadWarningBottomSheet.ClickEvent.Revoke
                    )
                }
                is SquadBannedModalType.LastWarning -> {
                    PublicSquadWarningBottomSheetState(
                        context.getString(R.string.squads_action_warning_last_warning_title),
                        context.getString(
                            R.string.squads_action_warning_last_warning_description,
                            it.reportCount,
                            it.daysInterval,
                            it.squadName
                        ),
                        context.getString(R.string.squads_action_warning_thanks),
                        context.getString(R.string.squads_action_warning_confirmation),
                        PublicSquadWarningBottomSheet.ClickEvent.LastWarning
                    )
                }
                is SquadBannedModalType.LastUserReportWarning -> {
                    // This branch uses the same texts and click event as LastWarning, so both
                    // types produce an identical sheet.
                    PublicSquadWarningBottomSheetState(
                        context.getString(R.string.squads_action_warning_last_warning_title),
                        context.getString(
                            R.string.squads_action_warning_last_warning_description,
                            it.reportCount,
                            it.daysInterval,
                            it.squadName
                        ),
                        context.getString(R.string.squads_action_warning_thanks),
                        context.getString(R.string.squads_action_warning_confirmation),
                        PublicSquadWarningBottomSheet.ClickEvent.LastWarning
                    )
                }
                is SquadBannedModalType.Timeout -> {
                    // Timeout reuses the LastWarning click event, so dismissing it does not close
                    // the screen.
                    PublicSquadWarningBottomSheetState(
                        context.getString(R.string.squads_action_warning_time_out_title),
                        context.getString(
                            R.string.squads_action_warning_time_out_description,
                            it.deletedMessageReportLimit
                        ),
                        context.getString(R.string.squads_action_warning_thanks),
                        context.getString(R.string.squads_action_warning_confirmation),
                        PublicSquadWarningBottomSheet.ClickEvent.LastWarning
                    )
                }
            }
            // Only the sheet field changes; the squad data set in onStart is kept.
            updateUiState {
                copy(
                    squadWarningBottomSheetState = state
                )
            }
        }.launchCollection(viewModelScope, Dispatchers.Default)
    }

    /**
     * The squad is looked up in getSquads to build the chat id from its publicId and public flag.
     * If the squad is missing, an empty id is sent.
     */
    private suspend fun reportMessage(
        it: SquadModerationBottomSheet.Event.OnModerationAction,
        softDelete: Boolean
    ) {
        val messageDate = it.timeToken
        val squads = squadManager.getSquads()
        val squad = squads.find { item -> item.publicId == squadId }
        val brimeTraId = if (squad != null) {
            chatId(squad.publicId, squad.isPublic)
        } else {
            ""
        }
        // The sheet is hidden on both success and failure. validationController fires only when
        // the call succeeds with true.
        squadApiClient.setSquadStatus(messageDate, brimeTraId, softDelete)
            .onSuccess {
                if (it) {
                    validationController.emitUnit()
                }
                modalBottomSheetController.hideSheet()
            }
            .onFailure {
                modalBottomSheetController.hideSheet()
            }
    }

    /**
     * Unlike reportMessage, any successful result fires validationController, whatever value it
     * holds.
     */
    private suspend fun reportUser(it: SquadModerationBottomSheet.Event.OnModerationAction) {
        val messageDate = it.timeToken
        val userId = it.userId
        squadApiClient.checkSquadMember(userId, squadId, messageDate)
            .onSuccess {
                validationController.emitUnit()
                modalBottomSheetController.hideSheet()
            }
            .onFailure {
                modalBottomSheetController.hideSheet()
            }
    }

    /**
     * Each call launches three collections in the given scope, and they stop when that scope is
     * cancelled.
     */
    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)
        checkPublicSquadWarnings(coroutineScope)
        updateLastMessageSeen(coroutineScope)
        // combine emits only after both the filtered squad flow and the user flow have emitted
        // once. After that it emits again on each new value from either flow.
        SquadFlowFilter(squadManager.squadsStateFlow, this).combine(userManager.userFlow) { squadModel, userModel ->
            SquadDetailUiState(
                squadId = squadId,
                isOwner = userModel.publicId == squadModel.ownerId || squadModel.isInfluencer || squadModel.isPublic,
                totalPlayers = when {
                    // At or above the cap, the label shows the count beyond it: 7 users gives "+2"
                    // and 5 gives "+0". Below 5 the label is null.
                    squadModel.usersCount >= AVATARS_MAX_COUNT -> "+${squadModel.usersCount - AVATARS_MAX_COUNT}"
                    else -> null
                },
                toolbarState = SquadDetailToolbarState(
                    title = squadModel.squadName,
                    subtitle = context.getString(
                        R.string.squad_detail_subtitle_date,
                        squadModel.createdAt.format(DateTimeFormatter.ofPattern("MMMM.yyyy"))
                    ),
                    squadBadgeUrl = squadModel.squadAvatar?.url.orEmpty(),
                ),
                headerTextColor = squadModel.getHeaderBrightnessColor(),
                membersAvatars =
                    squadModel.users.mapNotNull { it.avatar }.take(AVATARS_MAX_COUNT),
                pages = getPagerState(squadModel.isInfluencer),
                squadGradient = listOf(
                    squadModel.squadAvatar?.gradientStart?.parseColorOrNull() ?: Color.White,
                    squadModel.squadAvatar?.gradientEnd?.parseColorOrNull() ?: Color.White
                )
            )
        }.onEach { uiState ->
            updateUiState {
                // Fields are copied one by one instead of replacing the state, so
                // squadWarningBottomSheetState set by observeModerationStates survives. isLoading
                // turns false on the first value.
                copy(
                    squadId = this@SquadDetailViewModel.squadId,
                    isOwner = uiState.isOwner,
                    squadGradient = uiState.squadGradient,
                    headerTextColor = uiState.headerTextColor,
                    toolbarState = uiState.toolbarState,
                    membersAvatars = uiState.membersAvatars,
                    totalPlayers = uiState.totalPlayers,
                    pages = uiState.pages,
                    isLoading = false,
                )
            }
        }.launchCollection(coroutineScope, Dispatchers.Default)
    }

    /**
     * A null or non-Banned click only clears the sheet; Banned also asks the screen to close.
     */
    fun dismissWarningBottomSheet(clickEvent: PublicSquadWarningBottomSheet.ClickEvent?) {
        if (clickEvent == PublicSquadWarningBottomSheet.ClickEvent.Banned) {
            sendUiEffect(SquadDetailUiEffects.CloseDetail)
        }
        updateUiState { copy(squadWarningBottomSheetState = null) }
    }

    /**
     * Messages of this squad are marked as seen once per onStart call.
     */
    private fun updateLastMessageSeen(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            squadNotificationManager.updateLastMessageSeen(squadId)
        }
    }

    /**
     * The profile origin comes from the squad's public flag. If the squad is not in getSquads, no
     * effect is sent.
     */
    fun onclickFriend(userId: String) {
        val origin = squadManager.getSquads().firstOrNull { it.publicId == squadId }?.let {
            if (it.isPublic) {
                ProfileOrigin.PublicSquad
            } else {
                ProfileOrigin.Squad
            }
        } ?: return
        sendUiEffect(SquadDetailUiEffects.ShowPublicProfil(userId, origin))
    }

    @AssistedFactory
    interface Factory {
        fun create(squadId: String): SquadDetailViewModel
    }

    companion object {
        /**
         * This caps the avatar list and is also the threshold for the extra-players label.
         */
        const val AVATARS_MAX_COUNT = 5
    }
}
