/*
 * Supplies AgreementActions as a new AgreementPresenter wired to the given AuthSession and
 * Executor; AgreementActionsFactory calls it on each get().
 */
package nz.co.dradevex.sdk.framework.agreement.di;

import nz.co.dradevex.sdk.framework.agreement.impl.AgreementPresenter;
import nz.co.dradevex.sdk.framework.agreement.impl.api.AgreementActions;
import nz.co.dradevex.sdk.framework.network.client.api.AuthSession;
import nz.co.dradevex.sdk.framework.threading.api.Executor;

public class AgreementModule {

    public AgreementActions provideAgreementActions(AuthSession apiClient, Executor executor) {
        return new AgreementPresenter(apiClient, executor);
    }

}
