/*
 * Robolectric tests of the in-warehouse menu and of batch move. The first test checks which tiles
 * the menu shows and in what order, its titles, and that two tiles open outbound card screens. The
 * second moves all stock of one location to another by scanning the out location and then the in
 * location. It also checks the toasts and info dialogs for a bad out location, a missing out
 * location and an empty out location.
 */
package com.welridor.wareinside;

import static org.junit.Assert.assertEquals;

import com.welridor.gscan.R;
import com.welridor.gscan.out.binding.view.CardBindingActivity;
import com.welridor.gscan.out.query.view.CardQueryActivity;
import com.welridor.gscan.wareinside.batchmove.view.BatchMoveDetailActivity;
import com.welridor.gscan.wareinside.insidemenu.view.InsideMenuActivity;

import org.junit.Test;

import java.util.Arrays;

/** The in-warehouse menu and the batch move of a whole location. */
public class MenuTest extends WareinsideTestBase {

    @Test
    public void menuShowsTheGrantedTilesAndOpensTheOutboundCardScreens() {
        InsideMenuActivity menu = menu();
        // The granted tiles are shown in this order; `tile` finds a tile by its module id rather
        // than by position.
        assertEquals(Arrays.asList("Cancel put-away", "Move", "Tally put-away", "Stock count", "Pack box", "Batch move", "Processing",
                "Stock search", "Unplanned count", "Card binding", "Card query"), tileTitles(menu));
        assertEquals("Inside", text(menu, R.id.maintext));
        assertEquals("库内处理", text(menu, R.id.header_bar_tv_title));
        // These two tiles open screens from the outbound card package.
        tile(menu, "binding", CardBindingActivity.class);
        tile(menu, "cardquery", CardQueryActivity.class);
    }

    @Test
    public void batchMoveTakesAllStockOfALocationToAnother() {
        BatchMoveDetailActivity screen = tile(menu(), "PDABatchMove", BatchMoveDetailActivity.class);
        scanAndWait(screen, R.id.et_move_out_storage, "A-01-02");
        // Scanning the in location carries out the move at once; there is no approval step.
        scanAndWait(screen, R.id.et_move_in_storage, "B-02-01");
        assertEquals("移库成功", latestToast());
        // After a successful move the in field is cleared for the next one.
        assertEquals("", text(screen, R.id.et_move_in_storage));
        // All 50 units of SKU002 left A-01-02, which now holds 0.
        assertEquals("50", stock("B-02-01", "SKU002"));
        assertEquals("0", stock("A-01-02", "SKU002"));
        // a mistyped out location is reported, and the next in location does not reuse the last move's out location
        scanAndWait(screen, R.id.et_move_out_storage, "Q-40-40");
        assertEquals("库位识别转换失败", latestToast());
        scanAndWait(screen, R.id.et_move_in_storage, "A-01-01");
        // The failed out scan left no out location, so the in scan is refused.
        assertEquals("请先扫描移出库位", latestToast());
        scanAndWait(screen, R.id.et_move_out_storage, "A-01-02");
        scanAndWait(screen, R.id.et_move_in_storage, "B-02-01");
        // A-01-02 was emptied above, so the server refuses this move.
        assertEquals("移库失败：: 移出库位没有库存", latestInfoDialog());
    }
}
