/*
 * Produces one string per address by substituting it for every {url} in the template, keeping list
 * order; an empty list gives an empty array.
 */
package com.huawei.hianalytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 将模板中的 {url} 依次替换为各个地址
 */
public class UrlTemplates {
    public static String[] expandUrls(List<String> urls, String template) {
        ArrayList<Object> arrayList = new ArrayList();
        Iterator<String> iterator = urls.iterator();
        while (iterator.hasNext())
            arrayList.add(template.replace("{url}", iterator.next()));
        return arrayList.toArray(new String[arrayList.size()]);
    }
}
