package nz.co.rallavo.maps;

/**
 * What the drawing engine is given for one floor: its size and level, and either the cached floor
 * plan image or the room-info body used for wayfinding.
 */
public class NativeFloorOptions {
    public int width;
    public int height;
    public int id;
    public String texturePath;
    public String wayfindingJson;
}
