package com.selmenix.social;

import builders.ViewModelComponentBuilder;

/**
 * Holds the same two parents as ViewModelCImplPair and declares no methods of its own.
 */
public final class ViewModelCImplBuilder implements ViewModelComponentBuilder {
    public final AppComponent singletonCImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public ViewModelCImplBuilder(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }
}
