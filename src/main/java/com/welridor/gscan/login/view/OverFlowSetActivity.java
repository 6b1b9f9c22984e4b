/*
 * Lets the user choose one of the overflow display items and switch its hide flag. All
 * OverFlowShowInfo entries come from ModuleShowInfoConfig. They go into a single inflated row with
 * a spinner of item names and a toggle. Selecting a name makes that entry current and sets the
 * toggle to its hide flag. Changing the toggle writes the flag back through
 * ModuleShowInfoConfig.update.
 */
package com.welridor.gscan.login.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.config.ModuleShowInfoConfig;
import com.welridor.gscan.R;
import com.welridor.gscan.task.db.OverFlowShowInfo;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.SpinnerUtil;

import java.util.ArrayList;
import java.util.List;

public class OverFlowSetActivity extends GwBaseActivity {

    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.ll_body)
    LinearLayout ll_body;

    private OverFlowShowInfo info;
    private ArrayAdapter adapter;
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_pack_show_info);
        ButterKnife.bind(this);
        headerBarTvTitle.setText(R.string.show_setting);
        // The list must hold at least one entry, because spinnerInit reads list.get(0).
        List<OverFlowShowInfo> list= ModuleShowInfoConfig.getInstance().getAllOverFlowShowInfo();

        ll_body.addView(createView(list));
    }
    private View createView(List<OverFlowShowInfo> list){
        View view = LayoutInflater.from(OverFlowSetActivity.this).inflate(R.layout.item_moduel_show_setting, null);
        Spinner spinner=view.findViewById(R.id.show_info_list);
        spinnerInit(spinner,list,view);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // These margin values are raw pixels, not density-independent units.
        lp.setMargins(10, 10, 10, 0);
        view.setLayoutParams(lp);
        return view;
    }

    private void spinnerInit(Spinner spinner ,List<OverFlowShowInfo> list,View view) {
        ToggleButton toggleButton=view.findViewById(R.id.hideToggleButton);
        // Writes to whatever entry was last selected in the spinner. The spinner listener below
        // sets that entry.
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // When a selection changes the toggle state, setChecked also fires this listener.
                // That entry is then saved with the flag it already had.
                info.setHide(isCheck);
                ModuleShowInfoConfig.getInstance().update(info);
            }
        });
        // The spinner position equals the list index, because names are added in list order. The
        // selection listener relies on this when it calls list.get(i).
        codeStyles = new ArrayList<>();
        codeStylesKey = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            OverFlowShowInfo devShowInfo=list.get(i);
            codeStyles.add(devShowInfo.getName());
            codeStylesKey.add(i);
        }
        adapter = new ArrayAdapter<>(OverFlowSetActivity.this,
                R.layout.myspinner, codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);
        // This call happens before setAdapter, so the spinner has no items yet when it runs.
        SpinnerUtil.setSpinnerItemSelectedByValue(spinner, list.get(0).getName());
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Selecting a position makes that entry current, then shows its hide flag on the
                // toggle.
                info=list.get(i);
                toggleButton.setChecked(info.getHide());
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

}
