package feed.notification

import feed2.InteractionType

/** The header of a notification about votes: their kind, the summary line, who voted and when. */
data class FeedNotificationInteractionHeaderModel(
    val interactionType: InteractionType,
    val headerText: String,
    val authors: List<FeedNotificationAuthor>,
    val formattedDate: String,
)
