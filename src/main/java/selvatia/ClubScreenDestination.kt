/*
 * Generic destination type that club screens implement, parameterized by their argument type.
 */
package selvatia

import v50.b_2 as NavDestination

interface ClubScreenDestination<Args> : NavDestination<Args>
