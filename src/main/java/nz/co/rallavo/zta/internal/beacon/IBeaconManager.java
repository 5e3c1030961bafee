package nz.co.rallavo.zta.internal.beacon;

/**
 * The beacon side handed to the native engine when it is created (see NativeRallaVoManager).
 */
public interface IBeaconManager {
}
