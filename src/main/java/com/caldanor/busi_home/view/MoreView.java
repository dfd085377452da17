/*
 * Two-pane filter picker. The left list shows the fixed categories in labelMap. Tapping one asks
 * DictDataRequest for that category's entries, which return through onBottomMoreLoaded and fill
 * the right list. The right adapter is built on the first non-empty load and reused after that,
 * and each load binds a new click listener tied to the loaded title. Picks on the right set the
 * matching left item's checked state and are passed to selectedListener, which both click paths
 * call with no null check, so it must be set before any click.
 */
package com.caldanor.busi_home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.caldanor.busi_home.adapter.BottomLeftAdapter;
import com.caldanor.busi_home.adapter.HomeBottomMoroeAdapter;
import com.caldanor.busi_home.model.HomeBottomMoreBean;
import com.caldanor.icity.ib.R;

import home.callback.HomeBottomCallback;

import home.data.DictDataRequest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.ToastUtils;

/**
 * 公共筛选控件
 * <p>
 * 左右联动
 * 右侧分单选和多选
 * 左边固定
 */

public class MoreView extends LinearLayout implements HomeBottomCallback.BottomMoreCallback {
    /**
     * Both are found in the layout inflated by initAttributes and get vertical
     * LinearLayoutManagers there.
     */
    public RecyclerView leftRecycler, rightRecycler;
    public BottomLeftAdapter leftAdapter;
    /**
     * Null until the first successful, non-empty load. resetScroll and the left click check for
     * this, but updateRightItem uses it directly and so needs a load first.
     */
    public HomeBottomMoroeAdapter rightAdapter;
    public int selectTextColor;//选中textColor
    public int normalTextColor;//正常textColor
    public Context context;
    /**
     * Read once in initAttributes and passed to each adapter when it is built; changing the field
     * later does not reach adapters that already exist.
     */
    public boolean multipleChoice;//右边多选单选开关
    public DictDataRequest presenter;
    public int commonBg;//公共背景
    public String selectedKey;//左边选中key  用于保存这次加载的值
    public String selectedValue;//右边选中key   用于保存这次加载的值
    public boolean showLeftPoint, showRightPoint;//左边右边显示selectPoint开关
    public int rightNormalColor, rightSelectColor;//右边选中及未选中颜色
    public int firstNormalBg, firstSelectBg;//左边正常及选中背景
    public int mNormalBg, mSelectBg;//右边正常及选中背景
    public SelectedListener selectedListener;

    /**
     * Index i here must name the same key as the i-th labelMap entry, because the left click
     * handler looks up filterKeys[position]; for example, position 2 gives "business_stock_type".
     */
    public final String[] filterKeys = {"business_company_type",//类型
            "business_organization_type",//组织类型
            "business_stock_type",//股东类型
            "business_company_scale",//规模
            "business_capital_num",//资本额
            "business_insured_persons",//参保人数
            "business_faithless_info",//失信信息
            "bussiness_ty_score",//天元分
            "business_enforcement_person",//被执行人
            "business_final_case",//终本案件
            "business_limit_consumption",//限制高消费
            "business_chattel_mortgage",//动产抵押
            "business_bid_amount",//中标金额
    };

    /**
     * Static and shared by every instance. It maps each filter key to the title sent with the
     * dictionary request and feeds the left list. As a LinkedHashMap, its iteration order is
     * insertion order, matching filterKeys.
     */
    public static Map<String, String> labelMap = new LinkedHashMap<>();

    static {
        // Insert order must match filterKeys, and the keys, including "bussiness_ty_score", must
        // be spelled exactly the same in both places.
        labelMap.put("business_company_type", "企业类型");
        labelMap.put("business_organization_type", "组织类型");
        labelMap.put("business_stock_type", "股东类型");
        labelMap.put("business_company_scale", "企业规模");
        labelMap.put("business_capital_num", "注册资本");
        labelMap.put("business_insured_persons", "参保人数");
        labelMap.put("business_faithless_info", "失信信息");
        labelMap.put("bussiness_ty_score", "天元分");
        labelMap.put("business_enforcement_person", "被执行人");
        labelMap.put("business_final_case", "终本案件");
        labelMap.put("business_limit_consumption", "限制高消费");
        labelMap.put("business_chattel_mortgage", "动产抵押");
        labelMap.put("business_bid_amount", "中标金额");
    }

