/*
 * Mutable draft holding a title, content, an image list and a ForumMenuItem. isEmpty, equals and
 * hashCode look only at the text and images and ignore the item, so two drafts that differ only in
 * item compare equal.
 */
package com.bradetro.bCheng.bean;

import android.text.TextUtils;
import java.io.Serializable;
import java.util.List;

public class DraftBean implements Serializable {
    private String title;
    private String content;
    private List<String> imgs;
    private ForumMenuItem item;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public ForumMenuItem getItem() {
        return item;
    }

    public void setItem(ForumMenuItem item) {
        this.item = item;
    }

    /**
     * No title, no content and no images.
     */
    public boolean isEmpty() {
        // TextUtils.isEmpty treats null and zero-length strings alike, and imgs counts as empty
        // when it is null or has size zero.
        return TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && (imgs == null || imgs.isEmpty());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DraftBean)) return false;
        DraftBean d = (DraftBean) o;
        // TextUtils.equals copes with null on either side, and the image lists must hold the same
        // entries in the same order.
        return TextUtils.equals(title, d.title) && TextUtils.equals(content, d.content)
                && (imgs == null ? d.imgs == null : imgs.equals(d.imgs));
    }

    @Override
    public int hashCode() {
        // Hashes only title and content. Drafts that are equal share both, so their hashes agree,
        // and a difference in images only puts two drafts in the same bucket.
        return (title + content).hashCode();
    }
}
