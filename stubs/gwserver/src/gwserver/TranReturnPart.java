/* Stand-in GW server (not the real WMS back end): transfer-in/out, purchase-return and sale-return bills. */
package gwserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TranReturnPart {
    private TranReturnPart() {
    }

    /** One kind of bill: its number prefix, command class, stock direction and the keys its commands send. */
    private static final class Kind {
        final String prefix;
        final String bll;
        final int sign;
        final String billKey;
        final String detailKey;
        final String whKey;
        final String ownerKey;
        final String skuKey;
        final String styleKey;
        final String batchKey;
        final String snKey;
        final String approveKey;
        final boolean longHead;

        Kind(String prefix, String bll, int sign, String billKey, String detailKey, String whKey, String ownerKey, String skuKey,
             String styleKey, String batchKey, String snKey, String approveKey, boolean longHead) {
            this.prefix = prefix;
            this.bll = bll;
            this.sign = sign;
            this.billKey = billKey;
            this.detailKey = detailKey;
            this.whKey = whKey;
            this.ownerKey = ownerKey;
            this.skuKey = skuKey;
            this.styleKey = styleKey;
            this.batchKey = batchKey;
            this.snKey = snKey;
            this.approveKey = approveKey;
            this.longHead = longHead;
        }
    }

    static void register(GwServer s) {
        Store db = s.store;
        Kind tranIn = new Kind("PAMA", "Stock.PamaBLL.", 1, "调拨入库单号", "调拨入库单号", null, null, "条码", "条码类型", "批次", "SN流水",
                "调拨入库单号", true);
        Kind tranOut = new Kind("PBMA", "Stock.PbmaBLL.", -1, "调拨出库单号", "调拨出库单号", "出库仓库", "货主", "条码", "条码类型", null, "SN流水",
                "调拨出库单号", true);
        Kind buyReturn = new Kind("PRMA", "Return.PrmaBLL.", -1, "\u91c7\u9000\u51fa\u5e93\u5355\u53f7",
                "\u91c7\u9000\u51fa\u5e93\u5355\u53f7", "\u4ed3\u5e93\u7f16\u7801",
                null, "\u6761\u7801", "\u7801\u5236", null, "SN(\u6d41\u6c34)", "\u91c7\u9000\u51fa\u5e93\u5355\u53f7", false);
        Kind saleReturn = new Kind("RSMA", "Return.RsmaBLL.", 1, "入库单号", "销退入库单号", "仓库编码", "货主编码", "商品编码", "码制", "生产批次",
                "SN(流水)", "其它入库单号", false);
        bills(s, tranIn, "GetTranInOptData", "AddTranInOptBill", "AddTranInOptDetail", "TranInOptApprove");
        bills(s, tranOut, "GetTranOutOptData", "AddTranOutOptBill", "AddTranOutOptDetail", "TranOutOptApprove");
        bills(s, buyReturn, "GetPurchasReturnOptData", "AddPurchasReturnOptBill", "AddPurchasReturnOptDetail",
                "PurchasReturnOptApprove");
        bills(s, saleReturn, "GetSaleReturnOptData", "AddSaleReturnOptBill", "AddSaleReturnOptDetail", "SaleReturnOptApprove");

        // Source lookups: the transfer-in scan dialog reads owner code/name at [1]/[2], its picker at [3]/[4].
        s.on("Stock.PamaBLL.GetTranInSoco", r -> sources(db, r, r.p("来源类型"), r.p("来源编码"), true));
        s.on("Stock.PbmaBLL.GetTranOutSoco", r -> sources(db, r, "TRANPLAN", r.p("来源编码"), false));
        s.on("Return.PrmaBLL.GetPurchasReturnSoco", r -> sources(db, r, "purchasereturnplan", "", false));
        s.on("Return.RsmaBLL.GetSaleReturnSoco", r -> sources(db, r, r.p("来源类型"), r.p("来源单号"), false));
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
        s.on(k.bll + "GetBiidInfo", r -> head(db, k, r.p("单号")));
        s.on(k.bll + detail, r -> detail(db, k, r));
        s.on(k.bll + approve, r -> approve(db, k, r.p(k.approveKey)));
    }

    /** Keeps the params of a bill that In.CbmaBLL.CreateBill numbered. */
    private static Reply addBill(Store db, Kind k, Request r) {
        Store.Bill b = db.bill(r.p(k.billKey));
        if (b == null || !b.prefix.equals(k.prefix)) {
            return Reply.error("单据不存在: " + r.p(k.billKey));
        }
        String source = r.p("来源单号");
        if (!source.isEmpty() && source(db, source) == null) {
            return Reply.error("来源不存在: " + source);
        }
        String wh = k.whKey == null ? "" : r.p(k.whKey);
        if (!wh.isEmpty() && db.find("warehouses", "code", wh) == null) {
            return Reply.error("仓库不存在: " + wh);
        }
        b.head.putAll(r.params);
        b.head.put("source", source);
        b.head.put("type", r.p("来源类型"));
        b.head.put("warehouse", wh);
        b.head.put("owner", k.ownerKey == null ? "" : r.p(k.ownerKey));
        b.head.put("operator", r.p("操作人"));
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
        Store.Bill b = db.bill(r.p(k.detailKey));
        if (b == null || !b.prefix.equals(k.prefix) || b.approved) {
            return Reply.error("单据不存在或已审核: " + r.p(k.detailKey));
        }
        Map<String, String> sku = db.find("skus", "sku", r.p(k.skuKey));
        sku = sku != null ? sku : db.find("skus", "barcode", r.p(k.skuKey));
        if (sku == null) {
            return Reply.error("商品不存在: " + r.p(k.skuKey));
        }
        Map<String, String> loc = db.find("locations", "code", r.p("库位"));
        loc = loc != null ? loc : db.find("locations", "barcode", r.p("库位"));
        if (loc == null) {
            return Reply.error("库位不存在: " + r.p("库位"));
        }
        double qty;
        try {
            qty = Double.parseDouble(r.p("数量"));
        } catch (NumberFormatException e) {
            qty = 0;
        }
        if (qty <= 0) {
            return Reply.error("数量错误: " + r.p("数量"));
        }
        if (k.sign < 0 && stock(db, sku.get("sku"), loc.get("code")) - onBill(b, sku.get("sku"), loc.get("code")) < qty) {
            return Reply.error("库存不足: " + sku.get("sku") + " " + loc.get("code"));
        }
        Map<String, String> line = new LinkedHashMap<>();
        line.put("sku", sku.get("sku"));
        line.put("qty", Store.num(qty));
        line.put("style", r.p(k.styleKey));
        line.put("location", loc.get("code"));
        line.put("batch", k.batchKey == null ? "" : r.p(k.batchKey));
        line.put("name", sku.get("name"));
        line.put("sn", r.p(k.snKey));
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
    private static Reply sources(Store db, Request r, String type, String code, boolean ownerTwice) {
        List<Map<String, String>> all = new ArrayList<>(db.where("tranReturnSources", "org", r.p("组织架构")));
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
