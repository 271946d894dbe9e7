/*
 * Thrown when a numeric scalar comes in with no string value.
 */
package scalars

class NullStringException : Exception("String to convert is null")
