/*
 * Keeps one channel's chat in ChatMessagesRepository, loading older history page by page from
 * PubNub and then applying live messages and message actions as they arrive. Call switchChannel
 * first, because it resets the state and sets the channel name and key that the other methods
 * read. After that, loadChatHistory can be called repeatedly, each time continuing from the
 * lastTimetoken cursor. startChatCollection runs two collectors over the same chat state. Live
 * deletes, reports and bans that involve the current user emit SquadStateKind values on eventFlow.
 */
package app.squads

import account.sync.PubnubInitializer
import account.sync.UserSync
import app.chat.BrimeTraDomain
import app.chat.dto.ChatChanMetadatasDTO
import app.chat.state.ChatEvent
import app.chat.state.ChatMessageAction
import app.chat.state.ChatUpdateType
import app.log.AppLog
import app.pubnub.ActionResponse
import app.pubnub.PubNubFlowSource
import app.pubnub.ReactionEvent
import app.brimetra.BrimeTraUiModelMapper
import app.oblalor.ActionAddMessageLambda
import app.oblalor.ActionMatchIdLambda
import app.oblalor.ActionRemoveUserLambda
import app.oblalor.ActionTempModel
import app.oblalor.ActionUserMatchLambda
import app.oblalor.ChatMessagesRepository
import app.oblalor.ChatViewModelDependencies
import app.oblalor.toBrimeTraDomain
import app.ui4.replaceFirstMatch
import app.util2.awaitResult
import chat.ChatLoader
import chat.ChatModel
import com.pubnub.api.models.consumer.PNBoundedPage
import friends2.FriendsRepository2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import leaderboards.LeaderboardsManager
import kotlinx.coroutines.Dispatchers
import squad3.chatId

