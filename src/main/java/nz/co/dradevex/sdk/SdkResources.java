/*
 * Declares a final class with no fields, methods or nested types.
 */
package nz.co.dradevex.sdk;

public final class SdkResources {
}
