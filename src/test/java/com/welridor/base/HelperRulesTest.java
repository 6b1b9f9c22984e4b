/*
 * Calls the shared lookup singletons CheckCode, LkmdInfo and CreateBill directly after login and
 * checks the replies the server's data yields. Each call hands its MsgBean to a callback that
 * stores it in reply, and await takes it from there, so every call must be awaited before the next
 * one is made.
 */
package com.welridor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welridor.GwTestBase;
import com.welridor.SocketUtil.MsgBean;
import com.welridor.global.BarInfo;
import com.welridor.global.CheckCode;
import com.welridor.global.CreateBill;
import com.welridor.global.LkmdInfo;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** The rules the shared helpers rest on, answered by the stand-in server. */
public class HelperRulesTest extends GwTestBase {
    /**
     * Last reply delivered by a callback; await clears it so each wait sees only the reply to the
     * latest call.
     */
    private MsgBean reply;

    /**
     * Waits until a callback has filled reply, then returns it and resets the field to null;
     * without the reset the next await would return at once with the old reply.
     */
    private MsgBean await() {
        waitFor(() -> reply != null);
        MsgBean r = reply;
        reply = null;
        return r;
    }

    @Test
    public void checkCodeFindsSkusAndBoxesAndRefusesUnknownCodes() {
        login();
        CheckCode.getInstance().checkCodeSKU("6901234567890", "1", "OW01", o -> reply = (MsgBean) o);
        // A product barcode resolves to its SKU code and the scanned barcode joined by "###"; a
        // box code comes back as the first "###" field.
        assertEquals("SKU001###6901234567890", await().getData());
        CheckCode.getInstance().checkCodeSKU("BOX0001", "1", "OW01", o -> reply = (MsgBean) o);
        assertEquals("BOX0001", await().convertExt("###")[0]);
        CheckCode.getInstance().checkCodeSKU("NOPE", "1", "OW01", o -> reply = (MsgBean) o);
        MsgBean unknown = await();
        assertFalse(unknown.getNormalStatus());
        assertFalse(unknown.getError().isEmpty());
        CheckCode.getInstance().checkCode("SKU001", "04", "in", " ", "OW01", o -> reply = (MsgBean) o);
        // The detailed lookup's data parses into BarInfo: quantity 1, location A-01-01, and the
        // tray-code flag as the string "false".
        BarInfo info = new BarInfo(await().getData());
        assertEquals("1", info.getSum());
        assertEquals("A-01-01", info.getStorageCoding());
        assertEquals("false", info.getIsTrayCode());
    }

    @Test
    public void lkmdInfoKeepsTheModulesLocksAndLocksAllWithoutASetting() {
        login();
        LkmdInfo lkmd = LkmdInfo.getInstance();
        lkmd.lkmdInfo("UNpackBox", o -> reply = (MsgBean) o);
        await();
        assertEquals("1", lkmd.getTotalLock());
        assertEquals("0", lkmd.getStorageCodingLock());
        Map<String, String> row = new LinkedHashMap<>();
        row.put("module", "UNpackBox");
        row.put("totalLock", "2");
        row.put("storageCodingLock", "1");
        // A row for the module in the server's lkmd table changes the next lookup's answer to
        // total 2 and location 1.
        server.store.table("lkmd").add(row);
        lkmd.lkmdInfo("UNpackBox", o -> reply = (MsgBean) o);
        await();
        assertEquals("2", lkmd.getTotalLock());
        assertEquals("1", lkmd.getStorageCodingLock());
        // A module with no setting fails, and the singleton then reports both locks as "1" instead
        // of keeping the previous 2 and 1.
        lkmd.lkmdInfo("NoSuchModule", o -> reply = (MsgBean) o);
        assertFalse(await().getNormalStatus());
        assertEquals("1", lkmd.getTotalLock());
        assertEquals("1", lkmd.getStorageCodingLock());
    }

    @Test
    public void createBillNumbersEachModuleFromItsPrefix() {
        login();
        CreateBill.getInstance().newPickBill("UNPackBox", o -> reply = (MsgBean) o);
        assertEquals("BKMA0001", await().getData());
        // Each module keeps its own prefix and counter: two UNPackBox bills number BKMA0001 then
        // BKMA0002, while thzy starts its own series at THMA0001.
        CreateBill.getInstance().newPickBill("UNPackBox", o -> reply = (MsgBean) o);
        assertEquals("BKMA0002", await().getData());
        CreateBill.getInstance().newPickBill("thzy", o -> reply = (MsgBean) o);
        assertEquals("THMA0001", await().getData());
        // An unknown module gets empty data together with an error message.
        CreateBill.getInstance().newPickBill("NoSuchModule", o -> reply = (MsgBean) o);
        MsgBean failed = await();
        assertTrue(failed.getData().isEmpty());
        assertFalse(failed.getError().isEmpty());
    }
}
