/*
 * Parameterless callback with invoke syntax; the same shape as Action2 but a distinct type.
 */
package app.callback

public interface Signal {
    public operator fun invoke()
}
