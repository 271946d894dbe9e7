/*
 * A function object that maps each section to its key, typed as Any?.
 */
package app.error

import app.sections.Section

object ExtractItemIdLambda : (Section) -> Any? {
    override fun invoke(p: Section) = p.key
}
