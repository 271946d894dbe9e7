package app.feed.ui4

import app.util.orFalse
import app.graphql2.FeedAuthorFragment
import app.graphql2.FeedStatsFragment
import app.subscription.model.TierMapper
import feed.ui2.GameOutcome
import feed2.AuthorStatus
import feed2.FeedAuthorDomain
import feed2.FeedStatsDomain
import feed2.InteractionType

/**
 * Branches are checked in order. A news author wins over a user author, and any other shape gets
 * empty fallbacks.
 */
fun FeedAuthorFragment.toNotificationItem(): FeedAuthorDomain = when {
    this.asFeedAuthorNews != null -> {
        // News authors have no publicId or avatar and are never club verified.
        this.asFeedAuthorNews!!.feedAuthorNewFrag.let { data ->
            FeedAuthorDomain(
                publicId = null,
                name = data.name,
                clubVerified = false,
                avatar2d = "",
                icon = data.icon,
                status = when(data.status){
                    feed2.AuthorStatus.Selmenix -> AuthorStatus.Selmenix
                    feed2.AuthorStatus.Brand-> AuthorStatus.Brand
                    feed2.AuthorStatus.User-> AuthorStatus.User
                },
            )
        }
    }

    this.asFeedUser != null -> {
        // A missing telsaTo counts as false, and a missing avatar becomes "". isPremium is true
        // whenever any clubSubscription is present.
        this.asFeedUser!!.user.feedUserLight.let { author ->
            FeedAuthorDomain(
                publicId = author.publicId,
                name = author.name,
                clubVerified = author.telsaTo.orFalse(),
                avatar2d = author.avatar2d ?: "",
                icon = "",
                status = AuthorStatus.User,
                isPremium = author.clubSubscription != null,
                avatarFrame = TierMapper.toTier(author.avatarFrame),
                isModerator = author.isModerator
            )
        }
    }

    else -> {
        // asFeedUser is always null here, so every field takes its fallback: empty name, empty
        // publicId, no avatar, not verified.
        this.asFeedUser?.user?.feedUserLight.let { author ->
            FeedAuthorDomain(
                name = (author?.name ?: ""),
                publicId = (author?.publicId ?: ""),
                avatar2d = author?.avatar2d ?: "",
                clubVerified = author?.telsaTo.orFalse(),
            )
        }
    }
}

/**
 * actionType defaults to null, so stats carry no interaction unless a caller passes one.
 */
fun FeedStatsFragment.toFeedItem(
    actionType: InteractionType? = null,
): FeedStatsDomain {
    return FeedStatsDomain(
        votesUp = this.upVotesCount,
        votesDown = this.downVotesCount,
        comments = this.commentsCount,
        actionType = actionType,
    )
}


/**
 * `$UNKNOWN` covers server values the client schema does not know. It maps to null, so callers
 * must handle null.
 */
internal fun app.graphql2.type.GameResult.toOutcomeType(): GameOutcome? = when(this){
    app.graphql2.type.GameResult.Home -> GameOutcome.Home
    app.graphql2.type.GameResult.Away -> GameOutcome.Away
    app.graphql2.type.GameResult.Draw -> GameOutcome.Draw
    app.graphql2.type.GameResult.Cancel -> GameOutcome.Cancel
    app.graphql2.type.GameResult.`$UNKNOWN` -> null
}
