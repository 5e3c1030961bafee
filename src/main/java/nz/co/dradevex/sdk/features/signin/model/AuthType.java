/*
 * Names the three kinds of request a SignInRequest can carry.
 */
package nz.co.dradevex.sdk.features.signin.model;

public enum AuthType {
    SignIn, ForgotPassword, Facebook
}
