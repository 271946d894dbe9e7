/*
 * Turns chat activity records into ChatEvent UI models for the squad chat screen.
 * buildBrimeTraUiModel branches on the record's ActivityType, casts the payload to the class that
 * type expects, and builds the event through private helpers for name lists, rank changes, bet
 * lines and member badges. The helpers read localized text through the injected Context, and badge
 * building also reads the current user and the cached squad list. A payload of the wrong class, a
 * joined challenge missing from the given list, or a SoftDelete record gives null; an exception
 * thrown while mapping is logged and also gives null.
 */
package app.brimetra

import android.content.Context
import androidx.annotation.StringRes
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
import app.chat.ActivityType
import app.chat.ChatTeamModel
import app.chat.ChatUserRanking
import app.chat.BrimeTraDomain
import app.chat.resolveName
import app.chat.state.BetBody
import app.chat.state.ChatActivityFullUserViewState
import app.chat.state.ChatActivityUserBetUiState
import app.chat.state.ChatEvent
import app.chat.state.toBrimeTraUser
import app.challenge3.MatchResult2
import app.chat.ui.ChatBadge
import app.debug.DebugFlags
import app.friends.model.Challenge
import app.leaderboard5.LeaderboardItemMapper2
import app.log.AppLog
import app.squad.model.PublicStatus
import app.squads.SquadsRepository
import squad2.SquadMapper
import app.oblalor.DateFormatter
import app.theme.SelmenixColors as AppColors
import app.ui.spanned.orZero
import app.ui4.formatInt as formatInteger
import account.sync.UserSync
import com.selmenix.squad.R
import friends2.FriendModel
import kotlin.math.absoluteValue

/**
 * Keeps no state of its own between calls; each result depends only on the arguments and on what
 * the injected collaborators return at that moment.
 */
