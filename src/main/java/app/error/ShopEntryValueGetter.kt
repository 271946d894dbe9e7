/*
 * Stateless function that returns a section's content type as Any?.
 */
package app.error

import app.sections.Section

private object ShopEntryValueGetter : (Section) -> Any? {

    override fun invoke(section: Section) = section.contentType
}
