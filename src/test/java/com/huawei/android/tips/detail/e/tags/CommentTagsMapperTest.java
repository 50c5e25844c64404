/*
 * Checks the mapper that turns a comment-tags response into tag entity rows; the response's tag
 * value is a JSON object with like and dislike arrays. map wraps the raw tag string in a response
 * bean and casts the mapper's result. The tests check row order, the dropping of blank values, and
 * that bad or empty input gives an empty list rather than an error.
 */
package com.huawei.android.tips.detail.e.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.android.tips.common.data.bean.CommentTagsRespBean;
import com.huawei.android.tips.detail.db.entity.CommentTagEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CommentTagsMapperTest {
    @SuppressWarnings("unchecked")
    private static List<CommentTagEntity> map(String tagValue) throws Throwable {
        // apply returns a general type, hence the unchecked cast; "sum" fills the bean's second
        // field, which these checks do not read.
        return (List<CommentTagEntity>) new CommentTagsMapper().apply(new CommentTagsRespBean(tagValue, "sum"));
    }

    @Test
    public void likeTagsComeFirstAndBlankValuesAreDropped() throws Throwable {
        List<CommentTagEntity> tags = map("{\"dislike\": [{\"id\": \"D1\", \"value\": \"Out of date\"}],"
            + " \"like\": [{\"id\": \"L1\", \"value\": \"Useful\"}, {\"id\": \"L2\", \"value\": \"\"}]}");
        // Rows are shown as type, id and value. Like rows come before dislike rows even though the
        // JSON lists dislike first, and L2, whose value is empty, is absent.
        assertEquals(Arrays.asList("like L1 Useful", "dislike D1 Out of date"), tags.stream()
            .map(tag -> tag.getTagType() + " " + tag.getTagId() + " " + tag.getTagValue()).collect(Collectors.toList()));
    }

    @Test
    public void unreadableOrMissingTagsGiveNoRows() throws Throwable {
        assertTrue(map("{not json").isEmpty());
        assertTrue(map("").isEmpty());
    }
}
