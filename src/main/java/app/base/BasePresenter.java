package app.base;

import java.util.Map;

/**
 * A presenter that can be attached to and detached from its view, and that lists the presenter
 * contracts it serves, keyed by contract type.
 */
public interface BasePresenter {

    void onAttach();

    void onDetach();

    Map<Class<? extends BasePresenter>, BasePresenter> getPresenterMap();
}
