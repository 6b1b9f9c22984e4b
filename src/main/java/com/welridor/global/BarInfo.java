package com.welridor.global;

/**
 * The reply of Sys.SyscBLL.GetBarInfo: sum###storageCoding###isTrayCode###colour###size. A field
 * the reply lacks reads as "".
 */
public class BarInfo {
    private final String[] fields;

    public BarInfo(String data) {
        this.fields = data == null ? new String[0] : data.split("###");
    }

    private String field(int i) {
        return i < fields.length ? fields[i].trim() : "";
    }

    /** The quantity the barcode carries. */
    public String getSum() {
        return field(0);
    }

    /** The suggested location. */
    public String getStorageCoding() {
        return field(1);
    }

    /** "true" when the code is a tray code. */
    public String getIsTrayCode() {
        return field(2);
    }

    public String getColour() {
        return field(3);
    }

    public String getSize() {
        return field(4);
    }
}
