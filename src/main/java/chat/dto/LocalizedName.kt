/*
 * Serializable per-language name holding strings for seven language codes, each null when absent.
 */
package chat.dto

import kotlinx.serialization.Serializable

@Serializable
data class LocalizedName(
    val fr: String? = null,
    val en: String? = null,
    val es: String? = null,
    val pt: String? = null,
    val it: String? = null,
    val de: String? = null,
    val ja: String? = null
)
