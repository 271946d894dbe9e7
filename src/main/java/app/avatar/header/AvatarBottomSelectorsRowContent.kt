/*
 * Adds one lazy list item per selector state to the LazyListScope it is invoked with. Keys come
 * from BaseComponent and content types from BannerConverter, both built over the same items list.
 * Each item's content is AvatarFrameType, which also receives onSelect.
 */
package app.avatar.header

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

class AvatarBottomSelectorsRowContent(
    val items: List<AvatarHeaderSelectorState>,
    val onSelect: (String) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val keySelector = AvatarFrameSettingsState
        val contentTypeSelector = BoostLevel
        val size = items.size
        // A null key factory makes the lazy list key each item by its position instead.
        val keyFactory: Function1<Int, Any>? = if (keySelector != null) {
            BaseComponent(keySelector, items)
        } else null

        val contentTypeFactory = BannerConverter(contentTypeSelector, items)
        val itemContent = AvatarFrameType(items, onSelect)
        val content = composableLambdaInstance(-632812321, true, itemContent)
        scope.items(size, keyFactory, contentTypeFactory, content as @Composable LazyItemScope.(Int) -> Unit)
    }
}
