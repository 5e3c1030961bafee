package nz.co.rallavo.zta;

/**
 * Interface for listening to trigger updates. A trigger listener needs to be notified when a new
 * trigger is added to the zones collection.
 */
/* package */ interface TriggerListener {

    /**
     * Called when a trigger is added that should be registered.
     *
     * @param zoneUUID    the UUID of the Zone that the trigger belongs to.
     * @param triggerUUID the UUID of the Trigger that has been added.
     */
    void onTriggerAdded(String zoneUUID, String triggerUUID);

}
