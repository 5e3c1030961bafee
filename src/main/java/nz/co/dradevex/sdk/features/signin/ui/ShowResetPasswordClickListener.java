/*
 * Makes the reset-password container visible when the password field's hint link is clicked; the
 * holder binds the container hidden first.
 */
package nz.co.dradevex.sdk.features.signin.ui;

import android.view.View;

class ShowResetPasswordClickListener implements
        View.OnClickListener {

    final SignInViewHolder holder;
    final View view;

    ShowResetPasswordClickListener(
            SignInViewHolder holder,
            View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.setVisibility(View.VISIBLE);
    }
}
