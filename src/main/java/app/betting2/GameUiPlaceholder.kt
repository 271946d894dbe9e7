/*
 * Declares an empty class with no members, parameters or behavior.
 */
package app.betting2

class GameUiPlaceholder
