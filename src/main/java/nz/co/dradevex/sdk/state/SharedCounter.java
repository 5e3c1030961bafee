/*
 * Holds a single public static int, starting at zero, shared by all code that uses this class.
 */
package nz.co.dradevex.sdk.state;

public class SharedCounter {

    public static int count = 0;

}
