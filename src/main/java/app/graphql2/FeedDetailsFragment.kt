/*
 * Models one feed entry as an id, a Timestamp and a set of wrapper objects, each pairing a
 * __typename string with a fragment value. None of these classes are data classes, so equals and
 * hashCode are written out so that two instances built from equal field values compare equal and
 * hash alike. The outer class compares every field in declaration order, and each nested wrapper
 * compares its two fields, so the outer result rests on the fragment classes' own equals. toString
 * prints each field under the prefix FeedDetailsFrag.
 */
package app.graphql2

import scalars.Timestamp

/**
 * tags, userInteractions, interactions and lorroLix may be null; every other constructor argument
 * is required.
 */
class FeedDetailsFragment(
    val id: String,
    val date: Timestamp,
    val author: Author,
    val content: Content,
    val stats: Stats,
    val tags: List<Tag>?,
    val userInteractions: List<UserInteraction>?,
    val interactions: List<Interaction>?,
    val lorroLix: LorroLix?
) {
    /**
     * Without this override a plain class compares by identity, so two copies built from equal
     * values would be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final by default, so the is check admits only FeedDetailsFragment itself
        // and equality stays symmetric.
        if (other !is FeedDetailsFragment) return false

        if (id != other.id) return false
        if (date != other.date) return false
        if (author != other.author) return false
        if (content != other.content) return false
        if (stats != other.stats) return false
        // List comparison goes element by element and depends on order, and a null list and an
        // empty list are not equal here.
        if (tags != other.tags) return false
        if (userInteractions != other.userInteractions) return false
        if (interactions != other.interactions) return false
        if (lorroLix != other.lorroLix) return false

        return true
    }

    /**
     * Folds each field hash as 31 * result + next, over the same fields equals compares, so equal
     * objects get equal hashes; for id hash 2 and date hash 7 the first step gives 31*2+7=69
     * before author is folded in.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + stats.hashCode()
        // A null list adds 0, while an empty list adds its own hash of 1, which keeps null and
        // empty apart just as equals does.
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (userInteractions?.hashCode() ?: 0)
        result = 31 * result + (interactions?.hashCode() ?: 0)
        result = 31 * result + (lorroLix?.hashCode() ?: 0)
        return result
    }

    /**
     * The string is joined at call time, so the nested wrappers and fragments print through their
     * own toString.
     */
    override fun toString() = "FeedDetailsFrag(" +
        "id=$id, " +
        "date=$date, " +
        "author=$author, " +
        "content=$content, " +
        "stats=$stats, " +
        "tags=$tags, " +
        "userInteractions=$userInteractions, " +
        "interactions=$interactions, " +
        "lorroLix=$lorroLix)"

    /**
     * Pairs the author's __typename with its FeedAuthorFragment; equality needs both to match, so
     * the same fragment under a different __typename is a different Author.
     */
    class Author(
        val __typename: String,
        val feedAuthorFrag: FeedAuthorFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Author) return false

            // __typename is a non-null String, so it is compared first without any null check.
            if (__typename != other.__typename) return false
            if (feedAuthorFrag != other.feedAuthorFrag) return false

            return true
        }

        override fun hashCode(): Int {
            // For example, a __typename hash of 3 and a fragment hash of 4 give 31*3+4=97.
            var result = __typename.hashCode()
            result = 31 * result + feedAuthorFrag.hashCode()
            return result
        }

        override fun toString() = "Author(" +
            "__typename=$__typename, " +
            "feedAuthorFrag=$feedAuthorFrag)"
    }

    /**
     * Content, Stats, Tag, UserInteraction, Interaction and LorroLix follow the same two-field
     * pattern. Their equals and hashCode cover __typename and the fragment and nothing else.
     */
    class Content(
        val __typename: String,
        val feedContentFrag: FeedContentFrag
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Content) return false

            if (__typename != other.__typename) return false
            if (feedContentFrag != other.feedContentFrag) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + feedContentFrag.hashCode()
            return result
        }

        override fun toString() = "Content(" +
            "__typename=$__typename, " +
            "feedContentFrag=$feedContentFrag)"
    }

    /**
     * Held directly and non-null by the outer class, so every outer equals call that gets past the
     * content check runs this equals.
     */
    class Stats(
        val __typename: String,
        val feedStatsFrag: FeedStatsFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Stats) return false

            if (__typename != other.__typename) return false
            if (feedStatsFrag != other.feedStatsFrag) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + feedStatsFrag.hashCode()
            return result
        }

        override fun toString() = "Stats(" +
            "__typename=$__typename, " +
            "feedStatsFrag=$feedStatsFrag)"
    }

    /**
     * Appears only inside the nullable tags list, so the list comparison in the outer equals calls
     * Tag.equals once per element pair.
     */
    class Tag(
        val __typename: String,
        val feedTagFrag: FeedTagFrag
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tag) return false

            if (__typename != other.__typename) return false
            if (feedTagFrag != other.feedTagFrag) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + feedTagFrag.hashCode()
            return result
        }

        override fun toString() = "Tag(" +
            "__typename=$__typename, " +
            "feedTagFrag=$feedTagFrag)"
    }

    class UserInteraction(
        val __typename: String,
        val feedUserInteractionFrag: FeedUserInteractionFrag
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserInteraction) return false

            if (__typename != other.__typename) return false
            if (feedUserInteractionFrag != other.feedUserInteractionFrag) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + feedUserInteractionFrag.hashCode()
            return result
        }

        override fun toString() = "UserInteraction(" +
            "__typename=$__typename, " +
            "feedUserInteractionFrag=$feedUserInteractionFrag)"
    }

    class Interaction(
        val __typename: String,
        val feedInteractionFrag: FeedInteractionFrag
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Interaction) return false

            if (__typename != other.__typename) return false
            if (feedInteractionFrag != other.feedInteractionFrag) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + feedInteractionFrag.hashCode()
            return result
        }

        override fun toString() = "Interaction(" +
            "__typename=$__typename, " +
            "feedInteractionFrag=$feedInteractionFrag)"
    }

    /**
     * Reached only through the nullable lorroLix field, so a FeedDetailsFragment without one
     * hashes that slot as 0.
     */
    class LorroLix(
        val __typename: String,
        val regionGame: RegionGame
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LorroLix) return false

            if (__typename != other.__typename) return false
            if (regionGame != other.regionGame) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + regionGame.hashCode()
            return result
        }

        override fun toString() = "LorroLix(" +
            "__typename=$__typename, " +
            "regionGame=$regionGame)"
    }
}
