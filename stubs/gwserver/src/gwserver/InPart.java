/* Stand-in GW server (not the real WMS back end): inbound commands (arrival count RGMA, PO inbound
 * PSMA with its boxes PVMA, other inbound OIMA) answered from the store. */
package gwserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class InPart {
    private InPart() {
    }

    static void register(GwServer s) {
        Store db = s.store;
        // Open bills of one kind, one number a row.
        s.on("In.RgmaBLL.GetPackBoxOptData", r -> open(db, "RGMA"));
        s.on("In.PsmaBLL.GetPoinOptData", r -> open(db, "PSMA"));
        s.on("In.OimaBLL.GetOtherInOptData", r -> open(db, "OIMA"));

        // Source bills: the whole list (来源編碼 " "), or the one scanned.
        s.on("In.RgmaBLL.GetPackBoxSoco", r -> sources(db, r.p("来源編碼"), 0, 0, so ->
                Reply.fields(so.get("bill"), so.get("supplier"), so.get("owner"), name(db, "owners", so.get("owner")))));
        s.on("In.PsmaBLL.GetPoinSoco", r -> sources(db, r.p("来源编码") + r.p("来源单号"), (int) num(r.p("pageSize")),
                (int) num(r.p("showPage")), so -> {
                    String[] f = new String[14];
                    Arrays.fill(f, "-");
                    f[3] = so.get("bill");
                    f[5] = so.get("supplier");
                    f[6] = so.get("owner");
                    f[13] = so.get("warehouse");
                    return Reply.fields((Object[]) f);
                }));
        s.on("In.OimaBLL.GetSoco", r -> sources(db, "", 0, 0, so -> Reply.fields(so.get("bill"), so.get("owner"),
                name(db, "owners", so.get("owner")), so.get("warehouse"), name(db, "warehouses", so.get("warehouse")))));
        Handler socoInfo = r -> {
            if (db.find("inSources", "bill", r.p("来源单号")) == null) {
                return Reply.error("来源单不存在");
            }
            List<String> rows = new ArrayList<>();
            for (Map<String, String> l : db.where("inSourceLines", "bill", r.p("来源单号"))) {
                rows.add(Reply.fields(l.get("bale"), l.get("qty"), name(db, "skus", l.get("sku")), l.get("sku")));
            }
            return Reply.list(rows);
        };
        s.on("In.RgmaBLL.GetSocoInfo", socoInfo);
        s.on("In.PsmaBLL.GetSocoInfo", socoInfo);

        // New bills: the number comes from In.CbmaBLL.CreateBill; the params are kept as the head.
        s.on("In.RgmaBLL.AddBill", r -> addBill(db, r, "RGMA", "到货清点单号", "货主编码", "仓库编码", "来源单号"));
        s.on("In.PsmaBLL.AddPoinBill", r -> addBill(db, r, "PSMA", "入库单号", "货主编码", "仓库编码", "来源单号"));
        s.on("In.OimaBLL.AddOtherinBill", r -> "01".equals(r.p("\u4e1a\u52a1\u7c7b\u578b")) && r.p("\u6765\u6e90\u5355\u53f7").isEmpty()
                ? Reply.error("请选择来源单")
                : addBill(db, r, "OIMA", "\u5176\u5b83\u5165\u5e93\u5355\u53f7", "\u8d27\u4e3b\u7f16\u7801",
                "\u4ed3\u5e93\u7f16\u7801", "\u6765\u6e90\u5355\u53f7"));

        // Bill heads, each in the field order its screen reads.
        s.on("In.RgmaBLL.GetBiidWhid", r -> head(db, r.p("单号"), "RGMA", b -> Reply.fields(b.number, b.head.get("source"),
                b.head.get("supplier"), b.head.get("warehouse"), name(db, "warehouses", b.head.get("warehouse")),
                b.head.get("owner"), name(db, "owners", b.head.get("owner")))));
        s.on("In.PsmaBLL.GetPoinBiid", r -> head(db, r.p("单号"), "PSMA", b -> {
            Store.Bill box = openBox(db, b.number);
            return Reply.fields(b.head.get("source"), b.head.get("warehouse"), name(db, "warehouses", b.head.get("warehouse")),
                    name(db, "owners", b.head.get("owner")), b.head.get("owner"), box == null ? "" : box.number,
                    b.head.get("入库类型"));
        }));
        s.on("In.OimaBLL.GetOtherIn", r -> head(db, r.p("\u5355\u53f7"), "OIMA", b -> {
            String type = b.head.get("\u4e1a\u52a1\u7c7b\u578b");
            return Reply.fields(b.number, type, b.head.get("warehouse"), name(db, "warehouses", b.head.get("warehouse")),
                    label(db.find("businessTypes", "key", type)), name(db, "owners", b.head.get("owner")),
                    b.head.get("source"), b.head.get("owner"));
        }));

        // Lines.
        s.on("In.RgmaBLL.AddDetail", r -> addLine(db, r, "RGMA", r.p("到货清点单号"), r.p("商品编码"), r.p("数量"),
                r.p("码制"), r.p("库位"), "", ""));
        s.on("In.PsmaBLL.AddPoinDetail", r -> addLine(db, r, "PSMA", r.p("入库单号"), r.p("商品编码"), r.p("数量"),
                r.p("码制"), r.p("库位"), r.p("生产批次"), r.p("箱码")));
        s.on("In.OimaBLL.AddOtherinDetail", r -> addLine(db, r, "OIMA", r.p("\u5176\u5b83\u5165\u5e93\u5355\u53f7"),
                r.p("\u6761\u7801"), r.p("\u6570\u91cf"), r.p("\u6761\u7801\u7c7b\u578b"), r.p("\u5e93\u4f4d"),
                r.p("\u751f\u4ea7\u6279\u6b21"), ""));

        // Approvals: the arrival count only closes its bill; inbound bills put their lines into stock.
        s.on("In.RgmaBLL.PackBoxOptApprove", r -> approve(db, r.p("单号"), "RGMA", false));
        s.on("In.PsmaBLL.PoinApprove", r -> approve(db, r.p("其它入库单号"), "PSMA", true));
        s.on("In.OimaBLL.OtherinApprove", r -> approve(db, r.p("\u5176\u5b83\u5165\u5e93\u5355\u53f7"), "OIMA", true));

        // Boxes of a PO inbound bill: a PVMA bill per box, open until confirmed.
        s.on("Stock.PvmaBLL.GenBoxCode", r -> {
            Store.Bill b = openBill(db, r.p("入库单号"), "PSMA");
            if (b == null || db.find("locations", "code", r.p("库位")) == null) {
                return Reply.error(b == null ? "单据不存在或已审核" : "库位不存在");
            }
            Store.Bill box = db.newBill("PVMA");
            box.head.putAll(r.params);
            return Reply.ok(box.number);
        });
        s.on("Stock.PvmaBLL.ConfirmPackbox", r -> {
            Store.Bill box = db.bill(r.p("箱码"));
            if (box == null || box.approved || !r.p("入库单号").equals(box.head.get("入库单号"))) {
                return Reply.error("箱码无效");
            }
            box.approved = true;
            return Reply.ok("");
        });
        s.on("Stock.PvmaBLL.GetPvmaView", r -> {
            Map<String, Double> sums = new LinkedHashMap<>();
            boolean found = false;
            for (Store.Bill box : db.bills("PVMA", false)) {
                if (!r.p("箱码").isEmpty() && (box.number.equals(r.p("箱码")) || r.p("箱码").equals(Store.nz(box.head.get("箱码"))))) {
                    found = true;
                    for (Map<String, String> l : box.lines) {
                        sums.merge(l.get("sku"), Double.parseDouble(l.get("qty")), Double::sum);
                    }
                }
            }
            List<String> rows = new ArrayList<>();
            sums.forEach((sku, qty) -> rows.add(Reply.fields(sku, Store.num(qty))));
            return found ? Reply.list(rows) : Reply.error("箱码不存在");
        });
    }

    private static Reply open(Store db, String prefix) {
        List<String> rows = new ArrayList<>();
        for (Store.Bill b : db.bills(prefix, true)) {
            rows.add(b.number);
        }
        return Reply.list(rows);
    }

    /** Source rows (all when code is blank, a page of them when size > 0), or an error for an unknown code. */
    private static Reply sources(Store db, String code, int size, int page, java.util.function.Function<Map<String, String>, String> row) {
        List<Map<String, String>> found = code.trim().isEmpty() ? db.table("inSources") : db.where("inSources", "bill", code);
        if (found.isEmpty() && !code.trim().isEmpty()) {
            return Reply.error("来源单不存在");
        }
        if (size > 0) {
            int from = Math.min(found.size(), size * (Math.max(page, 1) - 1));
            found = found.subList(from, Math.min(found.size(), from + size));
        }
        List<String> rows = new ArrayList<>();
        for (Map<String, String> so : found) {
            rows.add(row.apply(so));
        }
        return Reply.list(rows);
    }

    private static Reply addBill(Store db, Request r, String prefix, String billKey, String ownerKey, String whKey, String sourceKey) {
        Store.Bill b = openBill(db, r.p(billKey), prefix);
        Map<String, String> source = db.find("inSources", "bill", r.p(sourceKey));
        String wh = r.p(whKey).isEmpty() && source != null ? source.get("warehouse") : r.p(whKey);
        if (b == null || b.head.containsKey("owner")) {
            return Reply.error("单据不存在");
        } else if (db.find("owners", "code", r.p(ownerKey)) == null) {
            return Reply.error("货主不存在");
        } else if (!wh.isEmpty() && db.find("warehouses", "code", wh) == null) {
            return Reply.error("仓库不存在");
        }
        b.head.putAll(r.params);
        b.head.put("owner", r.p(ownerKey));
        b.head.put("warehouse", wh);
        b.head.put("source", r.p(sourceKey));
        b.head.put("supplier", source == null ? "" : source.get("supplier"));
        return Reply.ok("");
    }

    private static Reply head(Store db, String number, String prefix, java.util.function.Function<Store.Bill, String> row) {
        Store.Bill b = db.bill(number);
        return b == null || !b.prefix.equals(prefix) || !b.head.containsKey("owner") ? Reply.error("单据不存在") : Reply.ok(row.apply(b));
    }

    private static Reply addLine(Store db, Request r, String prefix, String number, String code, String qty, String style,
                                 String location, String batch, String boxCode) {
        Store.Bill b = openBill(db, number, prefix);
        Map<String, String> sku = db.find("skus", "sku", code) != null ? db.find("skus", "sku", code) : db.find("skus", "barcode", code);
        Store.Bill box = boxCode.isEmpty() ? null : db.bill(boxCode);
        if (b == null) {
            return Reply.error("单据不存在或已审核");
        } else if (sku == null) {
            return Reply.error("商品不存在");
        } else if (num(qty) <= 0) {
            return Reply.error("数量不正确");
        } else if (!"RGMA".equals(prefix) && db.find("locations", "code", location) == null) {
            return Reply.error("库位不存在");
        } else if (!boxCode.isEmpty() && (box == null || box.approved || !number.equals(box.head.get("入库单号")))) {
            return Reply.error("箱码无效");
        }
        Map<String, String> line = new LinkedHashMap<>();
        line.put("sku", sku.get("sku"));
        line.put("qty", qty);
        line.put("style", style);
        line.put("location", location);
        line.put("batch", batch);
        line.put("name", sku.get("name"));
        line.put("box", boxCode);
        line.put("sn", "1".equals(sku.get("serial")) ? r.p("SN码") : "");
        merge(b, line);
        if (box != null) {
            merge(box, line);
        }
        return Reply.ok("");
    }

    /** Adds the line, or its quantity to the line of the same goods, location, batch and box. */
    private static synchronized void merge(Store.Bill b, Map<String, String> line) {
        for (Map<String, String> l : b.lines) {
            if (l.get("sku").equals(line.get("sku")) && l.get("location").equals(line.get("location"))
                    && l.get("batch").equals(line.get("batch")) && l.get("box").equals(line.get("box")) && line.get("sn").isEmpty()) {
                l.put("qty", Store.num(Double.parseDouble(l.get("qty")) + Double.parseDouble(line.get("qty"))));
                return;
            }
        }
        b.lines.add(new LinkedHashMap<>(line));
    }

    private static Reply approve(Store db, String number, String prefix, boolean toStock) {
        Store.Bill b = openBill(db, number, prefix);
        if (b == null || b.lines.isEmpty()) {
            return Reply.error(b == null ? "单据不存在或已审核" : "单据没有明细");
        }
        b.approved = true;
        for (Map<String, String> l : b.lines) {
            if (toStock) {
                db.addStock(b.head.get("owner"), b.head.get("warehouse"), l.get("location"), l.get("sku"), l.get("batch"),
                        Double.parseDouble(l.get("qty")));
            }
        }
        return Reply.ok("");
    }

    private static Store.Bill openBill(Store db, String number, String prefix) {
        Store.Bill b = db.bill(number);
        return b == null || b.approved || !b.prefix.equals(prefix) ? null : b;
    }

    /** The last box of the bill that is not confirmed yet, or null. */
    private static Store.Bill openBox(Store db, String number) {
        Store.Bill box = null;
        for (Store.Bill b : db.bills("PVMA", true)) {
            box = number.equals(b.head.get("入库单号")) ? b : box;
        }
        return box;
    }

    private static String name(Store db, String table, String code) {
        Map<String, String> row = db.find(table, "skus".equals(table) ? "sku" : "code", code);
        return row == null ? "" : row.get("name");
    }

    private static String label(Map<String, String> row) {
        return row == null ? "" : row.get("label");
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
