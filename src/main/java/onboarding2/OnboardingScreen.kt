package onboarding2

/**
 * Fixes the argument type to Unit, so these screens take no navigation arguments.
 */
interface OnboardingScreen : GenericScreen<Unit>, v50.b_2<Unit>, v50.p_2
