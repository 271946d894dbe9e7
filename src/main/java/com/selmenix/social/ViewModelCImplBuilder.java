/*
 * Collects the SavedStateHandle and ViewModelLifecycle through chained setters, then build()
 * creates a ViewModelCImpl from the two parent components and the handle.
 */
package com.selmenix.social;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Holds the same two parents as ViewModelCImplPair, and the view model's SavedStateHandle.
 */
public final class ViewModelCImplBuilder implements ViewModelComponentBuilder {
    public final AppComponent singletonCImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public ViewModelCImplBuilder(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Stays null until savedStateHandle() is called; build() passes whatever is set, so calling
     * build() first gives ViewModelCImpl a null handle.
     */
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    @Override
    public ViewModelCImplBuilder savedStateHandle(SavedStateHandle handle) {
        // Each setter returns this so calls can be chained, and calling a setter again overwrites
        // the earlier value.
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelCImplBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelCImpl build() {
        return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
}
