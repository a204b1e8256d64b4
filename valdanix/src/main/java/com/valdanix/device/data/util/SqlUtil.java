package com.valdanix.device.data.util;

import java.sql.Timestamp;
import java.util.Date;
import java.util.UUID;

/**
 * sql生成工具类
 */
public class SqlUtil {
    /**
     * 根据数量生成一组?
     * 
     * @param count
     * @return String.format("?,?,?,?,?")
     */
    public static String getQuestionMarkValue(int count) {
        // For count 3 this gives "?,?,?"; zero or a negative count gives an empty string.
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < count; i++) {
            stringBuilder.append("?,");
        }
        // Drops the trailing comma; the length check keeps an empty result from failing.
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * 根据传入数组生成 按照,拼接的 字段更新(配合{@link #getQuestionMarkValue})
     * 
     * @param columns
     *            例如String[] str = String[]{"a","b","c"};
     * @return String.format("a=?,b=?,c=?")
     */
    public static String getUpdateQuestionMarkValue(String[] columns) {
        // Each column becomes "col=?"; ["a","b"] gives "a=?,b=?". Column names are copied into the
        // SQL as given.
        StringBuilder stringBuilder = new StringBuilder("");
        for (String column : columns) {
            stringBuilder.append(column).append("=").append("?").append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * 根据传入数组生成 按照,拼接的 命名参数字段更新
     * 
     * @param columns
     *            例如String[] str = String[]{"a","b","c"};
     * @return String.format("a=:a,b=:b,c=:c")
     */
    public static String getNamedUpdateQuestionMarkValue(String[] columns) {
        // Parameter names equal the column names, so ["a","b"] gives "a=:a,b=:b" and the bound map
        // must use those keys.
        StringBuilder stringBuilder = new StringBuilder("");
        for (String column : columns) {
            stringBuilder.append(column).append("=").append(":").append(column).append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * 根据传入数组生成简单插入sql语句
     * 
     * @param columns
     *            例如String[] str = String[]{"a","b","c"};
     * @return INSERT INTO tableName(a,b,c)VALUES(?,?,?)
     */
    public static String getInsertSql(String tableName, String[] columns) {
        // Placeholders are counted from columns.length, so the values bound must follow the column
        // order; no space comes before VALUES.
        StringBuilder stringBuilder = new StringBuilder("INSERT INTO ").append(tableName).append("(")
                .append(join(columns, ",")).append(")").append("VALUES").append("(")
                .append(getQuestionMarkValue(columns.length)).append(")");
        return stringBuilder.toString();
    }

    /**
     * 根据传入数组生成简单更新sql语句
     * 
     * @param columns
     *            例如String[] str = String[]{"a","b","c"};
     * @return String.format("UPDATE tableName SET a=?,b=?,c=? ")
     */
    public static String getUpdateSql(String tableName, String[] columns) {
        // The trailing space lets callers append WHERE directly.
        StringBuilder stringBuilder = new StringBuilder("UPDATE ").append(tableName).append(" SET ")
                .append(getUpdateQuestionMarkValue(columns)).append(" ");
        return stringBuilder.toString();
    }

    /**
     * 根据传入数组生成简单更新sql语句
     * 
     * @param columns
     *            例如String[] str = String[]{"a","b","c"};
     * @param whereColumns
     *            需要执行where条件的字段
     * @return String.format("UPDATE tableName SET a=?,b=?,c=? WHERE 1=1 AND a
     *         = ? ")
     */
    public static String getUpdateSql(String tableName, String[] columns, String[] whereColumns) {
        // "WHERE 1=1 " lets each condition start with AND, even when whereColumns is empty;
        // parameters bind SET values first, then where values in order.
        StringBuilder stringBuilder = new StringBuilder(getUpdateSql(tableName, columns)).append("WHERE 1=1 ");
        for (String whereColumn : whereColumns) {
            stringBuilder.append("AND ").append(whereColumn).append(" = ").append("? ");
        }
        return stringBuilder.toString();
    }

    /**
     * 根据传入数组生成简单更新sql语句
     * 
     * @param columns
     *            例如String[] str = String[]{"a","b","c"};
     * @return String.format("UPDATE tableName SET a=:a,b=:b,c=:c ")
     */
    public static String getNamedUpdateSql(String tableName, String[] columns) {
        // Named placeholders, one per column and named after it, so values bind by column name.
        StringBuilder stringBuilder = new StringBuilder("UPDATE ").append(tableName).append(" SET ")
                .append(getNamedUpdateQuestionMarkValue(columns)).append(" ");
        return stringBuilder.toString();
    }

    /**
     * 根据传入数组生成简单更新sql语句
     * 
     * @param columns
     *            例如String[] str = String[]{"a","b","c"};
     * @param whereColumns
     *            需要执行where条件的字段
     * @return String.format("UPDATE tableName SET a=:a,b=:b,c=:c WHERE 1=1 AND a =
     *         :a ")
     */
    public static String getNamedUpdateSql(String tableName, String[] columns, String[] whereColumns) {
        // The WHERE part is named too, as named and "?" placeholders don't mix in one statement.
        StringBuilder stringBuilder = new StringBuilder(getNamedUpdateSql(tableName, columns)).append("WHERE 1=1 ");
        for (String whereColumn : whereColumns) {
            stringBuilder.append("AND ").append(whereColumn).append(" = ").append(":").append(whereColumn).append(" ");
        }
        return stringBuilder.toString();
    }

    /**
     * 生成简单 FROM 语句
     * 
     * @param tableName
     * @return String.format("SELECT * FROM tableName ")
     */
    public static String getSelectSql(String tableName) {
        // The trailing space lets a WHERE or ORDER clause be appended directly.
        StringBuilder stringBuilder = new StringBuilder("SELECT * ").append("FROM ").append(tableName).append(" ");
        return stringBuilder.toString();
    }

    /**
     * 生成简单 FROM 语句
     * 
     * @param tableName
     * 
     * @return String.format("SELECT a,b,c FROM tableName ")
     */
    public static String getSelectSql(String tableName, String[] columns) {
        // Column names are joined with commas; an empty array yields "SELECT  FROM", which is not
        // valid SQL.
        StringBuilder stringBuilder = new StringBuilder("SELECT ").append(join(columns, ",")).append(" FROM ")
                .append(tableName).append(" ");
        return stringBuilder.toString();
    }

    /**
     * 生成简单 FROM WHERE 语句
     * 
     * @param tableName
     * @param whereColumns
     *            需要执行where条件的字段
     * @return String.format("SELECT a,b,c FROM tableName WHERE 1=1 AND a = ? ")
     */
    public static String getSelectSql(String tableName, String[] columns, String[] whereColumns) {
        // Each where column adds "AND col = ? "; bind the values in array order.
        StringBuilder stringBuilder = new StringBuilder(getSelectSql(tableName, columns)).append("WHERE 1=1 ");
        for (String whereColumn : whereColumns) {
            stringBuilder.append("AND ").append(whereColumn).append(" = ").append("? ");
        }
        return stringBuilder.toString();
    }

    /**
     * 通用约定数组拼接，始终以逗号分隔
     * 
     * @param columns
     * @param flag
     * @return String.format("a,b,c")
     */
    public static String join(String[] columns, String flag) {
        // flag is ignored; the separator is always a comma. An empty array gives "".
        StringBuffer stringBuilder = new StringBuffer();
        for (String column : columns) {
            stringBuilder.append(column).append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * 通用约定数组拼接，始终以逗号分隔
     * 
     * @param columns
     * @param flag
     * @return String.format("1,2,3")
     */
    public static String join(int[] columns, String flag) {
        // flag is ignored here too; [1,2,3] gives "1,2,3".
        StringBuffer stringBuilder = new StringBuffer();
        for (int column : columns) {
            stringBuilder.append(column).append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * 使用当前系统时间转换
     * 
     * @return new Timestamp(当前时间)
     */
    public static Timestamp getTimestamp() {
        return getTimestamp(new Date());
    }

    /**
     * 使用指定Date转换
     * 
     * @param date
     * @return new Timestamp(date.getTime())
     */
    public static Timestamp getTimestamp(Date date) {
        // A null date throws NullPointerException.
        return new Timestamp(date.getTime());
    }

    /**
     * 使用指定Timestamp转换
     * 
     * @param timestamp
     * @return Date(timestamp)
     */
    public static Date getDate(Timestamp timestamp) {
        return new Date(timestamp.getTime());
    }

    /**
     * 获取32位uuid
     * 
     * @return String.format("19ea0be5067e4b1db907567fdb547134")
     */
    public static String getRandomUUID() {
        // A random UUID is 36 characters; removing the four hyphens leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
