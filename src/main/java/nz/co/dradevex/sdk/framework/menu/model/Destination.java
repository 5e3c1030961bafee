/*
 * Menu entry value built through static factories, one per DestinationType. The setters are
 * private, so only this class can change a Destination's fields. Each factory sets the type, the
 * name and only the extra fields its kind uses, and leaves the rest null. A reader should check
 * getType before relying on getEntity, getGroup or getUrl.
 */
package nz.co.dradevex.sdk.framework.menu.model;

import nz.co.dradevex.sdk.framework.customgroup.CustomGroup;
import nz.co.dradevex.sdk.models.entity.Entity;

public class Destination {

    private String name;
    private Entity entity;
    private DestinationType type;
    private CustomGroup group;
    private String url;

    /**
     * Entity, explore map, tile homepage and panorama destinations all carry a name and an entity
     * and differ only in type.
     */
    public static Destination entityDestination(String name, Entity entity) {
        Destination destination = new Destination();
        destination.setType(DestinationType.Entity);
        destination.setName(name);
        destination.setEntity(entity);
        return destination;
    }

    /**
     * Building and my account destinations carry only a name, so getEntity returns null for them.
     * PageLoadCallback skips them for this reason when it searches for the current entity.
     */
    public static Destination buildingDestination(String name) {
        Destination destination = new Destination();
        destination.setType(DestinationType.Building);
        destination.setName(name);
        return destination;
    }

    public static Destination myAccountDestination(String name) {
        Destination destination = new Destination();
        destination.setType(DestinationType.MyAccount);
        destination.setName(name);
        return destination;
    }

    public static Destination exploreMapDestination(String name, Entity entity) {
        Destination destination = new Destination();
        destination.setType(DestinationType.ExploreMap);
        destination.setName(name);
        destination.setEntity(entity);
        return destination;
    }

    public static Destination tileHomepageDestination(String name, Entity entity) {
        Destination destination = new Destination();
        destination.setType(DestinationType.TileHomepage);
        destination.setName(name);
        destination.setEntity(entity);
        return destination;
    }

    public static Destination panoramaDestination(String name, Entity entity) {
        Destination destination = new Destination();
        destination.setType(DestinationType.Panorama);
        destination.setName(name);
        destination.setEntity(entity);
        return destination;
    }

    /**
     * The only factory that sets a group. PageLoadCallback copies that group to currentGroup when
     * this destination's entity is the see-all entity.
     */
    public static Destination customGroupDestination(String name, Entity entity, CustomGroup group) {
        Destination destination = new Destination();
        destination.setType(DestinationType.CustomGroupType);
        destination.setName(name);
        destination.setEntity(entity);
        destination.setGroup(group);
        return destination;
    }

    /**
     * Carries a url instead of an entity, so getEntity returns null and getUrl holds the external
     * address taken from the feature's url map.
     */
    public static Destination urlDestination(String name, String url) {
        Destination destination = new Destination();
        destination.setType(DestinationType.Url);
        destination.setName(name);
        destination.setUrl(url);
        return destination;
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setEntity(Entity entity) {
        this.entity = entity;
    }

    private void setType(DestinationType type) {
        this.type = type;
    }

    private void setGroup(CustomGroup group) {
        this.group = group;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public Entity getEntity() {
        return entity;
    }

    /**
     * Set by every factory, each to a different constant, so a factory-built Destination always
     * has a type.
     */
    public DestinationType getType() {
        return type;
    }

    public CustomGroup getGroup() {
        return group;
    }

    public String getUrl() {
        return url;
    }
}
