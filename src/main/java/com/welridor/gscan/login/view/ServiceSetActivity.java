/*
 * Edits the server address and port used by NetWork. loadData fills the fields from ServerConfig.
 * saveData checks that the port is an integer and then stores both values in ServerConfig. It then
 * writes the config through ConfigUtil, passes the values to NetWork and closes the screen.
 */
package com.welridor.gscan.login.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.SocketUtil.NetWork;
import com.welridor.gscan.R;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.ConfigUtil;
import com.welridor.utils.GwContext;
import com.welridor.utils.ServerConfig;

import java.io.IOException;

public class ServiceSetActivity extends GwBaseActivity {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.ip_edt)
    EditText ipEdt;
    @BindView(R.id.port_edt)
    EditText portEdt;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_config);
        ButterKnife.bind(this);
        headerBarTvTitle.setText(R.string.service_setting);
        loadData();
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // ServerConfig keeps both address and port as strings, so the fields show exactly the text
        // that was saved.
        ipEdt.setText(ServerConfig.getInstance().gwServer);
        portEdt.setText(ServerConfig.getInstance().gwPort);
    }

    /**
     * The port is checked first, then the config is written. A failed write shows a toast but does not stop the save.
     */
    public void saveData() {
        int port;
        try {
            // parseInt does not trim, so " 8080" or an empty field fails here. The exception text
            // is shown and the screen stays open with nothing changed.
            port = Integer.parseInt(portEdt.getText().toString());
        } catch (NumberFormatException e) {
            showToast(e.toString());
            return;
        }
        // The port's original text is stored, not the parsed number. For example "08080" is saved
        // as "08080", while NetWork receives 8080.
        ServerConfig.getInstance().gwServer = ipEdt.getText().toString();
        ServerConfig.getInstance().gwPort = portEdt.getText().toString();
        try {
            ConfigUtil.getInst().save(GwContext.getInstance().getAndroidContext());
        } catch (IOException e) {
            e.printStackTrace();
            showToast(e.toString());
        }
        // NetWork is updated even when the config write above failed. The new address applies for
        // this run even if it did not reach the file.
        NetWork.getInstance().setServerIp(ipEdt.getText().toString());
        // The port was parsed above, before anything was stored or written to the config.
        NetWork.getInstance().setServerPort(port);
        showToast("保存成功");
        // Closes the screen after every save that got past the port check.
        finish();
    }
}
