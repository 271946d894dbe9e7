// Stands in for ConstraintLayout-compose's Dimension under the name DimensionValue: the real type, and its
// DimensionDescription(...) wrap, which hands the dimension on unchanged.
package app.layout

import androidx.constraintlayout.compose.Dimension

typealias DimensionValue = Dimension

fun DimensionValue(dimension: Dimension): Dimension = dimension
