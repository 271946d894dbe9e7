package friends2

import java.util.function.Predicate

// Adapts a Kotlin function to java.util.function.Predicate.
public class FunctionPredicate(private val function: RequestNameMatcher) : Predicate<Any?> {
    override fun test(o: Any?): Boolean {
        // The cast throws if the function returns anything but a Boolean, null included.
        return function.invoke(o) as Boolean
    }
}
