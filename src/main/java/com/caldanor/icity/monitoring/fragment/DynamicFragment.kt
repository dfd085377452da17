/*
 * Shows a paged list of dynamic records in a swipe-refresh layout, loaded through
 * DynamicPresenterImpl.getDynamic with a fixed set of filter fields and a date window chosen by
 * five tabs. Every load path (first view, pull-down, push-up, tab click) sends the same filter
 * fields plus pageNum and pageSize, and the presenter answers through showDynamic. showDynamic
 * works out whether more pages remain, advances pageNum, and either builds the adapter or replaces
 * or extends its list according to mIfPull. The two scroll callbacks tell the refresh layout when
 * the list is at its top or bottom, which decides when pull and push gestures may start.
 */
package com.caldanor.icity.monitoring.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ToastUtils
import app.util.DateTimeUtil
import app.util.ResourceUtil
import com.caldanor.icity.base.BaseFragment
import com.caldanor.icity.base.view.refresh.ICitySwipeRefreshLayout
import com.caldanor.icity.monitoring.R
import com.caldanor.icity.monitoring.adapter.DynamicAdapter
import com.caldanor.icity.monitoring.contract.MonitoringContract
import com.caldanor.icity.monitoring.databinding.MonitoringFragmentDynamicBinding
import com.caldanor.busi_home.model.HomeBottomFour
import com.caldanor.icity.monitoring.presenter.DynamicPresenterImpl
import org.json.JSONArray

/**
 * Serves as the view for the presenter and as the scroll and pull listener for its own refresh
 * layout, so the presenter and refresh layout call back into this object.
 */
