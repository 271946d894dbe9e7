/*
 * Defines an abstract logging Tree with one method per level and a per-thread tag. Its companion
 * Forest is itself a Tree: each call is forwarded to every tree in its volatile array. Each short
 * alias near the end routes to one of those forwarding methods. To change what an alias does,
 * change the Tree method it maps to.
 */
package app.log

class AppLog {
    abstract class Tree {
        /**
         * Each thread sees its own tag value, so a tag set on one thread never shows up in another
         * thread's log calls.
         */
        val explicitTag = ThreadLocal<String>()

        abstract fun verbose(message: String?, vararg args: Any?)

        abstract fun debug(message: String?, vararg args: Any?)

        abstract fun logThrowable(t: Throwable?)

        abstract fun logWithThrowable(t: Throwable?, message: String?, vararg args: Any?)

        abstract fun warn(message: String?, vararg args: Any?)

        abstract fun info(message: String?, vararg args: Any?)
    }

    /**
     * A [Tree] that forwards every call to all trees in [teaArray].
     */
    companion object Forest : Tree() {
        private val trees = ArrayList<Tree>()

        /**
         * Volatile, so each loop reads the most recently assigned array and then iterates over
         * that fixed array.
         */
        @Volatile
        private var teaArray: Array<Tree> = emptyArray()

        @JvmStatic
        override fun verbose(message: String?, vararg args: Any?) {
            for (tree: Tree in teaArray) {
                // Each tree gets its own copy of the arguments, so a tree that changes the array
                // cannot affect the trees after it.
                tree.verbose(message, args = args.copyOf())
            }
        }

        @JvmStatic
        override fun debug(message: String?, vararg args: Any?) {
            for (tree: Tree in teaArray) {
                tree.debug(message, args = args.copyOf())
            }
        }

        @JvmStatic
        override fun logThrowable(t: Throwable?) {
            for (tree: Tree in teaArray) {
                tree.logThrowable(t)
            }
        }

        @JvmStatic
        override fun logWithThrowable(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree: Tree in teaArray) {
                tree.logWithThrowable(t, message, args = args.copyOf())
            }
        }

        @JvmStatic
        override fun info(message: String?, vararg args: Any?) {
            for (tree: Tree in teaArray) {
                tree.info(message, args = args.copyOf())
            }
        }

        @JvmStatic
        override fun warn(message: String?, vararg args: Any?) {
            for (tree: Tree in teaArray) {
                tree.warn(message, args = args.copyOf())
            }
        }

        @JvmStatic
        fun setExplicitTag(tag: String) {
            // Sets the tag only for the calling thread, on each current tree.
            for (tree: Tree in teaArray) {
                tree.explicitTag.set(tag)
            }
        }

        // The short names the callers use for the calls above.
        val forest: Forest get() = this

        /**
         * Returns the Forest so calls can chain, as in tag("net").d("sent").
         */
        fun tag(tag: String): Forest = apply { setExplicitTag(tag) }

        /**
         * The spread operator passes the received array back on as separate varargs.
         */
        fun log(message: String?, vararg args: Any?) = debug(message, *args)
        fun log(t: Throwable?) = logThrowable(t)

        fun t(message: String?, vararg args: Any?) = verbose(message, *args)

        fun v(message: String?, vararg args: Any?) = verbose(message, *args)

        fun d(message: String?, vararg args: Any?) = debug(message, *args)

        /**
         * Unlike the other d, this overload goes through logWithThrowable, not debug.
         */
        fun d(t: Throwable?, message: String?, vararg args: Any?) = logWithThrowable(t, message, *args)

        fun i(message: String?, vararg args: Any?) = info(message, *args)

        fun w(message: String?, vararg args: Any?) = warn(message, *args)

        /**
         * A null throwable sends a message-only error through the same path as the throwable
         * overloads.
         */
        fun e(message: String?, vararg args: Any?) = logWithThrowable(null, message, *args)

        fun e(t: Throwable?) = logThrowable(t)

        fun error(message: String?, vararg args: Any?) = logWithThrowable(null, message, *args)

        /**
         * error("failed", ex) resolves here, while error(ex) resolves to the next overload with a
         * null message.
         */
        fun error(message: String?, throwable: Throwable?) = logWithThrowable(throwable, message)

        fun error(t: Throwable?, message: String? = null) = logWithThrowable(t, message)

        fun logError(message: String?, throwable: Throwable? = null) = logWithThrowable(throwable, message)

        fun logError(t: Throwable?, message: String?) = logWithThrowable(t, message)

        fun logException(t: Throwable?) = logThrowable(t)
    }
}
