/*
 * An abstract base with no members that ActivityRetainedCImpl extends; it only gathers interfaces,
 * and that class's activityComponentBuilder and getActivityRetainedLifecycle overrides satisfy the
 * builder and lifecycle entry points.
 */
package com.selmenix.social;

import components.ActivityComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

import generated.GeneratedComponent;

public abstract class SocialActivityComponent implements ActivityComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
