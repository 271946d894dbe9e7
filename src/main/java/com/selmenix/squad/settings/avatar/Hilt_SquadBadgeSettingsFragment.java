/*
 * Gives a fragment Hilt field injection. Either onAttach overload first wraps the host context in
 * a component-aware ContextWrapper, then calls inject, which asks the lazily built fragment
 * component to fill the fragment's fields once per instance. The same wrapper is what getContext
 * returns, and the layout inflater is cloned over a wrapper so inflated views can reach the
 * component. The default ViewModel factory is replaced by the one Hilt's helper builds for this
 * fragment.
 */
package com.selmenix.squad.settings.avatar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SquadBadgeSettingsFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built on the first attach or getContext call and then kept; onAttach(Activity) compares its
     * activity with the next host.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set only when the wrapper is first built; before that it stays false, so getContext returns
     * null before attach.
     */
    private boolean disableGetContextFix;
    /**
     * Keeps inject to a single run even when more than one attach callback reaches it.
     */
    private boolean injected;

    public Hilt_SquadBadgeSettingsFragment() {
        this.injected = false;
    }

    public Hilt_SquadBadgeSettingsFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls keep it even if the host context has
        // changed since.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    /**
     * Hook used by getComponentManager, whose locking means it runs at most once per fragment
     * instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached with the flag off, this matches a plain Fragment and returns null; with
        // the flag on it falls through and returns the stored wrapper.
        if (super.getContext() == null) {
            if (!this.disableGetContextFix) {
                return null;
            }
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so if that call throws, later attaches do
            // not retry.
            this.injected = true;
            ((SquadBadgeSettingsFragment_GeneratedInjector) generatedComponent()).injectSquadBadgeSettingsFragment((SquadBadgeSettingsFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so super.getContext() is the new host when the wrapper is built, and
        // injection follows once the wrapper exists.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone's context wraps the inflater itself, so views inflated for this fragment see a
        // context tied to its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Unlocked read for the common case, then a re-check under the lock so two racing threads
        // create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A wrapper left from an earlier attach must belong to this same activity; a fragment kept
        // across activities, say after a rotation, fails the check below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
