package selvatia

import v50.NavDestination

/**
 * Groups club screen destinations; adds no members beyond NavDestination.
 */
interface ClubScreenDestination<Args> : NavDestination<Args>
