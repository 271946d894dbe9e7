/*
 * Models each kind of row in the feed list and gives every row a string key through getKey.
 */
package com.selmenix.features.feed

import feed.ui2.FeedUIModel

sealed class FeedListItem {
    data class FeedEntryItem(val feed: FeedUIModel) : FeedListItem() {
        /**
         * Prints only the id and the author name rather than the whole FeedUIModel.
         */
        override fun toString(): String {
            return "(id:${feed.id},author:${feed.author.name})"
        }
    }
    data class LoadSeparator(val isLoading: Boolean) : FeedListItem()
    data object LoadingItem : FeedListItem()
    data class FeedGroupSeparator(val title:String, val groupId : String) : FeedListItem()

    /**
     * Entries are keyed by uniqueId and group headers by groupId, while every LoadSeparator shares
     * one constant key whatever isLoading holds.
     */
    fun getKey():String{
        return when(this){
            is FeedEntryItem -> "${feed.uniqueId}"
            is LoadSeparator -> "LoadSeparator"
            is LoadingItem -> "LoadingItemInFeed"
            is FeedGroupSeparator -> "FeedGroupSeparator-$groupId"
        }
    }
}
