package nz.co.rallavo.zta.action;

/**
 * App callback attached to a trigger (RallaVoTrigger.attachAction); runs when the trigger's action
 * fires.
 */
public interface RallaVoActionCallback {
    void onActionTriggered();
}
