/*
 * Callback that does nothing when invoked, usable as a no-op default.
 */
package feed.ui

public object EmptyUnitLambda : () -> Unit {
    public override operator fun invoke() {
    }
}
