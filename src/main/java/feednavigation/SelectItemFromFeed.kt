package feednavigation

/** Shows an item (by id) in the home selected-item sheet from the feed tab. */
fun interface SelectItemFromFeed {
    operator fun invoke(itemId: String)
}
