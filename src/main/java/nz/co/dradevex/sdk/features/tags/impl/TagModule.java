/*
 * Provides the tag formatter, creating a new TagFormatterImpl around the given ColorProvider on
 * each call.
 */
package nz.co.dradevex.sdk.features.tags.impl;

import nz.co.dradevex.sdk.features.tags.api.TagSpanFormatter;
import nz.co.dradevex.sdk.framework.color.api.ColorProvider;

public class TagModule {
    public TagSpanFormatter provideTagFormatter(ColorProvider resources) {
        return new TagFormatterImpl(resources);
    }
}
