package generated;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Marks an Application that hands out its singleton component; Hilt's EntryPoints and component
 * managers reach the component through generatedComponent().
 */
public interface GeneratedComponentManagerHolder extends GeneratedComponentManager<Object> {
}
