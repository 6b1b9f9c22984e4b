/*
 * Listens on the default EventBus for posted MsgBean events and shows a short toast when a reply
 * is not normal and carries no data. All other replies are ignored.
 */
package com.welridor.global;

import android.text.TextUtils;
import android.widget.Toast;

import com.welridor.SocketUtil.MsgBean;
import com.welridor.utils.GwContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageProcessor {

    public MessageProcessor() {
        EventBus.getDefault().register(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the toast is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(MsgBean bean) {
        if (bean != null) {
            processor(bean);
        }
    }

    public void processor(MsgBean bean) {
        if (!bean.getNormalStatus()) {// 失败
            if (TextUtils.isEmpty(bean.getData())) {// 判断数据是否为空
                Toast.makeText(GwContext.getInstance().getAndroidContext(), "数据为空", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
