/*
 * Fails through checkNotNullParameter when modifier is null, then opens two nested replaceable
 * groups keyed by numeric and then finished, and returns the composer's remembered value. The
 * caller must end both groups.
 */
package shimmer

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Intrinsics
import runtime.Composer

internal fun rememberValue(
    number: Number,
    modifier: Modifier?,
    parameterName: String,
    finisher: Composer,
    numeric: Int,
    finished: Int,
): Any? {
    number.toInt()
    Intrinsics.checkNotNullParameter(modifier, parameterName)
    finisher.startReplaceableGroup(numeric)
    finisher.startReplaceableGroup(finished)
    return finisher.rememberedValue()
}
