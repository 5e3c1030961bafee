/*
 * Builds a space-separated string of tag names in which each name carries its own TagSpan. Each
 * span holds the tag, the click listener, the selected colours and a transparent colour from the
 * ColorProvider.
 */
package nz.co.dradevex.sdk.features.tags.impl;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.Collections;
import java.util.List;

import nz.co.dradevex.sdk.ColorResources;
import nz.co.dradevex.sdk.features.tags.api.TagSpanFormatter;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;
import nz.co.dradevex.sdk.models.tags.Tag;
import nz.co.dradevex.sdk.views.text.TagClickListener;
import nz.co.dradevex.sdk.views.text.TagSpan;

public class TagFormatterImpl implements TagSpanFormatter {

    private final ColorProvider resources;

    public TagFormatterImpl(ColorProvider resources) {
        this.resources = resources;
    }

    @Override
    public SpannableStringBuilder formatTags(List<Tag> tags, TagClickListener clickListener,
                                             int selectedBackgroundColor, int selectedTextColor) {
        SpannableStringBuilder tagsBuilder = new SpannableStringBuilder();
        // An empty list returns an empty builder and skips the trailing delete, which would use
        // index -1. A null list throws at isEmpty.
        if (!tags.isEmpty()) {
            // Sorts the caller's own list in place by Tag's natural order, so the caller sees the
            // reordering.
            Collections.sort(tags);
            int index = 0;
            for (Tag tag : tags) {
                TagSpan tagSpan = new TagSpan(selectedBackgroundColor, selectedTextColor,
                        resources.getColor(ColorResources.transparent), tag,
                        clickListener);
                String tagText = tag.getFormattedName();
                tagsBuilder.append(tagText).append(" ");
                // Each span covers the name plus its following space, and index tracks where the
                // next name starts. For names "a" and "bc", the spans are 0..2 and 2..5 and index
                // ends at 5. Deleting 4..5 then leaves "a bc".
                tagsBuilder.setSpan(tagSpan, index, index + tagText.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                index += tagText.length() + 1;
            }
            // drop the trailing separator
            tagsBuilder = tagsBuilder.delete(index - 1, index);
        }
        return tagsBuilder;
    }
}
