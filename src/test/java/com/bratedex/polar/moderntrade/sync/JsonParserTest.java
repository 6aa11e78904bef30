package com.bratedex.polar.moderntrade.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.bratedex.polar.moderntrade.WorkManager.SyncUtils.HelperUtils.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

/** The download reply rules the workers rest on: tables, rows by column_id, the status reply. */
@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

    @Test
    public void downloadReplyBecomesRowsToInsert() {
        String reply = "\uFEFF{\"tbld_msg\":{\"data\":[{\"column_id\":\"7\",\"msg\":\"Hello\"},"
                + "{\"column_id\":\"8\",\"msg\":\"Bye\"}]}}";
        assertEquals(Arrays.asList("tbld_msg"), JsonParser.ifValidJsonGetTable(reply.substring(1)));
        HashMap<String, ContentValues> rows = JsonParser.getColIdAndValues(reply, "tbld_msg");
        assertEquals(2, rows.size());
        assertEquals("Hello", rows.get("7").getAsString("msg"));
        assertEquals("0", rows.get("8").getAsString("is_synced"));
    }

    @Test
    public void statusReplyHasNoTablesAndBrokenReplyIsNull() {
        assertTrue(JsonParser.ifValidJsonGetTable("{\"status\":\"no data\"}").isEmpty());
        assertNull(JsonParser.ifValidJsonGetTable("<html>"));
        assertNull(JsonParser.ifValidJSONGetColumnId("{\"error\":1}"));
        assertEquals("42", JsonParser.ifValidJSONGetColumnId("{\"column_id\":\"42\"}"));
    }
}
