/*
 * Implements ResourceProvider by reading strings, plurals and string arrays from the given
 * Context's resources, and makes random UUID strings with java.util.UUID.
 */
package nz.co.dradevex.sdk.framework.resources;

import android.content.Context;

import java.util.UUID;

import nz.co.dradevex.sdk.framework.resources.api.ResourceProvider;

public class AndroidResourceProvider implements ResourceProvider {

    private final Context context;

    public AndroidResourceProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int resId) {
        return context.getString(resId);
    }

    @Override
    public String getPlural(int pluralId, int num) {
        // num is both the quantity that picks the plural form and the format argument, so a plural
        // such as "%d items" with num 3 reads "3 items".
        return context.getResources().getQuantityString(pluralId, num, num);
    }

    @Override
    public String getFormattedString(int resId, Object... args) {
        return context.getString(resId, args);
    }

    @Override
    public String newUuid() {
        return UUID.randomUUID().toString();
    }

    @Override
    public String[] getStringArray(int resId) {
        return context.getResources().getStringArray(resId);
    }

}
