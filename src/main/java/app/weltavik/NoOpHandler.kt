/*
 * A BonusLevel callback that ignores its argument and does nothing; ReboostView uses it as its
 * default onLongClick.
 */
package app.weltavik

import app.boost.BonusLevel

internal object NoOpHandler: Function1<BonusLevel, Unit> {
    override fun invoke(level: BonusLevel) {
    }
}
