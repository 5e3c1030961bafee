/*
 * No-op BluetoothStateListener with every method empty, so subclasses override only the callbacks
 * they need.
 */
package nz.co.rallavo.zta.internal.support;

public class BluetoothStateAdapter implements BluetoothStateListener {

    @Override
    public void onEnabled() {

    }

    @Override
    public void onTransitioning() {

    }

    @Override
    public void onDisabled() {

    }

    @Override
    public void onStateChanged() {

    }

    @Override
    public void onError() {

    }
}
