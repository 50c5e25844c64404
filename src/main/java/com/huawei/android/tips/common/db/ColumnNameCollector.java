/*
 * Wraps each column name in backticks and adds the same string to both lists. For columns present
 * in both the old and new table, the insert target list and the select list therefore hold the
 * same names in the same order.
 */
package com.huawei.android.tips.common.db;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

public final class ColumnNameCollector implements Consumer<DbMigrationHelper.ColumnInfo> {
    public final List<String> columnNames;

    public final List<String> quotedColumns;

    public ColumnNameCollector(List<String> columnNames, List<String> quotedColumns) {
        this.columnNames = columnNames;
        this.quotedColumns = quotedColumns;
    }

    @Override
    public void accept(DbMigrationHelper.ColumnInfo columnInfo) {
        String quoteColumn = String.format(Locale.ENGLISH, "`%s`", columnInfo.name);
        columnNames.add(quoteColumn);
        quotedColumns.add(quoteColumn);
    }
}
