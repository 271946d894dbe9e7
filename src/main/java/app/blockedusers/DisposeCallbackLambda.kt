package app.blockedusers

import s5.l0_2

/**
 * Each invoke makes exactly one call on controller.
 */
class DisposeCallbackLambda(private val controller: l0_2) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
