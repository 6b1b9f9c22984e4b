/*
 * Stand-in GW server (not the real WMS back end): the outbound commands (stock-out, outbound
 * re-check, other-out, truck loading, second sort, pallet binding and query). Sale orders and their
 * lines come from the tables outOrders and outOrderLines; bills are the Store's bills.
 */
package gwserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OutPart {
    private OutPart() {
    }

    /** A refused request: its text becomes the reply's error (and data). */
    private static final class Fail extends RuntimeException {
        Fail(String text) {
            super(text);
        }
    }

    static void register(GwServer s) {
        Store db = s.store;
        // Open bills of one kind, a number a row (the re-check list adds the source order).
        on(s, "Out.OlmaBLL.GetStockOutOptData", r -> numbers(db, "OLMA", false));
        on(s, "Out.OomaBLL.GetOtherOutOptData", r -> numbers(db, "OOMA", false));
        on(s, "Out.LomaBLL.GetTruckOrderOptData", r -> numbers(db, "LOMA", false));
        on(s, "Out.RemaBLL.GetOutCheckData", r -> numbers(db, "REMA", true));
        // 4-field header: bill###source###warehouse###warehouse name
        on(s, "Out.OlmaBLL.GetBiidInfo", r -> header(db, bill(db, r.p("单号"), "OLMA")));
        on(s, "Out.RemaBLL.GetOutCheckBiidInfo", r -> header(db, bill(db, r.p("单号"), "REMA")));

        // stock-out
        on(s, "Out.OlmaBLL.GetStockOutSoco", r -> {
            List<String> rows = new ArrayList<>();
            for (Map<String, String> o : db.table("outOrders")) {
                if (!"1".equals(o.get("shipped"))) {
                    rows.add(Reply.fields(o.get("order"), o.get("warehouse"), name(db, "warehouses", o.get("warehouse"))));
                }
            }
            return Reply.list(rows);
        });
        on(s, "Out.OlmaBLL.AddStockOutOptBill", r -> {
            Store.Bill b = open(db, r.p("出库单号"), "OLMA");
            Map<String, String> o = order(db, r.p("来源单号"), true);
            b.head.put("source", o.get("order"));
            b.head.put("warehouse", r.p("仓库编码").isEmpty() ? o.get("warehouse") : r.p("仓库编码"));
            b.head.put("owner", o.get("owner"));
            b.head.put("user", r.p("用户名称"));
            return Reply.ok("");
        });
        on(s, "Out.OlmaBLL.AddStockOutOptDetail", r -> {
            Store.Bill b = open(db, r.p("出库单号"), "OLMA");
            take(db, b, sku(db, r.p("条码")), location(db, r.p("库位")), qty(r.p("数量")), r.p("码制"), r.p("SN码"));
            return Reply.ok("");
        });
        on(s, "Out.OlmaBLL.StockOutOptApprove", r -> {
            Store.Bill b = approve(db, open(db, r.p("单号"), "OLMA"), true);
            order(db, b.head.get("source"), false).put("shipped", "1");
            return Reply.ok("");
        });

        // outbound re-check (OQC): the order's lines are checked against the scans
        on(s, "Out.RemaBLL.DensoGetOWCO", r -> {
            Map<String, String> o = unchecked(order(db, r.p("快递单"), true));
            if (!r.p("拣货车").isEmpty() && !r.p("拣货车").equalsIgnoreCase(o.get("cart"))) {
                throw new Fail("拣货车与订单不符");
            }
            return Reply.ok(Reply.fields(o.get("owner"), o.get("order")));
        });
        on(s, "Out.RemaBLL.AddReCheckBill", r -> {
            Store.Bill b = open(db, r.p("出库复核单号"), "REMA");
            Map<String, String> o = unchecked(order(db, r.p("销售订单"), false));
            b.head.put("source", o.get("order"));
            b.head.put("warehouse", o.get("warehouse"));
            b.head.put("user", r.p("用户名称"));
            return Reply.ok(b.number);
        });
        on(s, "Out.RemaBLL.GetOutCheckAndUnCheckQty", r -> {
            Store.Bill b = bill(db, r.p("单号"), "REMA");
            double done = done(b, null);
            return Reply.ok(Reply.fields(Store.num(done), Store.num(ordered(db, b.head.get("source"), null) - done)));
        });
        on(s, "Out.RemaBLL.AddReCheckDetail", r -> {
            Store.Bill b = open(db, r.p("出库复核单号"), "REMA");
            Map<String, String> k = sku(db, r.p("条码"));
            double q = qty(r.p("数量"));
            if (q > ordered(db, b.head.get("source"), k.get("sku")) - done(b, k.get("sku"))) {
                throw new Fail("超出待复核数量");
            }
            // Only a serialized item keeps its SN (the screen leaves the last SN in its field).
            String sn = "1".equals(k.get("serial")) ? r.p("SN码") : "";
            if ("1".equals(k.get("serial")) && sn.isEmpty()) {
                throw new Fail("请输入序列号 " + k.get("sku"));
            }
            for (Map<String, String> x : b.lines) {
                if (!sn.isEmpty() && sn.equals(x.get("sn"))) {
                    throw new Fail("序列号已复核 " + sn);
                }
            }
            Map<String, String> l = line(b, k, q, r.p("码制"), "", "");
            l.put("sn", sn);
            l.put("serialNo", r.p("SN流水号"));
            return Reply.ok("");
        });
        on(s, "Out.RemaBLL.ReCheckApprove", r -> {
            Store.Bill b = open(db, r.p("单号"), "REMA");
            if (ordered(db, b.head.get("source"), null) > done(b, null)) {
                throw new Fail("复核未完成");
            }
            b.approved = true;
            order(db, b.head.get("source"), false).put("checked", "1");
            return Reply.ok("");
        });
        on(s, "Out.RemaBLL.QuickReCheck", r -> {
            unchecked(order(db, r.p("单号"), false)).put("checked", "1");
            return Reply.ok("");
        });

        // other-out
        on(s, "Sys.OtdtBLL.GetOtDtInfo", r -> {
            List<String> rows = new ArrayList<>();
            for (Map<String, String> t : db.table("otherOutTypes")) {
                rows.add(Reply.fields(t.get("key"), t.get("label")));
            }
            return Reply.list(rows);
        });
        on(s, "Out.OomaBLL.AddOtherOutOptBill", r -> {
            Store.Bill b = open(db, r.p("其它出库单号"), "OOMA");
            b.head.put("warehouse", row(db, "warehouses", "code", r.p("仓库编码"), "仓库不存在").get("code"));
            b.head.put("owner", row(db, "owners", "code", r.p("货主编码"), "货主不存在").get("code"));
            b.head.put("type", row(db, "otherOutTypes", "key", r.p("业务类型"), "业务类型不存在").get("key"));
            b.head.put("loan", r.p("借出方式"));
            b.head.put("user", r.p("用户名称"));
            return Reply.ok("");
        });
        on(s, "Out.OomaBLL.GetBiidInfo", r -> {
            Map<String, String> h = bill(db, r.p("单号"), "OOMA").head;
            return Reply.ok(Reply.fields(h.get("warehouse"), h.get("owner"), h.get("type"), h.get("loan"),
                    db.find("otherOutTypes", "key", h.get("type")).get("label"), name(db, "owners", h.get("owner")),
                    name(db, "warehouses", h.get("warehouse"))));
        });
        on(s, "Out.OomaBLL.AddOtherOutOptDetail", r -> {
            Store.Bill b = open(db, r.p("其它出库单号"), "OOMA");
            take(db, b, sku(db, r.p("条码")), location(db, r.p("库位")), qty(r.p("数量")), r.p("条码类型"), r.p("SN流水"));
            return Reply.ok("");
        });
        on(s, "Out.OomaBLL.OtherOutOptApprove", r -> {
            approve(db, open(db, r.p("其它出库单号"), "OOMA"), true);
            return Reply.ok("");
        });

        // truck loading: a line is an order put on the truck
        on(s, "Out.LomaBLL.AddTruckOrderOptBill", r -> {
            Store.Bill b = open(db, r.p("\u88c5\u8f66\u5355\u53f7"), "LOMA");
            String carrier = row(db, "carriers", "code", r.p("\u627f\u8fd0\u5546"), "承运商不存在").get("code");
            if (!r.p("\u6765\u6e90\u8ba2\u5355\u5355\u53f7").isEmpty()
                    && !carrier.equals(order(db, r.p("\u6765\u6e90\u8ba2\u5355\u5355\u53f7"), true).get("carrier"))) {
                throw new Fail("订单承运商不符");
            }
            b.head.put("carrier", carrier);
            b.head.put("user", r.p("\u7528\u6237\u540d\u79f0"));
            return Reply.ok("");
        });
        on(s, "Out.LomaBLL.GetBiidInfo", r -> {
            Store.Bill b = bill(db, r.p("\u5355\u53f7"), "LOMA");
            return Reply.ok(Reply.fields(b.head.get("carrier"), b.head.get("user")));
        });
        on(s, "Out.LomaBLL.VerificationExpressAndOrderBill", r -> {
            String code = r.p("\u5feb\u9012\u5355\u53f7");
            Map<String, String> o = "02".equals(r.p("\u8ba2\u5355\u7c7b\u578b"))
                    ? row(db, "outOrders", "express", code, "快递单不存在 " + code) : row(db, "outOrders", "order", code, "订单不存在 " + code);
            return Reply.ok(Reply.fields(notLoaded(db, o).get("order"), o.get("carrier")));
        });
        on(s, "Out.LomaBLL.GetWaitOrder", r -> {
            int waiting = 0;
            for (Map<String, String> o : db.where("outOrders", "carrier", r.p("\u627f\u8fd0\u5546"))) {
                waiting += truckOf(db, o.get("order")) == null ? 1 : 0;
            }
            Store.Bill b = db.bill(r.p("\u88c5\u8f66\u5355\u53f7"));
            return Reply.ok(Reply.fields(waiting, b == null ? 0 : b.lines.size()));
        });
        on(s, "Out.LomaBLL.AddTruckOrderOptDetail", r -> {
            Store.Bill b = open(db, r.p("\u88c5\u8f66\u5355\u53f7"), "LOMA");
            Map<String, String> o = notLoaded(db, order(db, r.p("\u5feb\u9012\u5355\u53f7"), true));
            Map<String, String> l = line(b, null, 1, "01", "", "");
            l.put("sku", o.get("order"));
            l.put("name", o.get("express"));
            return Reply.ok("");
        });
        on(s, "Out.LomaBLL.TruckOrderOptApprove", r -> {
            approve(db, open(db, r.p("\u88c5\u8f66\u5355\u53f7"), "LOMA"), false);
            return Reply.ok("");
        });

        // second sort: one line a SKU, with the sorted (qty) and waiting counts and the order's slot
        on(s, "Out.SpdeBLL.GetSecondSeparationNo", r -> {
            Map<String, String> o = order(db, r.p("出库订单"), false);
            if (!r.p("分拣模式").matches("0[1-4]")) {
                throw new Fail("分拣模式不正确");
            }
            Store.Bill b = db.newBill("SPDE");
            b.head.put("source", o.get("order"));
            b.head.put("mode", r.p("分拣模式"));
            b.head.put("user", r.p("用户名称"));
            return Reply.ok(Reply.fields(b.number, r.p("分拣模式"), o.get("order"), "0", o.get("owner")));
        });
        on(s, "Out.SpdeBLL.GetGoodsPickInfo", r -> {
            Store.Bill b = open(db, r.p("分拣单号"), "SPDE");
            Map<String, String> o = order(db, b.head.get("source"), false);
            List<Map<String, String>> skus = new ArrayList<>();
            if (r.p("条码").isEmpty()) {
                for (Map<String, String> ol : db.where("outOrderLines", "order", o.get("order"))) {
                    skus.add(db.find("skus", "sku", ol.get("sku")));
                }
            } else {
                skus.add(sku(db, r.p("条码")));
            }
            List<String> rows = new ArrayList<>();
            for (Map<String, String> k : skus) {
                double ordered = ordered(db, o.get("order"), k.get("sku"));
                Map<String, String> l = null;
                for (Map<String, String> x : b.lines) {
                    l = k.get("sku").equals(x.get("sku")) ? x : l;
                }
                double sorted = l == null ? 0 : Double.parseDouble(l.get("qty"));
                double put = "01".equals(b.head.get("mode")) && !r.p("条码").isEmpty() ? Math.min(1, ordered - sorted) : ordered - sorted;
                if (put <= 0) {
                    continue;
                }
                if (l == null) {
                    l = line(b, k, 0, r.p("条码类型").isEmpty() ? "04" : r.p("条码类型"), "", "");
                    l.put("field", o.get("slot"));
                }
                l.put("qty", Store.num(sorted + put));
                l.put("wait", Store.num(ordered - sorted - put));
                rows.add(Reply.fields(o.get("slot"), Store.num(put), k.get("sku"), o.get("order")));
            }
            if (rows.isEmpty()) {
                throw new Fail(ordered(db, o.get("order"), skus.get(0).get("sku")) == 0 ? "商品不在订单中" : "已分拣完成");
            }
            return Reply.ok(String.join("&&&", rows));
        });
        on(s, "Out.SpdeBLL.RefreshSecondSeparation", r -> {
            open(db, r.p("分拣单号"), "SPDE").lines.clear();
            return Reply.ok("");
        });

        // pallet binding and query
        on(s, "Sys.SpitBLL.ScanHin", r -> {
            if (r.params.containsKey("类型lefl")) {
                Map<String, String> o = order(db, r.p("卡板"), false);
                return Reply.ok(Reply.fields(o.get("order"), o.get("owner"), o.get("warehouse"),
                        name(db, "warehouses", o.get("warehouse")), o.get("customer")));
            }
            List<String> rows = new ArrayList<>();
            for (Map<String, String> pb : db.where("palletBindings", "3".equals(r.p("类型")) ? "pallet" : "order", r.p("卡板"))) {
                for (Map<String, String> ol : db.where("outOrderLines", "order", pb.get("order"))) {
                    rows.add(Reply.fields(pb.get("pallet"), pb.get("order"), db.find("skus", "sku", ol.get("sku")).get("name"), ol.get("qty")));
                }
            }
            if (rows.isEmpty()) {
                throw new Fail("没有绑定信息 " + r.p("卡板"));
            }
            return Reply.ok(String.join("&&&", rows));
        });
        on(s, "Sys.SpitBLL.BindKbobed", r -> {
            String pallet = row(db, "pallets", "code", r.p("卡板"), "卡板不存在 " + r.p("卡板")).get("code");
            Map<String, String> o = order(db, r.p("ouid订单号"), false);
            Map<String, String> bound = db.find("palletBindings", "order", o.get("order"));
            if (bound != null) {
                throw new Fail("订单已绑定卡板 " + bound.get("pallet"));
            }
            Map<String, String> pb = new LinkedHashMap<>();
            pb.put("pallet", pallet);
            pb.put("order", o.get("order"));
            db.table("palletBindings").add(pb);
            return Reply.ok("");
        });
    }

    /** Registers a handler that runs alone on the store; a Fail becomes an error reply. */
    private static void on(GwServer s, String msgName, Handler h) {
        s.on(msgName, r -> {
            synchronized (s.store) {
                try {
                    return h.handle(r);
                } catch (Fail f) {
                    return Reply.error(f.getMessage());
                }
            }
        });
    }

    private static Reply numbers(Store db, String prefix, boolean withSource) {
        List<String> rows = new ArrayList<>();
        for (Store.Bill b : db.bills(prefix, true)) {
            rows.add(withSource ? Reply.fields(b.number, b.head.get("source")) : b.number);
        }
        return Reply.list(rows);
    }

    private static Reply header(Store db, Store.Bill b) {
        String wh = b.head.get("warehouse");
        return Reply.ok(Reply.fields(b.number, b.head.get("source"), wh, name(db, "warehouses", wh)));
    }

    private static Store.Bill bill(Store db, String number, String prefix) {
        Store.Bill b = db.bill(number);
        if (b == null || !b.prefix.equals(prefix)) {
            throw new Fail("单号不存在 " + number);
        }
        return b;
    }

    private static Store.Bill open(Store db, String number, String prefix) {
        Store.Bill b = bill(db, number, prefix);
        if (b.approved) {
            throw new Fail("单据已审核 " + number);
        }
        return b;
    }

    /** Marks the bill done; with stock, its lines leave the stock they were taken from. */
    private static Store.Bill approve(Store db, Store.Bill b, boolean stock) {
        if (b.lines.isEmpty()) {
            throw new Fail("没有明细");
        }
        for (Map<String, String> l : b.lines) {
            if (stock) {
                db.addStock(b.head.get("owner"), b.head.get("warehouse"), l.get("location"), l.get("sku"), l.get("batch"),
                        -Double.parseDouble(l.get("qty")));
            }
        }
        b.approved = true;
        return b;
    }

    /** A stock-out or other-out line: the location must hold the quantity not yet on this bill. */
    private static void take(Store db, Store.Bill b, Map<String, String> k, Map<String, String> loc, double q, String style, String sn) {
        String source = b.head.get("source");
        if (source != null && q > ordered(db, source, k.get("sku")) - done(b, k.get("sku"))) {
            throw new Fail("超出来源单数量 " + k.get("sku"));
        }
        double stock = 0;
        String batch = "";
        for (Map<String, String> row : db.where("stock", "location", loc.get("code"))) {
            if (k.get("sku").equals(row.get("sku")) && Double.parseDouble(row.get("qty")) > 0) {
                stock += Double.parseDouble(row.get("qty"));
                batch = row.get("batch");
            }
        }
        for (Map<String, String> l : b.lines) {
            stock -= loc.get("code").equals(l.get("location")) && k.get("sku").equals(l.get("sku")) ? Double.parseDouble(l.get("qty")) : 0;
        }
        if (q > stock) {
            throw new Fail("库存不足 " + k.get("sku") + "@" + loc.get("code"));
        }
        line(b, k, q, style, loc.get("code"), batch).put("sn", sn);
    }

    private static Map<String, String> line(Store.Bill b, Map<String, String> k, double q, String style, String location, String batch) {
        Map<String, String> l = new LinkedHashMap<>();
        l.put("sku", k == null ? "" : k.get("sku"));
        l.put("qty", Store.num(q));
        l.put("style", style.isEmpty() ? "04" : style);
        l.put("location", location);
        l.put("batch", batch);
        l.put("name", k == null ? "" : k.get("name"));
        b.lines.add(l);
        return l;
    }

    /** Quantity of a SKU (every SKU when null) on the order's lines. */
    private static double ordered(Store db, String order, String sku) {
        double sum = 0;
        for (Map<String, String> l : db.where("outOrderLines", "order", order)) {
            sum += sku == null || sku.equals(l.get("sku")) ? Double.parseDouble(l.get("qty")) : 0;
        }
        return sum;
    }

    /** Quantity of a SKU (every SKU when null) on the bill's lines. */
    private static double done(Store.Bill b, String sku) {
        double sum = 0;
        for (Map<String, String> l : b.lines) {
            sum += sku == null || sku.equals(l.get("sku")) ? Double.parseDouble(l.get("qty")) : 0;
        }
        return sum;
    }

    /** An order by its number, or also by its express number. */
    private static Map<String, String> order(Store db, String code, boolean orExpress) {
        Map<String, String> o = db.find("outOrders", "order", code);
        o = o == null && orExpress ? db.find("outOrders", "express", code) : o;
        if (o == null) {
            throw new Fail("订单不存在 " + code);
        }
        return o;
    }

    private static Map<String, String> unchecked(Map<String, String> o) {
        if ("1".equals(o.get("checked"))) {
            throw new Fail("订单已复核 " + o.get("order"));
        }
        return o;
    }

    /** The truck bill that carries the order, or null. */
    private static Store.Bill truckOf(Store db, String order) {
        for (Store.Bill b : db.bills("LOMA", false)) {
            for (Map<String, String> l : b.lines) {
                if (order.equals(l.get("sku"))) {
                    return b;
                }
            }
        }
        return null;
    }

    private static Map<String, String> notLoaded(Store db, Map<String, String> o) {
        Store.Bill b = truckOf(db, o.get("order"));
        if (b != null) {
            throw new Fail("订单已装车 " + b.number);
        }
        return o;
    }

    private static Map<String, String> sku(Store db, String code) {
        Map<String, String> k = db.find("skus", "sku", code);
        k = k == null ? db.find("skus", "barcode", code) : k;
        if (k == null) {
            throw new Fail("商品不存在 " + code);
        }
        return k;
    }

    private static Map<String, String> location(Store db, String code) {
        Map<String, String> l = db.find("locations", "code", code);
        l = l == null ? db.find("locations", "barcode", code) : l;
        if (l == null) {
            throw new Fail("库位不存在 " + code);
        }
        return l;
    }

    private static double qty(String text) {
        try {
            double q = Double.parseDouble(text);
            if (q > 0) {
                return q;
            }
        } catch (NumberFormatException e) {
            // falls through to the refusal
        }
        throw new Fail("数量不正确 " + text);
    }

    private static Map<String, String> row(Store db, String table, String column, String value, String missing) {
        Map<String, String> row = db.find(table, column, value);
        if (row == null) {
            throw new Fail(missing);
        }
        return row;
    }

    private static String name(Store db, String table, String code) {
        Map<String, String> row = db.find(table, "code", code);
        return row == null ? "" : row.get("name");
    }
}
