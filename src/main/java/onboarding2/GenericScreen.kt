/*
 * Common destination type whose parameter is the type returned by argsFrom.
 */
package onboarding2

interface GenericScreen<T> : v50.b_2<T>
