// Stands in for Compose's UrlAnnotation under its short name (the real type, an experimental text API).
@file:OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
@file:Suppress("DEPRECATION")

package r2

typealias o0_2 = androidx.compose.ui.text.UrlAnnotation
