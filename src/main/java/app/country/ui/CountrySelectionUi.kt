/*
 * Holds the picker's countries; an empty list when none are supplied.
 */
package app.country.ui

import app.locale.Country

data class CountrySelectionUi(val countries: List<Country> = emptyList())
