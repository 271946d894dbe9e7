/*
 * An activity component builder that keeps the singleton and activity-retained components and
 * creates MainComponentImpl from them; ActivityRetainedCImpl.activityComponentBuilder is where a
 * pair is made.
 */
package com.selmenix.social;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ViewModelCImplPair implements ActivityComponentBuilder {
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final AppComponent singletonCImpl;
    public ViewModelCImplPair(AppComponent singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The activity component reads nothing from the activity itself.
     */
    @Override
    public ViewModelCImplPair activity(Activity activity) {
        return this;
    }

    @Override
    public MainComponentImpl build() {
        // Nothing is cached here, so two build() calls give two MainComponentImpl instances over
        // the same parents.
        return new MainComponentImpl(singletonCImpl, activityRetainedCImpl);
    }
}
