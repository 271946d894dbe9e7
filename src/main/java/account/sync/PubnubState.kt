/*
 * Sealed state type with a single Init object whose toString gives "Init".
 */
package account.sync

internal sealed class PubnubState {

    data object PubnubStateInit : PubnubState() {
        override fun toString(): String {
            return "Init"
        }
    }
}
