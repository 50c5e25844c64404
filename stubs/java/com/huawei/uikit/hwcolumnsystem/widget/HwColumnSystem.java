// Stand-in: the UI kit's column grid. The window width picks 4, 8 or 12 columns (below 520 dp, below
// 840 dp, wider); the spec "c<span>m<margin dp>g<gutter dp>" for each of those three sizes, joined
// by '-', gives the margins and gutters, and the columns share the width that is left.
package com.huawei.uikit.hwcolumnsystem.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HwColumnSystem {
    private static final String DEFAULT_SPEC = "c4m12g12-c8m16g12-c12m24g12";
    private static final Pattern PART = Pattern.compile("c(\\d+)m(\\d+)g(\\d+)");
    private static final int[] COLUMNS = {4, 8, 12};

    private final int[][] sizes = new int[3][2];
    private int totalColumnCount;
    private int margin;
    private int gutter;
    private float singleColumnWidth;

    public HwColumnSystem(Context context) {
        this(context, DEFAULT_SPEC);
    }

    public HwColumnSystem(Context context, String spec) {
        String[] parts = spec == null ? new String[0] : spec.split("-");
        if (parts.length != COLUMNS.length) {
            throw new IllegalArgumentException("bad column spec: " + spec);
        }
        for (int i = 0; i < parts.length; i++) {
            Matcher matcher = PART.matcher(parts[i]);
            if (!matcher.matches()) {
                throw new IllegalArgumentException("bad column spec: " + spec);
            }
            sizes[i][0] = Integer.parseInt(matcher.group(2));
            sizes[i][1] = Integer.parseInt(matcher.group(3));
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        updateConfigation(context, metrics.widthPixels, metrics.heightPixels, metrics.density);
    }

    /** One grid serves every column type here. */
    public void setColumnType(int columnType) {
    }

    public boolean updateConfigation(Context context, int width, int height, float density) {
        if (width <= 0 || density <= 0) {
            return false;
        }
        float widthDp = width / density;
        int size = widthDp < 520 ? 0 : widthDp < 840 ? 1 : 2;
        totalColumnCount = COLUMNS[size];
        margin = Math.round(sizes[size][0] * density);
        gutter = Math.round(sizes[size][1] * density);
        singleColumnWidth = Math.max(0f,
                (float) (width - 2 * margin - (totalColumnCount - 1) * gutter) / totalColumnCount);
        return true;
    }

    public int getTotalColumnCount() {
        return totalColumnCount;
    }

    public int getMargin() {
        return margin;
    }

    public int getGutter() {
        return gutter;
    }

    public float getSingleColumnWidth() {
        return singleColumnWidth;
    }

    /** The width of count columns with the gutters between them. */
    public float getColumnWidth(int count) {
        if (count <= 0) {
            return 0f;
        }
        return count * singleColumnWidth + (count - 1) * gutter;
    }
}