    public MoreView(Context context) {
        this(context, null);
    }

    public MoreView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Order matters: initAttributes sets context and the styles and finds the recyclers,
     * initLeftAdapter needs all of these, and the presenter is created last with this view as its
     * callback.
     */
    public MoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
        initLeftAdapter();
        presenter = new DictDataRequest(this);

    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        // Any attribute absent from the XML takes the default given as the second argument below.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FilterCommon);
        multipleChoice = ta.getBoolean(R.styleable.FilterCommon_multipleChoice, false);
        // These hold resource ids, not resolved colour values; the adapters receive the ids.
        selectTextColor = ta.getResourceId(R.styleable.FilterCommon_selectTextColor, R.color.color_3F65D0);
        normalTextColor = ta.getResourceId(R.styleable.FilterCommon_normalTextColor, R.color.color_666666);
        rightNormalColor = ta.getResourceId(R.styleable.FilterCommon_twoNormalColor, R.color.color_333333);
        rightSelectColor = ta.getResourceId(R.styleable.FilterCommon_twoSelectColor, R.color.color_3F65D0);
        showLeftPoint = ta.getBoolean(R.styleable.FilterCommon_showOnePoint, true);
        showRightPoint = ta.getBoolean(R.styleable.FilterCommon_showOnePoint, true);
        commonBg = ta.getResourceId(R.styleable.FilterCommon_commonBg, R.color.color_666666);
        firstNormalBg = ta.getResourceId(R.styleable.FilterCommon_firstBg, R.color.color_F6F7F8);
        firstSelectBg = ta.getResourceId(R.styleable.FilterCommon_firstSelectBg, R.color.color_FFFFFF);
        mNormalBg = ta.getResourceId(R.styleable.FilterCommon_secondBg, R.color.color_F6F7F8);
        mSelectBg = ta.getResourceId(R.styleable.FilterCommon_secondSelectBg, R.color.color_FFFFFF);

