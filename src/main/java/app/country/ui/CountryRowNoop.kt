/*
 * Default onClick for CountryItem that takes no argument and does nothing.
 */
package app.country.ui

internal object CountryRowNoop : () -> Unit {
    override fun invoke(){}
}
