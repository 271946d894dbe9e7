package feed2

import app.inputs.FeedInteractionType

fun InteractionType.toVoteType(): FeedInteractionType? {
  // No else branch, so any new InteractionType must be mapped here.
  return when (this) {
    InteractionType.upVote -> FeedInteractionType.upvote
    InteractionType.downVote -> FeedInteractionType.downvote
    // Game reactions have no vote counterpart and map to null.
    InteractionType.likeGame,
    InteractionType.dislikeGame,
    -> null
  }
}
