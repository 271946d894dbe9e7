/*
 * Callback contract that takes no arguments and returns nothing, called with invoke syntax.
 */
package app.callback

public interface Action2 {
    public operator fun invoke()
}
