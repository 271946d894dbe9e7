/*
 * Wraps a reference to the application component and nothing else.
 */
package com.selmenix.social;

public final class SingletonHolder {
    public final AppComponent singletonCImpl;
    public SingletonHolder(AppComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }
}
