/*
 * Builds the division dialog state from league details. It first finds the user's division, then
 * turns that division and its immediate list neighbours into up to three rows: previous, current
 * and next. Every row comes from the shared toDivision conversion, which picks a header, collects
 * gift rewards and derives a claim state. The neighbour helpers decide which league name, if any,
 * reaches each header. The claim button's flag depends only on the current row's claim state.
 */
package app.competition.ui

import league.ui2.MoveType
import android.content.Context
import com.selmenix.squad.R
import app.locale.toQuantityModel
import app.competition.models.UserModel
import gifts.GiftMapper
import league.model.LeagueDetailsDivisions
import league.model.PeriodDivision

class ChangeLeagueDivisionMapper(
    private val context: Context,
) {
    /**
     * The up league name wins over the down one, so a row gets at most one header, and none when
     * both names are null.
     */
    private fun PeriodDivision.toDivision(
        upLeagueName: String?,
        downLeagueName: String?,
        disabled: Boolean,
    ) = ChangeLeagueDivisionItemState(
        divisionName = division.name,
        divisionIcon = division.icon.medium,
        header = upLeagueName?.let {
            ChangeLeagueDivisionItemHeader(
                type = MoveType.Up,
                title = context.getString(R.string.league_division_up, upLeagueName),
            )
        } ?: downLeagueName?.let {
            ChangeLeagueDivisionItemHeader(
                type = MoveType.Down,
                title = context.getString(R.string.league_division_down, downLeagueName),
            )
        },
        leaguePoints = nbPlayerPoint,
        rewards = entryReward.map { reward ->
            reward.gifts.map {
                // Gift lists from all entry rewards are flattened into one list, and gifts that
                // map to null are dropped.
                GiftMapper.toReward(it)?.toQuantityModel()
            }
        }.flatten().filterNotNull(),
        disabled = disabled,
        claimState = toClaimState(),
    )

    fun toDialogState(
        leagueDomain: LeagueDetailsDivisions,
        user: UserModel,
        buttonIsLoading: Boolean,
    ): ChangeLeagueDivisionDialogState {
        // These stay null when no division matches the user's. In that case the dialog gets an
        // empty row list and a non-claimable button.
        var previousItem: ChangeLeagueDivisionItemState? = null
        var currentItem: ChangeLeagueDivisionItemState? = null
        var nextItem: ChangeLeagueDivisionItemState? = null

        // Every index is checked, so a later match overwrites an earlier one. Example with four
        // divisions and the user at index 2: previous is index 1 with a down header, current has
        // no header, and next is index 3 with no header.
        leagueDomain.divisions.forEachIndexed { k, division ->
            if (division.division.id == user.competitionLeague?.division?.id) {
                previousItem = division.previous(
                    divisions = leagueDomain.divisions,
                    index = k,
                    previousLeagueName = leagueDomain.previousLeagueName,
                )

                // Previous is null only at index 0, so only the top division's current row is
                // disabled.
                currentItem = division.current(
                    nextLeagueName = leagueDomain.nextLeagueName,
                    previousLeagueName = leagueDomain.previousLeagueName,
                    divisions = leagueDomain.divisions,
                    index = k,
                    disabled = previousItem == null,
                )

                nextItem = division.next(
                    divisions = leagueDomain.divisions,
                    nextLeagueName = leagueDomain.nextLeagueName,
                    index = k,
                )
            }
        }

        // Rows keep the order previous, current, next, and missing neighbours are left out.
        return ChangeLeagueDivisionDialogState(
            division = listOfNotNull(previousItem, currentItem, nextItem),
            buttonIsLoading = buttonIsLoading,
            buttonStateClaimable = currentItem?.claimState == ClaimState.Claimable,
        )
    }

    private fun PeriodDivision.next(
        divisions: List<PeriodDivision>,
        nextLeagueName: String?,
        index: Int,
    ): ChangeLeagueDivisionItemState? {
        // The following division is never disabled, and it only gets an up header when the current
        // index is 1.
        return divisions.elementAtOrNull(index = index + 1)?.toDivision(
            upLeagueName = nextLeagueName.takeIf { index == 1 },
            downLeagueName = null,
            disabled = false,
        )
    }

    private fun PeriodDivision.previous(
        divisions: List<PeriodDivision>,
        previousLeagueName: String?,
        index: Int,
    ): ChangeLeagueDivisionItemState? {
        // The preceding division is always disabled, and it only gets a down header when the
        // current index is second to last.
        return divisions.elementAtOrNull(index = index - 1)?.toDivision(
            downLeagueName = previousLeagueName.takeIf { index == divisions.size - 2 },
            upLeagueName = null,
            disabled = true,
        )
    }

    private fun PeriodDivision.current(
        divisions: List<PeriodDivision>,
        nextLeagueName: String?,
        previousLeagueName: String?,
        index: Int,
        disabled: Boolean,
    ): ChangeLeagueDivisionItemState {
        // Index 0 gets the up header and the last index gets the down header. With a single
        // division both apply, and up wins.
        return toDivision(
            downLeagueName = previousLeagueName.takeIf { index == divisions.size - 1 },
            upLeagueName = nextLeagueName.takeIf { index == 0 },
            disabled = disabled,
        )
    }

}
