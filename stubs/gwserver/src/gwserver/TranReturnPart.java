/* Stand-in GW server (not the real WMS back end): transfer-in/out, purchase-return and sale-return bills. */
package gwserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TranReturnPart {
    private TranReturnPart() {
    }

    /** One kind of bill: its number prefix, command class, stock direction and the param keys its commands send. */
    private static final class Kind {
        final String prefix;
        final String bll;
        final int sign;
        final boolean longHead;
        final Map<String, String> keys = new HashMap<>();

        /** keys: pairs of role and the key the app sends for it; a role left out reads as "". */
        Kind(String prefix, String bll, int sign, boolean longHead, String... keys) {
            this.prefix = prefix;
            this.bll = bll;
            this.sign = sign;
            this.longHead = longHead;
            for (int i = 0; i < keys.length; i += 2) {
                this.keys.put(keys[i], keys[i + 1]);
            }
        }

        String p(Request r, String role) {
            return keys.containsKey(role) ? r.p(keys.get(role)) : "";
        }
    }

    private static final String[] COMMON = {"source", "来源单号", "type", "来源类型", "operator", "操作人", "number", "单号",
            "org", "组织架构", "location", "库位", "qty", "数量"};

    private static String[] keys(String[] common, String... own) {
        String[] all = Arrays.copyOf(common, common.length + own.length);
        System.arraycopy(own, 0, all, common.length, own.length);
        return all;
    }

    static void register(GwServer s) {
        String[] tranKeys = {"sku", "条码", "style", "条码类型", "sn", "SN流水"};
        Kind tranIn = new Kind("PAMA", "Stock.PamaBLL.", 1, true, keys(keys(COMMON, tranKeys), "bill", "调拨入库单号",
                "detail", "调拨入库单号", "approve", "调拨入库单号", "batch", "批次"));
        Kind tranOut = new Kind("PBMA", "Stock.PbmaBLL.", -1, true, keys(keys(COMMON, tranKeys), "bill", "调拨出库单号",
                "detail", "调拨出库单号", "approve", "调拨出库单号", "warehouse", "出库仓库", "owner", "货主"));
        // The purchase-return commands write their keys as escapes.
        Kind buyReturn = new Kind("PRMA", "Return.PrmaBLL.", -1, false, "source", "\u6765\u6e90\u5355\u53f7",
                "type", "\u6765\u6e90\u7c7b\u578b", "operator", "\u64cd\u4f5c\u4eba", "number", "\u5355\u53f7",
                "org", "\u7ec4\u7ec7\u67b6\u6784", "location", "\u5e93\u4f4d", "qty", "\u6570\u91cf",
                "bill", "\u91c7\u9000\u51fa\u5e93\u5355\u53f7", "detail", "\u91c7\u9000\u51fa\u5e93\u5355\u53f7",
                "approve", "\u91c7\u9000\u51fa\u5e93\u5355\u53f7", "warehouse", "\u4ed3\u5e93\u7f16\u7801",
                "sku", "\u6761\u7801", "style", "\u7801\u5236", "sn", "SN(\u6d41\u6c34)");
        Kind saleReturn = new Kind("RSMA", "Return.RsmaBLL.", 1, false, keys(COMMON, "bill", "入库单号", "detail", "销退入库单号",
                "approve", "其它入库单号", "warehouse", "仓库编码", "owner", "货主编码", "sku", "商品编码", "style", "码制",
                "batch", "生产批次", "sn", "SN(流水)"));
        bills(s, tranIn, "GetTranInOptData", "AddTranInOptBill", "AddTranInOptDetail", "TranInOptApprove");
        bills(s, tranOut, "GetTranOutOptData", "AddTranOutOptBill", "AddTranOutOptDetail", "TranOutOptApprove");
        bills(s, buyReturn, "GetPurchasReturnOptData", "AddPurchasReturnOptBill", "AddPurchasReturnOptDetail",
                "PurchasReturnOptApprove");
        bills(s, saleReturn, "GetSaleReturnOptData", "AddSaleReturnOptBill", "AddSaleReturnOptDetail", "SaleReturnOptApprove");

        // Source lookups: the transfer-in scan dialog reads owner code/name at [1]/[2], its picker at [3]/[4].
        Store db = s.store;
        s.on("Stock.PamaBLL.GetTranInSoco", r -> sources(db, tranIn.p(r, "org"), r.p("来源类型"), r.p("来源编码"), true));
        s.on("Stock.PbmaBLL.GetTranOutSoco", r -> sources(db, tranOut.p(r, "org"), "TRANPLAN", r.p("来源编码"), false));
        s.on("Return.PrmaBLL.GetPurchasReturnSoco", r -> sources(db, buyReturn.p(r, "org"), "purchasereturnplan", "", false));
        s.on("Return.RsmaBLL.GetSaleReturnSoco", r -> sources(db, saleReturn.p(r, "org"), saleReturn.p(r, "type"),
                r.p("来源单号"), false));
    }

    private static void bills(GwServer s, Kind k, String list, String add, String detail, String approve) {
        Store db = s.store;
        s.on(k.bll + list, r -> {
            List<String> rows = new ArrayList<>();
            for (Store.Bill b : db.bills(k.prefix, true)) {
                rows.add(b.number);
            }
            return Reply.list(rows);
        });
        s.on(k.bll + add, r -> addBill(db, k, r));
        s.on(k.bll + "GetBiidInfo", r -> head(db, k, k.p(r, "number")));
        s.on(k.bll + detail, r -> detail(db, k, r));
        s.on(k.bll + approve, r -> approve(db, k, k.p(r, "approve")));
    }

    /** Keeps the params of a bill that In.CbmaBLL.CreateBill numbered. */
    private static Reply addBill(Store db, Kind k, Request r) {
        Store.Bill b = db.bill(k.p(r, "bill"));
        if (b == null || !b.prefix.equals(k.prefix)) {
            return Reply.error("单据不存在: " + k.p(r, "bill"));
        }
        String source = k.p(r, "source");
        if (!source.isEmpty() && source(db, source) == null) {
            return Reply.error("来源不存在: " + source);
        }
        String wh = k.p(r, "warehouse");
        if (!wh.isEmpty() && db.find("warehouses", "code", wh) == null) {
            return Reply.error("仓库不存在: " + wh);
        }
        b.head.putAll(r.params);
        for (String role : new String[] {"source", "type", "warehouse", "owner", "operator"}) {
            b.head.put(role, k.p(r, role));
        }
        return Reply.ok("");
    }

    /** Bill header: 8 fields for transfers, 6 for returns. Warehouse and owner fall back to the source's. */
    private static Reply head(Store db, Kind k, String number) {
        Store.Bill b = db.bill(number);
        if (b == null || !b.prefix.equals(k.prefix)) {
            return Reply.error("单据不存在: " + number);
        }
        Map<String, String> src = source(db, b.head.get("source"));
        String wh = orSource(db, b, "warehouse");
        String owner = orSource(db, b, "owner");
        String plan = src == null ? "0" : src.get("planQty");
        if (k.longHead) {
            return Reply.ok(Reply.fields(b.head.get("type"), b.head.get("source"), wh, name(db, "warehouses", wh),
                    b.head.get("operator"), owner, name(db, "owners", owner), plan));
        }
        return Reply.ok(Reply.fields(b.head.get("source"), name(db, "warehouses", wh), b.head.get("type"), wh,
                name(db, "owners", owner), owner));
    }

    /** Adds one scanned line; outbound kinds need the stock at that location. */
    private static Reply detail(Store db, Kind k, Request r) {
        Store.Bill b = db.bill(k.p(r, "detail"));
        if (b == null || !b.prefix.equals(k.prefix) || b.approved) {
            return Reply.error("单据不存在或已审核: " + k.p(r, "detail"));
        }
        Map<String, String> sku = db.find("skus", "sku", k.p(r, "sku"));
        sku = sku != null ? sku : db.find("skus", "barcode", k.p(r, "sku"));
        if (sku == null) {
            return Reply.error("商品不存在: " + k.p(r, "sku"));
        }
        Map<String, String> loc = db.find("locations", "code", k.p(r, "location"));
        loc = loc != null ? loc : db.find("locations", "barcode", k.p(r, "location"));
        if (loc == null) {
            return Reply.error("库位不存在: " + k.p(r, "location"));
        }
        double qty;
        try {
            qty = Double.parseDouble(k.p(r, "qty"));
        } catch (NumberFormatException e) {
            qty = 0;
        }
        if (qty <= 0) {
            return Reply.error("数量错误: " + k.p(r, "qty"));
        }
        if (k.sign < 0 && stock(db, sku.get("sku"), loc.get("code")) - onBill(b, sku.get("sku"), loc.get("code")) < qty) {
            return Reply.error("库存不足: " + sku.get("sku") + " " + loc.get("code"));
        }
        Map<String, String> line = new LinkedHashMap<>();
        line.put("sku", sku.get("sku"));
        line.put("qty", Store.num(qty));
        line.put("style", k.p(r, "style"));
        line.put("location", loc.get("code"));
        line.put("batch", k.p(r, "batch"));
        line.put("name", sku.get("name"));
        line.put("sn", k.p(r, "sn"));
        synchronized (db) {
            b.lines.add(line);
        }
        return Reply.ok("");
    }

    /** Marks the bill done and moves its lines into (sign 1) or out of (sign -1) stock. */
    private static Reply approve(Store db, Kind k, String number) {
        Store.Bill b = db.bill(number);
        if (b == null || !b.prefix.equals(k.prefix) || b.approved) {
            return Reply.error("单据不存在或已审核: " + number);
        }
        if (b.lines.isEmpty()) {
            return Reply.error("单据没有明细: " + number);
        }
        String owner = orSource(db, b, "owner");
        synchronized (db) {
            b.approved = true;
            for (Map<String, String> line : b.lines) {
                double qty = Double.parseDouble(line.get("qty"));
                if (k.sign > 0) {
                    String wh = db.find("locations", "code", line.get("location")).get("warehouse");
                    db.addStock(owner, wh, line.get("location"), line.get("sku"), line.get("batch"), qty);
                } else {
                    for (Map<String, String> row : db.where("stock", "sku", line.get("sku"))) {
                        if (qty > 0 && row.get("location").equalsIgnoreCase(line.get("location"))) {
                            double take = Math.min(qty, Double.parseDouble(row.get("qty")));
                            row.put("qty", Store.num(Double.parseDouble(row.get("qty")) - take));
                            qty -= take;
                        }
                    }
                }
            }
        }
        return Reply.ok("");
    }

    /**
     * Sources of a type (all of them when the type is blank) whose code contains the text; approved
     * transfer-out bills are sources of type TRANOUT. Transfer-in rows carry the owner at [1]/[2] and [3]/[4].
     */
    private static Reply sources(Store db, String org, String type, String code, boolean ownerTwice) {
        List<Map<String, String>> all = new ArrayList<>(db.where("tranReturnSources", "org", org));
        for (Store.Bill b : db.bills("PBMA", false)) {
            Map<String, String> src = source(db, b.number);
            if (src != null) {
                all.add(src);
            }
        }
        List<String> rows = new ArrayList<>();
        for (Map<String, String> src : all) {
            if ((type.isEmpty() || type.equalsIgnoreCase(src.get("type")))
                    && src.get("code").toLowerCase().contains(code.toLowerCase())) {
                String wh = src.get("warehouse");
                String owner = src.get("owner");
                rows.add(ownerTwice
                        ? Reply.fields(src.get("code"), owner, name(db, "owners", owner), owner, name(db, "owners", owner))
                        : Reply.fields(src.get("code"), wh, name(db, "warehouses", wh), owner, name(db, "owners", owner)));
            }
        }
        return rows.isEmpty() ? Reply.error("没有找到来源: " + code) : Reply.list(rows);
    }

    /** A source by code: a row of tranReturnSources, or an approved transfer-out bill; null if none. */
    private static Map<String, String> source(Store db, String code) {
        if (Store.nz(code).isEmpty()) {
            return null;
        }
        Map<String, String> src = db.find("tranReturnSources", "code", code);
        Store.Bill b = db.bill(code);
        if (src == null && b != null && b.prefix.equals("PBMA") && b.approved) {
            src = new LinkedHashMap<>();
            src.put("code", b.number);
            src.put("type", "TRANOUT");
            src.put("warehouse", orSource(db, b, "warehouse"));
            src.put("owner", orSource(db, b, "owner"));
            double plan = 0;
            for (Map<String, String> line : b.lines) {
                plan += Double.parseDouble(line.get("qty"));
            }
            src.put("planQty", Store.num(plan));
        }
        return src;
    }

    /** A header value of a bill, or else its plan source's. */
    private static String orSource(Store db, Store.Bill b, String key) {
        String v = Store.nz(b.head.get(key));
        Map<String, String> src = v.isEmpty() ? source(db, b.head.get("source")) : null;
        return src == null ? v : src.get(key);
    }

    private static String name(Store db, String table, String code) {
        Map<String, String> row = db.find(table, "code", code);
        return row == null ? "" : row.get("name");
    }

    private static double stock(Store db, String sku, String location) {
        double sum = 0;
        for (Map<String, String> row : db.where("stock", "sku", sku)) {
            if (row.get("location").equalsIgnoreCase(location)) {
                sum += Double.parseDouble(row.get("qty"));
            }
        }
        return sum;
    }

    private static double onBill(Store.Bill b, String sku, String location) {
        double sum = 0;
        for (Map<String, String> line : b.lines) {
            if (line.get("sku").equals(sku) && line.get("location").equals(location)) {
                sum += Double.parseDouble(line.get("qty"));
            }
        }
        return sum;
    }
}
