package com.welridor.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.welridor.config.ModuleShowInfoConfig;
import com.welridor.gscan.R;
import com.welridor.gscan.login.view.DoPackSetActivity;
import com.welridor.gscan.login.view.NetTestActivity;
import com.welridor.gscan.login.view.ServiceSetActivity;
import com.welridor.gscan.login.view.ShowInfoSetActivity;
import com.welridor.utils.ConfigUtil;
import com.welridor.utils.ServerConfig;

import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;

/** The settings screens opened from the login screen's settings area. */
public class SettingsTest extends ToolsTestBase {

    @Test
    public void serverSettingIsSavedAndUsedByTheNextRequest() throws Exception {
        com.welridor.SocketUtil.NetWork.getInstance().setServerPort(9);
        ServiceSetActivity screen = start(ServiceSetActivity.class, null);
        assertEquals("localhost", ((EditText) screen.findViewById(R.id.ip_edt)).getText().toString());
        ((EditText) screen.findViewById(R.id.port_edt)).setText(String.valueOf(server.port()));
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("保存成功", latestToast());
        assertTrue(screen.isFinishing());
        new ConfigUtil(new FileInputStream(new File(app.getFilesDir(), "config.xml")));
        assertEquals(String.valueOf(server.port()), ServerConfig.getInstance().gwPort);
        login();
    }

    @Test
    public void anEmptyPortIsSavedThenStopsTheScreen() throws Exception {
        ServiceSetActivity screen = start(ServiceSetActivity.class, null);
        ((EditText) screen.findViewById(R.id.port_edt)).setText("");
        assertThrows(NumberFormatException.class, () -> screen.findViewById(R.id.btn_save).performClick());
        new ConfigUtil(new FileInputStream(new File(app.getFilesDir(), "config.xml")));
        assertEquals("", ServerConfig.getInstance().gwPort);
    }

    @Test
    public void pingShowsTheOutputForTheTypedHost() {
        NetTestActivity screen = start(NetTestActivity.class, new Intent().putExtra("ip", "localhost"));
        screen.findViewById(R.id.button).performClick();
        waitFor(() -> ((TextView) screen.findViewById(R.id.tv_showinfo)).getText().toString().contains("exec finished."));
        String out = ((TextView) screen.findViewById(R.id.tv_showinfo)).getText().toString();
        assertTrue(out, out.contains("PING localhost") && out.contains("exec cmd success:ping -c 5 localhost"));
    }

    @Test
    public void displayFieldChoiceIsSavedAndReadBack() {
        ShowInfoSetActivity hub = start(ShowInfoSetActivity.class, null);
        hub.findViewById(R.id.setting_do_pack).performClick();
        DoPackSetActivity screen = next(hub, DoPackSetActivity.class);
        Spinner fields = screen.findViewById(R.id.show_info_list);
        assertEquals(13, fields.getCount());
        fields.setSelection(2);
        waitFor(() -> "商品条码".equals(fields.getSelectedItem()));
        ((ToggleButton) screen.findViewById(R.id.hideToggleButton)).setChecked(true);

        DoPackSetActivity again = start(DoPackSetActivity.class, null);
        Spinner fields2 = again.findViewById(R.id.show_info_list);
        fields2.setSelection(2);
        waitFor(() -> ((ToggleButton) again.findViewById(R.id.hideToggleButton)).isChecked());
        ModuleShowInfoConfig.getInstance().initConnext(app);
        assertTrue(ModuleShowInfoConfig.getInstance().getAllDoPickShowInfo().get(2).getHide());
    }
}
