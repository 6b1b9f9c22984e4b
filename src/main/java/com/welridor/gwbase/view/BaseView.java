/*
 * Lets a view receive its presenter, typed by T, through setPresenter.
 */
package com.welridor.gwbase.view;

/**
 * View的基类
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
