package app.feed.ui4

import android.content.Context
import app.challenge3.AuthorInfo
import app.challenge3.RegionGame
import avatar.AvatarFrameResolver
import com.selmenix.squad.R
import feed.ui2.AuthorRole
import feed.ui2.BetBadgeUiModel
import feed.ui2.FeedAuthorUiModel
import feed2.FeedAuthorDomain

class FeedItemUiModelConverter(
    private val context: Context,
    private val resultConverter: LorroLixResultConverter,
) {

    /**
     * GameEvent content always shows the GameEvent role, whatever the author's status.
     */
    fun toFeedItemUiModel(domain: FeedAuthorDomain, lorroLix: RegionGame?, feedContentType: AuthorInfo): FeedAuthorUiModel {
        return FeedAuthorUiModel(
            authorName = domain.run { name },
            authorId = domain.run { publicId },
            authorImageUrl = domain.run { avatar },
            isTelsaTo = domain.run { telsaTo },
            authorAdditionalImageUrl = domain.run { icon },
            authorRole = if (feedContentType == AuthorInfo.GameEvent) AuthorRole.GameEvent
            else when (domain.run { status }) {
                FeedAuthorDomain.Status.User -> AuthorRole.User
                FeedAuthorDomain.Status.Selmenix -> AuthorRole.Selmenix
                FeedAuthorDomain.Status.Brand -> AuthorRole.Brand
            },
            authorNameTextType = AvatarFrameResolver.userNameTextType(
                type = domain.frameAvatar,
                isTelsaTo = domain.telsaTo,
                isClub = domain.isClub
            ),
            subscriptionType = AvatarFrameResolver.subscriptionType(
                type = domain.frameAvatar,
                isTelsaTo = domain.telsaTo,
                isClub = domain.isClub
            ),
            authorBet = domain.run { bet }?.run {
                when (this) {
                    // The team alias is preferred. Otherwise the first three characters of the
                    // team name are used, or the whole name if it is shorter.
                    FeedAuthorDomain.Bet.Local -> lorroLix?.let {
                        BetBadgeUiModel(
                            title = it.run { homeTeam.alias ?: homeTeam.name.take(3) },
                            status = resultConverter.toLorroLixResult(it)
                        )
                    }
                    FeedAuthorDomain.Bet.Visitors -> lorroLix?.let {
                        BetBadgeUiModel(
                            title = it.run { awayTeam.alias ?: awayTeam.name.take(3) },
                            status = resultConverter.toLorroLixResult(it)
                        )
                    }
                    // A draw has no team, so it uses the localized draw label.
                    FeedAuthorDomain.Bet.Draw -> lorroLix?.let {
                        BetBadgeUiModel(
                            title = context.getString(R.string.common_draw),
                            status = resultConverter.toLorroLixResult(it)
                        )
                    }
                }
            },
            isModerator = domain.isModerator,
        )
    }

}
