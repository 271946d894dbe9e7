package com.selmenix.social;

/**
 * Returned by activityComponentBuilder, carrying both parent scopes to child components.
 */
public final class ViewModelCImplPair {
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final AppComponent singletonCImpl;
    /**
     * Argument order is singleton first and retained second, unlike field order.
     */
    public ViewModelCImplPair(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }
}
