/*
 * Declares an empty package-private class with no fields or methods.
 */
package nz.co.dradevex.sdk.activities;

class Placeholder {
}
