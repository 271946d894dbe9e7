/*
 * A second Boolean callback that ignores its argument and does nothing.
 */
package app.feed.vote

internal val IgnoreBooleanLambdaTwo: (Boolean) -> Unit = { }
