/*
 * Holds three int compile-time constants valued 2131623936, 2131623938 and 2131623939, read
 * statically by name.
 */
package nz.co.dradevex.sdk;

public final class RawResources {

    public static final int entity_ids = 2131623936;
    public static final int panorama_assets = 2131623938;
    public static final int panorama_compass_assets = 2131623939;
}
