package challenge

import x2.k0_2

/**
 * The defaults describe an empty, error-free field with no supporting text.
 */
data class DranoVioNameUi(
    val name: k0_2 = k0_2(""),
    val isOnError: Boolean = false,
    val supportingText: String? = null,
    val label: String = ""
)
