/*
 * String callback object that discards its argument and returns Unit.
 */
package app.profile

private object NoOpStringHandler : (String) -> Unit {
    override fun invoke(value: String) {}
}
