/*
 * Converts feed author data for display and suggests friends while an @mention is typed.
 * toFeedItemUiModel maps the author's role and frames and, when the author bet on a game, builds a
 * badge naming the backed side with an outcome from LorroLixResultConverter. invoke filters the
 * friend list by the word that ends at the cursor.
 */
package app.feed.ui4

import android.content.Context
import app.challenge3.AuthorInfo
import app.challenge3.RegionGame
import app.frames.toAvatarFrame
import app.frames.toUserNameFrame
import app.inputs.GameResult
import com.selmenix.squad.R
import feed.ui2.AuthorRole
import feed.ui2.BetBadgeUiModel
import feed.ui2.FeedAuthorUiModel
import feed2.AuthorStatus
import feed2.FeedAuthorDomain
import androidx.compose.ui.text.TextRange
import friends2.FriendModel

class FeedItemUiModelConverter(
    private val context: Context,
    private val resultConverter: LorroLixResultConverter,
) {

    /**
     * The friends to suggest while a mention is typed: the word that ends at the cursor starts with
     * "@", and each friend whose name starts with what follows it (ignoring case).
     */
    operator fun invoke(text: String, selection: TextRange, friends: List<FriendModel>): List<FeedAuthorDomain> {
        // The cursor end is clamped to the text, so an out-of-range selection cannot throw. For
        // "hi @jo there" with the cursor at 6, this keeps "hi @jo", the word is "@jo" and the
        // typed part is "jo".
        val beforeCursor = text.take(selection.end.coerceIn(0, text.length))
        val word = beforeCursor.substringAfterLast(' ').substringAfterLast('\n')
        // A word without "@" yields no suggestions. A lone "@" leaves an empty typed part, which
        // every friend's name starts with.
        if (!word.startsWith("@")) return emptyList()
        val typed = word.drop(1)
        return friends.filter { it.name.startsWith(typed, ignoreCase = true) }
            .map { FeedAuthorDomain(publicId = it.publicId, name = it.name, avatar = it.avatar2d) }
    }

    /**
     * GameEvent content overrides the author's own status. Otherwise each AuthorStatus maps to the
     * AuthorRole of the same name.
     */
    fun toFeedItemUiModel(domain: FeedAuthorDomain, lorroLix: RegionGame?, feedContentType: AuthorInfo): FeedAuthorUiModel {
        return FeedAuthorUiModel(
            name = domain.run { name },
            publicId = domain.run { publicId },
            avatar = domain.run { avatar },
            telsaTo = domain.run { telsaTo },
            imageUrl = domain.run { icon },
            status = if (feedContentType == AuthorInfo.GameEvent) AuthorRole.GameEvent
            else when (domain.run { status }) {
                AuthorStatus.User -> AuthorRole.User
                AuthorStatus.Selmenix -> AuthorRole.Selmenix
                AuthorStatus.Brand -> AuthorRole.Brand
            },
            userNameTextType = domain.frameAvatar.toUserNameFrame(
                telsaTo = domain.telsaTo,
                isClub = domain.isClub
            ),
            avatarType = domain.frameAvatar.toAvatarFrame(
                telsaTo = domain.telsaTo,
                isClub = domain.isClub
            ),
            betBadge = domain.run { bet }?.value?.run {
                // The badge is null when there is no bet, the bet has no value, or no game is
                // given.
                when (this) {
                    // The team label is the alias when present, else the name's first three
                    // letters, so "Arsenal" becomes "Ars".
                    GameResult.Home -> lorroLix?.let {
                        BetBadgeUiModel(
                            team = it.run { homeTeam.alias ?: homeTeam.name.take(3) },
                            result = resultConverter.toLorroLixResult(it)
                        )
                    }
                    GameResult.Away -> lorroLix?.let {
                        BetBadgeUiModel(
                            team = it.run { awayTeam.alias ?: awayTeam.name.take(3) },
                            result = resultConverter.toLorroLixResult(it)
                        )
                    }
                    // A draw pick is labelled with the localized draw string instead of a team.
                    GameResult.Draw -> lorroLix?.let {
                        BetBadgeUiModel(
                            team = context.getString(R.string.common_draw),
                            result = resultConverter.toLorroLixResult(it)
                        )
                    }
                    // A cancelled or unknown bet value shows no badge.
                    else -> null
                }
            },
            isAdmin = domain.isModerator,
        )
    }

}
