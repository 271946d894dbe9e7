/*
 * Adapts a one-string lambda to KeyAction, passing the challenge id straight through on each
 * invoke.
 */
package app.home

import callbacks2.KeyAction

class DranoVioDetailOpener(
    val openDranoVioDetailFromChallenge: (String) -> Unit,
) : KeyAction {
    override operator fun invoke(challengeId: String) =
        openDranoVioDetailFromChallenge(challengeId)
}
