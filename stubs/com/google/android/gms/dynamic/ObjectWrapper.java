// Stand-in for Play services ObjectWrapper.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    /**
     * Drops the wrapped object, which the real wrapper keeps.
     */
    public ObjectWrapper(T wrapped) {}
}
