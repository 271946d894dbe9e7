/*
 * Shows the current user's profile stats for one public squad, whose squadId is supplied at
 * creation through the assisted factory. onStart merges the user stream with this squad's entry
 * from the repository and copies the avatar, name, deleted-message figures and user-report figures
 * into the UI state. showRules reads the current snapshot of the same squad list and opens a
 * bottom sheet whose title and body depend on the chosen rule type. Both paths find the squad by
 * matching publicId against squadId, and if no entry matches, nothing is updated or shown.
 */
package com.selmenix.squad.settings.publicsquadsstats

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.squad.model.UserPublicSquad
import app.modal.BottomSheetController
import app.squads.SquadsRepository
import ui.launchCollection
import account.sync.UserSync
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import com.selmenix.squad.bottomsheets.PublicSquadReportedRulesBottomSheet
import com.selmenix.squad.bottomsheets.PublicSquadReportedRulesBottomSheetUiState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class PublicSquadProfileStatsViewModel @AssistedInject constructor(
    private val context: Context,
    @Assisted val squadId: String,
    private val userManager: UserSync,
    private val squadManager: SquadsRepository,
    private val modalBottomSheetController: BottomSheetController
) :
    ViewModelBase<PublicSquadProfileStatsViewUiState, Unit>(initialUIState = PublicSquadProfileStatsViewUiState()) {

    /**
     * The caller supplies squadId at runtime through this factory, while the other constructor
     * parameters are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(squadId: String): PublicSquadProfileStatsViewModel
    }

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)
        // combine emits only after both flows have emitted at least once, and again on each later
        // emission from either, so the state keeps its defaults until a matching squad appears.
        userManager.userFlow
            .combine(
                // Only this squad's entry is passed on; updates without it are skipped
                squadManager.combinedSquadsFlow.mapNotNull { squads: List<UserPublicSquad> ->
                    squads.firstOrNull { it.squad.publicId == squadId }
                }
            ) { user, squad ->
                updateUiState {
                    // reportCount and totalSteps carry the deleted-message count and limit, the
                    // reportUser fields carry user reports, and a null avatar becomes an empty
                    // string.
                    copy(
                        userAvatar = user.avatar2d.orEmpty(),
                        userName = user.name,
                        reportCount = squad.deletedMessageCount,
                        totalSteps = squad.deletedMessageLimit,
                        status = squad.status,
                        reportUserCount = squad.userReportsCount,
                        reportUserLimit = squad.userReportsLimit
                    )
                }
            }
            .launchCollection(coroutineScope, Dispatchers.Default)
    }

    fun showRules(rules: PublicSquadsStatsRules) {
        viewModelScope.launch(Dispatchers.Default) {
            // Takes the current value once instead of collecting, so the sheet uses figures from
            // the moment of the tap and is not shown if the squad is absent.
            squadManager.combinedSquadsFlow.value.firstOrNull { it.squad.publicId == squadId }?.also { squad ->
                val sheetDescription = when (rules) {
                    // The Message body is formatted with the day window and the limit, and the
                    // User body with the current count and the limit, so the argument order must
                    // match each string's placeholders.
                    PublicSquadsStatsRules.Message -> {
                        context.getString(
                            R.string.public_squad_reported_messages_sheet_body,
                            squad.deletedMessageDays,
                            squad.deletedMessageLimit
                        )
                    }
                    PublicSquadsStatsRules.User -> {
                        context.getString(
                            R.string.public_squad_reported_users_sheet_body,
                            squad.userReportsCount,
                            squad.userReportsLimit
                        )
                    }
                }
                val title = when (rules) {
                    PublicSquadsStatsRules.Message -> {
                        context.getString(R.string.public_squad_reported_messages_sheet_title)
                    }
                    PublicSquadsStatsRules.User -> {
                        context.getString(R.string.public_squad_reported_users_sheet_title)
                    }
                }
                val bottomSheetContent = PublicSquadReportedRulesBottomSheet(
                    PublicSquadReportedRulesBottomSheetUiState(
                        title = title,
                        subtitle = sheetDescription
                    )
                )
                modalBottomSheetController.showContent(bottomSheetContent)
            }
        }
    }
}
