/*
 * Pins the exact text the SQL builders produce, spacing included.
 */
package com.valdanix.device.data.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SqlUtilTest {
    private static final String[] COLUMNS = {"a", "b", "c"};
    private static final String[] WHERE = {"id", "type"};

    /**
     * Where clauses start with the always-true 1=1, so each column is appended as " AND col = ?"
     * with a trailing space. The named forms put :column wherever a ? would go.
     */
    @Test
    void buildsInsertAndUpdateText() {
        assertEquals("INSERT INTO t(a,b,c)VALUES(?,?,?)", SqlUtil.getInsertSql("t", COLUMNS));
        assertEquals("UPDATE t SET a=?,b=?,c=? WHERE 1=1 AND id = ? AND type = ? ",
                SqlUtil.getUpdateSql("t", COLUMNS, WHERE));
        assertEquals("a=:a,b=:b,c=:c", SqlUtil.getNamedUpdateQuestionMarkValue(COLUMNS));
        assertEquals("UPDATE t SET a=:a,b=:b,c=:c WHERE 1=1 AND id = :id AND type = :type ",
                SqlUtil.getNamedUpdateSql("t", COLUMNS, WHERE));
    }

    @Test
    void buildsSelectText() {
        // Given only a table, the select lists all columns and has no WHERE.
        assertEquals("SELECT * FROM t ", SqlUtil.getSelectSql("t"));
        assertEquals("SELECT a,b,c FROM t WHERE 1=1 AND id = ? AND type = ? ",
                SqlUtil.getSelectSql("t", COLUMNS, WHERE));
    }
}
