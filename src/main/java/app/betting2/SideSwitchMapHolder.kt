/*
 * Declares an empty class with no members, state or behaviour.
 */
package app.betting2

class SideSwitchMapHolder
