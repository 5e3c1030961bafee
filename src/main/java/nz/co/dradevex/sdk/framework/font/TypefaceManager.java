/*
 * Builds a map from each FontStyle to a Typeface once, in the constructor, and serves every getter
 * from that map. The font file name for each style comes from a string resource. loadTypeface
 * either reads that file from the assets fonts folder or stores a fallback, so all twelve styles
 * have an entry when construction ends. Bold styles fall back to the default bold typeface and the
 * rest fall back to the default one.
 */
package nz.co.dradevex.sdk.framework.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import nz.co.dradevex.sdk.StringIds;
import nz.co.dradevex.sdk.framework.font.api.TypefaceProvider;
import nz.co.dradevex.sdk.framework.lifecycle.SdkApplication;
import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

/**
 * Loads the fonts for different areas of the SDK from the font assets, falling back
 * to the default typefaces when no font is configured or it cannot be loaded.
 */
public class TypefaceManager implements TypefaceProvider {

    /**
     * Used for asset access while the constructor loads fonts.
     */
    private final Context context;
    private final Map<FontStyle, Typeface> typefaces;

    public TypefaceManager(Context context, ResourceProvider resourceProvider) {
        this.context = context;
        typefaces = new HashMap<>();
        // All styles load eagerly here, so font errors are logged during construction and not when
        // a getter is first called.
        loadTypeface(FontStyle.Normal, resourceProvider.getString(StringIds.font_normal), Typeface.DEFAULT);
        loadTypeface(FontStyle.Bold, resourceProvider.getString(StringIds.font_bold), Typeface.DEFAULT_BOLD);

        loadTypeface(FontStyle.HeadingNormal, resourceProvider.getString(StringIds.font_heading_normal), Typeface.DEFAULT);
        loadTypeface(FontStyle.HeadingBold, resourceProvider.getString(StringIds.font_heading_bold), Typeface.DEFAULT_BOLD);

        loadTypeface(FontStyle.ModuleHeadingNormal, resourceProvider.getString(StringIds.font_module_heading_normal), Typeface.DEFAULT);
        loadTypeface(FontStyle.ModuleHeadingBold, resourceProvider.getString(StringIds.font_module_heading_bold), Typeface.DEFAULT_BOLD);

        loadTypeface(FontStyle.MenuHeadingFont, resourceProvider.getString(StringIds.font_menu_heading), Typeface.DEFAULT);
        loadTypeface(FontStyle.ShowMore, resourceProvider.getString(StringIds.font_show_more_button), Typeface.DEFAULT);
        loadTypeface(FontStyle.Tab, resourceProvider.getString(StringIds.font_tab), Typeface.DEFAULT);
        loadTypeface(FontStyle.Welcome, resourceProvider.getString(StringIds.font_welcome), Typeface.DEFAULT);

        loadTypeface(FontStyle.RallaVoLocalNotification, resourceProvider.getString(StringIds.font_rallavo_local_notification), Typeface.DEFAULT);

        loadTypeface(FontStyle.ContentPresenterToolbarOnly, resourceProvider.getString(StringIds.font_content_presenter_toolbar_only), Typeface.DEFAULT);
    }

    /**
     * Every path puts exactly one entry for the style in the map. A name that
     * DateTimeUtils.isEmpty reports as empty skips the asset lookup; otherwise a name such as
     * Title.ttf is read from fonts/Title.ttf.
     */
    private void loadTypeface(FontStyle style, String fileName, Typeface defaultTypeface) {

        if(DateTimeUtils.isEmpty(fileName)) {
            typefaces.put(style, defaultTypeface);
        } else {
            // Typeface.createFromAsset reports a missing or unreadable asset with a
            // RuntimeException. The catch stores the fallback and logs the file name and message,
            // so construction does not fail.
            try {
                typefaces.put(style, Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName));
            } catch (RuntimeException e) {
                typefaces.put(style, defaultTypeface);
                SdkApplication.getComponent().getLogger().error("fileName=" + fileName + ", message=" + e.getMessage());
            }
        }
    }

    @Override
    public Typeface getNormal() {
        // Getters never load fonts; each returns the entry stored by the constructor.
        return typefaces.get(FontStyle.Normal);
    }

    @Override
    public Typeface getBold() {
        return typefaces.get(FontStyle.Bold);
    }

    @Override
    public Typeface getHeadingNormal() {
        return typefaces.get(FontStyle.HeadingNormal);
    }

    @Override
    public Typeface getHeadingBold() {
        return typefaces.get(FontStyle.HeadingBold);
    }

    @Override
    public Typeface getModuleHeadingNormal() {
        return typefaces.get(FontStyle.ModuleHeadingNormal);
    }

    @Override
    public Typeface getModuleHeadingBold() {
        return typefaces.get(FontStyle.ModuleHeadingBold);
    }

    @Override
    public Typeface getMenuHeading() {
        return typefaces.get(FontStyle.MenuHeadingFont);
    }

    @Override
    public Typeface getShowMore() {
        return typefaces.get(FontStyle.ShowMore);
    }

    @Override
    public Typeface getTab() {
        return typefaces.get(FontStyle.Tab);
    }

    @Override
    public Typeface getWelcome() {
        return typefaces.get(FontStyle.Welcome);
    }

    @Override
    public Typeface getRallavoLocalNotification() {
        return typefaces.get(FontStyle.RallaVoLocalNotification);
    }

    @Override
    public Typeface getContentPresenterToolbarOnly() { return typefaces.get(FontStyle.ContentPresenterToolbarOnly); }
}
