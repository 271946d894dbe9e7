/*
 * Drives a squad's chat screen. On start it merges the chat messages, the send-status timer and
 * the typed text into one UI state, and it loads history before collecting live messages. Sending
 * publishes the trimmed text on the channel, clears the input through an effect, informs the
 * status manager and may offer the notification popup. Card clicks become navigation effects,
 * reaction toggles sent through ReactionSender, or a reaction bottom sheet sent through
 * SquadDetailEventManager. Whether the squad is public is read again from SquadsRepository each
 * time the channel is needed.
 */
package com.selmenix.squad.chat

import account.sync.PubnubInitializer
import account.sync.UserSync
import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.viewModelScope
import app.chat.state.BrimeTraUser
import app.chat.state.ChatMessageAction.ChatReaction
import app.modal.BottomSheetController
import app.oblalor.ChatMessagesRepository
import app.oblalor.ChatPrefsHolder
import app.oblalor.GetChatUiState
import app.squads.BrimeTraController
import app.squads.SquadsRepository
import chat.ChatModel
import app.chat.state.ChatEvent
import chat.PublishMessageLambda
import chat.ReactionSender
import chat.SendMessageMetadata
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.squad.R
import com.selmenix.squad.detail.SquadDetailEventManager
import com.selmenix.squad.detail.SquadDetailEvents
import com.selmenix.squad.detail.bottomsheet.SquadDetailBottomSheetReactionUiState
import com.selmenix.squad.detail.bottomsheet.SquadDetailBottomSheetState
import app.chat.event.ChatEvent as BrimeTraClickEvent
import com.selmenix.squad.usecases.ChatStatus
import com.selmenix.squad.usecases.ChatStatusTimer
import com.selmenix.squad.usecases.GetPublicSquadBannedState
import com.selmenix.squad.usecases.SquadSharedPrefs
import com.selmenix.squad.usecases.SquadStatusManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import squad.chat.ChatUiState
import squad2.PollIntervalCalculator
import squad3.chatId

/**
 * The popup effect goes out once incrementMessageCount returns at least this value and the popup
 * has not yet been marked as shown.
 */
private const val NOTIFICATION_POP_COUNT = 2
/**
 * Builds 50 loading messages with no reactions, with ids "0" to "49".
 */
fun getMessagesPlaceholder() = List<ChatModel>(50) { index ->
    ChatModel(
        id = index.toString(),
        messageModel = ChatEvent.Message(isLoading = true),
        reactions = emptyList()
    )
}

/**
 * The chat of one squad: history and live messages of the squad's channel (through
 * BrimeTraController), the text being typed, and whether the user may send now (SquadStatusManager).
 */
