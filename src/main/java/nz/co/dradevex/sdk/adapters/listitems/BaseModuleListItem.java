/*
 * Base list item holding a module type, an owner id and an accessory. isValidModule checks raw
 * type strings against the constants, and setModuleType(String) maps a string onto ModuleType.
 */
package nz.co.dradevex.sdk.adapters.listitems;

import java.util.Locale;

public abstract class BaseModuleListItem {
    public static final String IMAGE = "image";
    public static final String VIDEO = "video";
    public static final String TEXT = "text";
    public static final String LINK = "link";
    public static final String LOCATION = "location";
    public static final String AUDIO = "audio";
    public static final String PRICE = "price";

    public enum Accessory {
        None,
        ShowDelete
    }

    /**
     * Defaults to None until setAccessory is called.
     */
    private Accessory mAccessory = Accessory.None;

    public enum ModuleType {
        STORY,
        TOUR_LIST,
        TOUR_STORY,
        IMAGE,
        LINK,
        TEXT,
        PRICE,
        VIDEO,
        NO_CONNECTION,
        LOCATION,
        AUDIO,
        SIGN_IN,
        SINGLE_TICKET_COLLAPSED,
        NO_TICKETS,
        HEADER_SPACE,
        FOOTER_SPACE,
        FAVOURITE,
        NO_FAVOURITES,
        REGISTER,
        TAGGING,
        HIGHLIGHT,
        PROFILE_WELCOME,
        TAGGING_LIST,
        TICKET_SECTION
    }

    private ModuleType mType;
    private String mOwnerId;

    public ModuleType getModuleType() {
        return mType;
    }

    public void setModuleType(String mType) {
        // Upper-cases with the English locale, so "image" becomes IMAGE whatever the device locale
        // is. A name with no matching constant makes valueOf throw IllegalArgumentException.
        this.mType = ModuleType.valueOf(mType.toUpperCase(Locale.ENGLISH));
    }

    /**
     * Returns this so calls can be chained.
     */
    public BaseModuleListItem setModuleType(ModuleType moduleType) {
        mType = moduleType;
        return this;
    }

    public String getOwnerId() {
        return mOwnerId;
    }

    public void setOwnerId(String ownerId) {
        mOwnerId = ownerId;
    }

    public static boolean isValidModule(String type) {
        // Exact, case-sensitive match against six of the constants; "price" is not accepted, and a
        // null type throws NullPointerException.
        return type.equals(IMAGE) || type.equals(VIDEO) || type.equals(TEXT) || type.equals(LINK) || type.equals(LOCATION) || type.equals(AUDIO);
    }

    public void setAccessory(Accessory accessory) {
        mAccessory = accessory;
    }

    public Accessory getAccessory() {
        return mAccessory;
    }
}
