package com.welridor.SocketUtil;

/**
 * Receives the replies of the command names it is registered for with MessageSubject.
 */
public interface IMessageObserver {
    void receive(MsgBean bean);
}
