/*
 * Activity with no members of its own; all its behaviour comes from GwBaseActivity.
 */
package com.welridor.gscan.in.poin.view;

import com.welridor.gwbase.GwBaseActivity;

public class TestScanActivity extends GwBaseActivity{

}
