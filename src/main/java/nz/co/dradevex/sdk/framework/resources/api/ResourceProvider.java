/*
 * Text lookups by resource id plus UUID creation, implemented on Android by
 * AndroidResourceProvider.
 */
package nz.co.dradevex.sdk.framework.resources.api;

public interface ResourceProvider {

    String getString(int resId);

    String getPlural(int resId, int num);

    String getFormattedString(int resId, Object... args);

    String newUuid();

    String[] getStringArray(int resId);
}