class BrimeTraViewModel @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    @Assisted private val squadId: String,
    private val squadManager: SquadsRepository,
    private val brimeTraManager: BrimeTraController,
    private val chatMapper: ChatMessagesRepository,
    private val userManager: UserSync,
    private val chatApiClient: ReactionSender,
    private val squadDetailEventManager: SquadDetailEventManager,
    private val pubnubRepository: PubnubInitializer,
    private val getUserSendMessageDelay: PollIntervalCalculator,
    private val modalBottomSheetController: BottomSheetController,
    private val getPublicSquadBannedState: GetPublicSquadBannedState,
    private val getChatNotificationObject: ChatPrefsHolder,
    squadStatusFactory: SquadStatusManager.Factory,
    private val squadSharedPrefs: SquadSharedPrefs,
    private val getChatUiState: GetChatUiState,
) : ViewModelBase<ChatUiState, BrimeTraUiEffects>(ChatUiState(messages = getMessagesPlaceholder())) {

    /**
     * Hilt supplies every dependency except squadId, which callers pass through create.
     */
    @AssistedFactory
    interface Factory {
        fun create(squadId: String): BrimeTraViewModel
    }

    /**
     * It is given viewModelScope rather than the scope passed to onStart.
     */
    private val squadStatusManager = squadStatusFactory.create(squadId, viewModelScope)
    /**
     * Holds the current input text; it feeds the combined UI state, and sendMessage reads it
     * trimmed.
     */
    private val textFlow = MutableStateFlow("")

    /** The user's membership of this squad when it is a public squad; null for a private squad. */
    private val publicSquad get() = squadManager.combinedSquadsFlow.value.firstOrNull { it.squad.publicId == squadId }
    /**
     * Recomputed on every read, so the channel follows the latest squad list; chatId is told
     * whether the squad is public.
     */
    private val channel get() = chatId(squadId, publicSquad != null)

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)
        // Runs in its own coroutine so the combine below is set up without waiting for the update.
        coroutineScope.launch { squadStatusManager.update() }
        // combine emits only after each of the three flows has emitted once, so the placeholder
        // state stays until then; after that, any change rebuilds the whole state, with the hint
        // and progress derived from the status.
        combine(chatMapper.chatState, squadStatusManager.chatStatusTimerFlow, textFlow) { chat, status, text ->
            getChatUiState(chat, status, text, hintOf(status), progressOf(status))
        }.onEach { state -> updateUiState { state } }.launchIn(coroutineScope)
        // The history is loaded first, then the live messages are collected until the screen stops.
        coroutineScope.launch {
            // The three calls run in order in one coroutine, and each waits for the previous one.
            brimeTraManager.switchChannel(squadId, publicSquad != null)
            brimeTraManager.loadChatHistory(channel, squadId)
            brimeTraManager.startChatCollection()
        }
    }

    /**
     * Picks the input hint from the status. For example, SlowMode with timer 12 gives the
     * slow-mode string filled with "12", and Timeout with timer 75 gives the timeout title
     * followed by "01:15".
     */
    private fun hintOf(status: ChatStatusTimer): String = when (status.status) {
        ChatStatus.Enable -> context.getString(R.string.squad_chat_input_hint)
        ChatStatus.SlowMode -> context.getString(R.string.live_chat_slow_mode_delay, status.timer.toString())
        ChatStatus.RookieStarter, ChatStatus.Timeout ->
            context.getString(R.string.start_timeout_timer_title) + " " + DateUtils.formatElapsedTime(status.timer.toLong())
    }

    /** The share of the slow-mode wait already gone, from 0 to 1; 0 when no slow mode runs. */
    private fun progressOf(status: ChatStatusTimer): Float {
        // A missing wait length counts as 0, which yields no progress.
        val total = getUserSendMessageDelay.getPollIntervalSeconds(squadId) ?: 0
        // Example: a total of 30 s with 12 s left gives 1 - 12/30 = 0.6; the clamp keeps a timer
        // above the total from going negative.
        return if (status.status != ChatStatus.SlowMode || total <= 0) 0f
        else (1f - status.timer.toFloat() / total).coerceIn(0f, 1f)
    }

    fun onTextChange(text: String) {
        // This only updates the flow; the combined collector turns it into a new UI state.
        textFlow.value = text
    }

    fun loadNextPage() {
        // Repeats the history load used in onStart, on the channel current at call time.
        viewModelScope.launch { brimeTraManager.loadChatHistory(channel, squadId) }
    }

    fun sendMessage() {
        // Trimming means whitespace-only input is never sent.
        val text = textFlow.value.trim()
        // Also returns when the last built UI state says sending is not allowed.
        if (text.isEmpty() || !uiStateFlow.value.inputViewUiState.canSendMessage) return
        viewModelScope.launch {
            // Read once so the metadata's joinedAt and status come from the same membership; both
            // are null for a private squad.
            val squad = publicSquad
            PublishMessageLambda(
                SendMessageMetadata(userManager.getUser(), squad?.joinedAt, squad?.status),
                text,
                chatApiClient,
                channel,
            ).send()
            // The input is cleared through an effect only after send returns; textFlow itself is
            // not reset here.
            sendUiEffect(BrimeTraUiEffects.ClearInputText)
            squadStatusManager.onMessageSend()
            // After a few messages the user is asked once to turn on the squad's notifications.
            if (squadSharedPrefs.incrementMessageCount(squadId) >= NOTIFICATION_POP_COUNT &&
                !squadSharedPrefs.isPopupNotificationActivationDisplayed(squadId)
            ) {
                // This fires on every send from the threshold onward until either popup button
                // marks the popup as shown.
                sendUiEffect(BrimeTraUiEffects.DisplayNotificationPopup)
            }
        }
    }

    /** The user agreed to the squad's notifications: its chat and activity channels are listened to. */
    fun onActivateNotificationClick() {
        // Marking the popup as shown first stops sendMessage from offering it again.
        squadSharedPrefs.popupNotificationActivationDisplayed(squadId)
        // Subscribes this squad's id and unsubscribes none.
        pubnubRepository.subscribeOrUnsubscribeNotifs(listOf(squadId), emptyList())
    }

    fun onCancelNotificationClick() {
        // Declining also marks the popup as shown, so it is not offered again.
        squadSharedPrefs.popupNotificationActivationDisplayed(squadId)
    }

    fun onClickCards(event: BrimeTraClickEvent) {
        // Both user events open a public profile; plain and long message clicks do nothing.
        when (event) {
            is BrimeTraClickEvent.User -> sendUiEffect(BrimeTraUiEffects.ShowPublicProfile(event.publicId))
            is BrimeTraClickEvent.UserMessage -> sendUiEffect(BrimeTraUiEffects.ShowPublicProfile(event.userId))
            is BrimeTraClickEvent.Challenge -> sendUiEffect(BrimeTraUiEffects.GoToChallenge(event.challengeId))
            is BrimeTraClickEvent.Reaction -> viewModelScope.launch { toggleReaction(event) }
            is BrimeTraClickEvent.LongClickReaction -> viewModelScope.launch { showReactions(event) }
            is BrimeTraClickEvent.Message, is BrimeTraClickEvent.LongClickMessage -> Unit
        }
    }

    /**
     * Finds the message whose id equals the timetoken as text; an unknown message or a null chat
     * state yields an empty list.
     */
    private fun reactionsOf(timetoken: Long): List<ChatReaction> =
        chatMapper.chatState.value?.messages?.firstOrNull { it.id == timetoken.toString() }?.reactions.orEmpty()

    /** The user's own reaction of that type is taken back; otherwise it is added. */
    private suspend fun toggleReaction(event: BrimeTraClickEvent.Reaction) {
        // Only a reaction of the same type flagged as the user's own counts, so other users'
        // reactions are never removed.
        val own = reactionsOf(event.timetoken).firstOrNull { it.type == event.reaction && it.isFromPersonnalUser }
        if (own != null) {
            chatApiClient.removeReaction(channel, own)
        } else {
            val user = userManager.getUser()
            // The new reaction is built locally from the current user, with the message's
            // timetoken as its message id.
            chatApiClient.addReaction(
                channel,
                ChatReaction(
                    reactionId = "",
                    messageId = event.timetoken.toString(),
                    type = event.reaction,
                    user = BrimeTraUser(user.name, user.avatar2d, user.publicId),
                    isFromPersonnalUser = true,
                ),
            )
        }
    }

    /** Opens the sheet of who reacted to the message, one page a reaction type, on the one pressed. */
    private suspend fun showReactions(event: BrimeTraClickEvent.LongClickReaction) {
        // Groups keep the order in which types first appear; for example, reactions A, B, A give
        // pages [A: 2 users, B: 1 user].
        val pages = reactionsOf(event.timetoken).groupBy { it.type }
            .map { (type, reactions) -> SquadDetailBottomSheetReactionUiState(type, reactions.map { it.user }) }
        // With no reactions, no sheet opens.
        if (pages.isEmpty()) return
        // The selected page is the pressed type, or page 0 if that type is not among the pages.
        squadDetailEventManager.sendEvents(
            SquadDetailEvents.showBottomSheet(
                SquadDetailBottomSheetState.Reactions(pages, pages.indexOfFirst { it.reaction == event.reaction }.coerceAtLeast(0))
            )
        )
    }
}
