/*
 * Callback that receives a single String and is called directly through operator invoke.
 */
package app.callback

public interface StringCallback {
    public operator fun invoke(value: String)
}
