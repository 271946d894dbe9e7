/*
 * Sealed logo with two variants, Url and Emoji, each overriding backgroundColor, so a when over it
 * can be exhaustive.
 */
package telnovan

sealed class DranoVioLogo {
    abstract val backgroundColor: String

    data class Url(
        val url: String,
        override val backgroundColor: String,
    ) : DranoVioLogo()

    data class Emoji(
        override val backgroundColor: String,
        val emoji: String,
    ) : DranoVioLogo()
}
