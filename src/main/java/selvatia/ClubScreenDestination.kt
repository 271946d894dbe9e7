package selvatia

import com.ramcosta.composedestinations.spec.DestinationSpec as NavDestination

/**
 * Groups club screen destinations; adds no members beyond NavDestination.
 */
interface ClubScreenDestination<Args> : NavDestination<Args>
