/*
 * Receives each reply; the shown callers pass a MsgBean as object.
 */
package com.welridor.global;

public interface RequstCallBack {
    void result(Object object);
}
