/*
 * Holds one welcome popup entry: its title, the action that WelcomePresenter.onItemClicked
 * switches on, and the data that action reads. That data is an activity class with extras, a URL,
 * or an entity uid and type. The only constructor is private and the fields have no setters here.
 */
package nz.co.dradevex.sdk.features.welcome;

import android.app.Activity;
import android.os.Bundle;

import nz.co.dradevex.sdk.framework.util.DateTimeUtils;

public class WelcomeItem
{

    /**
     * Which of the fields below are used depends on this action. OpenActivity reads activityClass
     * and extras, OpenBrowser reads url, and OpenEntity reads entityUid and entityType.
     */
    private WelcomeItemAction action;
    private Class<? extends Activity> activityClass;
    private Bundle extras;
    private String title;
    private String url;
    private String entityUid;
    private String entityType;

    private WelcomeItem()
    {
    }

    public String getTitle()
    {
        return title;
    }

    public WelcomeItemAction getAction()
    {
        return action;
    }

    public String getUrl()
    {
        // The url, uid and type getters pass their field through DateTimeUtils.nullToEmpty. The
        // title, activity class and extras getters return their fields unchanged.
        return DateTimeUtils.nullToEmpty(url);
    }

    public String getEntityUid()
    {
        return DateTimeUtils.nullToEmpty(entityUid);
    }

    public String getEntityType()
    {
        return DateTimeUtils.nullToEmpty(entityType);
    }

    public Class<? extends Activity> getActivityClass()
    {
        return activityClass;
    }

    public Bundle getExtras()
    {
        return extras;
    }

}
