/*
 * Contract for types represented by a string value, which EnumValueSerializer encodes.
 */
package app.serialization

interface EnumValue {

	val value: String
}
