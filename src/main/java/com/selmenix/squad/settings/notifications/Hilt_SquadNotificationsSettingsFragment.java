/*
 * Sets up dependency injection for SquadNotificationsSettingsFragment through the Hilt library's
 * FragmentComponentManager. On attach, it wraps the host context in a component context and
 * injects the fragment once, using a component from a manager that is created lazily. getContext
 * and onGetLayoutInflater return wrapped contexts, so lookups and inflated views see the
 * fragment's component. The default ViewModel factory goes through Hilt's fragment factory. The
 * manager is built once under a lock, and the injected flag keeps a repeat attach from injecting
 * twice.
 */
package com.selmenix.squad.settings.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SquadNotificationsSettingsFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Context wrapper built on the first attach or getContext call and then reused.
     */
    private ContextWrapper componentContext;

    /**
     * Taken from a Hilt flag when the wrapper is built; when true, getContext still returns the
     * existing wrapper after super.getContext() becomes null.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so that the unlocked check in obtainComponentManager sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock;

    /**
     * Makes inject run its injector at most once per instance.
     */
    private boolean injected;

    public Hilt_SquadNotificationsSettingsFragment() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_SquadNotificationsSettingsFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context parentContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return obtainComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return obtainComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to Hilt's fragment factory as its delegate, so ViewModels
        // with injected constructors can be created for this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attachment there is no context unless the get-context fix is disabled
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public void inject() {
        if (!this.injected) {
            // Set before the injector runs, so a nested call made during injection returns at
            // once.
            this.injected = true;
            ((SquadNotificationsSettingsFragment_GeneratedInjector) generatedComponent()).injectSquadNotificationsSettingsFragment((SquadNotificationsSettingsFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws when a wrapper exists whose activity is not the new one, which happens if an
        // instance is reattached to another activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context so that views inflated here can reach the
        // fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final FragmentComponentManager obtainComponentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: the repeated null check inside the lock stops two threads
            // from each creating a manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