class DynamicFragment : BaseFragment(), MonitoringContract.DynamicView, ICitySwipeRefreshLayout.ChildScrollCallback,
    ICitySwipeRefreshLayout.PullRefreshListener {


    /**
     * Assigned in onCreateView, so every method that touches views assumes onCreateView has
     * already run.
     */
    private lateinit var binding: MonitoringFragmentDynamicBinding

    override fun getTitleName() = "动态"

    override fun getSubTitleName() = "javaClass"

    private var param1: String? = null

    // param 可以为null
    private var param2: String? = null

    lateinit var mPresenterImpl: DynamicPresenterImpl

    lateinit var adapter: DynamicAdapter

    /**
     * Filter fields sent with every request in this order; this class never reassigns them except
     * occStartDate and occEndDate, which the tabs set so later refresh and load-more requests keep
     * the chosen date window.
     */
    var keyword = ""
    var groupId = ""
    var startDate = ""
    var riskGrade = ""
    var endDate = ""
    var occStartDate = ""
    var occEndDate = ""
    var dimensionList: JSONArray = JSONArray()
    /**
     * The page to request next: reset to 1 by pull-down and tab clicks, raised by showDynamic only
     * after a successful page that leaves more items.
     */
    var pageNum = 1     //当前页码
    var pageSize = 10    //一页10条数据
    /**
     * Read by showDynamic once an adapter exists: true replaces the list with the result, false
     * appends it.
     */
    var mIfPull: Boolean = true  //判断是上拉加载还是下拉刷新
    /**
     * Set only by showDynamic when more items remain; the push listener requests a page only while
     * it is true.
     */
    var canPushRefresh = false // 是否还有更多数据可上拉加载
    /**
     * Cleared by onRefresh and by load-more before they request, then set from the result in
     * showDynamic.
     */
    var isLoadSuccess: Boolean = false // 最近一次加载是否成功

    /**
     * Returns false only when the last item is fully visible, which lets the refresh layout start
     * a push-up load; with 10 items and item 9 fully visible it returns false, and it returns true
     * while no adapter is set.
     */
    override fun canScrollDown(): Boolean {
        var canDown = false

        // 处理加载更多的
        val layoutManager = binding!!.rlDynamic.layoutManager as LinearLayoutManager?
        val adapter = binding!!.rlDynamic!!.adapter
        if (adapter != null && layoutManager!!.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
            canDown = false
        } else {
            canDown = true
        }

        return canDown
    }

    /**
     * A first fully visible position of 0 gives false, 3 gives true, and -1 (no item fully
     * visible) gives true.
     */
    override fun canScrollUp(): Boolean {
        var canUp = true
        val layoutManager = binding!!.rlDynamic.layoutManager as LinearLayoutManager?
        if (layoutManager == null || layoutManager.itemCount == 0) return false
        val firstCompletePos = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Pull-to-refresh is allowed when the first item is fully visible, that is, when the
        // list is at its top, or when the list shows no items yet.
        canUp = firstCompletePos != 0
        return canUp
    }

    /**
     * Reads optional string arguments under the keys "param1" and "param2"; either stays null when
     * missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fragment 被创建时的数据接收
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates from the fragment's own layoutInflater without attaching to the container; the
        // refresh layout adds the view.
        binding = MonitoringFragmentDynamicBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Pull-down starts again from page 1 with the current filters and date window; mIfPull true
     * makes showDynamic replace the list instead of appending.
     */
    override fun onRefresh() {
        mIfPull = true
        isLoadSuccess = false
        pageNum = 1
        mPresenterImpl.getDynamic(
            keyword,
            startDate,
            endDate,
            occStartDate,
            occEndDate,
            groupId,
            riskGrade,
            dimensionList,
            pageNum,
            pageSize)
    }

    /**
     * The presenter is created before any listener is attached, because every listener calls it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //presenter相关
        mPresenterImpl = DynamicPresenterImpl(this)
        // First load, with pageNum 1 and empty filters; its result creates the adapter in
        // showDynamic.
        mPresenterImpl.getDynamic(
            keyword,
            startDate,
            endDate,
            occStartDate,
            occEndDate,
            groupId,
            riskGrade,
            dimensionList,
            pageNum,
            pageSize)
        binding.refreshDynamic.setChildScrollUpCallback(this)
        binding.refreshDynamic.setPullRefreshListener(this)
        // Push-up load uses pageNum as already advanced by the last successful showDynamic, so it
        // asks for the following page.
        binding.refreshDynamic.setPushRefreshListener(object : ICitySwipeRefreshLayout.PushRefreshListener {
                override fun onPushStart() {
                }

                override fun onReset() {
                }

                override fun onRefresh() {
                    // 还有更多数据时加载下一页, 否则结束刷新状态
                    if (canPushRefresh) {
                        isLoadSuccess = false
                        mIfPull = false
                        mPresenterImpl.getDynamic(
                            keyword,
                            startDate,
                            endDate,
                            occStartDate,
                            occEndDate,
                            groupId,
                            riskGrade,
                            dimensionList,
                            pageNum,
                            pageSize)
                    } else {
                        // Without more data nothing is requested, so the spinner must be stopped
                        // here or it would stay visible.
                        if (binding!!.refreshDynamic!!.isRefreshing) {
                            binding!!.refreshDynamic!!.isRefreshing = false
                        }
                    }
                }
            })
        // Each tab resets to page 1, sets mIfPull so the result replaces the list, and stores its
        // date window before requesting.
        binding.tvAll.setOnClickListener{
            mIfPull = true
            highlightTab(0)
            showProgressDialog()
            pageNum = 1
            // The "all" tab clears the date window, so later refresh and load-more also run
            // without date limits.
            occStartDate = ""
            occEndDate = ""
            mPresenterImpl.getDynamic(
                keyword,
                startDate,
                endDate,
                "",
                "",
                groupId,
                riskGrade,
                dimensionList,
                pageNum,
                pageSize)
        }
        binding.tvToday.setOnClickListener {
            mIfPull = true
            highlightTab(1)
            // Today's date serves as both start and end of the window.
            val todayDate = DateTimeUtil.getCurrentDate()
            showProgressDialog()
            pageNum = 1
            occStartDate = todayDate!!
            occEndDate = todayDate
            mPresenterImpl.getDynamic(
                keyword,
                startDate,
                endDate,
                todayDate!!,
                todayDate,
                groupId,
                riskGrade,
                dimensionList,
                pageNum,
                pageSize)
        }
        binding.tvTitle2.setOnClickListener {
            mIfPull = true
            highlightTab(2)
            // Yesterday is today minus one day in yyyy-MM-dd form, used as both start and end.
            val yesterdayDate = DateTimeUtil.addDays(DateTimeUtil.getCurrentDate(), "yyyy-MM-dd", -1)
            showProgressDialog()
            pageNum = 1
            occStartDate = yesterdayDate!!
            occEndDate = yesterdayDate
            // 调用 presenter 加载昨日数据
            mPresenterImpl.getDynamic(
                keyword,
                startDate,
                endDate,
                yesterdayDate!!,
                yesterdayDate,
                groupId,
                riskGrade,
                dimensionList,
                pageNum,
                pageSize)
        }
        binding.tvTitle3.setOnClickListener {
            mIfPull = true
            highlightTab(3)
            // 获取今日日期
            val currentDate = DateTimeUtil.getCurrentDate()
             // 计算一周前的日期
            val weekStartDate = DateTimeUtil.addDays(currentDate, "yyyy-MM-dd", -7)
            pageNum = 1
            occStartDate = weekStartDate!!
            occEndDate = currentDate!!
            showProgressDialog()
            // 调用 presenter 加载近一周数据
            mPresenterImpl.getDynamic(
                keyword,
                startDate,
                endDate,
                weekStartDate!!,
                currentDate!!,
                groupId,
                riskGrade,
                dimensionList,
                pageNum,
                pageSize)
        }
        binding.tvTitle4.setOnClickListener {
            mIfPull = true
            highlightTab(4)
            // 获取今日日期
            val currentDate = DateTimeUtil.getCurrentDate()
            // 计算30天前的日期
            val yesterdayDate = DateTimeUtil.addDays(currentDate, "yyyy-MM-dd", -30)
            pageNum = 1
            occStartDate = yesterdayDate!!
            occEndDate = currentDate!!
            showProgressDialog()
            // 调用 presenter 加载近30天数据
            mPresenterImpl.getDynamic(
                keyword,
                startDate,
                endDate,
                yesterdayDate!!,
                currentDate!!,
                groupId,
                riskGrade,
                dimensionList,
                pageNum,
                pageSize)
        }
    }
    override fun onReset() {
    }
    override fun onPullStart() {
    }
    /**
     * Presenter callback for every request; total is the full item count on the server side and
     * beanList is the page just loaded.
     */
    override fun showDynamic(isSuccess: Boolean, message: String, total:Int,beanList: MutableList<HomeBottomFour>?) {
        // The spinner and progress dialog are closed on both success and failure.
        if (binding.refreshDynamic!!.isRefreshing) {
            binding.refreshDynamic!!.isRefreshing = false
        }
        // 加载数据结束, 关闭进度框
        dismissProgressDialog()
        if(isSuccess){
            isLoadSuccess = true
            //加载成功, 设置每页加载完成标志
            if (beanList!=null
                && beanList.size > 0
                && 10 * (pageNum - 1) + beanList.size < total) {
                // 未加载完成
                canPushRefresh = true
                // 逻辑页数加一
                pageNum++
                // 未加载完成时, 不就隐藏底部更多
                binding.refreshDynamic.setEnd(false)
            } else {
                // 全部加载完成
                canPushRefresh = false
                // 全部加载完成时, 就隐藏底部更多
                binding.refreshDynamic.setEnd(true)
            }
            // The total count is shown even when the page is empty.
            binding.tvTitle6.text = total.toString()
            // Only the first successful result builds the adapter and layout manager, whatever
            // mIfPull is; later results reuse that adapter.
            if (!this::adapter.isInitialized) {
                // 未初始化adapter
                adapter = beanList?.let { DynamicAdapter(hostActivity(), it) }!!
                binding!!.rlDynamic.layoutManager = LinearLayoutManager(hostActivity())
                binding!!.rlDynamic.adapter = adapter
            } else {
                // 已经初始化adapter
                beanList?.let {
                    // Pull-down and tab results replace the rows, and push-up results add to them.
                    if (mIfPull) {
                        adapter.refreshList(beanList)
                    } else {
                        adapter.appendList(beanList)
                    }
                }
            }
        }else{
            // A failure leaves pageNum and canPushRefresh as they were, so the next load-more asks
            // for the same page again.
            isLoadSuccess=false
            ToastUtils.getInstance().showToast(context, message)
        }
    }
    /**
     * Marks the tab at selectedIndex (0 tvAll, 1 tvToday, 2 tvTitle2, 3 tvTitle3, 4 tvTitle4) as
     * selected and all others as normal, and resets paging state for the new window.
     */
    private fun highlightTab(selectedIndex: Int) {
        // Until the new window's first result arrives, a push-up only stops the spinner instead of
        // asking for a further page of the previous window.
        canPushRefresh = false
        binding.refreshDynamic.setEnd(false)
        // 更新各标签的颜色和背景
        binding.tvAll.setTextColor(if (selectedIndex == 0) ResourceUtil.getColorById(
            hostActivity(),
            R.color.color_3F65D0
        ) else ResourceUtil.getColorById(hostActivity(), R.color.color_555555))
        binding.tvAll.setBackgroundResource(if (selectedIndex == 0) R.drawable.monitoring_title_selected_bg else R.drawable.monitoring_title_normal_bg)

        binding.tvToday.setTextColor(if (selectedIndex == 1) ResourceUtil.getColorById(
            hostActivity(),
            R.color.color_3F65D0
        ) else ResourceUtil.getColorById(hostActivity(), R.color.color_555555))
        binding.tvToday.setBackgroundResource(if (selectedIndex == 1) R.drawable.monitoring_title_selected_bg else R.drawable.monitoring_title_normal_bg)

        binding.tvTitle2.setTextColor(if (selectedIndex == 2) ResourceUtil.getColorById(
            hostActivity(),
            R.color.color_3F65D0
        ) else ResourceUtil.getColorById(hostActivity(), R.color.color_555555))
        binding.tvTitle2.setBackgroundResource(if (selectedIndex == 2) R.drawable.monitoring_title_selected_bg else R.drawable.monitoring_title_normal_bg)

        binding.tvTitle3.setTextColor(if (selectedIndex == 3) ResourceUtil.getColorById(
            hostActivity(),
            R.color.color_3F65D0
        ) else ResourceUtil.getColorById(hostActivity(), R.color.color_555555))
        binding.tvTitle3.setBackgroundResource(if (selectedIndex == 3) R.drawable.monitoring_title_selected_bg else R.drawable.monitoring_title_normal_bg)

        binding.tvTitle4.setTextColor(if (selectedIndex == 4) ResourceUtil.getColorById(
            hostActivity(),
            R.color.color_3F65D0
        ) else ResourceUtil.getColorById(hostActivity(), R.color.color_555555))
        binding.tvTitle4.setBackgroundResource(if (selectedIndex == 4) R.drawable.monitoring_title_selected_bg else R.drawable.monitoring_title_normal_bg)
    }
}
