package app.error

import app.sections.Section

class BundleClickAction(
    private val onClick: (String) -> Unit,
    private val bundle: Section.BoxSection
) : () -> Unit {
    /**
     * Sends the bundle's box id, read from the captured section at click time.
     */
    override fun invoke() {
        val name = bundle.metadata.boxId
        onClick.invoke(name)
    }
}
