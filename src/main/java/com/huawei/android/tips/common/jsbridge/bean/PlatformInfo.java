/*
 * Mutable holder for layout and display state, the part of JsInitInfo named platformInfo: render
 * area and screen sizes, a column grid, font scale, connection type and a set of mode flags. Each
 * field is written and read back as is, with no derived values and no checks across fields. Unset
 * floats read 0.0, the int reads 0, the string reads null and every flag reads false.
 */
package com.huawei.android.tips.common.jsbridge.bean;

/**
 * The type Platform info.
 */
public class PlatformInfo {
    /**
     * Render-area size is kept apart from the screen size further down; neither is derived from
     * the other, so both must be set.
     */
    private float appRenderAreaHeightDp;
    private float appRenderAreaWidthDp;
    /**
     * The grid fields columnGutter, columnMargin, columnTotalCount and singleColumnWidth are
     * independent; setting the count does not update the column width, so a caller changing one
     * must set the matching others itself.
     */
    private float columnGutter;
    private float columnMargin;
    /**
     * An unset count reads 0, so any division by it needs the count set first.
     */
    private int columnTotalCount;
    private String connectionType;
    /**
     * Raw float with no range check; unset, it reads 0.0 rather than 1.0.
     */
    private float fontScale;
    /**
     * Boolean fields keep an is prefix while their setters drop it; for example, setDarkMode
     * writes isDarkMode.
     */
    private boolean isAllowMobileNet;
    private boolean isDarkMode;
    private boolean isFloatingWindowMode;
    private boolean isMagicWindow;
    private boolean isPortrait;
    private boolean isScreenExpandMode;
    private boolean isSplitScreenMode;
    private boolean isTalkbackEnabled;
    /**
     * No check ties this margin to the screen or render-area width.
     */
    private float safetyMarginDp;
    private float screenHeightDp;
    private float screenWidthDp;
    private float singleColumnWidth;

    public float getAppRenderAreaHeightDp() {
        return appRenderAreaHeightDp;
    }

    public float getAppRenderAreaWidthDp() {
        return appRenderAreaWidthDp;
    }

    public float getColumnGutter() {
        return columnGutter;
    }

    public float getColumnMargin() {
        return columnMargin;
    }

    public int getColumnTotalCount() {
        return columnTotalCount;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public float getFontScale() {
        return fontScale;
    }

    public float getSafetyMarginDp() {
        return safetyMarginDp;
    }

    public float getScreenHeightDp() {
        return screenHeightDp;
    }

    public float getScreenWidthDp() {
        return screenWidthDp;
    }

    public float getSingleColumnWidth() {
        return singleColumnWidth;
    }

    public boolean isAllowMobileNet() {
        return isAllowMobileNet;
    }

    public boolean isDarkMode() {
        return isDarkMode;
    }

    public boolean isFloatingWindowMode() {
        return isFloatingWindowMode;
    }

    public boolean isMagicWindow() {
        return isMagicWindow;
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    public boolean isScreenExpandMode() {
        return isScreenExpandMode;
    }

    public boolean isSplitScreenMode() {
        return isSplitScreenMode;
    }

    public boolean isTalkbackEnabled() {
        return isTalkbackEnabled;
    }

    public void setAllowMobileNet(boolean allowMobileNet) {
        isAllowMobileNet = allowMobileNet;
    }

    public void setAppRenderAreaHeightDp(float appRenderAreaHeightDp) {
        this.appRenderAreaHeightDp = appRenderAreaHeightDp;
    }

    public void setAppRenderAreaWidthDp(float appRenderAreaWidthDp) {
        this.appRenderAreaWidthDp = appRenderAreaWidthDp;
    }

    public void setColumnGutter(float columnGutter) {
        this.columnGutter = columnGutter;
    }

    public void setColumnMargin(float columnMargin) {
        this.columnMargin = columnMargin;
    }

    public void setColumnTotalCount(int columnTotalCount) {
        this.columnTotalCount = columnTotalCount;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setDarkMode(boolean darkMode) {
        isDarkMode = darkMode;
    }

    public void setFloatingWindowMode(boolean floatingWindowMode) {
        isFloatingWindowMode = floatingWindowMode;
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    public void setMagicWindow(boolean magicWindow) {
        isMagicWindow = magicWindow;
    }

    public void setPortrait(boolean portrait) {
        isPortrait = portrait;
    }

    public void setSafetyMarginDp(float safetyMarginDp) {
        this.safetyMarginDp = safetyMarginDp;
    }

    public void setScreenExpandMode(boolean screenExpandMode) {
        isScreenExpandMode = screenExpandMode;
    }

    public void setScreenHeightDp(float screenHeightDp) {
        this.screenHeightDp = screenHeightDp;
    }

    public void setScreenWidthDp(float screenWidthDp) {
        this.screenWidthDp = screenWidthDp;
    }

    public void setSingleColumnWidth(float singleColumnWidth) {
        this.singleColumnWidth = singleColumnWidth;
    }

    public void setSplitScreenMode(boolean splitScreenMode) {
        isSplitScreenMode = splitScreenMode;
    }

    /**
     * Last of the flag setters; like the others, it only stores the value and triggers nothing.
     */
    public void setTalkbackEnabled(boolean talkbackEnabled) {
        isTalkbackEnabled = talkbackEnabled;
    }
}
