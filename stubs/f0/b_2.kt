// Stands in for Compose foundation's LazyItemScope under its short name (the real type).
package f0

typealias b_2 = androidx.compose.foundation.lazy.LazyItemScope
