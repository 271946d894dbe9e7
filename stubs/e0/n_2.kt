// Stands in for Compose's layout scopes under their short names (the real types): BoxScope (n_2), ColumnScope (t_2)
// and RowScope (b2_2).
package e0

typealias n_2 = androidx.compose.foundation.layout.BoxScope
typealias t_2 = androidx.compose.foundation.layout.ColumnScope
typealias b2_2 = androidx.compose.foundation.layout.RowScope
