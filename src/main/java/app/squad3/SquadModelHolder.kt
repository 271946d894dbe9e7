/*
 * Holds a SquadMapper as its only property and adds no behaviour.
 */
package app.squad3

class SquadModelHolder(public val modelMapper: SquadMapper)
