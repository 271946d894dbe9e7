/*
 * Turns a failed public-squad join into the bottom sheet to show, or null for none. The throwable
 * is compared by equality against known failure values. Each match loads localized strings from
 * context and builds either an error sheet with one description or a warning sheet for a revoked
 * ban. publicSquad only supplies the counts for that warning text.
 */
package com.selmenix.squad.usecases

import android.content.Context
import com.selmenix.squad.R
import com.selmenix.squad.bottomsheets.PublicSquadJoinErrorBottomSheet
import com.selmenix.squad.bottomsheets.PublicSquadWarningBottomSheet
import com.selmenix.squad.bottomsheets.PublicSquadWarningBottomSheetState
import app.ui.spanned.orZero
import app.modal.BaseSheet
import app.squad.model.UserPublicSquad
import app.graphql.CachedException
import app.graphql.CancelSignal
import app.graphql.NoDataException2
import app.graphql.SentinelException
import app.graphql.SharedFailure
import app.graphql.SignalException

class GetJoinSquadState(private val context: Context) {

    /**
     * A throwable matching none of the listed values yields null through else.
     */
    operator fun invoke(throwable: Throwable, publicSquad: UserPublicSquad?): BaseSheet? = when (throwable) {
        CachedException -> {
            val squadFullDescription = context.getString(R.string.squads_action_warning_category_limit_description)
            PublicSquadJoinErrorBottomSheet(squadFullDescription)
        }

        SentinelException.instance -> {
            val squadJoinBannedDescription = context.getString(R.string.squads_action_warning_banned_description)
            PublicSquadJoinErrorBottomSheet(squadJoinBannedDescription)
        }

        NoDataException2 -> {
            val banRevokedTitle = context.getString(R.string.squads_action_warning_revoked_title)
            // The two format arguments are deletedMessageCount then deletedMessageDays, in that
            // order, read through orZero so a null publicSquad still supplies them.
            val banRevokedDescription = context.getString(
                R.string.squads_action_warning_revoked_description,
                publicSquad?.deletedMessageCount.orZero(),
                publicSquad?.deletedMessageDays.orZero(),
            )
            val confirmationDescription = context.getString(R.string.squads_action_warning_confirmation)
            PublicSquadWarningBottomSheet(
                PublicSquadWarningBottomSheetState(
                    title = banRevokedTitle,
                    subtitle = banRevokedDescription,
                    null,
                    ctaTitle = confirmationDescription,
                    clickType = PublicSquadWarningBottomSheet.ClickEvent.Banned,
                ),
            )
        }

        // These two failures produce no sheet, the same as unmatched throwables.
        SignalException,
        SharedFailure.instance,
        -> null

        CancelSignal -> {
            val squadNotAvailableErrorDescription = context.getString(R.string.join_squad_error_league_message)
            PublicSquadJoinErrorBottomSheet(squadNotAvailableErrorDescription)
        }

        else -> null
    }
}
