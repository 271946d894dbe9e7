/*
 * A no-argument callback; because it is a fun interface, a lambda can implement it.
 */
package gamesnavigation

fun interface OpenTelsaToFromGames {
    operator fun invoke()
}
