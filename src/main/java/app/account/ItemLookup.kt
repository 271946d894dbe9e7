package app.account

// Content type lookup for list items; every item has no content type.
class ItemLookup(private val items: List<*>): (Int) -> Any? {
     /**
      * Always returns null. Reading items[index] still throws for an index outside the list.
      */
     override fun invoke(index: Int): Any? {
        val item = items[index]
         return null
    }
}
