/*
 * Declares the single teardown hook, onDestroy, that model implementations provide.
 */
package com.welridor.gwbase.view;

/**
 * Model基类.
 */
public interface BaseModel {
    void onDestroy();
}
