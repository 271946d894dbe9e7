package app.ui.statecontroller

private class ControllerResetLambda(
    private val controller: ControllerContext<Any>
) : () -> Unit {

    // Only holds the captured context; invoking it does no further work.
    override fun invoke(): Unit = Unit
}
