package com.welridor.SocketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands each reply to the observers registered for its command name.
 */
public class MessageSubject {
    private static MessageSubject instance;
    private final Map<String, List<IMessageObserver>> observers = new HashMap<>();

    public static synchronized MessageSubject getInstance() {
        if (instance == null) {
            instance = new MessageSubject();
        }
        return instance;
    }

    public synchronized void addObserver(IMessageObserver observer, String msgName) {
        List<IMessageObserver> list = observers.get(msgName);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(msgName, list);
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public synchronized void removeObserver(IMessageObserver observer, String msgName) {
        List<IMessageObserver> list = observers.get(msgName);
        if (list != null) {
            list.remove(observer);
        }
    }

    public void notifyObservers(MsgBean bean) {
        List<IMessageObserver> list;
        synchronized (this) {
            List<IMessageObserver> registered = observers.get(bean.getMsgName());
            if (registered == null) {
                return;
            }
            list = new ArrayList<>(registered);
        }
        for (IMessageObserver observer : list) {
            observer.receive(bean);
        }
    }
}
