/*
 * Class with no members and one shared instance, used as a marker value.
 */
package app.style

class EmptyMarker {

    companion object {
        val instance = EmptyMarker()
    }
}
