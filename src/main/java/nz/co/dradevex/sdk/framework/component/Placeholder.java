/*
 * Declares an empty package-private class with no members or behaviour.
 */
package nz.co.dradevex.sdk.framework.component;

class Placeholder {
}
