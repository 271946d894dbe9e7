package com.selmenix.social;

import components.ActivityComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import generated.GeneratedComponent;

/**
 * ActivityRetainedCImpl extends this type and implements activityComponentBuilder and
 * getActivityRetainedLifecycle.
 */
public abstract class SocialActivityComponent implements ActivityComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
