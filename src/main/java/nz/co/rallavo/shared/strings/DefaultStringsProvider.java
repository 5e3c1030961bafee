/*
 * Implements StringsProvider by reading strings, string arrays and plural forms from the Android
 * resources of the held Context. It makes unique ids from random UUID text.
 */
package nz.co.rallavo.shared.strings;

import android.content.Context;

import java.util.UUID;

import nz.co.rallavo.shared.strings.contracts.StringsProvider;

public class DefaultStringsProvider implements StringsProvider {

    private final Context context;

    public DefaultStringsProvider(Context context) {
        this.context = context;
    }

    @Override
    public String get(int resId) {
        return context.getString(resId);
    }

    @Override
    public String get(int resId, Object... args) {
        return context.getString(resId, args);
    }

    @Override
    public String generateUniqueId() {
        return UUID.randomUUID().toString();
    }

    @Override
    public String[] getStringArray(int resId) {
        return context.getResources().getStringArray(resId);
    }

    @Override
    public String getPlural(final int stringId, final int num) {
        // num is passed twice: once to choose the plural form and once as the format argument. A
        // "%d items" form with num 3 therefore yields "3 items".
        return context.getResources().getQuantityString(
                stringId,
                num,
                num);
    }
}
