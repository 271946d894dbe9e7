package com.selmenix.onboarding.referralcode

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.GraphQlClient
import app.friends.FriendRequestData
import app.friends.FriendSearchMode
import app.friends.InviteSyncRepository
import app.graphql.ErrorCodeException
import app.graphql.OriginalSquadNotFoundlException
import app.graphql.SquadInfosAndroidQuery
import app.graphql.SquadLeagueNotFoundlException
import app.locale.SquadAvatarModel
import app.user.UserInteractor
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onboarding.InboxManager
import onboarding.referral.ui.ReferralModel
import onboarding.referral.ui.ReferralType
import squad2.SquadJoinService

/**
 * The referral code step of the onboarding (step 3): a typed code is looked up as a squad's code,
 * else as a friend's, and sent (the squad joined, the friend asked) when the user confirms it.
 */
class ReferralCodeViewModel(
    private val appContext: Context,
    private val remoteRepository: GraphQlClient,
    private val joinSquadUseCase: SquadJoinService,
    private val userInteractor: UserInteractor,
    private val inviteRepository: InviteSyncRepository,
    private val stepsManager: InboxManager,
) : ViewModelBase<Unit, Unit>(Unit) {

    sealed class Event {
        class ErrorToast(val message: String) : Event()
        class InfoToast(val message: String) : Event()
        class AddFriendError(val reason: Reason) : Event()
        class FriendAdded(val name: String) : Event()
        class SquadAdded(val name: String) : Event()
        class ReferralAccepted(val referral: ReferralModel) : Event()
    }

    enum class Reason { NOT_FOUND, NOT_SENT }

    val progressState = MutableLiveData(false)
    /** A code handed to the step from outside (the screen fills the boxes with it); typed codes are not echoed back. */
    val codeText = MutableLiveData("")
    val uiEvents = MutableLiveData<Event>()

    /** The referrer found for the code typed last; null until a code is found. */
    var referralModel: ReferralModel? = null
        private set
    private var referrerId: String? = null

    override fun onResume(coroutineScope: CoroutineScope) {
        super.onResume(coroutineScope)
        stepsManager.refresh(3)
    }

    fun addReferralCode(code: String) {
        viewModelScope.launch { lookUp(code) }
    }

    private suspend fun lookUp(code: String) {
        progressState.value = true
        referralModel = null
        val result = remoteRepository.fetchOperation(SquadInfosAndroidQuery(code.uppercase()))
        val squad = result.getOrNull()?.squad
        when {
            squad != null -> {
                referrerId = squad.publicId
                referralModel = ReferralModel(ReferralType.SQUAD, squad.name,
                    squad.avatar?.let { SquadAvatarModel(it.url, listOf(it.gradientStart, it.gradientEnd)) })
                uiEvents.value = Event.SquadAdded(squad.name)
            }
            // No squad has this code: it may be a friend's, else the squad's refusal is shown.
            result.isSuccess || result.exceptionOrNull() === OriginalSquadNotFoundlException ->
                userInteractor.getPublicUser(code)
                    .onSuccess {
                        referrerId = it.infos.publicId
                        referralModel = ReferralModel(ReferralType.FRIEND, it.infos.name)
                        uiEvents.value = Event.FriendAdded(it.infos.name)
                    }
                    .onFailure { uiEvents.value = Event.ErrorToast(messageOf(OriginalSquadNotFoundlException)) }
            else -> uiEvents.value = Event.ErrorToast(messageOf(result.exceptionOrNull()))
        }
        progressState.value = false
    }

    /** Sends the code of the referrer found; a code not found yet is looked up first. */
    fun submitReferralCode(code: String, referral: ReferralModel) {
        val id = referrerId
        if (referral.referalType == ReferralType.NO_BODY || id == null) return addReferralCode(code)
        viewModelScope.launch {
            progressState.value = true
            when (referral.referalType) {
                ReferralType.SQUAD -> joinSquadUseCase.joinSquad(id, isInviteSquad = null, trackingMethod = "code")
                    .onSuccess { uiEvents.value = Event.ReferralAccepted(referral) }
                    .onFailure { uiEvents.value = Event.ErrorToast(messageOf(it)) }
                else -> inviteRepository.fetchSquadDetail(id, FriendRequestData(FriendSearchMode.ONBOARDING, null))
                    .onSuccess { uiEvents.value = Event.ReferralAccepted(referral) }
                    .onFailure { uiEvents.value = Event.AddFriendError(Reason.NOT_SENT) }
            }
            progressState.value = false
        }
    }

    /** Leaves the step without a referrer. */
    fun skip() {
        uiEvents.value = Event.ReferralAccepted(ReferralModel())
    }

    /** The message of the server's refusal of a code. */
    private fun messageOf(error: Throwable?): String = appContext.getString(
        when {
            error === OriginalSquadNotFoundlException -> R.string.squad_join_error
            error === SquadLeagueNotFoundlException -> R.string.join_squad_error_league_message
            error is ErrorCodeException && "SQUAD_USER_EXISTS" in error.errorCode -> R.string.error_code_squad_user_exist
            else -> R.string.common_error_message
        }
    )
}