class BrimeTraUiModelMapper(
    private val context: Context,
    private val getLeaderboardItemUiState: LeaderboardItemMapper2,
    private val getBrimeTraHeaderUiState: SquadMapper,
    private val squadManager: SquadsRepository,
    private val userManager: UserSync,
    private val debugFlags: DebugFlags,
    private val getChatFormattedDate: DateFormatter
) {

    /**
     * squadId is used only for the badges on Message events, and challenges and friends only for
     * ChallengeJoined. Callers get null both for records that should not be shown and for records
     * that failed, and only a thrown failure is logged.
     */
    fun buildBrimeTraUiModel(
        model: BrimeTraDomain,
        challenges: List<Challenge>,
        friends: List<FriendModel>,
        squadId: String
    ): ChatEvent? = runCatching {
        // This when is the value of the lambda, so a new ActivityType needs its own branch here
        // or the code won't compile.
        when (model.type) {
            ActivityType.Message -> {
                // runCatching is inline, so this return null leaves buildBrimeTraUiModel
                // directly. A payload type mismatch is therefore never logged. The same holds for
                // every `?: return null` below.
                val payload = model.payload as? ChatMessagePayload ?: return null
                // The message is marked as the user's own by comparing the sender's publicId with
                // that of the user returned by userManager.getUser(), which is read again for
                // every message.
                ChatEvent.Message(
                    isUserMessage = userManager.getUser().publicId == payload.user.publicId,
                    message = model.message,
                    avatar = payload.user.avatar2d,
                    name = payload.user.name,
                    userId = payload.user.publicId,
                    timeString = getChatFormattedDate.formatMessageDate(model.timeToken),
                    badges = buildMemberBadges(
                        payload,
                        squadId
                    ),
                    userStatus = payload.user.publicStatus
                )
            }

            ActivityType.EndOfBet -> {
                val payload = model.payload as? ChatEnfBetPayload ?: return null
                // Builds one result row per user in the payload. The header comes from
                // mapShortSquadModel, whereas BigOdd and AllIn use mapSquadModel.
                ChatEvent.EndOfBet(
                    headerState = getBrimeTraHeaderUiState.mapShortSquadModel(payload.game),
                    usersState = payload.users.map { iterator ->
                        ChatActivityUserBetUiState(
                            users = listOf(iterator.toBrimeTraUser()),
                            body = BetBody.BetResult(
                                title = iterator.name + " " + context.getString(
                                    if (iterator.profit.orZero() > 0) R.string.common_win
                                    else R.string.common_lost
                                ),
                                subtitle = when {
                                    // A null profit counts as zero. Profit 25 gives the win title,
                                    // subtitle "+25" and the coins image. Profit 0 gives the lost
                                    // title, subtitle "0" and still the coins image, because the
                                    // image test is >= 0. Profit -10 gives the lost title, "-10"
                                    // and the poop image.
                                    iterator.profit.orZero() > 0 -> "+" + iterator.profit
                                    else -> iterator.profit.orZero().toString()
                                },
                                resultImageRes =
                                    if (iterator.profit.orZero() >= 0) R.drawable.ic_group_of_coins
                                    else R.drawable.ic_group_of_poop
                            ),
                            showCrown = false
                        )
                    }
                )
            }

            // BigOdd and AllIn read the same payload class and differ only in the event type and
            // in the title string their body helper picks.
            ActivityType.BigOdd -> {
                val payload = model.payload as? ChatBigOddPayload ?: return null
                ChatEvent.BigOdd(
                    headerState = getBrimeTraHeaderUiState.mapSquadModel(payload.game),
                    userState = ChatActivityUserBetUiState(
                        users = listOf(payload.user.toBrimeTraUser()),
                        body = buildBigOddItem(payload),
                        showCrown = false
                    )
                )
            }

            ActivityType.AllIn -> {
                val payload = model.payload as? ChatBigOddPayload ?: return null
                ChatEvent.AllIn(
                    headerState = getBrimeTraHeaderUiState.mapSquadModel(payload.game),
                    userState = ChatActivityUserBetUiState(
                        users = listOf(payload.user.toBrimeTraUser()),
                        body = buildAllInItem(payload),
                        showCrown = false
                    )
                )
            }

            ActivityType.ChallengeJoined -> {
                val payload = model.payload as? ChatChallengePayload ?: return null
                // The challenge is matched by id against the list passed in. If it isn't there, no
                // event is built and nothing is logged.
                val challenge = challenges.find {
                    it.id == payload.challengeId
                } ?: return null
                ChatEvent.JoinedChallenge(
                    challengeUiItem = getLeaderboardItemUiState.buildLeaderboardItem(
                        leaderboard = challenge,
                        friends = friends
                    ),
                    userName = payload.user.name
                )
            }

            ActivityType.EndOfWeek -> {
                val payload = model.payload as? ChatEndOfWeekPayload ?: return null
                // All ranked users appear together in one crowned row, with a single sentence
                // naming them through formatNames.
                ChatEvent.EndOfWeek(
                    userState = ChatActivityUserBetUiState(
                        users = payload.users.map { iterator ->
                            iterator.user.toBrimeTraUser()
                        },
                        body = BetBody.Description(
                            message = formatNames(
                                formatOther = R.string.squad_chat_activities_user_item_end_of_week_description_many,
                                formatSingle = R.string.squad_chat_activities_user_item_end_of_week_description_one,
                                names = payload.users
                                    .map { iterator -> iterator.user.name } as ArrayList<String>
                            )
                        ),
                        showCrown = true
                    )
                )
            }

            // NewBranodor, NewUSer and UserLEave all build the same player card through
            // toPlayerItem and differ only in the event type.
            ActivityType.NewBranodor -> {
                val payload = model.payload as? ChatFullUserPayload ?: return null
                ChatEvent.NewBranodor(
                    state = toPlayerItem(payload)
                )
            }

            ActivityType.NewUSer -> {
                val payload = model.payload as? ChatFullUserPayload ?: return null
                ChatEvent.NewUser(
                    state = toPlayerItem(payload)
                )
            }

            ActivityType.EndOfDay -> {
                val payload = model.payload as? ChatEndOfDayPayload ?: return null
                // Gives one rank-change row per ranking entry, plus a separate crowned row that
                // names every leader in one sentence.
                ChatEvent.EndOfDay(
                    users = payload.rankings.map { iterator ->
                        ChatActivityUserBetUiState(
                            users = listOf(iterator.user.toBrimeTraUser()),
                            body = buildEndOfDayRankItem(iterator),
                            showCrown = false
                        )
                    },
                    leaderUser = ChatActivityUserBetUiState(
                        users = payload.leaderUsers.map { iterator ->
                            iterator.toBrimeTraUser()
                        },
                        body = BetBody.Description(
                            message = formatNames(
                                formatOther = R.string.squad_chat_activities_user_item_end_of_day_crown_title_many,
                                formatSingle = R.string.squad_chat_activities_user_item_end_of_day_crown_title_one,
                                names = payload.leaderUsers
                                    .map { iterator -> iterator.name } as ArrayList<String>
                            )
                        ),
                        showCrown = true
                    )
                )
            }

            ActivityType.PerfectDay -> {
                val payload = model.payload as? ChatPerfectDayPayload ?: return null
                ChatEvent.PerfectDay(
                    state = ChatActivityUserBetUiState(
                        users = payload.users.map { iterator ->
                            iterator.toBrimeTraUser()
                        },
                        body = BetBody.Description(
                            message = formatNames(
                                formatOther = R.string.squad_chat_activities_perfect_day_description_many,
                                formatSingle = R.string.squad_chat_activities_perfect_day_description_one,
                                names = payload.users
                                    .map { iterator -> iterator.name } as ArrayList<String>
                            )
                        ),
                        showCrown = false
                    )
                )
            }

            ActivityType.UserLEave -> {
                val payload = model.payload as? ChatFullUserPayload ?: return null
                ChatEvent.UserLeave(
                    state = toPlayerItem(payload)
                )
            }

            ActivityType.Ban -> {
                val payload = model.payload as? ChatBanMessagePayload ?: return null
                ChatEvent.BanMessage(
                    publicId = payload.usersPublicId,
                    name = payload.userName
                )
            }

            // Empty still produces an event; SoftDelete produces none.
            ActivityType.Empty -> ChatEvent.Empty
            ActivityType.SoftDelete -> null
        }
    }
        .onFailure { throwable ->
            AppLog.forest.error("GetBrimeTraUiModel Error on generating brimeTraUiModel $throwable, Domain => $model")
        }
        .getOrNull()

    /**
     * Builds one sentence from a list of names. Zero names give an empty string. One name uses
     * formatSingle. Two or more names use formatOther with two arguments: a leading group of names
     * and a tail. Names are joined with a bare comma and no space.
     */
    private fun formatNames(
        @StringRes formatOther: Int,
        @StringRes formatSingle: Int,
        names: ArrayList<String>
    ): String {
        return when (names.size) {
            0 -> ""
            1 -> context.getString(
                formatSingle,
                names.first()
            )

            2 -> context.getString(
                formatOther,
                names.first(),
                names[1]
            )

            // With exactly three names, take(size - 1) keeps the first two, so ["A", "B", "C"]
            // fills formatOther with "A,B" and "C".
            3 -> context.getString(
                formatOther,
                names.take(names.size - 1).joinToString(",") { it },
                names.lastOrNull()
            )

            // First three names, the rest only as a count
            else -> context.getString(
                formatOther,
                names.take(3).joinToString(",") { it },
                context.resources.getQuantityString(
                    R.plurals.common_player_count,
                    names.size - 3,
                    names.size - 3
                )
            )
        }
    }

    /**
     * Describes how far a user's rank moved, using the title, the arrow drawable, the text color
     * and the unsigned size of the move.
     */
    private fun buildEndOfDayRankItem(
        rankItem: ChatUserRanking
    ): BetBody.UserRankProgress {
        // A null rank counts as 0. A null lastRank makes the change 0, so a user with no earlier
        // rank is shown as unchanged.
        val localUserRank: Int = rankItem.rank.orZero()
        // Positive when the user moved up since the last ranking
        val previousRank: Int = rankItem.lastRank?.let { lastRank ->
            lastRank - localUserRank
        } ?: 0

        // Example: lastRank 7 and rank 3 give +4, so the jump title, "4", the up arrow and
        // warmCian. lastRank 2 and rank 5 give -3, so the loose title, "3", the down arrow and
        // warmPink.
        val buildTitle: String = when {
            // A change of zero counts as a jump for the title and color, but it gets the no-change
            // circle rather than the up arrow.
            previousRank >= 0 -> {
                context.getString(R.string.squad_chat_activities_user_item_end_of_day_jump_title, rankItem.user.name)
            }

            else -> {
                context.getString(
                    R.string.squad_chat_activities_user_item_end_of_day_loose_title,
                    rankItem.user.name
                )
            }
        }

        // The sign is dropped here because the arrow and the color already show the direction.
        val progress: String = previousRank.absoluteValue.formatInteger()

        val arrow =
            when {
                previousRank < 0 -> R.drawable.ic_leaderboard_arrow_down
                previousRank > 0 -> R.drawable.ic_leaderboard_arrow_up
                else -> R.drawable.ic_leaderboard_circle_no_change
            }

        val iconMood =
            when {
                // A new AppColors instance is created for each call.
                previousRank >= 0 -> AppColors().warmCian
                else -> AppColors().warmPink
            }

        return BetBody.UserRankProgress(
            title = buildTitle,
            progressResId = arrow,
            textColor = iconMood,
            progress = progress
        )
    }

    /**
     * The same as buildBigOddItem except for the title string. A null stake is shown as "0", and
     * the team or draw text fills the on-team suffix.
     */
    private fun buildAllInItem(payload: ChatBigOddPayload): BetBody.BetPlaced {
        return BetBody.BetPlaced(
            title = context.getString(
                R.string.squad_chat_activities_user_item_title_all_in,
                payload.user.name
            ),
            subtitle = payload.user.stake.orZero().toString(),
            subtitleSuffix = context.getString(
                R.string.squad_chat_activities_user_item_subtitle_on_team,
                resolveTeamSubtitle(payload)
            )
        )
    }

    private fun buildBigOddItem(payload: ChatBigOddPayload): BetBody.BetPlaced {
        return BetBody.BetPlaced(
            title = context.getString(
                R.string.squad_chat_activities_user_item_title_big_odd,
                payload.user.name
            ),
            subtitle = payload.user.stake.orZero().toString(),
            subtitleSuffix = context.getString(
                R.string.squad_chat_activities_user_item_subtitle_on_team,
                resolveTeamSubtitle(payload)
            )
        )
    }

    /**
     * Gives the text for what the user picked. With no pick (a null value) it returns an empty
     * string, which is still inserted into the on-team suffix format.
     */
    private fun resolveTeamSubtitle(payload: ChatBigOddPayload): String {
        val userWinner: MatchResult2 =
            payload.user.value ?: return ""
        val gameCatalog: ChatGamePlacedModel =
            payload.game

        // Prefers the team's alias. Without one it uses the resolved name, and an empty string
        // when the name is null too.
        fun ChatTeamModel.subtitle(): String {
            return if (alias != null) {
                alias
            } else {
                name?.resolveName().orEmpty()
            }
        }

        // Home and Away use the game's matching team; Draw uses the common draw string rather than
        // a team name.
        return when (userWinner) {
            MatchResult2.Home -> gameCatalog.homeTeam.subtitle()
            MatchResult2.Draw -> context.getString(R.string.common_draw)
            MatchResult2.Away -> gameCatalog.awayTeam.subtitle()
        }
    }

    /**
     * Badges are added in a fixed order: league (debug only), admin, last week's winner, top-three
     * rank, TelsaTo, then public status. So the list order follows these checks, not their
     * importance.
     */
    private fun buildMemberBadges(
        payload: ChatMessagePayload,
        squadPublicId: String
    ): ArrayList<ChatBadge> {
        return arrayListOf<ChatBadge>().apply {
            // The debug flag is read when the message is mapped, so events already built keep
            // their badges if the flag changes later.
            if (debugFlags.debugEnabled.value) {
                payload.user.leagueLogo?.let { league ->
                    add(
                        ChatBadge.LeagueBadge(
                            league = league,
                            name = payload.user.leagueName
                        )
                    )
                }
            }
            // The squad is found by publicId in getAllSquads() on every message. If it isn't
            // found, the admin, winner and top-rank badges are all skipped.
            squadManager.getAllSquads().find { squad ->
                squad.publicId == squadPublicId
            }?.let { squad ->
                if (payload.user.publicId == squad.ownerId || payload.user.isAdmin) {
                    // Being the squad owner or having the admin flag gives the same single Admin
                    // badge; having both does not add it twice.
                    add(ChatBadge.Admin)
                }
                if (squad.lastWinner?.publicId == payload.user.publicId) {
                    add(ChatBadge.LastWeekGoat)
                }
                // indexOfFirst returns -1 when the user is not listed, and every index above 2
                // also falls through, so only the first three positions get a badge.
                squad.topRankedUsers
                    .indexOfFirst { topRankedUser ->
                        topRankedUser.publicId == payload.user.publicId
                    }
                    .let { userIndex ->
                        when (userIndex) {
                            // The badge carries a 1-based position, so index 0 becomes
                            // TopRanked(1).
                            0 -> add(ChatBadge.TopRanked(1))
                            1 -> add(ChatBadge.TopRanked(2))
                            2 -> add(ChatBadge.TopRanked(3))
                        }
                    }
            }
            if (payload.user.telsaTo) {
                add(ChatBadge.TelsaTo)
            }
            // A null status adds no badge, the same as Starter and Normal.
            payload.user.publicStatus?.let { publicStatus ->
                when (publicStatus) {
                    // Starter and Normal status add no badge.
                    PublicStatus.Starter, PublicStatus.Normal -> null
                    PublicStatus.Player -> ChatBadge.SquadUserPlayer
                    PublicStatus.Champ -> ChatBadge.SquadUserChamp
                }?.let { squadUserBadge ->
                    add(squadUserBadge)
                }
            }
        }
    }

    companion object {
        /**
         * A missing avatar becomes an empty string. The other fields are copied from the payload's
         * user as they are.
         */
        private fun toPlayerItem(payload: ChatFullUserPayload): ChatActivityFullUserViewState =
            ChatActivityFullUserViewState(
                avatar = payload.user.avatar2d.orEmpty(),
                name = payload.user.name,
                level = payload.user.level,
                diams = payload.user.diamonds,
                coins = payload.user.coins,
                publicId = payload.user.publicId
            )
    }
}
