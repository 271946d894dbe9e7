/*
 * Defines the closed set of chat feed items: user messages, join, leave and ban notices, and
 * betting-feed events built from per-user bet UI states and match questions. Because the class is
 * sealed, a `when` over a ChatEvent can cover every case without an else branch. Each case is
 * immutable data, so a variant is made by building a new instance, as withStackedMessages does for
 * Message.
 */
package app.chat.state

import app.chat.ui.ChatBadge
import app.leaderboard2.CompetitionListItem
import app.squad.model.PublicStatus

sealed class ChatEvent {
    /**
     * Has no fields, so one shared instance serves every use.
     */
    object Empty : ChatEvent()

    /**
     * Every field has a default, so callers can name only what they know; avatar and name may be
     * null but start as empty strings.
     */
    data class Message(
        val isUserMessage: Boolean = false,
        val message: String = "",
        val avatar: String? = "",
        val name: String? = "",
        val userId: String = "",
        val timeString: String = "",
        val badges: List<ChatBadge> = emptyList(),
        val isLoading: Boolean = false,
        val userStatus: PublicStatus? = null,
        val stackedMessages: List<StackedMessage> = emptyList(),
    ) : ChatEvent() {
        companion object {
            /**
             * Copies every field of the receiver and replaces only stackedMessages, which gives
             * the same result as copy(stackedMessages = messages).
             */
            fun Message.withStackedMessages(messages: List<StackedMessage>): Message {
                return Message(
                    isUserMessage = this.isUserMessage,
                    message = this.message,
                    avatar = this.avatar,
                    name = this.name,
                    userId = this.userId,
                    timeString = this.timeString,
                    badges = this.badges,
                    isLoading = this.isLoading,
                    userStatus = this.userStatus,
                    stackedMessages = messages
                )
            }
        }
    }

    // Enter, leave channels
    data class UserLeave(val state: ChatActivityFullUserViewState) : ChatEvent()
    data class BanMessage(val publicId: String, val name: String) : ChatEvent()
    data class NewUser(val state: ChatActivityFullUserViewState) : ChatEvent()

    // Betting Feed
    data class EndOfWeek(val userState: ChatActivityUserBetUiState) : ChatEvent()
    data class EndOfDay(
        val users: List<ChatActivityUserBetUiState>,
        val leaderUser: ChatActivityUserBetUiState
    ) : ChatEvent()

    data class PerfectDay(val state: ChatActivityUserBetUiState) : ChatEvent()
    data class BigOdd(
        val headerState: MatchQuestion,
        val userState: ChatActivityUserBetUiState
    ) :
        ChatEvent()

    data class AllIn(val headerState: MatchQuestion, val userState: ChatActivityUserBetUiState) :
        ChatEvent()

    /**
     * Pairs one question header with a list of users, where BigOdd and AllIn each carry a single
     * user.
     */
    data class EndOfBet(
        val headerState: MatchQuestion,
        val usersState: List<ChatActivityUserBetUiState>
    ) : ChatEvent()

    data class NewBranodor(val state: ChatActivityFullUserViewState) : ChatEvent()
    data class JoinedChallenge(
        val challengeUiItem: CompetitionListItem.Challenge,
        val userName: String
    ) : ChatEvent()
}
