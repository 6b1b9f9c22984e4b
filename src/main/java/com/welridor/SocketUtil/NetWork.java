package com.welridor.SocketUtil;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welridor.global.MessageProcessor;
import com.welridor.utils.ServerConfig;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends GwMessages to the GW server as JSON over HTTP and hands each reply to MessageSubject's
 * observers on the main thread, then to EventBus.
 */
public class NetWork {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static NetWork instance;

    private final Map<String, GwMessage> obsMap = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong();
    private final Gson gson = new Gson();
    private MessageProcessor messageProcessor;
    private String serverIp;
    private Integer serverPort;
    private boolean login;
    private String userId;

    public static synchronized NetWork getInstance() {
        if (instance == null) {
            instance = new NetWork();
        }
        return instance;
    }

    /**
     * Takes the server from ServerConfig unless setServerIp/setServerPort chose one, and creates
     * the one MessageProcessor.
     */
    public synchronized void init() {
        ServerConfig config = ServerConfig.getInstance();
        if (serverIp == null) {
            serverIp = config.gwServer;
        }
        if (serverPort == null && config.gwPort != null && !config.gwPort.trim().isEmpty()) {
            serverPort = Integer.parseInt(config.gwPort.trim());
        }
        if (messageProcessor == null) {
            messageProcessor = new MessageProcessor();
        }
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public Map<String, GwMessage> getObsMap() {
        return obsMap;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void sendMessage(GwMessage message) {
        init();
        message.setMsgid(String.valueOf(nextId.incrementAndGet()));
        obsMap.put(message.getMsgid(), message);
        JsonObject body = new JsonObject();
        body.addProperty("msgid", message.getMsgid());
        body.addProperty("msgName", message.getMsgName());
        body.addProperty("userId", userId);
        body.add("params", gson.toJsonTree(message.getParams()));
        Request request = new Request.Builder()
                .url("http://" + serverIp + ":" + serverPort + "/")
                .post(RequestBody.create(JSON, gson.toJson(body)))
                .build();
        GwHttpClient.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                EventBus.getDefault().post(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final MsgBean bean = gson.fromJson(response.body().string(), MsgBean.class);
                    if (bean == null) {
                        EventBus.getDefault().post("Empty response body");
                        return;
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            MessageSubject.getInstance().notifyObservers(bean);
                            EventBus.getDefault().post(bean);
                        }
                    });
                } catch (RuntimeException e) {
                    EventBus.getDefault().post(e.toString());
                } finally {
                    response.close();
                }
            }
        });
    }
}
