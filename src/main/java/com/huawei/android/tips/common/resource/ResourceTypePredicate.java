/*
 * Decides whether a resource type entry applies to a code of the form SF-<n>_f<floor> with an
 * optional _aNN suffix. The floor in the code must lie within the entry's minNum and maxNum
 * bounds. Entries named ugsection or ug add a rule about the suffix. The asset and cache matchers
 * use this to pick the first matching entry.
 */
package com.huawei.android.tips.common.resource;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.android.tips.base.utils.ViewUtils;
import com.huawei.android.tips.common.data.bean.ResourceTypeRespBean;

import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 对比stream中的规则，找到每个资源类别的资源code编码
 */
public class ResourceTypePredicate implements Predicate<ResourceTypeRespBean.ResTypeBean> {

    private final String code;

    ResourceTypePredicate(@Nullable String code) {
        this.code = code;
    }

    /**
     * Reads a bound such as "f3" or "F3" by passing the text after the letter to ViewUtils.toInt.
     * An empty value or any other prefix counts as 0.
     */
    private int parseFloor(String floor) {
        if (TextUtils.isEmpty(floor)) {
            return 0;
        }
        if (floor.startsWith("f") || floor.startsWith("F")) {
            return ViewUtils.toInt(floor.substring(1));
        }
        return 0;
    }

    /**
     * 比对是否符合当前规则
     *
     * @param resTypeBean 当前要比对的规则
     * @return 是否符合
     */
    @Override
    public boolean test(ResourceTypeRespBean.ResTypeBean resTypeBean) {
        boolean matched = true;

        if (TextUtils.isEmpty(code) || Objects.isNull(resTypeBean)) {
            return false;
        }
        // Group 1 is the floor digits and group 3 is the aNN suffix, with a00 rejected by the
        // lookahead. The lookahead's inner group brings the count to four, and matching ignores
        // case.
        Pattern formatPattern = Pattern.compile("^SF-\\d+_f(\\d+)(_(a(?!(00))\\d{2}))?$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = formatPattern.matcher(code);
        if (matcher.find()) {
            int groupCount = matcher.groupCount();
            if (groupCount != 4) {
                return false;
            }
            int floorNum = ViewUtils.toIntOrDefault(matcher.group(1), 0);
            int minNum = parseFloor(resTypeBean.getMinNum());
            int maxNum = parseFloor(resTypeBean.getMaxNum());
            // For example, code SF-7_f3_a05 gives floor 3, which passes for bounds f1 to f5 but
            // fails for bounds f4 to f9.
            if (floorNum < minNum || floorNum > maxNum) {
                return false;
            }
            final int subIndex = groupCount - 1;
            // A ugsection entry needs the suffix, such as a05, and tests it against the entry's
            // subValRegex. A ug entry needs the suffix to be absent. Other names match on the
            // floor range alone.
            if (Objects.equals("ugsection", resTypeBean.getResourceName())) {
                String subCode = matcher.group(subIndex);
                if (TextUtils.isEmpty(subCode)) {
                    matched = false;
                } else {
                    Pattern pattern = Pattern.compile(resTypeBean.getSubValRegex());
                    Matcher matcherSubCode = pattern.matcher(subCode);
                    matched = matcherSubCode.find();
                }
            } else if (Objects.equals("ug", resTypeBean.getResourceName())) {
                matched = TextUtils.isEmpty(matcher.group(subIndex));
            }
        } else {
            matched = false;
        }
        return matched;
    }
}
