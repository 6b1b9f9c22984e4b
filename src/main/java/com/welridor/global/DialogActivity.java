/*
 * Activity that only shows the activity_dialog layout on top of the base activity's setup.
 */
package com.welridor.global;

import android.os.Bundle;

import com.welridor.gscan.R;
import com.welridor.gwbase.GwBaseActivity;

public class DialogActivity extends GwBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);

    }
}
