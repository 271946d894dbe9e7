/*
 * Decides whether the user may post in a squad chat and how long they must wait. update() and
 * onMessageSend() push a ChatStatus into chatStatusFlow, and each new status may start a
 * per-second countdown that writes into waitingTimer. When the countdown ends, the status goes
 * back to Enable. Both flows are combined into chatStatusTimerFlow, which is collected eagerly in
 * the given scope, so the status side effects run even with no subscribers.
 */
package com.selmenix.squad.usecases

import app.util.isTrue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.squad.model.PublicStatus
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import squad2.PollIntervalCalculator
import app.squads.SquadsRepository
import account.sync.UserSync
import timeout.isTimedOut
import utils.createCountDownJob
import kotlin.time.Duration.Companion.seconds

class SquadStatusManager @AssistedInject constructor(
    private val squadManager: SquadsRepository,
    private val getUserSendMessageDelay: PollIntervalCalculator,
    private val userManager: UserSync,
    @Assisted private val squadId: String,
    @Assisted private val viewModelScope: CoroutineScope
) {

    /**
     * Stays at -1 until a countdown publishes its first value.
     */
    private val waitingTimer = MutableStateFlow(-1)
    private val chatStatusFlow = MutableStateFlow(ChatStatus.Enable)
    private fun getPublicSquad() = squadManager.combinedSquadsFlow.value.firstOrNull { it.squad.publicId == squadId }

    val chatStatusTimerFlow: StateFlow<ChatStatusTimer> =
        combine(
            chatStatusFlow.onEach { chatStatus ->
                when (chatStatus) {
                    ChatStatus.Enable -> return@onEach
                    // Counts down to twelve hours after joining; for example, joining 3 hours ago
                    // gives 32400 seconds. With no squad or no join time, the status stays but no
                    // timer starts.
                    ChatStatus.RookieStarter -> {
                        getPublicSquad()?.joinedAt
                            ?.let { startTimer(LocalDateTime.now().until(it.plusHours(12), ChronoUnit.SECONDS).toInt()) }
                            ?: return@onEach}
                    // With no poll interval there is nothing to wait for, so chat is enabled again
                    // at once.
                    ChatStatus.SlowMode -> {
                        getUserSendMessageDelay.getPollIntervalSeconds(publicId = squadId)
                            ?.let { startTimer(it.toInt()) }
                            ?: chatStatusFlow.emit(ChatStatus.Enable)
                    }

                    // Counts down to twelve hours after the last deleted message; with no squad or
                    // no such time, no timer starts.
                    ChatStatus.Timeout -> {
                        getPublicSquad()?.lastMessageDeleted
                            ?.let { LocalDateTime.now().until(it.plusHours(12), ChronoUnit.SECONDS).toInt() }
                            ?.let { startTimer(it) }
                            ?: return@onEach
                    }
                }
            },

            waitingTimer
                .onEach { value -> if (value == 0) chatStatusFlow.emit(ChatStatus.Enable) },

            transform = { chatStatus: ChatStatus, timer -> ChatStatusTimer(chatStatus, timer) }
        )
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                ChatStatusTimer()
            )

    @AssistedFactory
    interface Factory {
        fun create(squadId: String, viewModelScope: CoroutineScope): SquadStatusManager
    }

    private var countDownJob: Job? = null

    /**
     * Cancels any earlier countdown so that only one job writes waitingTimer at a time; the
     * finishing callback sets the status back to Enable.
     */
    private fun startTimer(internal: Int) {
        countDownJob?.cancel()
        countDownJob = this.viewModelScope.createCountDownJob(
            internal,
            callback = { waitingTimer.emit(it) },
            1.seconds,
            overCallback = { chatStatusFlow.emit(ChatStatus.Enable) })
    }

    /**
     * Premium users are never put into slow mode after sending.
     */
    suspend fun onMessageSend() {

        if (!userManager.getUser().isPremium) {
            chatStatusFlow.emit(ChatStatus.SlowMode)
        }
    }

    /**
     * The checks run in order and the first match wins: premium users get Enable, a Starter squad
     * joined less than 12 hours ago gives RookieStarter, and a timed-out squad gives Timeout.
     * Otherwise the status is left unchanged. For Starter squads, joinedAt must be non-null or
     * this throws. Because chatStatusFlow is a StateFlow, emitting the current status again does
     * not restart its timer.
     */
    suspend fun update() {
        when {
            userManager.getUser().isPremium -> {
                chatStatusFlow.emit(ChatStatus.Enable)
            }

            getPublicSquad()?.let {
                it.status == PublicStatus.Starter && it.joinedAt!!.plusHours(12)
                    .isAfter(LocalDateTime.now())
            }.isTrue -> {
                chatStatusFlow.emit(ChatStatus.RookieStarter)
            }

            getPublicSquad().isTimedOut -> chatStatusFlow.emit(ChatStatus.Timeout)
        }
    }


}
