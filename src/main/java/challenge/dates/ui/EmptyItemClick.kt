/*
 * Date item click callback that ignores its argument and does nothing.
 */
package challenge.dates.ui

import challenge.creation.DateItem

internal object EmptyItemClick : (DateItem) -> Unit by {}
