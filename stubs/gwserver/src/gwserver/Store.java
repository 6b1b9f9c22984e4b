/* Stand-in GW server (not the real WMS back end): its state in memory, seeded from data.json. */
package gwserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    /** A bill the server made: its number, the params it was added with, its lines. */
    public static final class Bill {
        public final String number;
        public final String prefix;
        public final Map<String, String> head = new LinkedHashMap<>();
        public final List<Map<String, String>> lines = new ArrayList<>();
        public boolean approved;

        Bill(String number, String prefix) {
            this.number = number;
            this.prefix = prefix;
        }
    }

    private final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    private final Map<String, Bill> bills = new LinkedHashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();

    /** Reads data.json: sections (one a part of the app), each a map of tables; tables are merged. */
    public Store(Path data) throws IOException {
        try (Reader r = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            Map<String, Map<String, List<Map<String, String>>>> sections = new Gson().fromJson(r,
                    new TypeToken<Map<String, Map<String, List<Map<String, String>>>>>() { }.getType());
            for (Map<String, List<Map<String, String>>> section : sections.values()) {
                for (Map.Entry<String, List<Map<String, String>>> t : section.entrySet()) {
                    List<Map<String, String>> rows = table(t.getKey());
                    for (Map<String, String> row : t.getValue()) {
                        rows.add(new LinkedHashMap<>(row));
                    }
                }
            }
        }
    }

    public synchronized List<Map<String, String>> table(String name) {
        List<Map<String, String>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** Rows whose column equals the value, ignoring case. */
    public synchronized List<Map<String, String>> where(String table, String column, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : table(table)) {
            if (value != null && value.trim().equalsIgnoreCase(nz(row.get(column)))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row whose column equals the value, or null. */
    public Map<String, String> find(String table, String column, String value) {
        List<Map<String, String>> rows = where(table, column, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A new bill numbered from its prefix: RGMA0001, RGMA0002... */
    public synchronized Bill newBill(String prefix) {
        int n = counters.containsKey(prefix) ? counters.get(prefix) + 1 : 1;
        counters.put(prefix, n);
        Bill bill = new Bill(String.format("%s%04d", prefix, n), prefix);
        bills.put(bill.number, bill);
        return bill;
    }

    public synchronized Bill bill(String number) {
        return number == null ? null : bills.get(number.trim());
    }

    /** Bills of one prefix, oldest first; open ones only when openOnly. */
    public synchronized List<Bill> bills(String prefix, boolean openOnly) {
        List<Bill> out = new ArrayList<>();
        for (Bill b : bills.values()) {
            if (b.prefix.equals(prefix) && !(openOnly && b.approved)) {
                out.add(b);
            }
        }
        return out;
    }

    /** Adds qty (may be negative) to the stock row of that location, SKU and batch, making it if new. */
    public synchronized void addStock(String owner, String warehouse, String location, String sku, String batch, double qty) {
        for (Map<String, String> row : table("stock")) {
            if (nz(row.get("location")).equalsIgnoreCase(nz(location)) && nz(row.get("sku")).equalsIgnoreCase(nz(sku))
                    && nz(row.get("batch")).equalsIgnoreCase(nz(batch))) {
                row.put("qty", num(Double.parseDouble(row.get("qty")) + qty));
                return;
            }
        }
        Map<String, String> row = new LinkedHashMap<>();
        row.put("owner", nz(owner));
        row.put("warehouse", nz(warehouse));
        row.put("location", nz(location));
        row.put("sku", nz(sku));
        row.put("batch", nz(batch));
        row.put("qty", num(qty));
        table("stock").add(row);
    }

    public static String nz(String s) {
        return s == null ? "" : s.trim();
    }

    /** A quantity as the app shows it: no ".0" on whole numbers. */
    public static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
