/*
 * Rewrites @handles in post text as display names and returns a Compose AnnotatedString. Each "@"
 * followed by non-space characters is looked up in users by publicId. A known handle is replaced
 * with "@name" inside a span, while unknown handles and the text around matches are copied
 * unchanged.
 */
package app.feed.ui4

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextDecoration
import feed2.FeedAuthorDomain

object MentionTextParser {

    fun parseMentions(input: String, users: List<FeedAuthorDomain>): AnnotatedString {
        val pattern = Regex("@([^ ]+)")

        return buildAnnotatedString {
            var lastIndex = 0

            pattern.findAll(input).forEach {
                val start = it.range.first
                // The range is inclusive, so end is one past the last character. In "hi @ab x" the
                // match covers 3..5 and end is 6.
                val end = it.range.last + 1

                append(input.substring(lastIndex, start))

                val username = it.groupValues.getOrNull(1) ?: ""
                val feedUser = users.find { it.publicId == username }
                if (feedUser != null) {
                    withStyle(SpanStyle(textDecoration = TextDecoration.None)) {
                        append("@${feedUser.name}")
                    }
                } else {
                    append(input.substring(start, end))
                }

                lastIndex = end
            }

            // Appends the text after the last match, or the whole input when nothing matched.
            append(input.substring(lastIndex))
        }
    }
}
