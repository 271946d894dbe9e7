package com.selmenix.social;

/**
 * Holds the singleton and activity components, the same pair FragmentCImpl takes.
 */
public final class FragmentCImplBuilder {
    public final AppComponent singletonCImpl;
    public final MainComponentImpl activityCImpl;
    public FragmentCImplBuilder(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, MainComponentImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }
}
