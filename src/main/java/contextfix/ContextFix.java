package contextfix;

/**
 * Holds the entry point interface that the singleton component implements for context lookups.
 */
public final class ContextFix {
    private ContextFix() {
    }

    public interface ContextFixEntryPoint {
    }
}
