// Stand-in for the obfuscated threetenbp ChronoUnit.
package l90

typealias b_2 = org.threeten.bp.temporal.ChronoUnit
