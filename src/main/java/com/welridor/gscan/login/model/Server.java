/*
 * Holds the gateway host and port as strings. loadData copies them from the shared ServerConfig.
 * saveData writes them back and persists the configuration through ConfigUtil using the Android
 * context.
 */
package com.welridor.gscan.login.model;

import com.welridor.gwbase.view.BaseModel;
import com.welridor.utils.ConfigUtil;
import com.welridor.utils.GwContext;
import com.welridor.utils.ServerConfig;

import java.io.IOException;

public class Server implements BaseModel {

    private String host;//IP地址
    private String port;//端口号

    public void loadData() {
        this.setHost(ServerConfig.getInstance().gwServer);
        this.setPort(ServerConfig.getInstance().gwPort);
    }

    public void saveData() {
        ServerConfig.getInstance().gwServer = this.getHost();
        // The in-memory ServerConfig is updated before the save, so it changes even if persisting
        // fails.
        ServerConfig.getInstance().gwPort = this.getPort();

        try {
            ConfigUtil.getInst().save(GwContext.getInstance().getAndroidContext());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getHost() {
        return host;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getPort() {
        return port;
    }

    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public void onDestroy() {

    }
}
