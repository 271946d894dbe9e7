// Stands in for Compose foundation's MutableInteractionSource under its short name (the real type).
package d0

typealias m_2 = androidx.compose.foundation.interaction.MutableInteractionSource
