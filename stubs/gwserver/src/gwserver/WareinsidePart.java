/* Stand-in GW server (not the real WMS back end): in-warehouse commands (cancel put-away, moves,
 * tally put-away, counts, pack box, in-processing). Bills come from In.CbmaBLL.CreateBill; the
 * Add...Bill commands keep their params as the bill's head and a "kind"; lines are kept with the keys
 * sku, qty, style, location, batch, name (moves add "to"); approving applies moves, counts,
 * in-processing and cancel put-away to stock. */
package gwserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WareinsidePart {
    private WareinsidePart() {
    }

    /** Checks one request against the state: the error text, or null when it is fine. */
    private interface Check {
        String check(Store db, Request r, Store.Bill b);
    }

    static void register(GwServer s) {
        Store db = s.store;
        // open bills of one kind, one number a row
        String[][] lists = {{"In.CbmaBLL.GetCancelUpToRackBiid", "cancel"}, {"Stock.SlmaBLL.GetSheftOptData", "sheft"},
                {"Stock.PemaBLL.GetStockOptData", "count"}, {"Stock.PemaBLL.GetNoPlanStockOptData", "noplan"},
                {"Stock.PvmaBLL.GetPackBoxOptData", "packbox"}, {"Stock.IcmaBLL.GetIcmaOptData", "process"}};
        for (String[] l : lists) {
            s.on(l[0], r -> {
                List<String> rows = new ArrayList<>();
                for (Store.Bill b : open(db, l[1])) {
                    rows.add(b.number);
                }
                return Reply.list(rows);
            });
        }
        s.on("Stock.MsmaBLL.GetMoveOptData", r -> {
            List<String> rows = new ArrayList<>();
            for (Store.Bill b : open(db, "move")) {
                rows.add(Reply.fields(b.number, b.head.get("kind").equals("whmove") ? "1" : b.head.get("移库方式")));
            }
            return Reply.list(rows);
        });

        // Add...Bill: the number from CreateBill, then the params as the head
        addBill(s, "In.CbmaBLL.AddBillCancelBack", "取消上架单号", "cancel", (d, r, b) -> location(d, r.p("上架车")));
        addBill(s, "Stock.MsmaBLL.MoveOptAddBill", "移库单号", "move", (d, r, b) -> d.find("warehouses", "code", r.p("仓库")) == null
                ? "仓库不存在" : !r.p("移库方式").isEmpty() && d.find("moveSources", "source", r.p("来源单号")) == null ? "来源单号不存在" : null);
        addBill(s, "Stock.WmmaBLL.CrossMoveOptAddBill", "跨仓移库单号", "whmove", (d, r, b) -> d.find("warehouses", "code", r.p("来源仓库编码")) == null
                || d.find("warehouses", "code", r.p("目标仓库编码")) == null ? "仓库不存在" : null);
        addBill(s, "Stock.SlmaBLL.AddSheftOptBill", "理货单号", "sheft", (d, r, b) -> location(d, r.p("来源库位")));
        addBill(s, "Stock.PemaBLL.AddStockOptBill", "盘点单号", "count", (d, r, b) -> d.find("countPlans", "plan", r.p("来源单号")) == null
                ? "盘点计划不存在" : location(d, r.p("库位")));
        addBill(s, "Stock.PemaBLL.AddNoPlanStockOptBill", "无计划盘点单号", "noplan", (d, r, b) -> d.find("owners", "code", r.p("货主")) == null
                ? "货主不存在" : location(d, r.p("库位")));
        addBill(s, "Stock.PvmaBLL.AddPackBoxOptBill", "单号", "packbox", (d, r, b) -> d.find("warehouses", "code", r.p("仓库编码")) == null
                ? "仓库不存在" : r.p("箱码").isEmpty() ? "请输入箱码" : r.p("业务类型").matches("01|06") ? location(d, r.p("库位")) : null);
        addBill(s, "Stock.IcmaBLL.IcmaOptAddBill", "单号", "process", (d, r, b) -> location(d, r.p("库位")));

        // bill heads
        s.on("In.CbmaBLL.GetCancelUpToRackDtHT", r -> head(db, r.p("单号"), "cancel", b -> row(b.head.get("上架车"))));
        for (String name : new String[]{"Stock.MsmaBLL.GetBiidInfo", "Stock.WmmaBLL.GetCrossBiidInfo"}) {
            s.on(name, r -> head(db, r.p("单号"), "move", b -> {
                boolean wh = b.head.get("kind").equals("whmove");
                Map<String, String> src = db.find("moveSources", "source", b.head.get("来源单号"));
                String owner = wh ? b.head.get("货主编码") : src == null ? "" : src.get("owner");
                String whCode = wh ? b.head.get("来源仓库编码") : b.head.get("仓库");
                return row(whCode, name(db, "warehouses", whCode), b.head.get("来源单号"), name(db, "owners", owner),
                        wh ? "1" : b.head.get("移库方式"), owner);
            }));
        }
        s.on("Stock.SlmaBLL.GetBiidInfo", r -> head(db, r.p("单号"), "sheft",
                b -> row(b.head.get("来源库位"), loc(db, b.head.get("来源库位")).get("warehouse"))));
        s.on("Stock.PemaBLL.GetPlanNoAndWhidByBiid", r -> head(db, r.p("盘点单号"), "count", b -> {
            Map<String, String> plan = db.find("countPlans", "plan", b.head.get("来源单号"));
            return row(plan.get("plan"), name(db, "warehouses", plan.get("warehouse")), b.head.get("库位"), plan.get("owner"));
        }));
        s.on("Stock.PemaBLL.GetPemaInfo", r -> head(db, r.p("单号"), "noplan", b -> row(b.number,
                b.head.get("库位"), b.head.get("库位"), b.head.get("货主"), b.head.get("是否调节库存类型"))));
        s.on("Stock.PvmaBLL.GetBiidInfo", r -> head(db, r.p("单号"), "packbox", b -> {
            String type = b.head.get("业务类型");
            return row(name(db, "warehouses", b.head.get("仓库编码")), b.head.get("仓库编码"), b.head.get("来源单号"),
                    b.head.get("箱码"), type, b.head.get("货主编码"), name(db, "owners", b.head.get("货主编码")), b.head.get("来源类型"),
                    b.head.get("库位"), name(db, "packTypes", type));
        }));
        s.on("Stock.IcmaBLL.GetBiidInfo", r -> head(db, r.p("单号"), "process", b -> row(b.head.get("货主"),
                name(db, "owners", b.head.get("货主")), b.head.get("库位"), b.head.get("来源单号"), b.head.get("来源类型"))));

        // sources and plans
        s.on("Stock.MsmaBLL.GetMoveSoco", r -> {
            List<String> rows = new ArrayList<>();
            for (Map<String, String> m : db.where("moveSources", "mode", r.p("移库方式"))) {
                rows.add(Reply.fields(m.get("source"), m.get("owner"), name(db, "owners", m.get("owner")), m.get("warehouse"),
                        name(db, "warehouses", m.get("warehouse"))));
            }
            return Reply.list(rows);
        });
        s.on("Stock.IcmaBLL.GetIcmaSoco", r -> {
            List<String> rows = new ArrayList<>();
            for (Map<String, String> m : db.table("processPlans")) {
                rows.add(Reply.fields(m.get("source"), m.get("owner"), name(db, "owners", m.get("owner"))));
            }
            return Reply.list(rows);
        });
        s.on("Stock.PemaBLL.GetStockOptSoco", r -> {
            List<String> rows = new ArrayList<>();
            for (Map<String, String> m : db.table("countPlans")) {
                rows.add(m.get("plan"));
            }
            return Reply.list(rows);
        });
        s.on("Stock.PemaBLL.GetWhidByPmmaBiid", r -> {
            Map<String, String> plan = db.find("countPlans", "plan", r.p("盘点计划单号"));
            return plan == null ? Reply.error("盘点计划不存在") : Reply.ok(Reply.fields(plan.get("warehouse"), plan.get("location")));
        });
        s.on("Stock.PemaBLL.REStockOptBill", r -> {
            String err = db.find("countPlans", "plan", r.p("盘点计划单")) == null ? "盘点计划不存在" : location(db, r.p("库位"));
            if (err != null) {
                return Reply.error(err);
            }
            Map<String, String> re = new LinkedHashMap<>();
            re.put("plan", r.p("盘点计划单"));
            re.put("location", loc(db, r.p("库位")).get("code"));
            db.table("recounts").add(re);
            return Reply.ok("");
        });
        s.on("Sys.SbcfBLL.GetBainWhidByowco", r -> {
            String code = r.p("库位编码").isEmpty() ? r.p("库位") : r.p("库位编码");
            String err = location(db, code);
            for (Map<String, String> st : err == null ? db.where("stock", "location", loc(db, code).get("code")) : new ArrayList<Map<String, String>>()) {
                if (Double.parseDouble(st.get("qty")) > 0) {
                    return Reply.ok(st.get("owner"));
                }
            }
            return Reply.error(err == null ? "库位没有库存" : err);
        });

        // lines: the bill key, then the keys of sku, qty, code style, location (null: from the head) and
        // target location (moves)
        s.on("In.CbmaBLL.AddDetailCancelBackHT", line(db, "取消上架单号", "cancel", "条码", "数量", "条码类型", null, null,
                (d, r, b) -> r.p("来源单号").isEmpty() ? "请输入来源单号" : null));
        s.on("Stock.MsmaBLL.MoveOptAddDetail", line(db, "移库单号", "move", "商品编码", "数量", "编码类型", "移出库位", "移入库位", null));
        s.on("Stock.WmmaBLL.CrossMoveOptAddDetail", line(db, "移库单号", "move", "商品编码", "数量", "编码类型", "移出库位", "移入库位",
                (d, r, b) -> !loc(d, r.p("移出库位")).get("warehouse").equals(b.head.get("来源仓库编码"))
                        || !loc(d, r.p("移入库位")).get("warehouse").equals(b.head.get("目标仓库编码")) ? "库位不在单据的仓库中" : null));
        s.on("Stock.SlmaBLL.AddSheftOptDetail", line(db, "理货单号", "sheft", "条码", "数量", "条码类型", null, "库位", null));
        s.on("Stock.PvmaBLL.AddPackBoxOptDetail", line(db, "装箱单号", "packbox", "商品编码", "数量", "码制", "库位", null, null));
        s.on("Stock.IcmaBLL.IcmaOptAddDetail", line(db, "单号", "process", "商品编码", "数量", "编码类型", null, null,
                (d, r, b) -> r.p("原料/成品").matches("01|02") ? null : "原料/成品类型错误"));
        // the planned and the unplanned count send their lines under one name with other keys
        Handler count = line(db, "盘点单号", "count", "商品编码", "数量", "码制", "库位", null, null);
        Handler noplan = line(db, "无计划盘点单号", "noplan", "条码", "数量", "条码类型", "库位", null, null);
        s.on("Stock.PemaBLL.AddStockOptDetail", r -> (r.params.containsKey("无计划盘点单号") ? noplan : count).handle(r));

        s.on("Stock.PvmaBLL.GetPackBoxOverInpa", r -> head(db, r.p("装箱单号"), "packbox", b -> {
            Map<String, String> size = db.find("packSizes", "sku", r.p("商品编码"));
            if (size == null) {
                return Reply.error("商品没有内包装数量");
            }
            double packed = 0;
            for (Map<String, String> l : b.lines) {
                packed += l.get("sku").equals(size.get("sku")) ? Double.parseDouble(l.get("qty")) : 0;
            }
            return Reply.ok(Reply.fields(b.lines.isEmpty() ? "" : Store.num(packed), size.get("inner")));
        }));

        // approve: marks the bill done and applies it to stock
        String[][] approves = {{"In.CbmaBLL.BillApproveCancelBackHT", "取消上架单号", "cancel"}, {"Stock.MsmaBLL.MoveApprove", "单号", "move"},
                {"Stock.WmmaBLL.CrossMoveApprove", "单号", "move"}, {"Stock.SlmaBLL.SheftOptApprove", "理货单号", "sheft"},
                {"Stock.PemaBLL.StockOptApprove", "其它入库单号", "count"}, {"Stock.PemaBLL.NoPlanStockOptApprove", "无计划盘点单号", "noplan"},
                {"Stock.PvmaBLL.PackBoxOptApprove", "单号", "packbox"}, {"Stock.IcmaBLL.IcmaApprove", "单号", "process"}};
        for (String[] a : approves) {
            s.on(a[0], r -> head(db, r.p(a[1]), a[2], b -> {
                if (b.lines.isEmpty()) {
                    return Reply.error("单据没有明细");
                }
                apply(db, b);
                b.approved = true;
                return Reply.ok("");
            }));
        }
        s.on("Stock.MsmaBLL.BatchMoveDetail", r -> {
            String err = location(db, r.p("移出库位")) != null ? location(db, r.p("移出库位")) : location(db, r.p("移入库位"));
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> st : err == null ? db.where("stock", "location", loc(db, r.p("移出库位")).get("code")) : rows) {
                if (Double.parseDouble(st.get("qty")) > 0) {
                    rows.add(st);
                }
            }
            if (err != null || rows.isEmpty()) {
                return Reply.error(err == null ? "移出库位没有库存" : err);
            }
            for (Map<String, String> st : rows) {
                move(db, st.get("sku"), st.get("batch"), st.get("location"), r.p("移入库位"), Double.parseDouble(st.get("qty")));
            }
            return Reply.ok("");
        });
    }

    private static void addBill(GwServer s, String msgName, String billKey, String kind, Check check) {
        s.on(msgName, r -> {
            Store.Bill b = s.store.bill(r.p(billKey));
            if (b == null || b.head.containsKey("kind")) {
                return Reply.error("单号无效: " + r.p(billKey));
            }
            String err = check.check(s.store, r, b);
            if (err != null) {
                return Reply.error(err);
            }
            b.head.putAll(r.params);
            b.head.put("kind", kind);
            return Reply.ok("");
        });
    }

    /** Adds one line to the bill of that kind; stock must hold what a move or a cancel put-away takes. */
    private static Handler line(Store db, String billKey, String kind, String skuKey, String qtyKey, String styleKey,
                                String locKey, String toKey, Check check) {
        return r -> head(db, r.p(billKey), kind, b -> {
            Map<String, String> sku = db.find("skus", "sku", r.p(skuKey)) != null ? db.find("skus", "sku", r.p(skuKey)) : db.find("skus", "barcode", r.p(skuKey));
            String from = locKey != null ? r.p(locKey) : b.head.get(kind.equals("sheft") ? "来源库位" : kind.equals("cancel") ? "上架车" : "库位");
            String err = b.approved ? "单据已审核" : sku == null ? "商品不存在: " + r.p(skuKey) : !r.p(qtyKey).matches("\\d+(\\.\\d+)?") || Double.parseDouble(r.p(qtyKey)) <= 0
                    ? "数量错误" : Store.nz(from).isEmpty() ? null : location(db, from);
            err = err == null && toKey != null ? location(db, r.p(toKey)) : err;
            err = err == null && check != null ? check.check(db, r, b) : err;
            double qty = err == null ? Double.parseDouble(r.p(qtyKey)) : 0;
            boolean takes = toKey != null || kind.equals("cancel");
            Map<String, String> stock = err == null && takes ? stock(db, loc(db, from).get("code"), sku.get("sku")) : null;
            if (err == null && takes && (stock == null || Double.parseDouble(stock.get("qty")) - planned(b, loc(db, from).get("code"), sku.get("sku")) < qty)) {
                err = "库存不足: " + from;
            }
            if (err != null) {
                return Reply.error(err);
            }
            Map<String, String> line = new LinkedHashMap<>();
            line.put("sku", sku.get("sku"));
            line.put("qty", Store.num(qty));
            line.put("style", r.p(styleKey));
            line.put("location", Store.nz(from).isEmpty() ? "" : loc(db, from).get("code"));
            line.put("batch", stock != null ? stock.get("batch") : r.p("批次"));
            line.put("name", sku.get("name"));
            if (toKey != null) {
                line.put("to", loc(db, r.p(toKey)).get("code"));
            }
            line.put("type", r.p("原料/成品"));
            line.put("source", r.p("来源单号"));
            b.lines.add(line);
            return Reply.ok("");
        });
    }

    /** Applies an approved bill to stock: moves take goods from a location to another, counts set the counted quantity,
     * cancel put-away takes the goods off their location. */
    private static void apply(Store db, Store.Bill b) {
        String kind = b.head.get("kind");
        Map<String, Double> counted = new LinkedHashMap<>();
        for (Map<String, String> l : b.lines) {
            double qty = Double.parseDouble(l.get("qty"));
            if (l.containsKey("to")) {
                move(db, l.get("sku"), l.get("batch"), l.get("location"), l.get("to"), qty);
            } else if (kind.equals("count") || kind.equals("noplan") && "01".equals(b.head.get("是否调节库存类型"))) {
                counted.merge(l.get("location") + "\t" + l.get("sku"), qty, Double::sum);
            } else if (kind.equals("process")) {
                boolean raw = l.get("type").equals("01");
                String at = raw || Store.nz(b.head.get("成品库位")).isEmpty() ? b.head.get("库位") : b.head.get("成品库位");
                add(db, l.get("sku"), l.get("batch"), loc(db, at).get("code"), raw ? -qty : qty);
            } else if (kind.equals("cancel")) {
                add(db, l.get("sku"), l.get("batch"), l.get("location"), -qty);
            }
        }
        for (Map.Entry<String, Double> c : counted.entrySet()) {
            String[] k = c.getKey().split("\t");
            Map<String, String> st = stock(db, k[0], k[1]);
            add(db, k[1], st == null ? "" : st.get("batch"), k[0], c.getValue() - (st == null ? 0 : Double.parseDouble(st.get("qty"))));
        }
    }

    private static void move(Store db, String sku, String batch, String from, String to, double qty) {
        add(db, sku, batch, loc(db, from).get("code"), -qty);
        add(db, sku, batch, loc(db, to).get("code"), qty);
    }

    private static void add(Store db, String sku, String batch, String location, double qty) {
        Map<String, String> s = db.find("skus", "sku", sku);
        Map<String, String> st = qty < 0 && Store.nz(batch).isEmpty() ? stock(db, location, sku) : null;
        db.addStock(s.get("owner"), loc(db, location).get("warehouse"), location, sku, st == null ? batch : st.get("batch"), qty);
    }

    /** The first stock row of the SKU at the location, or null. */
    private static Map<String, String> stock(Store db, String location, String sku) {
        for (Map<String, String> st : db.where("stock", "location", location)) {
            if (st.get("sku").equalsIgnoreCase(sku)) {
                return st;
            }
        }
        return null;
    }

    /** What the bill's earlier lines already take from the location. */
    private static double planned(Store.Bill b, String from, String sku) {
        double q = 0;
        for (Map<String, String> l : b.lines) {
            q += l.get("location").equalsIgnoreCase(from) && l.get("sku").equals(sku) ? Double.parseDouble(l.get("qty")) : 0;
        }
        return q;
    }

    /** Answers from the bill of that number and kind ("move" takes both kinds of move), or an error. */
    private static Reply head(Store db, String number, String kind, java.util.function.Function<Store.Bill, Reply> f) {
        Store.Bill b = db.bill(number);
        String k = b == null ? null : b.head.get("kind");
        if (k == null || !(k.equals(kind) || kind.equals("move") && k.equals("whmove"))) {
            return Reply.error("单据不存在: " + number);
        }
        return f.apply(b);
    }

    /** A one-row answer: the fields joined with "###". */
    private static Reply row(Object... values) {
        return Reply.ok(Reply.fields(values));
    }

    private static List<Store.Bill> open(Store db, String kind) {
        List<Store.Bill> out = new ArrayList<>();
        for (String prefix : new String[]{"CBMA", "MSMA", "WMMA", "SLMA", "PEMA", "PVMA", "ICMA"}) {
            for (Store.Bill b : db.bills(prefix, true)) {
                String k = b.head.get("kind");
                if (kind.equals(k) || kind.equals("move") && "whmove".equals(k)) {
                    out.add(b);
                }
            }
        }
        return out;
    }

    /** The location row by code or barcode; an empty row when unknown. */
    private static Map<String, String> loc(Store db, String code) {
        Map<String, String> l = db.find("locations", "code", code);
        l = l != null ? l : db.find("locations", "barcode", code);
        return l != null ? l : new LinkedHashMap<String, String>();
    }

    /** null when the location is known, else the error text. */
    private static String location(Store db, String code) {
        return loc(db, code).isEmpty() ? "库位不存在: " + Store.nz(code) : null;
    }

    private static String name(Store db, String table, String code) {
        Map<String, String> row = db.find(table, table.equals("packTypes") ? "key" : "code", code);
        return row == null ? "" : row.get("name");
    }
}
