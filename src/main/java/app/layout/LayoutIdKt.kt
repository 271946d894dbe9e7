package app.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.Measurable

/**
 * Returns null when parent data is absent or is not a LayoutIdProvider.
 */
internal fun Measurable.getLayoutId(): String? {
    return (parentData as? LayoutIdProvider)?.getId()
}

internal fun layoutIdModifier(layoutId: String): Modifier = Modifier.layoutId(layoutId)
