/*
 * Looks up colours through the held Context's Resources, and an unknown id makes getColor throw
 * Resources.NotFoundException. The single-argument Resources.getColor applies no theme.
 */
package nz.co.dradevex.sdk.framework.color.impl;

import android.content.Context;

import nz.co.dradevex.sdk.framework.color.api.ColorProvider;

public class ResourceColorProvider implements ColorProvider {

    private final Context context;

    public ResourceColorProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getColor(int resId) {
        return context.getResources().getColor(resId);
    }
}
