/*
 * Stateless singleton that sets inclusive to true on whatever PopUpToBuilder it receives.
 */
package app.home

import app.navigation.PopUpToBuilder

object PopUpToInclusiveLambda : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
