package app.log

class AppLog {
    abstract class Tree {
        /**
         * Each thread holds its own tag, so threads can tag calls without affecting one another.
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

        @Volatile
        private var teaArray: Array<Tree> = emptyArray()

        @JvmStatic
        override fun verbose(message: String?, vararg args: Any?) {
            for (tree: Tree in teaArray) {
                // Each tree gets its own copy of args, so changes one tree makes cannot reach the
                // next.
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
            for (tree: Tree in teaArray) {
                tree.explicitTag.set(tag)
            }
        }
    }
}
