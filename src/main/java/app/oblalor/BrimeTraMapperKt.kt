/*
 * Turns incoming chat DTOs into BrimeTraDomain values, choosing how to read each payload from its
 * event type. The public extension wraps the whole mapping in runCatching. The private payload
 * mapper casts the payload to the DTO class paired with each type and builds the matching domain
 * payload. A private user mapper at the end converts ChatUserDTO values, including their league
 * and status fields. A thrown error is logged, but both a thrown error and a null payload end in
 * the same empty message with a zero time token and the Empty activity type.
 */
package app.oblalor

import app.chat.ActivityType
import app.chat.ChatBanMessagePayload
import app.chat.ChatBigOddPayload
import app.chat.ChatChallengePayload
import app.chat.ChatEndOfDayPayload
import app.chat.ChatEndOfWeekPayload
import app.chat.ChatEnfBetPayload
import app.chat.ChatFullUserPayload
import app.chat.ChatGamePlacedModel
import app.chat.ChatMessagePayload
import app.chat.ChatPerfectDayPayload
import app.chat.ChatUserDomain
import app.chat.ChatUserRanking
import app.chat.BrimeTraDomain
import app.chat.toChatUser
import app.chat.toChatUserFromMatch
import app.chat.toGamePlaced
import app.chat.toMessageType
import app.chat.toTeamModel
import app.chat.dto.ChatBanMessagePayloadDTO
import app.chat.dto.ChatDTO
import app.chat.dto.ChatEventType
import app.chat.dto.ChatMessagePayloadDTO
import app.chat.dto.ChatMetadatasDTO
import app.chat.dto.ChatUserDTO
import app.log.AppLog
import chat.dto.ChatBigOddPayloadDTO
import chat.dto.ChatChallengeJoinedPayload
import chat.dto.ChatEndOfDayPayloadDTO
import chat.dto.ChatEndOfWeekPayloadDTO
import chat.dto.ChatEnfBetPayloadDTO
import chat.dto.ChatPayload
import chat.dto.ChatPerfectDayPayloadDTO
import chat.dto.ChatUserPayloadDTO
import chat.dto.NoPayload

/**
 * A cast or mapping exception becomes a failure and is logged, while the early return@runCatching
 * null succeeds with null and skips the log. For example, a MESSAGE event with a null payload
 * yields the empty fallback without any warning.
 */
fun ChatDTO.toBrimeTraDomain() = runCatching {
    // The payload is mapped before the type, so a null payload returns before toMessageType is
    // called.
    BrimeTraDomain(
        message = this.message,
        timeToken = this.timeToken,
        payload = this.payload.toPayload() ?: return@runCatching null,
        type = this.payload.type.toMessageType()
    )
}.onFailure {
    // Only a warning is written, with the exception and the whole DTO; the caller still receives
    // the fallback.
    AppLog.forest.w("GetBrimeTraDomain Error on generating brimeTraDomain $it, Domain => $this")
}.getOrNull() ?: BrimeTraDomain("", 0,  NoPayload, ActivityType.Empty)

