/*
 * Destination contract parameterized by its argument type, such as NavArgs.
 */
package app.navigation.challenge

import v50.b_2

interface TypedDestination<T> : b_2<T>
