// Stands in for a coil transformation made with its defaults (n2.b_2()). Guessed mapping: RoundedCornersTransformation.
package n2

typealias b_2 = coil.transform.RoundedCornersTransformation
