/*
 * Shows a grid of child modules for the parent module passed in the launching intent, and opens
 * the matching screen when one is tapped. onCreate wires the views and creates the presenter,
 * which sets mPresnter through setPresenter; it then starts the presenter and requests the child
 * list. The list comes back through setData, which keeps it for click lookups and fills the
 * adapter on the UI thread. A tap records the module id through the presenter, stores a per-module
 * key in LkmdInfo and starts that module's activity. onDestroy tells the presenter to release the
 * model.
 */
package com.welridor.gscan.wareinside.insidemenu.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welridor.global.LkmdInfo;
import com.welridor.gscan.R;
import com.welridor.gscan.mianmenu.adapter.MainMenuListAdapter;
import com.welridor.gscan.mianmenu.adapter.MenuItemVo;
import com.welridor.gscan.out.binding.view.CardBindingActivity;
import com.welridor.gscan.out.query.view.CardQueryActivity;
import com.welridor.gscan.wareinside.batchmove.view.BatchMoveDetailActivity;
import com.welridor.gscan.wareinside.cancelorder.view.CancelListActivity;
import com.welridor.gscan.wareinside.inprocessing.view.InProcessingListActivity;
import com.welridor.gscan.wareinside.insidemenu.IinsideMenuContract;
import com.welridor.gscan.wareinside.insidemenu.presenter.impl.InsideMenuPresenter;
import com.welridor.gscan.wareinside.move.view.MoveListActivity;
import com.welridor.gscan.wareinside.noplan.view.NoPlanActivity;
import com.welridor.gscan.wareinside.packbox.view.PackBoxListActivity;
import com.welridor.gscan.wareinside.sheft.model.GetWhty;
import com.welridor.gscan.wareinside.sheft.view.SheftActivity;
import com.welridor.gscan.wareinside.stockopt.view.StockoptListActivity;
import com.welridor.gscan.wareinside.stocksearch.view.StockSearchMainActivity;
import com.welridor.gwbase.GwBaseActivity;
import com.welridor.utils.CheckNotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 存放库内作业模块
 */
public class InsideMenuActivity extends GwBaseActivity implements IinsideMenuContract.View {

    @BindView(R.id.maintext)
    TextView maintext;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.header_bar_tv_title)
    TextView headerBarTvTitle;
    private MainMenuListAdapter adapter;
    private IinsideMenuContract.Presenter mPresnter;
    private List<MenuItemVo> modules;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mianmenu);
        ButterKnife.bind(this);
        // The presenter's constructor calls setPresenter, so mPresnter is usable from the next
        // lines even though the instance is not stored here.
        new InsideMenuPresenter(this);
        headerBarTvTitle.setText("库内处理");
        modules=new ArrayList();
        Intent intent = getIntent();
        // The intent must carry a MenuItemVo under the key "modoules"; its title labels the screen
        // and its moduleName is the parent id sent to LoadModules.
        MenuItemVo modoules = (MenuItemVo) intent.getSerializableExtra("modoules");
        maintext.setText(modoules.title);
        // start() comes before LoadModules so the model has registered for the reply and created
        // its list before the request is sent.
        mPresnter.start();
        mPresnter.LoadModules(modoules.moduleName);
        // A ColorDrawable of color 0 is fully transparent, which hides the grid's default pressed
        // highlight.
        gridview.setSelector(new ColorDrawable(0));
        adapter = new MainMenuListAdapter(this);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item clicks already arrive on the UI thread, so runOnUiThread runs this body
                // immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // modules is the same list handed to the adapter in setData, so position
                        // points at the tapped item.
                        MenuItemVo menuItemVo = modules.get(position);
                        //记录点击 Id
                        mPresnter.addRecord(menuItemVo.moduleName);
                        // Each case stores a key in LkmdInfo before starting its screen; a
                        // moduleName with no case is only recorded, and nothing opens.
                        switch (menuItemVo.moduleName) {
                            case "PDAmove":
//            		移库
                                LkmdInfo.getInstance().lkmdInfo("move");
                                startActivity(MoveListActivity.class);
                                break;
                            case "PDAcancelback":
                                LkmdInfo.getInstance().lkmdInfo("CANCELBACK");
                                startActivity(CancelListActivity.class);
                                break;
                            case "PDASHEFT":
                                LkmdInfo.getInstance().lkmdInfo("SHEFT");
                                startActivity(SheftActivity.class);
                                break;

                            case "PDAwhMove":
                                // no screen for this module
                                break;
                            case "PDASTOCKOPT":
                                LkmdInfo.getInstance().lkmdInfo("STOCKOPT");
                                startActivity(StockoptListActivity.class);
                                break;
                            case "PDAPackBox":
                                LkmdInfo.getInstance().lkmdInfo("PackBox");
                                startActivity(PackBoxListActivity.class);
                                break;
                            case "PDABatchMove":
//            	批量移库
                                LkmdInfo.getInstance().lkmdInfo("BatchMove");
                                startActivity(BatchMoveDetailActivity.class);
                                break;
                            case "PDAInnerprocessing":
//            	库内加工
                                LkmdInfo.getInstance().lkmdInfo("Innerprocessing");
                                startActivity(InProcessingListActivity.class);
                                break;
                            case "PDAstocksearch":
//            	库存查询
                                LkmdInfo.getInstance().lkmdInfo("stocksearch");
                                startActivity(StockSearchMainActivity.class);
                                break;

                            case "PDAStockCheckOpt":
//                        无计划盘点
                                LkmdInfo.getInstance().lkmdInfo("StockChe");
                                startActivity(NoPlanActivity.class);
                                break;

                            case "binding":
                                LkmdInfo.getInstance().lkmdInfo("binding");
                                startActivity(CardBindingActivity.class);
                                break;

                            case "cardquery":
//               中心查卡
                                LkmdInfo.getInstance().lkmdInfo("cardquery");
                                startActivity(CardQueryActivity.class);
                                break;

                        }

                    }
                });

            }
        });
    }

    /**
     * Runs each time a module list arrives, called from setData.
     */
    private void initGlobalData() {
        GetWhty.getInstance().getWhty();
    }


    @Override
    public void setPresenter(IinsideMenuContract.Presenter presenter) {
        // Called from the presenter's constructor; the value passes through CheckNotNull before it
        // is stored.
        mPresnter = CheckNotNull.checkNotNull(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the model remove its message observer once the screen is gone.
        mPresnter.onDestroy();
    }

    @Override
    public void setData(final List moduleList) {
        // Kept for onItemClick, which reads the tapped item by position from this same list.
        modules=moduleList;
        initGlobalData();
        // The list may arrive on whichever thread delivers the reply, so the adapter is updated
        // through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setData(moduleList);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
