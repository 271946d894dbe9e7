/*
 * Sealed interface over b_2 that groups league destinations; every implementation must be declared
 * in this module and package.
 */
package app.league.screens

import v50.b_2

sealed interface LeagueScreen<T> : b_2<T>
