package com.welridor.utils.ftp;

/**
 * AT_CONFIG.json of the update server, read with Gson: {"version": "..."}.
 */
public class UpdateFtpConfig {

    private String version;

    public String getVersion() {
        return version;
    }
}
