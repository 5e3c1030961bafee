/*
 * Callback that receives the Tag of a TagSpan when that span is clicked.
 */
package nz.co.dradevex.sdk.views.text;

import nz.co.dradevex.sdk.models.tags.Tag;

public interface TagClickListener {
    void onTagClick(Tag tag);
}
