/*
 * A BonusLevel callback that ignores its argument and does nothing; ReboostView uses it as its
 * default onClick.
 */
package app.weltavik

import app.boost.BonusLevel

internal object NoOpConsumer: Function1<BonusLevel, Unit> {
    override fun invoke(level: BonusLevel) {
    }
}
