/*
 * Rebuilds a navigation-arguments object from a SavedStateHandle by comparing the requested Class
 * with four known argument classes. Each branch reads its values by key and throws
 * RuntimeException when a required value is absent or has the wrong type. Any other class raises
 * IllegalStateException. The result is cast to T, which type erasure leaves unchecked at this
 * point, so argsClass must match the type the caller expects.
 */
package feed.ui

import androidx.lifecycle.SavedStateHandle
import app.competition.state.CompetitionNavArgs
import app.feed.vote.FeedDetailNavArgs
import app.feed.votes.FeedVotesNavArgs
import feed.teams.FeedTeamsNavArgs
import navtypes.VoteSourceNavType

object NavArgsFactory {
    fun <T> fromSavedStateHandle(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
        // Matching uses Class equality, so a subclass of one of these classes is not matched and
        // falls through to the else branch.
        return when (argsClass) {
            FeedDetailNavArgs::class.java -> {
                // id, openKeyboard and fullScreen are required, while topCommentId and gameId may
                // be null. The flags are read as Any and then soft-cast, so a stored value that is
                // not a Boolean throws just as a missing key does.
                FeedDetailNavArgs(
                    id = argsContainer.get<String>("id")
                        ?: throw RuntimeException("'id' argument is not mandatory and not nullable but was not present!"),
                    topCommentId = argsContainer.get<String>("topCommentId"),
                    openKeyboard = argsContainer.get<Any>("openKeyboard") as? Boolean
                        ?: throw RuntimeException("'openKeyboard' argument is not mandatory and not nullable but was not present!"),
                    fullScreen = argsContainer.get<Any>("fullScreen") as? Boolean
                        ?: throw RuntimeException("'fullScreen' argument is not mandatory and not nullable but was not present!"),
                    gameId = argsContainer.get<String>("gameId"),
                )
            }
            // Both flags are required. For example, a handle holding isEditable=true but no
            // showDescription key throws on the second read.
            CompetitionNavArgs::class.java -> {
                CompetitionNavArgs(
                    isEditable = argsContainer.get<Any>("isEditable") as? Boolean
                        ?: throw RuntimeException("'isEditable' argument is not mandatory and not nullable but was not present!"),
                    showDescription = argsContainer.get<Any>("showDescription") as? Boolean
                        ?: throw RuntimeException("'showDescription' argument is not mandatory and not nullable but was not present!"),
                )
            }
            // Reads the same two keys as the competition branch, and both must again be present as
            // Booleans.
            FeedTeamsNavArgs::class.java -> {
                FeedTeamsNavArgs(
                    isEditable = argsContainer.get<Any>("isEditable") as? Boolean
                        ?: throw RuntimeException("'isEditable' argument is not mandatory and not nullable but was not present!"),
                    showDescription = argsContainer.get<Any>("showDescription") as? Boolean
                        ?: throw RuntimeException("'showDescription' argument is not mandatory and not nullable but was not present!"),
                )
            }
            // source is decoded from the handle by VoteSourceNavType rather than read directly. A
            // null result from it throws, and so does a missing sourceId.
            FeedVotesNavArgs::class.java -> {
                FeedVotesNavArgs(
                    sourceId = argsContainer.get<String>("sourceId")
                        ?: throw RuntimeException("'sourceId' argument is mandatory, but was not present!"),
                    source = VoteSourceNavType.get(argsContainer, "source")
                        ?: throw RuntimeException("'source' argument is mandatory, but was not present!"),
                )
            }
            else -> throw IllegalStateException("Class $argsClass is not a navigation arguments class!")
        } as T
    }
}
