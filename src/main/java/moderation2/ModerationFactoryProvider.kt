/*
 * Supplies the assisted factory used to create a ModerationViewModel for a given target.
 */
package moderation2

interface ModerationFactoryProvider {
    fun moderationViewModelFactory(): ModerationViewModel.ModerationViewModelFactory
}
