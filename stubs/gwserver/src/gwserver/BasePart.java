/* Stand-in GW server (not the real WMS back end): the shared helpers' commands (code lookups, locks,
 * bill numbers, printing, entered-line lists) and the owner/warehouse/type lookups. */
package gwserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class BasePart {
    private BasePart() {
    }

    static void register(GwServer s) {
        final Store db = s.store;
        // Code lookups: a SKU by barcode or code (or a known box code), then what it carries.
        s.on("Sys.SyscBLL.GetSKUByIDCode", r -> {
            Map<String, String> sku = sku(db, r.p("商品编码"));
            Map<String, String> box = sku == null ? db.find("boxes", "code", r.p("商品编码")) : null;
            if (sku == null && box == null) {
                return Reply.error("条码不存在: " + r.p("商品编码"));
            }
            return Reply.ok(Reply.fields(sku != null ? sku.get("sku") : box.get("code"), r.p("商品编码")));
        });
        s.on("Sys.SyscBLL.GetBarInfo", r -> withSku(db, r, sku -> Reply.fields(or(sku.get("packQty"), "1"),
                sku.get("defaultLocation"), or(sku.get("tray"), "false"), sku.get("colour"), sku.get("size"))));
        s.on("Sys.SyscBLL.GetPromptWhid", r -> withSku(db, r, sku -> sku.get("defaultLocation")));
        s.on("Sys.SyscBLL.GetBatchCode", r -> withSku(db, r, sku -> Reply.fields(or(sku.get("batchCaption"), "生产批次"),
                "1".equals(sku.get("batch")) ? "1" : "0")));
        s.on("Sys.BastBLL.GetBastSNInfo", r -> withSku(db, r, sku -> "1".equals(sku.get("serial")) ? "1###1" : "0###0"));
        s.on("Sys.SyscBLL.GetWHIDByIDCode", r -> {
            Map<String, String> loc = db.find("locations", "barcode", r.p("库位"));
            loc = loc != null ? loc : db.find("locations", "code", r.p("库位"));
            return loc == null ? Reply.error("库位不存在: " + r.p("库位")) : Reply.ok(loc.get("code"));
        });
        // Lock settings: the last row of the module wins, so a part's own row overrides base's default.
        s.on("Sys.LkmdBLL.GetLkmdInfo", r -> {
            List<Map<String, String>> rows = db.where("lkmd", "module", r.p("模块"));
            if (rows.isEmpty()) {
                return new Reply(false, "", "没有锁定设置: " + r.p("模块"));
            }
            Map<String, String> m = rows.get(rows.size() - 1);
            return Reply.ok(Reply.fields(r.p("模块"), m.get("totalLock"), m.get("storageCodingLock")));
        });
        // A failure keeps data empty: the screens take any data as the new bill number.
        s.on("In.CbmaBLL.CreateBill", r -> {
            Map<String, String> p = db.find("billPrefixes", "module", r.p("模块"));
            return p == null ? new Reply(false, "", "未知模块 " + r.p("模块")) : Reply.ok(db.newBill(p.get("prefix")).number);
        });
        // Printing.
        s.on("Sys.SyscBLL.GetPrinter", r -> Reply.list(rows(db.table("printers"), "code", "name")));
        s.on("Sys.TplinBLL.Print", r -> {
            Map<String, String> p = db.find("printers", "name", r.p("打印机名称"));
            p = p != null ? p : db.find("printers", "code", r.p("打印机名称"));
            if (p == null) {
                return Reply.error("打印机不存在: " + r.p("打印机名称"));
            }
            Map<String, String> job = new LinkedHashMap<>();
            job.put("printer", p.get("code"));
            job.put("type", r.p("模板分类"));
            job.put("template", r.p("模板编码"));
            db.table("printJobs").add(job);
            return Reply.ok(p.get("code"));
        });
        // Lines entered on a bill, laid out per module, and their total.
        s.on("Sys.SyscBLL.GetCheckDetailsData", r -> {
            Store.Bill bill = db.bill(r.p("单号"));
            List<String> out = new ArrayList<>();
            if (bill != null) {
                List<Map<String, String>> layouts = db.where("detailLayouts", "moid", r.p("模块"));
                String[] keys = (layouts.isEmpty() ? db.find("detailLayouts", "moid", "*") : layouts.get(0)).get("fields").split(",");
                for (Map<String, String> line : bill.lines) {
                    Map<String, String> v = new HashMap<>(line);
                    Map<String, String> sku = db.find("skus", "sku", line.get("sku"));
                    v.putIfAbsent("name", sku == null ? "" : sku.get("name"));
                    v.putIfAbsent("field", line.get("location"));
                    out.add(layout(keys, v));
                }
            }
            return Reply.list(out);
        });
        s.on("Sys.SyscBLL.GetCheckSumQtyData", r -> {
            Store.Bill bill = db.bill(r.p("单号"));
            if (bill == null || bill.lines.isEmpty()) {
                return Reply.list(new ArrayList<String>());
            }
            double sum = 0;
            for (Map<String, String> line : bill.lines) {
                sum += Double.parseDouble(or(line.get("qty"), "0"));
            }
            return Reply.ok(Store.num(sum));
        });
        // Lists for the pickers and spinners.
        s.on("Sys.OwinBLL.GetOwinInfo", r -> Reply.list(rows(db.table("owners"), "code", "name", "coltCode")));
        s.on("Sys.WahoBLL.GetMoveWhidByUser", r -> Reply.list(rows(db.table("warehouses"), "code", "name")));
        s.on("Sys.SycoBLL.GetWhtyInfo", r -> Reply.list(rows(db.table("warehouseTypes"), "label", "key")));
        s.on("Sys.IndtBLL.GetIndtInfo", r -> Reply.list(rows(db.table("businessTypes"), "key", "label")));
        s.on("Sys.WahoBLL.GetStockSerach", r -> stock(db, r));
    }

    /** The SKU whose code or barcode is the param 商品编码 (a real SKU, or a scan), or null. */
    private static Map<String, String> sku(Store db, String code) {
        Map<String, String> sku = db.find("skus", "sku", code);
        return sku != null ? sku : db.find("skus", "barcode", code);
    }

    private static Reply withSku(Store db, Request r, Function<Map<String, String>, String> data) {
        Map<String, String> sku = sku(db, r.p("商品编码").isEmpty() ? r.p("商品条码") : r.p("商品编码"));
        return sku == null ? Reply.error("商品不存在: " + r.p("商品编码") + r.p("商品条码")) : Reply.ok(data.apply(sku));
    }

    /** Stock rows matching SKU, warehouse and location (blank = any), one page, in the row layout of 码制. */
    private static Reply stock(Store db, Request r) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> st : db.table("stock")) {
            Map<String, String> sku = db.find("skus", "sku", st.get("sku"));
            Map<String, String> want = sku(db, r.p("商品编码"));
            if ((r.p("商品编码").isEmpty() || want != null && want.get("sku").equals(st.get("sku")))
                    && (r.p("仓库").isEmpty() || r.p("仓库").equalsIgnoreCase(st.get("warehouse")))
                    && (r.p("库位").isEmpty() || r.p("库位").equalsIgnoreCase(st.get("location")))) {
                Map<String, String> v = new HashMap<>(st);
                Map<String, String> loc = db.find("locations", "code", st.get("location"));
                Map<String, String> owner = db.find("owners", "code", st.get("owner"));
                if (sku != null) {
                    v.put("name", sku.get("name"));
                    v.put("colour", sku.get("colour"));
                    v.put("size", sku.get("size"));
                    v.put("barcode", sku.get("barcode"));
                }
                v.put("control", owner == null ? st.get("owner") : owner.get("coltCode"));
                v.put("locationType", loc == null ? "" : loc.get("type"));
                v.put("style", r.p("码制"));
                v.put("available", st.get("qty"));
                v.put("locked", "0");
                v.put("picked", "0");
                v.put("refused", "0");
                found.add(v);
            }
        }
        Map<String, String> layout = db.find("stockLayouts", "style", r.p("码制"));
        layout = layout != null ? layout : db.find("stockLayouts", "style", "*");
        int size = Integer.parseInt(or(r.p("每页数量"), "8"));
        int page = Integer.parseInt(or(r.p("第几页"), "1"));
        int pages = (found.size() + size - 1) / size;
        List<String> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            out.add(Reply.fields(size, pages, page) + "###" + layout(layout.get("fields").split(","), found.get(i)));
        }
        return Reply.list(out);
    }

    /** The values of the keys, "###"-joined; "-" or a missing value is a blank field. */
    private static String layout(String[] keys, Map<String, String> values) {
        Object[] f = new Object[keys.length];
        for (int i = 0; i < keys.length; i++) {
            f[i] = values.get(keys[i].trim());
        }
        return Reply.fields(f);
    }

    /** One "###"-joined row of the columns per table row. */
    private static List<String> rows(List<Map<String, String>> table, String... columns) {
        List<String> out = new ArrayList<>();
        for (Map<String, String> row : table) {
            out.add(layout(columns, row));
        }
        return out;
    }

    private static String or(String v, String dflt) {
        return v == null || v.trim().isEmpty() ? dflt : v.trim();
    }
}
