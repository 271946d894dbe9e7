// Stands in for Compose foundation's PagerScope under its short name (the real type), the receiver of a pager page.
package i0

typealias d0_2 = androidx.compose.foundation.pager.PagerScope
