/*
 * Process-wide holder for the server settings that ConfigUtil parses and saves. Its public fields
 * stay null until assigned.
 */
package com.welridor.utils;

/**
 * 服务器配置
 */

public class ServerConfig {
    private static ServerConfig instance;

    public String netType,
    gwServer, gwPort,
    downServer, downPort;
    public String projectname;

    public synchronized static ServerConfig getInstance() {
        if (instance == null) {
            instance = new ServerConfig();
        }
        return instance;
    }
}
