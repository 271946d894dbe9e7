/*
 * Extension functions that map GraphQL fragments to feed domain models. Author variants are
 * checked in order (news author, feed user, fallback), and only the first non-null one is used.
 * Stats are copied field for field, and game results are narrowed to a nullable value.
 */
package app.feed.ui4

import app.util.orFalse
import app.graphql2.FeedAuthorFragment
import app.graphql2.FeedStatsFragment
import app.inputs.FeedAuthorStatus
import app.subscription.model.TierMapper.toTier
import app.inputs.GameResult as GameOutcome
import feed2.AuthorStatus
import feed2.FeedAuthorDomain
import feed2.FeedStatsDomain
import feed2.InteractionType

/**
 * A news author gets a null publicId, an empty avatar and false telsaTo. Only its name, icon and
 * mapped status are kept.
 */
fun FeedAuthorFragment.toNotificationItem(): FeedAuthorDomain = when {
    this.asFeedAuthorNews != null -> {
        this.asFeedAuthorNews!!.feedAuthorNewFrag.let { data ->
            FeedAuthorDomain(
                publicId = null,
                name = data.name,
                telsaTo = false,
                avatar = "",
                icon = data.icon,
                status = when(data.status){
                    FeedAuthorStatus.Selmenix -> AuthorStatus.Selmenix
                    FeedAuthorStatus.Brand-> AuthorStatus.Brand
                    // UNKNOWN__ falls back to User, so an unrecognised status shows as a normal
                    // user.
                    FeedAuthorStatus.User, FeedAuthorStatus.UNKNOWN__ -> AuthorStatus.User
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
                telsaTo = author.telsaTo.orFalse(),
                avatar = author.avatar2d ?: "",
                icon = "",
                status = AuthorStatus.User,
                isClub = author.clubSubscription != null,
                frameAvatar = author.avatarFrame.toTier(),
                isModerator = author.isModerator
            )
        }
    }

    else -> {
        // This branch runs only when asFeedUser is null, so author is always null here. The result
        // has an empty name, avatar and publicId, and this publicId is "", unlike the null given
        // to news authors.
        this.asFeedUser?.user?.feedUserLight.let { author ->
            FeedAuthorDomain(
                name = (author?.name ?: ""),
                publicId = (author?.publicId ?: ""),
                avatar = author?.avatar2d ?: "",
                telsaTo = author?.telsaTo.orFalse(),
            )
        }
    }
}

/**
 * The counts are copied unchanged, and actionType stays null unless the caller passes one.
 */
fun FeedStatsFragment.toFeedItem(
    actionType: InteractionType? = null,
): FeedStatsDomain {
    return FeedStatsDomain(
        upVotesCount = this.upVotesCount,
        downVotesCount = this.downVotesCount,
        commentsCount = this.commentsCount,
        actionType = actionType,
    )
}


/**
 * GameOutcome is an import alias of app.inputs.GameResult itself, so each known value maps to
 * itself and only `$UNKNOWN` becomes null.
 */
internal fun app.inputs.GameResult.toOutcomeType(): GameOutcome? = when(this){
    app.inputs.GameResult.Home -> GameOutcome.Home
    app.inputs.GameResult.Away -> GameOutcome.Away
    app.inputs.GameResult.Draw -> GameOutcome.Draw
    app.inputs.GameResult.Cancel -> GameOutcome.Cancel
    app.inputs.GameResult.`$UNKNOWN` -> null
}
