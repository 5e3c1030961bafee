/*
 * Posts a Facebook sign-in request on the holder's event bus when clicked. The request carries
 * only the module's owner id, passed through DateTimeUtils.nullToEmpty, and no credentials.
 */
package nz.co.dradevex.sdk.features.signin.ui;

import android.view.View;

import nz.co.dradevex.sdk.features.signin.model.AuthType;
import nz.co.dradevex.sdk.features.signin.model.SignInRequest;
import nz.co.dradevex.sdk.framework.util.DateTimeUtils;
import nz.co.dradevex.sdk.models.module.Module;

class FacebookClickListener implements View.OnClickListener {

    final SignInViewHolder holder;
    final Module module;

    FacebookClickListener(SignInViewHolder holder, Module module) {
        this.holder = holder;
        this.module = module;
    }

    @Override
    public void onClick(final View v) {
        // The request is built at click time, so it uses the module's owner id as it is then.
        this.holder.eventBus.post(new SignInRequest(
                DateTimeUtils.nullToEmpty(this.module.getOwnerId()),
                AuthType.Facebook));
    }
}
