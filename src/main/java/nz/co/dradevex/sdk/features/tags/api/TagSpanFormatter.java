/*
 * Turns a tag list into one spannable string of clickable tags, using the colours given for a
 * selected tag.
 */
package nz.co.dradevex.sdk.features.tags.api;

import android.text.SpannableStringBuilder;

import java.util.List;

import nz.co.dradevex.sdk.models.tags.Tag;
import nz.co.dradevex.sdk.views.text.TagClickListener;

public interface TagSpanFormatter {
    SpannableStringBuilder formatTags(List<Tag> tags, TagClickListener listener,
                                      int selectedBackgroundColor, int selectedTextColor);
}
