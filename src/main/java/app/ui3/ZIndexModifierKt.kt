/*
 * Appends a ZIndexElement with the given zIndex to this Modifier chain.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui3

import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexElement

fun Modifier.zIndex(
    zIndex: Float
) = then(
    ZIndexElement(zIndex)
)
