/*
 * Runs a network reachability test. It takes the address passed in the "ip" extra, lets the user
 * edit it, and runs the system ping command on a background thread. Each output line from ping is
 * logged and appended to the on-screen text view via the UI thread. At the end a success or
 * failure line is added, based on the process exit status.
 */
package com.welridor.gscan.login.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.gscan.R;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class NetTestActivity extends GwBaseActivity {


    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_ip)
    EditText etIp;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.tv_showinfo)
    TextView tvShowinfo;

    private String ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nettest);
        ButterKnife.bind(this);
        // The field starts with the address the caller passed. The test reads the field, so edits
        // made here take effect.
        ip=this.getIntent().getStringExtra("ip");
        etIp.setText(ip);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTest();
            }
        });
        headerBarTvTitle.setText("网络测试");
    }
    private void startTest(){
        // Clears the previous run's output before a new ping starts. Runs started back to back can
        // interleave their lines.
        tvShowinfo.setText("");
        StringBuffer stringBuffer=new StringBuffer();
        final String address=etIp.getText().toString();
        // ping blocks until all 5 echoes finish or time out, so it must run off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ping(address,5,stringBuffer);
            }
        }).start();
    }

    /**
     * Gets its result from the exit status of "ping -c pingTimes ipAddress". Exit status 0 gives
     * true, and any other status gives false. It also returns false if starting the command or
     * waiting for it throws. The pingInfo buffer is passed to append but output goes only to the
     * text view.
     */
    public boolean ping(String ipAddress, int pingTimes, StringBuffer pingInfo) {
        BufferedReader in = null;
        Process process = null;
        Runtime r = Runtime.getRuntime();
        // ping -c 中，-c 是指ping的次数
        String pingCommand = "ping -c " + pingTimes + " " + ipAddress;
        try {
            // 执行命令并获取输出
            process = r.exec(pingCommand);
            // Output is read to the end before waitFor, so the child's output pipe keeps draining.
            // It cannot fill up and stall the process.
            if (process == null) {
                LogUtil.getInstance().info(LogLevel.INFO,"ping fail:process is null.");
                append(pingInfo ,"ping fail:process is null.");
                return false;
            }
            in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String content = "";
            while ((content = in.readLine()) != null) {
                LogUtil.getInstance().info(LogLevel.INFO,content);
                append(pingInfo ,content);
            }
            // ping的状态
            int status = process.waitFor();
            boolean result;
            // A non-zero status comes from ping itself, for example when no reply arrives or the
            // host name cannot be resolved.
            if (status == 0) {
                result = true;
                LogUtil.getInstance().info(LogLevel.INFO,"exec cmd success:" + pingCommand);
                append(pingInfo ,"exec cmd success:" + pingCommand);
            } else {
                result = false;
                LogUtil.getInstance().info(LogLevel.INFO,"exec cmd fail.");
                append(pingInfo ,"exec cmd fail.");
            }
            LogUtil.getInstance().info(LogLevel.INFO,"exec finished.");
            append(pingInfo ,"exec finished.");

            return result;
        } catch (IOException e) {
            LogUtil.getInstance().info(LogLevel.INFO,e.toString());
        } catch (InterruptedException e) {
            LogUtil.getInstance().info(LogLevel.INFO,e.toString());
        } finally {
            LogUtil.getInstance().info(LogLevel.INFO,"ping exit.");

            // The finally block runs on every path, including the early returns. The child process
            // is destroyed and the reader closed even after a success.
            if (process != null) {
                process.destroy();
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LogUtil.getInstance().info(LogLevel.INFO,e.toString());
                }
            }
        }

        // Reached only when an IOException or InterruptedException was caught above.
        return false;
    }
    private void append(StringBuffer stringBuffer , String text){
        // The text view may be changed only on the UI thread, so each line is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvShowinfo.append(text+"\n");
            }
        });
    }
}
