/* Stand-in GW server (not the real WMS back end): default locations, unpack box (BkmaBLL),
 * goods classification (ThmaBLL) and the rank report. */
package gwserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ToolsPart {
    private ToolsPart() {
    }

    static void register(GwServer s) {
        final Store db = s.store;

        // Default location of a SKU: kept on the sku row, which GetBarInfo/GetPromptWhid read too.
        s.on("Sys.InwhBLL.GetDefaultWhidByOrid", r -> {
            Map<String, String> sku = sku(db, r.p("条码"), r.p("管控编码"));
            if (sku == null) {
                return Reply.error(("条码不存在 " + r.p("条码")).trim());
            }
            Map<String, String> loc = db.find("locations", "code", sku.get("defaultLocation"));
            boolean here = loc != null && (r.p("仓库编码").isEmpty() || r.p("仓库编码").equalsIgnoreCase(loc.get("warehouse")));
            return Reply.ok(Reply.fields(here ? loc.get("code") : ""));
        });
        s.on("Sys.InwhBLL.AddInfoInwh", r -> {
            Map<String, String> sku = sku(db, r.p("条码"), r.p("管控编码"));
            Map<String, String> loc = db.find("locations", "code", r.p("库位"));
            if (sku == null) {
                return Reply.error(("条码不存在 " + r.p("条码")).trim());
            }
            if (loc == null || !(r.p("仓库编码").isEmpty() || r.p("仓库编码").equalsIgnoreCase(loc.get("warehouse")))) {
                return Reply.error("库位不在仓库中: " + r.p("库位"));
            }
            synchronized (db) {
                sku.put("defaultLocation", loc.get("code"));
            }
            return Reply.ok("");
        });

        // Unpack box: BKMA bills on a box whose contents (table boxContents) the lines take out.
        s.on("Stock.BkmaBLL.GetUnPackBoxOptData", r -> {
            List<String> rows = new ArrayList<>();
            for (Store.Bill b : db.bills("BKMA", true)) {
                if (b.head.containsKey("箱码")) {
                    rows.add(b.number);
                }
            }
            return Reply.list(rows);
        });
        s.on("Stock.BkmaBLL.UnPackBoxOptAddBill", r -> {
            Store.Bill b = open(db, r.p("单号"));
            Map<String, String> box = db.find("boxes", "code", r.p("箱码"));
            if (b == null || box == null) {
                return Reply.error(b == null ? "单号无效: " + r.p("单号") : "箱码不存在: " + r.p("箱码"));
            }
            b.head.putAll(r.params);
            b.head.put("货主", box.get("owner"));
            b.head.put("仓库", r.p("仓库").isEmpty() ? box.get("warehouse") : r.p("仓库"));
            return Reply.ok("");
        });
        s.on("Stock.BkmaBLL.GetBiidInfo", r -> {
            Store.Bill b = db.bill(r.p("单号"));
            if (b == null || !b.head.containsKey("箱码")) {
                return Reply.error("单号不存在: " + r.p("单号"));
            }
            Map<String, String> wh = db.find("warehouses", "code", b.head.get("仓库"));
            return Reply.ok(Reply.fields(b.head.get("仓库"), wh == null ? "" : wh.get("name"), "", "",
                    b.head.get("箱码"), b.head.get("货主")));
        });
        s.on("Stock.BkmaBLL.UnPackBoxOptAddDetail", r -> {
            Store.Bill b = open(db, r.p("拆箱单号"));
            String box = r.p("来源箱码");
            double qty = qty(r.p("数量"));
            if (b == null || !box.equalsIgnoreCase(b.head.get("箱码"))) {
                return Reply.error("单号或箱码无效");
            }
            Map<String, String> sku = sku(db, r.p("条码"), "");
            if (sku == null || qty <= 0) {
                return Reply.error(sku == null ? "条码不存在: " + r.p("条码") : "数量无效: " + r.p("数量"));
            }
            double left = inBox(db, box, sku.get("sku")) - taken(b, sku.get("sku"));
            if (qty > left) {
                return Reply.error("超出箱内数量，剩余 " + Store.num(left));
            }
            b.lines.add(line(sku, Store.num(qty), r.p("条码类型"), box));
            return Reply.ok("");
        });
        s.on("Stock.BkmaBLL.UnPackBoxApprove", r -> {
            Store.Bill b = open(db, r.p("单号"));
            if (b == null || b.lines.isEmpty()) {
                return Reply.error(b == null ? "单号无效或已审核: " + r.p("单号") : "没有明细");
            }
            synchronized (db) {
                for (Map<String, String> line : b.lines) {
                    for (Map<String, String> c : db.where("boxContents", "box", b.head.get("箱码"))) {
                        if (c.get("sku").equalsIgnoreCase(line.get("sku"))) {
                            c.put("qty", Store.num(qty(c.get("qty")) - qty(line.get("qty"))));
                        }
                    }
                }
                b.approved = true;
                b.head.put("审核人", r.p("用户名称"));
            }
            return Reply.ok("");
        });

        // Goods classification: THMA bills of one owner, by article number ("1") or season ("2").
        s.on("Stock.ThmaBLL.GetThmaOptData", r -> {
            List<String> rows = new ArrayList<>();
            for (Store.Bill b : db.bills("THMA", true)) {
                if (b.head.containsKey("分类类别")) {
                    rows.add(Reply.fields(b.number, b.head.get("货主编码")));
                }
            }
            return Reply.list(rows);
        });
        s.on("Stock.ThmaBLL.AddThmaOptBill", r -> {
            Store.Bill b = open(db, r.p("商品分类单号"));
            if (b == null || db.find("owners", "code", r.p("货主编码")) == null) {
                return Reply.error(b == null ? "单号无效: " + r.p("商品分类单号") : "请选择货主");
            }
            if (!r.p("分类类别").matches("[12]")) {
                return Reply.error("分类类别无效: " + r.p("分类类别"));
            }
            b.head.putAll(r.params);
            return Reply.ok("");
        });
        s.on("Stock.ThmaBLL.GetBiidInfo", r -> {
            Store.Bill b = db.bill(r.p("单号"));
            if (b == null || !b.head.containsKey("分类类别")) {
                return Reply.error("单号不存在: " + r.p("单号"));
            }
            return Reply.ok(Reply.fields(b.number, b.head.get("分类类别"), b.head.get("货主编码")));
        });
        s.on("Stock.ThmaBLL.AddThmaOptDetail", r -> {
            Store.Bill b = open(db, r.p("单号"));
            Map<String, String> sku = b == null ? null : sku(db, r.p("条码"), "");
            if (sku == null || !sku.get("owner").equalsIgnoreCase(b.head.get("货主编码"))) {
                return Reply.error(b == null ? "单号无效: " + r.p("单号") : "条码不属于该货主: " + r.p("条码"));
            }
            b.lines.add(line(sku, "1", "04", ""));
            return Reply.ok("");
        });
        s.on("Stock.ThmaBLL.ThmaOptApprove", r -> {
            Store.Bill b = open(db, r.p("商品分类单号"));
            if (b == null || b.lines.isEmpty()) {
                return Reply.error(b == null ? "单号无效或已审核: " + r.p("商品分类单号") : "没有明细");
            }
            b.approved = true;
            b.head.put("审核人", r.p("用户名称"));
            return Reply.ok("");
        });

        // Rank: users by the module records they made within the time range (to its last second).
        s.on("Sys.MachBLL.GetReportNum", r -> {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            f.setLenient(false);
            long from;
            long to;
            try {
                from = f.parse(r.p("startTime")).getTime();
                to = f.parse(r.p("endTime")).getTime() + 999;
            } catch (ParseException e) {
                return Reply.error("时间格式错误: " + e.getMessage());
            }
            if (from > to) {
                return Reply.error("开始时间晚于结束时间");
            }
            Map<String, Integer> counts = new TreeMap<>();
            for (Map<String, String> rec : db.table("records")) {
                long time = Long.parseLong(rec.get("time"));
                if (time >= from && time <= to) {
                    counts.merge(Store.nz(rec.get("user")), 1, Integer::sum);
                }
            }
            List<String> rows = new ArrayList<>();
            counts.entrySet().stream().sorted((a, c) -> c.getValue() - a.getValue())
                    .forEach(e -> rows.add(Reply.fields(e.getKey(), e.getValue())));
            return Reply.list(rows);
        });
    }

    /** A SKU by code or barcode, of the owner with that control code when one is given. */
    private static Map<String, String> sku(Store db, String code, String coltCode) {
        Map<String, String> sku = db.find("skus", "sku", code);
        sku = sku != null ? sku : db.find("skus", "barcode", code);
        Map<String, String> owner = sku == null ? null : db.find("owners", "code", sku.get("owner"));
        boolean ownerOk = coltCode.isEmpty() || owner != null && coltCode.equalsIgnoreCase(owner.get("coltCode"));
        return ownerOk ? sku : null;
    }

    private static Store.Bill open(Store db, String number) {
        Store.Bill b = db.bill(number);
        return b == null || b.approved ? null : b;
    }

    private static double qty(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double inBox(Store db, String box, String sku) {
        double n = 0;
        for (Map<String, String> c : db.where("boxContents", "box", box)) {
            n += c.get("sku").equalsIgnoreCase(sku) ? qty(c.get("qty")) : 0;
        }
        return n;
    }

    private static double taken(Store.Bill b, String sku) {
        double n = 0;
        for (Map<String, String> line : b.lines) {
            n += line.get("sku").equalsIgnoreCase(sku) ? qty(line.get("qty")) : 0;
        }
        return n;
    }

    /** A bill line in the keys GetCheckDetailsData reads. */
    private static Map<String, String> line(Map<String, String> sku, String qty, String style, String field) {
        Map<String, String> line = new LinkedHashMap<>();
        line.put("sku", sku.get("sku"));
        line.put("qty", qty);
        line.put("style", style.isEmpty() ? "04" : style);
        line.put("location", "");
        line.put("batch", "");
        line.put("name", sku.get("name"));
        line.put("field", field);
        return line;
    }
}
