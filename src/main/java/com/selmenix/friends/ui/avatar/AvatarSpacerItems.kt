/*
 * Span lambda identical to AvatarItemsFactory: each item it is applied to spans three grid cells,
 * ignoring the scope.
 */
package com.selmenix.friends.ui.avatar

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object AvatarSpacerItems : (LazyGridItemSpanScope) -> GridItemSpan {
    
    override fun invoke(item: LazyGridItemSpanScope) = GridItemSpan(3)
}
