/*
 * Destinations a NavigationRequest can name: the registration submit, terms of use or privacy
 * policy.
 */
package nz.co.dradevex.sdk.features.register.navigation;

public enum RegisterTarget {
    Register, TermsOfUse, PrivacyPolicy
}
