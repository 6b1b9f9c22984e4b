/*
 * Declares the no-argument start hook that every presenter implementation provides.
 */
package com.welridor.gwbase.view;

/**
 * Presenter的基类
 */
public interface BasePresenter {
    void start();
}
