/*
 * Colors friend mentions in a text. It first records every occurrence of each friend's formatted
 * mention by its start index, then rebuilds the text with those spans styled. It returns null when
 * no friend is mentioned at all.
 */
package app.feed.ui4

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.graphics.paint.Color2
import app.graphics.paint.mention
import text.MentionFormatter

object MentionParser {

    fun parseUserMentions(inputString: String, friendsList: ArrayList<String>): AnnotatedString? {
        val mentions = mutableMapOf<Int, UserMention>()

        for (friend in friendsList) {
            val formattedFriend = MentionFormatter.format("@", friend)

            // Find all occurrences of the mention
            var index = inputString.indexOf(formattedFriend)
            while (index >= 0) {
                // Store the mention with its start index and length
                mentions[index] = UserMention(
                    length = formattedFriend.length,
                    mention = formattedFriend
                )
                // The search resumes one character after the match, so overlapping occurrences are
                // recorded too.
                index = inputString.indexOf(formattedFriend, index + 1)
            }
        }

        if (mentions.isEmpty()) {
            return null
        }
        return buildAnnotatedString {
            var i = 0
            while (i < inputString.length) {
                val mention = mentions[i]
                // Only positions that are actually reached get checked: after a mention, i jumps
                // past it, so a mention starting inside that span is appended as plain text.
                if (mention != null) {
                    // This position starts a highlighted mention
                    withStyle(SpanStyle(color = Color2.mention)) {
                        // Append the mention text
                        append(mention.mention)
                    }
                    // Skip past the mention
                    i += mention.length
                } else {
                    // Regular character - append as-is
                    append(inputString[i])
                    i++
                }
            }
        }
    }

    data class UserMention(
        val length: Int,
        val mention: String
    )
}
