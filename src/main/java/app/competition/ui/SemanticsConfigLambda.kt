/*
 * Callable wrapper passing each receiver, plus the stored config, to l3.v0_2.a.
 */
package app.competition.ui

import androidx.constraintlayout.compose.DesignInfoProvider

class SemanticsConfigLambda(
    val config: DesignInfoProvider,
) : (p2.c0_2) -> Unit {
    override fun invoke(receiver: p2.c0_2) {
        l3.v0_2.a(receiver, config)
    }
}
