/*
 * Shows a settings screen where the user picks a pick-display entry from a spinner and toggles
 * whether it is hidden. onCreate loads all entries from ModuleShowInfoConfig, inflates one row
 * holding the spinner and toggle, and adds it to the body. Selecting an item stores it in the info
 * field and sets the toggle to that entry's hide flag. Changing the toggle writes the flag to that
 * same entry and passes it to ModuleShowInfoConfig update.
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
import com.welridor.gscan.task.db.DoPickShowInfo;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.SpinnerUtil;

import java.util.ArrayList;
import java.util.List;

public class DoPackSetActivity extends GwBaseActivity{
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    @BindView(R.id.ll_body)
    LinearLayout ll_body;
    /**
     * Spinner labels; codeStylesKey holds the matching indices 0 to n-1 in the same order.
     */
    private ArrayList<Object> codeStyles;
    private ArrayList<Object> codeStylesKey;
    /**
     * The entry last selected in the spinner; the toggle listener edits whichever entry this
     * points to.
     */
    private DoPickShowInfo info;
    private ArrayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_pack_show_info);

        ButterKnife.bind(this);

        headerBarTvTitle.setText(R.string.show_setting);

        List<DoPickShowInfo> list= ModuleShowInfoConfig.getInstance().getAllDoPickShowInfo();

        ll_body.addView(createView(list));


    }

    private View createView(List<DoPickShowInfo> list) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_moduel_show_setting, null);
        Spinner spinner = (Spinner) view
                .findViewById(R.id.show_info_list);
        spinnerInit(spinner,list,view);

        // -1 is MATCH_PARENT for width and height; the margins are 10 px left, top and right, and
        // none at the bottom.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
        lp.setMargins(10, 10, 10, 0);
        view.setLayoutParams(lp);
        return view;
    }

    private void spinnerInit(Spinner spinner,  final List<DoPickShowInfo> list, View view) {

        final ToggleButton toggleButton=(ToggleButton) view.findViewById(R.id.hideToggleButton);

        // Calling setChecked from onItemSelected also fires this listener whenever the toggle's
        // state changes, which writes the newly selected entry's own flag back through update.
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                info.setHide(isChecked);
                ModuleShowInfoConfig.getInstance().update(info);
            }
        });




        //下拉列表初始化
        codeStyles=new ArrayList<>();
        codeStylesKey=new ArrayList<>();
        // Labels are added in list order, so a spinner position maps straight back to
        // list.get(position).
        for (int i=0;i<list.size();i++){
            DoPickShowInfo info=list.get(i);
            codeStyles.add(info.getName());
            codeStylesKey.add(i);
        }
        adapter = new ArrayAdapter(this, R.layout.myspinner,
                codeStyles);
        adapter.setDropDownViewResource(R.layout.dropdown_stytle);

        // Reads the first entry's name, so the list must hold at least one entry.
        SpinnerUtil.setSpinnerItemSelectedByValue(spinner, list.get(0).getName());

        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 // Updating info before setChecked means the listener fired by setChecked acts on
                 // the newly selected entry.
                 info = list.get(position);
                toggleButton.setChecked(info.getHide());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
}
