/*
 * Read-only access to the typeface for each text area of the SDK; TypefaceManager implements it
 * with values fixed at construction.
 */
package nz.co.dradevex.sdk.framework.font.api;

import android.graphics.Typeface;

public interface TypefaceProvider {

    Typeface getNormal();

    Typeface getBold();

    Typeface getHeadingNormal();

    Typeface getHeadingBold();

    Typeface getModuleHeadingNormal();

    Typeface getModuleHeadingBold();

    Typeface getMenuHeading();

    Typeface getShowMore();

    Typeface getTab();

    Typeface getWelcome();

    Typeface getRallavoLocalNotification();

    Typeface getContentPresenterToolbarOnly();
}
