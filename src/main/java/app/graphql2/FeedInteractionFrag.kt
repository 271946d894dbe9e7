/*
 * Holds one feed interaction: its id, the interaction type, a timestamp and the author. The author
 * pairs the GraphQL __typename with its feed author fragment.
 */
package app.graphql2

import app.inputs.FeedInteractionType

data class FeedInteractionFrag(
    val id: String,
    val action: FeedInteractionType,
    val date: Timestamp,
    val author: Author,
) {
    data class Author(
        val typename: String,
        val feedAuthorFrag: FeedAuthorFragment
    ) {
        /**
         * The label __typename matches the GraphQL field name, not the Kotlin property name.
         */
        override fun toString(): String =
            "Author(__typename=$typename, feedAuthorFrag=$feedAuthorFrag)"
    }
}
