// Stands in for Compose's geometry Rect under the name ContentRect (the real type; ContentRect.Zero is Rect.Zero).
package u1

typealias ContentRect = androidx.compose.ui.geometry.Rect
