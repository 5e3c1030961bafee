package nz.co.rallavo.maps.internal.mapscreen;

import nz.co.rallavo.shared.weakwrapper.WeakWrapper;

/**
 * WeakViewPresenter which is safe from memory leaks.
 *
 * @param <T> the generic type for the T class
 */
public abstract class WeakViewPresenter<T> implements Disconnectable {

    private final Class<T> viewClass;

    /**
     * Never left null by this class: the constructor and disconnect set an empty wrapper, and
     * setView sets a wrapped view.
     */
    protected T view;

    /**
     * Initialise the weak view presenter.
     */
    public WeakViewPresenter(Class<T> viewClass) {
        this.viewClass = viewClass;

        clearView();
    }

    /**
     * Set the presenter's view.
     *
     * @param view the presenter's view
     */
    public void setView(T view) {
        this.view = WeakWrapper.wrap(view, viewClass);
    }

    @Override
    public void disconnect() {
        clearView();
    }

    /**
     * Clear any non-weak view.
     */
    private void clearView() {
        view = WeakWrapper.wrapEmpty(viewClass);
    }
}
