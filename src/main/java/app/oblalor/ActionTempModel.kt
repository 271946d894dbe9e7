/*
 * A data class that pairs a Long timeToken with a String value.
 */
package app.oblalor

data class ActionTempModel(val timeToken: Long, val value: String)
