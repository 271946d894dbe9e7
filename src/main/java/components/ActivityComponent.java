package components;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * The retained component as Hilt's ActivityRetainedComponentManager receives it from the
 * singleton component's retainedComponentBuilder().
 */
public interface ActivityComponent extends ActivityRetainedComponent {
}
