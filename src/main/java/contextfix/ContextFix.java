package contextfix;

/**
 * Holds the entry point interface that the singleton component implements for context lookups: Hilt's fragment context fix reads it.
 */
public final class ContextFix {
    private ContextFix() {
    }

    public interface ContextFixEntryPoint extends dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    }
}
