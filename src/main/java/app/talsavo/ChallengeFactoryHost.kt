/*
 * Exposes the assisted factory that builds a ChallengeViewModel for one challenge id.
 */
package app.talsavo

interface ChallengeFactoryHost {
    fun challengeViewModel(): ChallengeViewModel.ChallengeViewModelFactory
}
