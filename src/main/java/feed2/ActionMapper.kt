package feed2

import app.inputs.FeedInteractionType

fun InteractionType.toVoteType(): FeedInteractionType? {
  // No else branch, so any new InteractionType must be mapped here.
  return when (this) {
    InteractionType.Up -> FeedInteractionType.upvote
    InteractionType.Down -> FeedInteractionType.downvote
    // React has no vote counterpart and maps to null.
    InteractionType.React,
    -> null
  }
}
