/*
 * Default onClick for CountryList that accepts a Country and ignores it.
 */
package app.country.ui

import app.locale.Country

internal object CountryListNoop : (Country) -> Unit {
    override fun invoke(country: Country): Unit {}
}
