package home.callback;

import com.caldanor.busi_home.model.HomePageBean;
import com.caldanor.busi_home.model.NewsListBean;
import com.caldanor.busi_home.model.OldNewsListBean;
import com.caldanor.icity.ib.model.DataBean;

import java.util.List;

/**
 * The home page and its presenter: the presenter loads the dynamic modules, the news for the
 * rotations and the IP location, and hands the results to the page.
 */
public class HomePageContract {

    public abstract static class HomePagePresenter {

        /** The dynamic modules, from the server when online, else from the offline cache. */
        public abstract void loadHomePage();

        /** The dynamic modules, always from the server. */
        public abstract void loadNews();

        /** Today's news for the hot news rotation (cache first, then the server). */
        public abstract void loadOldNews();

        /** The IP location stored on the user info. */
        public abstract void loadBottomData();

        /** One page of the news list of the given type for the information rotation. */
        public abstract void loadList(int pageNo, String type, int pageSize);

        public abstract boolean isActive();

        /** Pull to refresh, a token change or a locked section: the modules are loaded again. */
        public void refreshHomePage() {
            loadHomePage();
        }
    }

    public interface HomePageView {

        void showHomePage(boolean success, HomePageBean homePageBean);

        void showNews(List<NewsListBean> newsListBean);

        void showOldNews(OldNewsListBean bean);

        void showData(boolean isLocked, String sectionType, DataBean dataBean);

        boolean isActive();

        void showLoading();

        void hideLoading();

        void onPageEmpty();

        void onPageLoaded();
    }
}
