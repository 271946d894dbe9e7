/*
 * Turns the picked color value into a string with ColorFormatter's toHexString and stores it in
 * timestampLabel.
 */
package app.talsavo

import color.ColorFormatter

class SetTimestampLabelAction(
    private val viewModel: ChallengeViewModel,
    private val epochMillis: Long
) {
    suspend operator fun invoke() {
        viewModel.timestampLabel.value = with(ColorFormatter) { epochMillis.toHexString() }
    }
}
