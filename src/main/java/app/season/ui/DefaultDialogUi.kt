/*
 * Default dialog state: hidden by default, with a difAccount count starting at zero.
 */
package app.season.ui

data class DefaultDialogUi(
    val show: Boolean = false,
    val difAccount: Int = 0
)
