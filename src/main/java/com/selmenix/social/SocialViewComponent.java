/*
 * An abstract contract with no members that joins the data-source, view, user-module, notification
 * and context-fix interfaces with AppInjector and the entry point for building the
 * activity-retained component; a concrete subclass must implement all of them.
 */
package com.selmenix.social;

import contextfix.ContextFix;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import generated.GeneratedComponent;

import app.notify.NotificationProvider;

import app.provider.DataSource;

import user.UserModuleProvider;

import views.ViewComponent;

public abstract class SocialViewComponent implements DataSource, ViewComponent, UserModuleProvider, NotificationProvider, AppInjector, ContextFix.ContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
