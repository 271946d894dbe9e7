// Stands in for Compose's SolidColor brush and Shape under their short names (the real types).
package app.graphics.paint

typealias f4_2 = androidx.compose.ui.graphics.SolidColor
typealias c4_2 = androidx.compose.ui.graphics.Shape
