/*
 * Wraps an entity for a tag-filtered list and builds its subtitle label. The constructor copies
 * the entity's tags, pulls out the one whose uid matches the filter tag, and places that tag's
 * name first on a highlighted background. The remaining tags, formatted as clickable spans, follow
 * after a space. The getters hand the name, cover URL and prebuilt label to the list row.
 */
package nz.co.dradevex.sdk.framework.contentpresenter.presenters.tag.model;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;

import java.util.ArrayList;
import java.util.List;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.adapters.listitems.BaseModuleListItem;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.models.entity.Entity;
import nz.co.dradevex.sdk.models.tags.Tag;
import nz.co.dradevex.sdk.views.text.TagClickListener;

public class TaggedEntityItem extends BaseModuleListItem {
    private final Entity entity;
    /**
     * A copy of the entity's tags; after construction it holds only the tags other than the
     * selected one.
     */
    private List<Tag> tags;
    private final Tag filterTag;
    private final SpannableStringBuilder label;
    private Tag selectedTag;

    public TaggedEntityItem(Entity entity, Tag filterTag, TagClickListener tagClickListener) {
        final ColorProvider provider = SdkApplication.getComponent().getColorProvider();
        this.entity = entity;
        // Copied into a new list so removing the selected tag leaves the entity's own tag list
        // untouched.
        tags = new ArrayList<>(entity.getTags());
        this.filterTag = filterTag;
        // Must run before the label is built, because the label starts with the selected tag's
        // name. The constructor expects the entity's tags to contain a tag whose uid equals the
        // filter tag's uid.
        extractSelectedTag();
        label = new SpannableStringBuilder().append(selectedTag.getFormattedName());
        // The background colour covers only the selected tag's name, from 0 to its length. For
        // example, with "Art" it covers characters 0 to 2, and any tags appended later stay
        // unhighlighted.
        label.setSpan(new BackgroundColorSpan(SdkApplication.getComponent().getColorProvider().getColor(ColorResources.module_tagging_background_color)), 0, selectedTag.getFormattedName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder otherTags = SdkApplication.getComponent().getTagSpanFormatter().formatTags(tags, tagClickListener, provider.getColor(ColorResources.module_general_text_color), provider.getColor(ColorResources.module_general_text_color));
        // With no other tags the label is just the highlighted name, with no trailing space.
        if (!TextUtils.isEmpty(otherTags)) {
            label.append(" ").append(otherTags);
        }
    }

    // moves the tag matching the filter tag out of the list of other tags
    private void extractSelectedTag() {
        // Removing inside the for-each loop works only because the loop breaks right after the
        // removal, so the iterator is never advanced again.
        for(Tag tag : tags) {
            if (tag.getUid().equals(filterTag.getUid())) {
                tags.remove(tag);
                selectedTag = tag;
                break;
            }
        }
    }

    public String getEntityName() {
        return DateTimeUtils.nullToEmpty(entity.getName());
    }

    public String getCoverUrl() {
        return DateTimeUtils.nullToEmpty(entity.getLowCover());
    }

    public SpannableStringBuilder getLabel() {
        return label;
    }

    public Entity getEntity() {
        return entity;
    }
}