        // Inflating with this as root attaches home_more's children to this view, so the returned
        // view is this and the lookups search its own subtree.
        View inflate = LayoutInflater.from(context).inflate(com.caldanor.busi_home.R.layout.home_more, this);
        leftRecycler = inflate.findViewById(com.caldanor.busi_home.R.id.rl_left_more);
        leftRecycler.setLayoutManager(new LinearLayoutManager(context));
        leftRecycler.setBackgroundResource(firstNormalBg);
        rightRecycler = inflate.findViewById(com.caldanor.busi_home.R.id.rl_right_more);
        rightRecycler.setBackgroundResource(mNormalBg);
        rightRecycler.setLayoutManager(new LinearLayoutManager(context));
        ta.recycle();
    }

    /**
     * 重置
     */
    public void resetScroll() {
        // The left adapter always exists once construction ends; the right one may not exist
        // before the first load, so only its clearing is guarded.
        leftAdapter.reset();
        rightRecycler.scrollToPosition(0);
        if (rightAdapter != null) {
            rightAdapter.clearSelection();
            rightRecycler.scrollToPosition(0);
        }
    }

    /**
     * position is a decimal string; a non-numeric value throws NumberFormatException. The
     * selection is cleared under the given key, and the left item is
     * unchecked once nothing remains under it.
     */
    public void updateRightItem(String key, String position) {
        // The same parsed number serves as the right item index and as the left item index. For
        // example, key "business_company_scale" with "3" clears right item 3, redraws it, and
        // toggles left position 3, passing true when no selection remains under that key.
        rightAdapter.removeSelection(key, Integer.parseInt(position));
        rightAdapter.notifyItemChanged(Integer.parseInt(position));
        applyLeftItemState(leftAdapter, !rightAdapter.hasSelection(key), Integer.parseInt(position));
    }

    public final void initLeftAdapter() {
        leftAdapter = new BottomLeftAdapter(labelMap, context, multipleChoice);
        leftAdapter.setStyle(selectTextColor, normalTextColor, firstNormalBg, firstSelectBg, showLeftPoint);
        leftAdapter.setonItemClickListener(new BottomLeftAdapter.BottomLeftItemClickListener() {
            @Override
            public void onItemClick(final String key, final int position, final int index) {
                // Recorded before the request goes out, so it names the category last tapped.
                selectedKey = key;
                final String title = labelMap.get(key);
                // The reply comes back through onBottomMoreLoaded, which this view implements.
                presenter.requestDictData(key, title);
                boolean containLeft = false, containRight = false;
                // Before the first load there is no right adapter, so both flags stay false.
                if (rightAdapter != null) {
                    containLeft = rightAdapter.hasSelection(key);
                    // containLeft checks the clicked key and containRight checks filterKeys at the
                    // clicked position; the two agree while both tables keep the same order.
                    containRight = rightAdapter.hasSelection(filterKeys[position]);
                }
                leftAdapter.updateSelection("First", key, index, containLeft, position, containRight);
                leftAdapter.notifySelectionChanged(position);
                // Hands the left adapter's current single and multi selections to the listener on
                // every left tap.
                selectedListener.onReset(leftAdapter.singleSelection, leftAdapter.multiSelection);
            }
        });
        leftRecycler.setAdapter(leftAdapter);
    }


    /**
     * Fired with onSelected after each right pick, with the loaded title as key, and with onReset
     * after each left tap.
     */
    public interface SelectedListener {
        void onSelected(JSONObject singleSelect, JSONObject multiSelect, String key);

        void onReset(JSONObject singleSelect, JSONObject multiSelect);
    }

    public final void applyLeftItemState(BottomLeftAdapter adapter, boolean selected, int positions) {
        adapter.toggleChecked(selected, positions);
    }

    public void setSelectedListener(SelectedListener listener) {
        this.selectedListener = listener;
    }

    /**
     * On failure the message is shown as a toast. On success with null or empty data nothing
     * changes, so the right list keeps its previous contents.
     */
    @Override
    public void onBottomMoreLoaded(boolean success, String msg, final String title, final String position, List<HomeBottomMoreBean> data) {
        if (success) {
            if (data != null && !data.isEmpty()) {
                if (rightAdapter == null) {
                    // First load: styles are applied before the adapter is attached to the
                    // recycler.
                    rightAdapter = new HomeBottomMoroeAdapter(context, multipleChoice, title, position, data);
                    rightAdapter.setStyles(rightSelectColor, rightNormalColor, mNormalBg, mSelectBg, showRightPoint);
                    rightRecycler.setAdapter(rightAdapter);
                } else {
                    // Later loads reuse the same adapter and give it the new title, position and
                    // rows.
                    rightAdapter.setData(title, position, data);
                }
                // Rebound on each load so that the listener's captured title is the one from this
                // load and not an earlier category.
                rightAdapter.setonItemClickListener(new HomeBottomMoroeAdapter.HeaderClickListener() {
                    @Override
                    public void onItemSelected(String value, final int key, int position) {
                        selectedValue = value;
                        rightAdapter.toggleSelection(title, value, position, false, key, false);
                        rightAdapter.refreshSelection(key);
                        // Sets the left item at the right item's position, passing true while the
                        // title still has a selection.
                        applyLeftItemState(leftAdapter, rightAdapter.hasSelection(title), position);
                        // unselectedPayload is passed as singleSelect and selectedPayload as
                        // multiSelect.
                        selectedListener.onSelected(rightAdapter.unselectedPayload, rightAdapter.selectedPayload, title);

                    }
                });
            }
        } else {
            ToastUtils.getInstance().showToast(context, msg);
        }
    }
}
