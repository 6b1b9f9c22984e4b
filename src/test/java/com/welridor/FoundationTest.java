/*
 * Checks two basics that other tests build on. After login(), the config holds the user,
 * organization, settings and code captions the server sent. BarInfo splits a "###"-separated code
 * and gives empty strings, not null, for absent fields.
 */
package com.welridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welridor.config.SysSetConfig;
import com.welridor.global.BarInfo;

import org.junit.Test;

public class FoundationTest extends GwTestBase {
    @Test
    public void loginKeepsTheServersSettingsAndCodeStyles() {
        login();
        SysSetConfig c = SysSetConfig.getInstance();
        assertEquals("admin", c.getUserName());
        assertEquals("ORG01", c.getOrganization());
        assertEquals("0", c.getNoPaperPick());
        assertEquals("1", c.getConwhid());
        assertEquals("商品编码", c.getSupportedCodes().get("04"));
    }

    @Test
    public void barInfoReadsMissingFieldsAsEmpty() {
        // Only three fields are given, so the size field has nothing to read and must come back
        // empty.
        BarInfo info = new BarInfo("2###A-01-01###true");
        assertEquals("2", info.getSum());
        assertEquals("A-01-01", info.getStorageCoding());
        assertEquals("true", info.getIsTrayCode());
        assertTrue(info.getSize().isEmpty());
        // Even an empty code yields non-null fields.
        assertFalse(new BarInfo("").getStorageCoding() == null);
    }
}
