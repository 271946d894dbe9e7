/*
 * Mapper that ignores its input and always yields null.
 */
package invite

internal object NullMapper : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return null
    }
}
