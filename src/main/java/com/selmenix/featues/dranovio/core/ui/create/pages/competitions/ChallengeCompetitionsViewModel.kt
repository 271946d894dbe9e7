/*
 * Turns the creation manager's competition list into selectable list items. An item is marked
 * selected when its id matches the competition id that TitleFlow reads from the creation form.
 * OPEN challenges get a date-range subtitle, and competitions that start or end soon get a grey
 * badge. A click passes the chosen id to the manager.
 */
package com.selmenix.featues.dranovio.core.ui.create.pages.competitions

import android.content.Context
import androidx.compose.ui.graphics.Color
import challenge3.ChallengeType
import challenge3.ChallengeStatus as NearDateType
import challenges2.CreateChallengeManager
import com.selmenix.squad.R
import app.challenge.ui.CreateChallengeItemActionUi
import app.challenge.ui.CreateChallengeItemUi
import app.date.formatDateRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.lifecycle.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ChallengeCompetitionsViewModel(
    private val appContext: Context,
    private val createChallengeManager: CreateChallengeManager
) : BaseViewModel<List<CreateChallengeItemUi>, Unit>(
    initialState = emptyList()
) {

    /**
     * The list is re-emitted when either the competitions or the form changes. If no challengeId
     * equals the form's competition id, no item is selected.
     */
    override fun createUiStateFlow(): Flow<List<CreateChallengeItemUi>> =
        combine(
            flow = createChallengeManager.competitions,
            flow2 = TitleFlow(
                upstream = createChallengeManager.form
            )
        ) { competitions, selectedCompetitionId -> competitions.map { competition ->

            CreateChallengeItemUi  (
                isSelected = competition.challengeId == selectedCompetitionId,
                title = competition.competitionName,
                subtitle = when (competition.challengeType) {
                    // Only OPEN challenges show their start and end dates as a range.
                    ChallengeType.OPEN -> {
                        formatDateRange(
                            startDate = competition.startDate,
                            endDate = competition.endDate
                        )
                    }
                    // DEFAULT challenges have no subtitle line.
                    ChallengeType.DEFAULT -> {
                        null
                    }
                },
                action = when (competition.nearDateType) {

                    // The badge text comes from a string resource and is uppercased, so its letter
                    // case follows the device locale rather than the resource.
                    NearDateType.END -> {
                        CreateChallengeItemActionUi(
                            background = Color(0xFFF3F4F9),
                            text = appContext.getString(R.string.challenges_private_ends_soon).uppercase(),
                            false
                        )
                    }

                    NearDateType.START -> {
                        CreateChallengeItemActionUi(
                            background = Color(0xFFF3F4F9),
                            text = appContext.getString(R.string.challenges_private_starts_soon).uppercase(),
                            false
                        )
                    }

                    // A competition without a near-date status gets no badge.
                    null -> null
                },
                metadata = CreateChallengeItemUi.Metadata(
                    itemId = competition.challengeId
                )
            )
        }}

    /** Picks a competition of the list; the creation state then marks it selected. */
    fun onCompetitionClick(challengeId: String) {
        // Selection is not changed here. The item appears selected only after the form flow emits
        // the new competition id.
        viewModelScope.launch { createChallengeManager.selectCompetition(challengeId) }
    }
}
