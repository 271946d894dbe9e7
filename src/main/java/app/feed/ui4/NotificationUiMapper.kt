/*
 * Builds a feed notification item from a FeedPost and its interactions. buildNotification derives
 * a header interaction type and gets the header text from buildSummaryText. It maps each
 * interaction author to a header author, formats the post date, and joins these with the stats and
 * card UI models from the injected converters. userManager is also read by the author filters
 * through this mapper.
 */
package app.feed.ui4

import account.sync.UserSync
import android.content.Context
import app.feed.ui3.CommentUiStateConverter
import app.feed.ui3.FeedStatsUiStateConverter
import com.selmenix.features.feed.notifications.NotificationItem
import feed.notification.FeedNotificationAuthor
import feed.notification.FeedNotificationInteractionHeaderModel
import feed.notification.FeedNotificationInteractionItemUiState
import feed2.FeedInteractionDomain as FeedInteraction
import feed2.FeedPost
import feed2.InteractionType
import feed2.InteractionType.Down
import feed2.InteractionType.React
import feed2.InteractionType.Up
import odds.OddFormat

class NotificationUiMapper(
    val context: Context,
    private val getFeedContentUiModel: FeedContentMapper,
    val commentUiStateConverter: CommentUiStateConverter,
    private val feedStatsUiStateConverter: FeedStatsUiStateConverter,
    val getCommentMentionnedUsers: MentionTextParser,
    val getFeedTime: RelativeTimeFormatter,
    val userManager: UserSync,

    ) {


    fun buildNotification(
        feedPost: FeedPost,
        oddFormat: OddFormat,
    ): NotificationItem.Feed {

        val interactions = feedPost.interactions

        val actionTypes = interactions.map { it.actionType }
        // all is true on an empty list, so no interactions gives Up. [Down, Down] gives Down,
        // while [Up, Down] or any null actionType gives React.
        val allUp = actionTypes.all { it == Up }
        val allDown = actionTypes.all { it == Down }
        val interactionType = when {
            allUp -> Up
            allDown -> Down

            else -> React
        }


        val actions = buildSummaryText(
            interactions
        )

        // An author without a publicId gets an empty id. The list keeps interaction order and any
        // duplicates.
        val authorList = interactions.map { interaction ->
            val author = interaction.author
            FeedNotificationAuthor(
                id = author.publicId ?: "",
                name = author.name,
                avatarUrl = author.avatar
            )
        }

        val date = getFeedTime.formatUntil(h90.h_2(feedPost.date))

        val headerModel = FeedNotificationInteractionHeaderModel(
            interactionType = interactionType,
            headerText = actions,
            authors = authorList,
            formattedDate = date,
        )

        val uiState = FeedNotificationInteractionItemUiState(
            id = feedPost.id,
            interactionUiState = headerModel,
            feedStatsUiState = feedStatsUiStateConverter.toStatsUiState(
                domain = feedPost.stats,
                isEnable = true,
                isReply = false,
            ),

            feedCard = getFeedContentUiModel.toUiModel(
                feedPost, oddFormat
            ),
        )

        return NotificationItem.Feed(uiState)
    }


    /**
     * Passes the interaction count and the first two author names (empty when absent) to an
     * InteractionType's formatSummary. For example, three Up interactions by A, B and C give
     * Up.formatSummary(3, context, "A", "B"), and a single Up by A passes "A" and "". Null action
     * types form their own group, so [Up, null] takes the React path.
     */
    fun buildSummaryText(
        interactions: List<FeedInteraction>
    ): String {

        val grouped = interactions.groupBy { it.actionType }

        // Agrupar por tipo de acción
        if (grouped.size > 1) {
            // Reacciones mezcladas
            return InteractionType.React.formatSummary(
                interactions.size,
                context,
                interactions.firstOrNull()?.author?.name ?: "",
                interactions.getOrNull(1)?.author?.name ?: ""
            )
        }

        // Una sola clase de interacciones
        val first = interactions.firstOrNull()
            ?: return ""

        // A single group whose actionType is null yields empty text, while buildNotification
        // labels that header React.
        val actionType = first.actionType ?: return ""

        return actionType.formatSummary(
            interactions.size,
            context,
            interactions.firstOrNull()?.author?.name ?: "",
            interactions.getOrNull(1)?.author?.name ?: ""
        )
    }
}
