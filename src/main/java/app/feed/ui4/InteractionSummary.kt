package app.feed.ui4

import android.content.Context
import feed2.InteractionType

/** "Ana voted up", "Ana and Ben reacted", "Ana, Ben and 3 others voted down": the post header's text, one interaction at least. */
fun InteractionType.formatSummary(count: Int, context: Context, first: String, second: String): String =
    headerText(count.coerceAtLeast(1), context, first, second)!!
