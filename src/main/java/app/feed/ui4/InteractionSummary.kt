package app.feed.ui4

import android.content.Context
import com.selmenix.squad.R
import feed2.InteractionType

/** "Ana voted up", "Ana and Ben reacted", "Ana, Ben and 3 others voted down": count interactions by first, second and the rest. */
fun InteractionType.formatSummary(count: Int, context: Context, first: String, second: String): String {
    val action = context.getString(
        when (this) {
            InteractionType.Up -> R.string.feed_interactions_detail_up
            InteractionType.Down -> R.string.feed_interactions_detail_down
            InteractionType.React -> R.string.feed_interaction_header_react
        }
    )
    return when {
        count <= 1 -> context.getString(R.string.feed_interaction_header_one, first, action)
        count == 2 -> context.getString(R.string.feed_interaction_header_two, first, second, action)
        else -> context.resources.getQuantityString(R.plurals.feed_interaction_header_more, count - 2, first, second, count - 2, action)
    }
}
