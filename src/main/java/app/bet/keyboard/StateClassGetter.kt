/*
 * Maps a stake event to its runtime Java class; serves as the description crossfade's content key.
 */
package app.bet.keyboard

val StateClassGetter = { it: StakeEvent ->
    it::class.java
}