class BrimeTraController(
    val chatProviderBuilder: ChatLoader,
    val getBrimeTraUiModel: BrimeTraUiModelMapper,
    val pubnubRepository: PubnubInitializer,
    val chatMapper: ChatMessagesRepository,
    val leaderboardsManager: LeaderboardsManager,
    val friendsManager: FriendsRepository2,
    val userManager: UserSync,
    val getPubnubHistoryMessageConverter: ChatViewModelDependencies,
) {
    /**
     * Assigned again on every startChatCollection call, from whatever currentChannelKey holds at
     * that moment.
     */
    private lateinit var chatDataProvider: PubNubFlowSource<BrimeTraDomain, ActionResponse<ChatMessageAction>, ChatChanMetadatasDTO>


    /**
     * Paging cursor for history. Null starts from the newest messages, and resetChat sets it back
     * to null.
     */
    private var lastTimetoken: Long? = null
    val eventFlow: MutableSharedFlow<SquadStateKind> = MutableSharedFlow()
    /**
     * This is the same MutableSharedFlow instance, not a read-only view. With default settings (no
     * replay, no buffer), emit waits for subscribers and drops the value if there are none.
     */
    val eventFlowView: MutableSharedFlow<SquadStateKind> = eventFlow

    /**
     * Both stay empty until switchChannel sets them. The key comes from chatId and the plain name
     * is passed as squadId.
     */
    private var currentChannel: String = ""
    private var currentChannelKey: String = ""

    private val historyLimit = 100

    suspend fun loadChatHistory(
        channelName: String,
        publicChannelName: String
    ) {
        AppLog.forest.tag("🌎🌎").v("getChatHistory $lastTimetoken")
        // With no PubNub instance or a failed fetch, this returns without touching the repository
        // or the cursor.
        val pubnubInstance = pubnubRepository.getPubNub() ?: return
        val history = pubnubInstance.fetchMessages(
            listOf(channelName),
            PNBoundedPage(
                start = lastTimetoken,
                limit = historyLimit
            ),
            includeMessageActions = true,
            includeMeta = true,
        ).awaitResult()?.getOrNull() ?: return
        val messages = history.channels.entries.firstOrNull { it.key == channelName }?.value
            ?: emptyList()
        // An empty page still calls addMessages and leaves lastTimetoken as it was. For example, a
        // page with timetokens 300, 200 and 100 sets the cursor to 100 for the next call.
        if (messages.isEmpty()) {
            chatMapper.addMessages(emptyList())
            return
        }
        // The oldest loaded timetoken is the start of the next page
        lastTimetoken =
            messages.filter { it.timetoken != null }.minByOrNull { it.timetoken!! }?.timetoken
        val chatModels = messages.mapNotNull sl@{
            // A message that has any "deleted" action entries is skipped completely.
            val currentActions = it.actions?.get("deleted") ?: emptyMap()
            if (currentActions.isNotEmpty()) {
                return@sl null
            }
            val message = it.message.toString()
            // Meta is read as a string when it is a primitive. Otherwise its JSON text is used, or
            // "" when there is no meta.
            val channel =
                it.meta?.let { meta -> meta.runCatching { asString }.getOrNull() ?: meta.toString() }
                    ?: ""
            // Passes the message text, the meta string as payload and the timetoken as userId.
            val chatDtto = getPubnubHistoryMessageConverter.getChatDTO.parseError(
                message = message,
                payload = channel,
                userId = it.timetoken
            )
            // A null UI model drops the message.
            val uiModel = getBrimeTraUiModel.buildBrimeTraUiModel(
                chatDtto.toBrimeTraDomain(),
                leaderboardsManager.getLeaderboards(),
                friendsManager.friendsStateFlow.value,
                publicChannelName
            ) ?: return@sl null
            // Each reaction key maps to a list of actions, and only the first one's timetoken is
            // kept. A missing value becomes 0.
            val actions = it.actions?.get("reaction")?.map { (key, value) ->
                ActionTempModel(value.firstOrNull()?.actionTimetoken ?: 0L, key)
            } ?: emptyList()
            // Inside the reaction mapping, a null timetoken returns from the outer lambda, so the
            // whole message is dropped, though only when it has reactions. Parsed actions use type
            // "", and only ChatReaction results are kept.
            ChatModel(
                it.timetoken.toString(),
                uiModel,
                (actions.mapNotNull { action ->
                    getPubnubHistoryMessageConverter.getBrimeTraActions.parseEvent(
                        messageId = it.timetoken ?: return@sl null,
                        timeToken = action.timeToken,
                        value = action.value,
                        type = ""
                    )
                }.filterIsInstance<ChatMessageAction.ChatReaction>())
            )
        }
        // The whole page goes to the repository in one call, in PubNub's order.
        chatMapper.addMessages(chatModels)
    }

    /**
     * Clearing the cursor makes the next loadChatHistory start again from the newest messages.
     */
    suspend fun resetChat() {
        chatMapper.chatState.value = null
        lastTimetoken = null
        currentChannel = ""
        currentChannelKey = ""
    }

    /**
     * Resetting first keeps the old channel's cursor and messages from leaking into the new
     * channel.
     */
    suspend fun switchChannel(channel: String, isPersonal: Boolean) {
        resetChat()
        currentChannel = channel
        currentChannelKey = chatId(channel, isPersonal)
    }

    suspend fun startChatCollection() {
        // Uses the key set by switchChannel. Called before switchChannel, it loads with "".
        chatDataProvider = chatProviderBuilder.load(
            currentChannelKey
        )
        // Suspends until both collectors finish or the caller is cancelled. Both collectors read
        // and replace chatMapper.chatState.
        coroutineScope {
            // Actions run on Dispatchers.Default, while the data collector below keeps the
            // caller's dispatcher.
            launch(Dispatchers.Default) {
                chatDataProvider.actions().collect {
                    when (val action = it.action) {
                        is ChatMessageAction.DeletedMessage -> {
                            // Loading is emitted only when removeMessage returns the current
                            // user's public id.
                            val deletedId = chatMapper.removeMessage(
                                action.timeToken
                            )
                            if (deletedId != null && userManager.getUser().publicId == deletedId) {
                                eventFlow.emit(SquadStateKind.Loading)
                            }
                        }

                        is ChatMessageAction.ReportedMessage -> {
                            // Looks first for a top-level message whose id equals the action's
                            // timetoken. If one is found, the collector returns whether or not it
                            // belongs to the user, so the stacked search is skipped.
                            val message =
                                chatMapper.chatState.value?.messages?.firstOrNull { it.id == action.timeToken.toString() }?.messageModel as? ChatEvent.Message
                            if (message != null) {
                                if (message.userId == userManager.getUser().publicId) {
                                    eventFlow.emit(SquadStateKind.Ready)
                                }
                                return@collect
                            }
                            // Otherwise searches messages stacked inside merged messages, matching
                            // messageId. Ready is emitted only for the current user's message.
                            val stackedMessage =
                                chatMapper.chatState.value?.messages?.map { it.messageModel }
                                    ?.filterIsInstance<ChatEvent.Message>()
                                    ?.flatMap { it.stackedMessages }
                            if (stackedMessage != null) {
                                val message =
                                    stackedMessage.firstOrNull { it.messageId == action.timeToken.toString() }
                                if (message != null && message.userId == userManager.getUser().publicId) {
                                    eventFlow.emit(SquadStateKind.Ready)
                                }
                            }
                        }

                        is ChatMessageAction.ChatReaction -> when (it.event) {
                            ReactionEvent.ADDED -> {
                                // Replaces the first message that ActionUserMatchLambda matches
                                // with the result of ActionAddMessageLambda. A null state is
                                // pushed as an empty list.
                                val messageActions = chatMapper.chatState.value?.messages?.run {
                                    replaceFirstMatch(
                                        value = ActionAddMessageLambda(action),
                                        match = ActionUserMatchLambda(action)
                                    )
                                } ?: emptyList()
                                chatMapper.setChatState(messageActions, ChatUpdateType.REACTION)
                            }

                            ReactionEvent.REMOVED -> {
                                // Removal matches by id through ActionMatchIdLambda and also
                                // writes an empty list when there is no state.
                                val messageActions = chatMapper.chatState.value?.messages?.run {
                                    replaceFirstMatch(
                                        value = ActionRemoveUserLambda(action),
                                        match = ActionMatchIdLambda(action)
                                    )
                                } ?: emptyList()
                                chatMapper.setChatState(
                                    messages = messageActions,
                                    type = ChatUpdateType.REACTION
                                )
                            }
                        }
                    }
                }
            }

            launch {
                // Live messages start with no reactions and use their timetoken as id. A null UI
                // model skips the message.
                chatDataProvider.data.collect {
                    val chatModelModel = getBrimeTraUiModel.buildBrimeTraUiModel(
                        model = it,
                        challenges = leaderboardsManager.getLeaderboards(),
                        friends = friendsManager.friendsStateFlow.value,
                        squadId = currentChannel
                    ) ?: return@collect
                    val chatModel = ChatModel(
                        id = it.timeToken.toString(),
                        messageModel = chatModelModel,
                        reactions = emptyList()
                    )
                    // A ban aimed at the current user emits Idle, and the ban message is still
                    // added to the list.
                    if (chatModel.messageModel is ChatEvent.BanMessage && userManager.getUser().publicId == chatModel.messageModel.publicId) {
                        eventFlow.emit(SquadStateKind.Idle)
                    }
                    // Appends to the current list, or starts a new one, and then re-merges the
                    // whole list so consecutive messages are combined before it is stored.
                    val list = chatMapper.chatState.value?.messages?.plus(chatModel) ?: listOf(
                        chatModel
                    )
                    chatMapper.setChatState(
                        chatMapper.mergeConsecutiveMessages(list),
                        ChatUpdateType.NEW_MESSAGE
                    )
                }
            }
        }
    }
}
