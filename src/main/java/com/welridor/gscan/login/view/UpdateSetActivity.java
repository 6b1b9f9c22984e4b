/*
 * Lets the user edit the download server address, port and project name, then checks for a
 * different app version and fetches it. Pressing update writes the fields into the shared
 * ServerConfig and persists it. checkUpdate then downloads AT_CONFIG.json and compares its version
 * with the installed one. When they differ, httpDownFile downloads GW.apk from the same server and
 * project path, checks that it carries this app's package name and signatures, and offers it
 * through showBox. The progress dialog opened before the APK download is closed on its completion
 * or error.
 */
package com.welridor.gscan.login.view;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welridor.gscan.R;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.ConfigUtil;
import com.welridor.utils.DeviceUtils;
import com.welridor.utils.GwContext;
import com.welridor.utils.ServerConfig;
import com.welridor.utils.ftp.UpdateFtpConfig;
import com.welridor.utils.log.LogLevel;
import com.welridor.utils.log.LogUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

/**
 * @Description 更新设置界面
 */
public class UpdateSetActivity extends GwBaseActivity {
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.et_ftp_ip)
    EditText etFtpIp;
    @BindView(R.id.et_ftp_port)
    EditText etFtpPort;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.btn_ping)
    Button btnPing;
    @BindView(R.id.projectname)
    EditText projectname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_setting);
        // Binding has to happen before loadData, which writes into the bound EditText fields.
        ButterKnife.bind(this);

        headerBarTvTitle.setText("更新设置");

        loadData();
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveData must run first because both downloads build their URLs from
                // ServerConfig.downServer and downPort, so unsaved edits would be ignored. If
                // persisting fails, only a toast is shown, and the check still uses the values
                // held in memory.
                saveData();
                checkUpdate();
            }
        });

        btnPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The typed IP text is passed as it stands, whether or not it has been saved.
                bundle.putString("ip", etFtpIp.getText().toString());
                startActivity(NetTestActivity.class, bundle);
            }
        });

    }



    /**
     * 使用HTTP方式直接下载下APK
     *
     */
    private void httpDownFile() {


        // Any copy left by an earlier run is deleted, so the signature check and showBox only see
        // the file from this download.
        final String path = Environment.getExternalStorageDirectory() + "//com.welridor.gscan//GW.apk";
        File file = new File(path);
        if (file.exists()) file.delete();

        String url;
        if (TextUtils.equals("80", ServerConfig.getInstance().downPort)) {
            url = "http://" + ServerConfig.getInstance().downServer + "/" + projectname.getText().toString() + "/appmain/GW.apk";
        } else {
            url = "http://" + ServerConfig.getInstance().downServer + ":" + ServerConfig.getInstance().downPort + "/" + projectname.getText().toString() + "/appmain/GW.apk";
        }

        LogUtil.getInstance().info(LogLevel.WARN, "开始下载APK URL = " + url);


        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtil.getInstance().info(LogLevel.WARN, "pending  ");
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        LogUtil.getInstance().info(LogLevel.WARN, "connected  ");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // 100L makes the product a long so that large sizes do not overflow int
                        // (50,000,000 × 100 exceeds 2,147,483,647). The totalBytes > 0 check
                        // avoids dividing by zero when the size is unknown; 25 of 100 bytes logs
                        // 25.
                        LogUtil.getInstance().info(LogLevel.WARN, "progress = " + (totalBytes > 0 ? soFarBytes * 100L / totalBytes : 0) + "/% ");
                     }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        LogUtil.getInstance().info(LogLevel.WARN, "blockComplete");
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                        LogUtil.getInstance().info(LogLevel.WARN, "retry");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {

                        // The dialog is closed before verification, so it does not stay open when
                        // the check fails and returns early.
                        cancelProgressDialog();
                        // A package that fails the check is deleted and never offered for
                        // installation.
                        if (!isSignedLikeThisApp(path)) {
                            LogUtil.getInstance().info(LogLevel.WARN, "安装包签名校验失败");
                            new File(path).delete();
                            showToast("安装包签名校验失败");
                            return;
                        }
                        showBox(path,"有新版本，是否立即更新？");
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        e.printStackTrace();
                        // Closes the progress dialog that checkUpdate opened before starting this
                        // download.
                        cancelProgressDialog();
                        showToast("下载失败");

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();

    }

    /**
     * Returns true only when the archive at apkPath can be parsed, has this app's package name,
     * lists at least one signature, and its signature array equals the installed app's. A lookup
     * failure for the installed package returns false.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            // getPackageArchiveInfo returns null when the file cannot be read as a package.
            if (archive == null || !TextUtils.equals(archive.packageName, getPackageName())) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element and in order. The non-empty test keeps an
            // archive with no signatures from being accepted.
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Downloads AT_CONFIG.json from the configured server and project path and, on completion,
     * decides whether to fetch the APK. Any earlier copy is deleted first, so the parser reads
     * only this download.
     */
    private void checkUpdate() {

        final String path = Environment.getExternalStorageDirectory() + "//com.welridor.gscan//AT_CONFIG.json";

        File file = new File(path);
        if (file.exists()) file.delete();

        String url;
        // The URL follows the same rule as httpDownFile: no port when it is "80", otherwise
        // host:port.
        if (TextUtils.equals("80", ServerConfig.getInstance().downPort)) {
            url = "http://" + ServerConfig.getInstance().downServer + "/" + projectname.getText().toString() + "/appmain/AT_CONFIG.json";
        } else {
            url = "http://" + ServerConfig.getInstance().downServer + ":" + ServerConfig.getInstance().downPort + "/" + projectname.getText().toString() + "/appmain/AT_CONFIG.json";
        }

        LogUtil.getInstance().info(LogLevel.WARN, "开始下载AT_CONFIG URL = " + url);


        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtil.getInstance().info(LogLevel.WARN, "pending  ");
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        LogUtil.getInstance().info(LogLevel.WARN, "connected  ");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        LogUtil.getInstance().info(LogLevel.WARN, "progress = " + (totalBytes > 0 ? soFarBytes * 100L / totalBytes : 0) + "/% ");
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        LogUtil.getInstance().info(LogLevel.WARN, "blockComplete");
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                        LogUtil.getInstance().info(LogLevel.WARN, "retry");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Gson gson = new Gson();
                        Reader reader = null;
                        try {
                            reader = new FileReader(path);
                            // Gson yields null for an empty document, which is reported as a
                            // failed check.
                            UpdateFtpConfig bean = gson.fromJson(reader, UpdateFtpConfig.class);
                            if (bean == null) {
                                showToast("检查更新失败");
                                return;
                            }
                            // Any difference counts, not only a higher version. A server version
                            // of "1.2" against an installed "1.3" still starts the download.
                            if (!TextUtils.equals(bean.getVersion(), DeviceUtils.getMyVersion())) {
                                showProgressDialog("已开始下载");
                                httpDownFile();

                            } else {
                                showToast("已经是最新版本");
                            }

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            showToast("检查更新失败");
                        } finally {
                            // The reader is closed on every path, including the early return when
                            // bean is null.
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        e.printStackTrace();
                        // A failed config download ends the check with a toast; no APK download is
                        // attempted.
                        showToast("检查更新失败");

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();


    }

    /**
     * 加载下载服务器配置
     */
    public void loadData() {

        etFtpIp.setText(ServerConfig.getInstance().downServer);
        etFtpPort.setText(ServerConfig.getInstance().downPort);
        projectname.setText(ServerConfig.getInstance().projectname);
    }

    /**
     * 保存下载服务器配置
     */
    public void saveData() {
        ServerConfig.getInstance().downServer = etFtpIp.getText().toString();
        ServerConfig.getInstance().downPort = etFtpPort.getText().toString();
        ServerConfig.getInstance().projectname = projectname.getText().toString();
        try {
            ConfigUtil.getInst().save(GwContext.getInstance().getAndroidContext());
        } catch (IOException e) {
            e.printStackTrace();
            showToast(e.toString());
        }

    }
}