// A payload of another type than the one expected for its type throws here and ends in the fallback above.
private fun ChatMetadatasDTO<out ChatPayload>.toPayload(): ChatPayload? { return when (this.type) {
    // Every branch but soft delete and pin returns null when its payload is null, so the caller
    // drops the whole message to the empty fallback.
    ChatEventType.MESSAGE -> (this.payload as ChatMessagePayloadDTO?)?.let { payload ->
        ChatMessagePayload(
            payload.message,
            payload.user.toChatUser()
        )
    } ?: return null

    // Big odd and all-in share one payload shape. A null drawOdd stays null instead of becoming zero.
    ChatEventType.BIG_ODD, ChatEventType.ALL_IN -> (this.payload as ChatBigOddPayloadDTO?)?.let {
        ChatBigOddPayload(
            game = it.game.run {
                // The game is built field by field here instead of through toGamePlaced, which the
                // end-of-bet branch uses.
                ChatGamePlacedModel(
                    awayTeam = this.awayTeam.toTeamModel(),
                    homeTeam = this.homeTeam.toTeamModel(),
                    awayOdd = this.awayOdd.toDouble(),
                    homeOdd = this.homeOdd.toDouble(),
                    drawOdd = this.drawOdd?.toDouble(),
                    details = this.details
                )
            },
            user = it.user.toChatUserFromMatch()
        )
    } ?: return null

    // Only the banned user's name and public id are kept.
    ChatEventType.BAN -> (this.payload as ChatBanMessagePayloadDTO?)?.let {
        ChatBanMessagePayload(
            userName = it.user.name,
            usersPublicId = it.user.publicId
        )
    } ?: return null

    // The challenge id is stored in its string form, and the joining user is never marked as an
    // admin.
    ChatEventType.CHALLENGE_JOINED -> (this.payload as ChatChallengeJoinedPayload?)?.let {
        ChatChallengePayload(
            challengeId = it.challenge.id.toString(),
            user = it.user.run {
                ChatUserDomain(
                    publicId = this.publicId,
                    name = this.name,
                    telsaTo = this.telsaTo ?: false,
                    isAdmin = false
                )
            }
        )
    } ?: return null

    // Only this branch carries profit. A missing telsaTo or moderator flag counts as false.
    ChatEventType.END_OF_BET -> (this.payload as ChatEnfBetPayloadDTO?)?.let { payload ->
        ChatEnfBetPayload(
            game = payload.game.toGamePlaced(),
            users = payload.users.map {
                // Each DTO user becomes one domain user in the same order; an empty list gives a
                // bet payload with no users.
                ChatUserDomain(
                    publicId = it.publicId,
                    name = it.name,
                    profit = it.profit,
                    telsaTo = it.telsaTo ?: false,
                    avatar2d = it.avatar2d,
                    isAdmin = it.moderator ?: false
                )
            }
        )
    } ?: return null

    // These three types share one user payload. isAdmin is always false.
    ChatEventType.NEW_BRANODOR,
    ChatEventType.NEW_USER,
    ChatEventType.USER_LEAVE -> (this.payload as ChatUserPayloadDTO?)?.let {
        // Besides the basic fields, this branch also copies coins, diamonds and level from the
        // user.
        ChatFullUserPayload(
            user = ChatUserDomain(
                publicId = it.user.publicId,
                name = it.user.name,
                avatar2d = it.user.avatar2d,
                coins = it.user.coins,
                diamonds = it.user.diamonds,
                level = it.user.level,
                telsaTo = it.user.telsaTo ?: false,
                isAdmin = false
            )
        )
    } ?: return null

    ChatEventType.END_OF_DAY -> (this.payload as ChatEndOfDayPayloadDTO?)?.let { payload ->
        ChatEndOfDayPayload(
            rankings = payload.rankings.map {
                // Daily rankings keep both rank and lastRank, and the leaders are mapped as a
                // separate list from their own DTO field.
                ChatUserRanking(
                    user = ChatUserDomain(
                        publicId = it.user.publicId,
                        name = it.user.name,
                        avatar2d = it.user.avatar2d,
                        telsaTo = it.user.telsaTo ?: false,
                        isAdmin = false
                    ),
                    rank = it.rank,
                    lastRank = it.lastRank
                )
            },
            leaderUsers = payload.leaders.map { it.toChatUser() }
        )
    } ?: return null

    ChatEventType.END_OF_WEEK -> (this.payload as ChatEndOfWeekPayloadDTO?)?.let { payload ->
        ChatEndOfWeekPayload(
            users = payload.users.map {
                // Unlike the daily ranking, no lastRank is passed here, so ChatUserRanking's
                // default value for it applies.
                ChatUserRanking(
                    user = ChatUserDomain(
                        publicId = it.publicId,
                        name = it.name,
                        avatar2d = it.avatar2d,
                        telsaTo = it.telsaTo ?: false,
                        isAdmin = false
                    ),
                    rank = it.rank,
                )
            }
        )
    } ?: return null

    // User order is kept as the mapped users are wrapped in a new ArrayList.
    ChatEventType.PERFECT_DAY -> (this.payload as ChatPerfectDayPayloadDTO?)?.let { payload ->
        ChatPerfectDayPayload(users = ArrayList(payload.users.map { it.toChatUser() }))
    } ?: return null

    // Soft deletes and pins carry no data, so their payload is never read or cast.
    ChatEventType.END_SOFT_DELETE, ChatEventType.PIN -> NoPayload

    // Empty maps to null, so an Empty event always ends in the fallback without a log. The when
    // has no else branch, so every new ChatEventType value needs its own branch here before the
    // code compiles.
    ChatEventType.Empty -> return null
} }

/**
 * A missing telsaTo or moderator flag maps to false rather than null.
 */
private fun ChatUserDTO.toChatUser() =
    ChatUserDomain(
        publicId = this.publicId,
        name = this.name,
        avatar2d = this.avatar2d,
        telsaTo = this.telsaTo ?: false,
        isAdmin = this.moderator ?: false,
        leagueName = this.leagueName,
        leagueLogo = this.leagueLogo,
        joinedDate = this.joinedDate,
        publicStatus = this.publicStatus
    )
