// Stands in for Compose's TextDecoration under its short name c3.j_2 (the real type; its companion's values are in
// the package c3.j_2 beside it).
package c3

typealias j_2 = androidx.compose.ui.text.style.TextDecoration
