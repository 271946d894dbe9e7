/*
 * Fills a lazy scope with one entry per subcategory. invoke passes scope.h the item count, key and
 * content-type lambdas built from SelectorKeyLambda, NullResultLambda2 and the items, and
 * SubcategoryItemContent wrapped by a_2.
 */
package app.avatar.header

import f0.f0_2
import f0.h
import l1.a_2

internal class SelectorsRowContent(
    private val items: List<AvatarSubcategoryHeaderState>,
    private val onItemClick: (String) -> Unit
) : (f0_2) -> Unit {
    override fun invoke(scope: f0_2) {
        val key = SelectorKeyLambda
        val contentType = NullResultLambda2
        val count = items.size
        val indexedKey = if (key != null) IndexedKeyLambda(key, items) else null
        val indexedContentType = IndexedContentTypeLambda(contentType, items)
        val itemContent = SubcategoryItemContent(items, onItemClick)
        scope.h(count, indexedKey, indexedContentType, a_2(itemContent, true, -632812321))
    }
}
