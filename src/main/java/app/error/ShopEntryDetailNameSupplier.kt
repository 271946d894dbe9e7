/*
 * Sends the section's transaction id to the callback. The section must be a
 * Section.PendingBoxesSection, or the cast throws.
 */
package app.error

import app.sections.Section

private class ShopEntryDetailNameSupplier(
    private val callback: (String) -> Unit,
    private val item: Section
) : () -> Unit {

    override fun invoke() = callback((item as Section.PendingBoxesSection).metadata.transactionId)
}
