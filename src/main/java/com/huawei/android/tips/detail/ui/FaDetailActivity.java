/*
 * Adds nothing to DetailActivity, so it inherits that detail page behaviour unchanged.
 */
package com.huawei.android.tips.detail.ui;

public class FaDetailActivity extends DetailActivity {

}
