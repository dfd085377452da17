package app.contract;

import app.base.BasePresenter;

import com.caldanor.icity.ib.model.DataBean;

/**
 * Pushing a section's data (or the news that it is locked) to the page that shows it.
 */
public class DataContract {

    public interface Presenter extends BasePresenter {

        void showData(boolean isLocked, String sectionType, DataBean dataBean);
    }
}
