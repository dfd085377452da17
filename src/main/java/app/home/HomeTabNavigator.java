package app.home;

/**
 * Switches the main screen's bottom tab.
 */
public interface HomeTabNavigator {
    void changeBottomTab(int index);
}
