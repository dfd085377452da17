package base;

/**
 * Base of the screens' contracts: the life-cycle calls a presenter receives from its view.
 */
public interface BaseContract {

    interface Presenter {
        void setLoading(boolean isLoading);

        void onViewCreated();

        void onDestroyView();

        void onDetach();
    }
}
