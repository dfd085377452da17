/*
 * Lays out three RecyclerView columns that form a cascading filter: level-one codes, then the
 * level-two items for the clicked level-one code, then the level-three items for the clicked
 * level-two code. Each column is a CommonFilterAdapter. A click in column one or two loads or
 * refills the next column, updates the clicked column through updateSelectionState, pushes flags
 * to parent columns so their points show whether a child holds a selection, and reports the result
 * to selectedListener. Level-one selections are stored under the fixed key first, level-two ones
 * under the level-one code, and level-three ones under the level-two code.
 */
package com.caldanor.icity.ib.filteview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger;

import com.alibaba.fastjson.JSONObject;
import com.caldanor.icity.ib.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FilterView extends LinearLayout {
    public Context context;

    public RecyclerView firstRecycler;
    public RecyclerView secondRecycler;
    public RecyclerView thirdRecycler;

    public CommonFilterAdapter firstAdapter;
    public CommonFilterAdapter secondAdapter;
    public CommonFilterAdapter thirdAdapter;
    public boolean multipleChoice;
    public int normalTextColor, selectTextColor, commonBg;
    public int firstBg, secondBg, thirdBg;
    public boolean showFirstPoint, showSecondPoint, showThirdPoint;
    public int firstSelectBg, secondSelectBg, thirdSelectBg;

    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    /**
     * firstData maps a level-one code to its level-two items, and secondData maps a level-two code
     * to its level-three items.
     */
    public Map<String, Map<String, String>> firstData, secondData;
    /**
     * Per level-one code, the level-three rows toggled under it; whether the list is empty decides
     * column one's flag.
     */
    public Map<String, List<Integer>> thirdSelections = new HashMap<>();
    /**
     * The last clicked level-two code; removeItem reads column three's selections under it.
     */
    public String secondKey;
    public boolean showFirst, showSecond, showThird;
    public int twoNormalColor, twoSelectColor, threeNormalColor, threeSelectColor;
    public int secondItemType, thirdItemType;
    public String currentFirstKey;
    /**
     * Set to true when the last clicked level-two code has no level-three map.
     */
    public boolean unfolded = false;
    public String lastFirstKey;


    public FilterView(Context context) {
        this(context, null);
    }


    public FilterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;

        initAttributes(context, attrs, defStyleAttr, defStyleRes);

    }

    /**
     * Reads the FilterCommon attributes, falling back to the listed colour and background
     * resources, then inflates the three-column layout into this view and applies each column's
     * visibility and background. The TypedArray is recycled only after all reads, since it must
     * not be used after recycling.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterCommon);
        multipleChoice = typedArray.getBoolean(R.styleable.FilterCommon_multipleChoice, false);
        selectTextColor = typedArray.getResourceId(R.styleable.FilterCommon_selectTextColor, R.color.color_3F65D0);
        normalTextColor = typedArray.getResourceId(R.styleable.FilterCommon_normalTextColor, R.color.color_666666);
        twoNormalColor = typedArray.getResourceId(R.styleable.FilterCommon_twoNormalColor, R.color.color_333333);
        twoSelectColor = typedArray.getResourceId(R.styleable.FilterCommon_twoSelectColor, R.color.color_3F65D0);
        threeNormalColor = typedArray.getResourceId(R.styleable.FilterCommon_threeNormalColor, R.color.color_333333);
        threeSelectColor = typedArray.getResourceId(R.styleable.FilterCommon_threeSelectColor, R.color.color_3F65D0);
        showFirstPoint = typedArray.getBoolean(R.styleable.FilterCommon_showOnePoint, true);
        showSecondPoint = typedArray.getBoolean(R.styleable.FilterCommon_showOnePoint, true);
        showThirdPoint = typedArray.getBoolean(R.styleable.FilterCommon_showOnePoint, false);
        commonBg = typedArray.getResourceId(R.styleable.FilterCommon_commonBg, R.color.color_666666);
        firstBg = typedArray.getResourceId(R.styleable.FilterCommon_firstBg, R.color.color_F6F7F8);
        firstSelectBg = typedArray.getResourceId(R.styleable.FilterCommon_firstSelectBg, R.color.color_FFFFFF);
        secondBg = typedArray.getResourceId(R.styleable.FilterCommon_secondBg, R.color.color_F6F7F8);
        secondSelectBg = typedArray.getResourceId(R.styleable.FilterCommon_secondSelectBg, R.color.color_FFFFFF);
        thirdBg = typedArray.getResourceId(R.styleable.FilterCommon_threeBg, R.color.color_F6F7F8);
        thirdSelectBg = typedArray.getResourceId(R.styleable.FilterCommon_threeSelectBg, R.color.color_FFFFFF);
        showFirst = typedArray.getBoolean(R.styleable.FilterCommon_firsShow, true);
        showSecond = typedArray.getBoolean(R.styleable.FilterCommon_twoShow, true);
        showThird = typedArray.getBoolean(R.styleable.FilterCommon_threeShow, true);
        View view = LayoutInflater.from(context).inflate(R.layout.bicity_filter, this);
        firstRecycler = view.findViewById(R.id.rv_filter1);
        firstRecycler.setVisibility(showFirst ? View.VISIBLE : View.GONE);
        firstRecycler.setBackgroundResource(firstBg);
        secondRecycler = view.findViewById(R.id.rv_filter2);
        secondRecycler.setVisibility(showSecond ? View.VISIBLE : View.GONE);
        secondRecycler.setBackgroundResource(secondBg);
        thirdRecycler = view.findViewById(R.id.rv_filter3);
        thirdRecycler.setVisibility(showThird ? View.VISIBLE : View.GONE);
        thirdRecycler.setBackgroundResource(thirdBg);
        typedArray.recycle();
    }


    /**
     * Stores the level-two and level-three maps and item types before the empty check, so they are
     * kept even when level one has no data and no adapter is built.
     */
    public void initFirstFilter(int itemType1, Map<String, String> filterData1, int itemType2, Map<String, Map<String, String>> filterData2, int itemType3, Map<String, Map<String, String>> filterData3) {
        this.secondItemType = itemType2;
        this.firstData = filterData2;
        this.thirdItemType = itemType3;
        this.secondData = filterData3;
        if (filterData1 == null || filterData1.isEmpty()) {
            return;
        }
        firstAdapter = new CommonFilterAdapter(context, multipleChoice, itemType1, filterData1);
        firstAdapter.setStyles(selectTextColor, normalTextColor, firstBg, firstSelectBg, showFirstPoint);
        firstAdapter.setonItemClickListener(new CommonFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int itemType, String key, int lastPosition, int position) {
                // Column two is rebuilt before updateSelectionState, so that call sees the adapter
                // holding the clicked code's level-two items.
                if (null != firstData && !firstData.isEmpty()) {
                    currentFirstKey = key;
                    initSecondFilter(secondItemType, firstData.get(key), key);
                }
                // Selections for this column live under the fixed key first, while the child
                // lookup uses the clicked code.
                updateSelectionState(firstAdapter, secondAdapter, key, "first", lastPosition, position, showThird);
                // Moving to a different level-one code hides column three, with INVISIBLE keeping
                // its space, but not on the first click, when lastFirstKey is still empty.
                if (!TextUtils.equals(key, lastFirstKey) && !TextUtils.isEmpty(lastFirstKey)) {
                    thirdRecycler.setVisibility(View.INVISIBLE);
                }
                lastFirstKey = key;
                // setSelectedListener must have been called before any click reaches this line.
                selectedListener.onFirstSelected(firstAdapter.singleSelection, firstAdapter.multiSelection);
            }
        });
        Logger.log("ICITY", "initFilter1:" + firstAdapter);
        firstRecycler.setLayoutManager(new LinearLayoutManager(context));
        firstRecycler.setAdapter(firstAdapter);
    }

    public OnFilterSelectedListener selectedListener;

    public void setSelectedListener(OnFilterSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public interface OnFilterSelectedListener {
        void onFirstSelected(JSONObject single, JSONObject multi);

        void onSecondSelected(JSONObject single, JSONObject multi, String mainKey);

        void onThirdSelected(JSONObject single, JSONObject multi, String key);
    }

    /**
     * Adds the row to the current level-one code's list, or removes it if already present, so a
     * second click on the same row undoes the first. Example: [3] with row 3 gives [], and [] with
     * row 5 gives [5].
     */
    public final void toggleThirdSelection(int position) {
        List<Integer> list2 = thirdSelections.get(currentFirstKey);
        if (null == list2) {
            list2 = new LinkedList<>();
            list2.add(position);
        } else if (list2.contains(position)) {
            // indexOf is taken first because remove(int) on a List<Integer> removes by index, not
            // by value.
            list2.remove(list2.indexOf(position));
        } else {
            list2.add(position);
        }
        thirdSelections.put(currentFirstKey, list2);
        // Redraws column one's selected row so its point can change.
        firstAdapter.refreshCurrent();
    }

    public final void updateAdapterFlag(CommonFilterAdapter adapter, boolean flag, int position) {
        adapter.addSelectedFlag(flag, position);
    }


    /**
     * Works out two flags, then applies the click to primaryAdapter and redraws. before is the
     * child column's flag for the clicked row under key: false when the child has nothing listed,
     * and true when there is no child at all, as in column three. next is this column's flag for
     * the previously clicked row.
     */
    public final void updateSelectionState(CommonFilterAdapter primaryAdapter, CommonFilterAdapter secondaryAdapter, String key, String currentKey, int lastPosition, int currentPosition, boolean third) {

        // before: the child level's flag for the clicked position
        boolean before = secondaryAdapter == null;
        if (secondaryAdapter != null) {
            List<Integer> selectedPositions = secondaryAdapter.selectedPositions.get(key);
            List<Boolean> selectedFlags = secondaryAdapter.selectedFlags.get(key);
            if (selectedPositions != null) {
                if (selectedPositions.contains(currentPosition)) {
                    if (selectedFlags != null) {
                        before = selectedFlags.get(selectedPositions.indexOf(currentPosition));
                    }
                }
            }
        }

        // next: this level's flag for the previously clicked position
        List<Integer> list = primaryAdapter.selectedPositions.get(currentKey);
        List<Boolean> selectedFlags = primaryAdapter.selectedFlags.get(currentKey);
        boolean next;
        // Flags are trusted only when both lists have the same length. If positions outnumber
        // flags, the previous row is dropped so the lists realign, and next is false.
        if (list != null && list.contains(lastPosition) && selectedFlags != null && list.size() == selectedFlags.size()) {
            next = selectedFlags.get(list.indexOf(lastPosition));
        } else {
            if (list != null && selectedFlags != null && list.size() > selectedFlags.size() && list.contains(lastPosition)) {
                list.remove(list.indexOf(lastPosition));
            }
            next = false;
        }
        primaryAdapter.updateSelection(currentKey, key, currentPosition, before, lastPosition, next);
        primaryAdapter.refreshSelection(lastPosition);
    }


    /**
     * Missing or empty data leaves column two as it was. The adapter is built once and later
     * refilled with updateData, which also makes firstKey its current key. The click listener is
     * replaced on every call so it captures the current firstKey.
     */
    public final void initSecondFilter(int itemType, Map<String, String> filterData, String firstKey) {
        if (filterData == null || filterData.isEmpty()) {
            return;
        }
        secondRecycler.setVisibility(View.VISIBLE);
        if (null == secondAdapter) {
            secondAdapter = new CommonFilterAdapter(context, multipleChoice, itemType, filterData);
            secondAdapter.setStyles(twoSelectColor, twoNormalColor, secondBg, secondSelectBg, showSecondPoint);

            secondRecycler.setLayoutManager(new LinearLayoutManager(context));
            secondRecycler.setAdapter(secondAdapter);
        } else {
            secondAdapter.updateData(filterData, firstKey);
        }
        Logger.log("ICITY", "initFilter2:" + secondAdapter);
        secondAdapter.setonItemClickListener(new CommonFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int itemType, String key, int lastPosition, int position) {
                if (null != secondData && !secondData.isEmpty()) {
                    secondKey = key;
                    Map<String, String> so = secondData.get(key);
                    unfolded = (so == null);
                    // initThirdFilter returns at once when so is null or empty, so column three
                    // keeps its earlier content in that case.
                    initThirdFilter(thirdItemType, so, key, firstKey);
                }

                // Level-two selections are stored under firstKey, while column three is checked
                // under the clicked level-two code.
                updateSelectionState(secondAdapter, thirdAdapter, key, firstKey, lastPosition, position, false);
                // This is true while column two has a selection under the current first-level
                // code.
                boolean flag = !secondAdapter.getSelectedPositions(firstKey).isEmpty();
                // Appends to column one's flags under its key first and redraws its selected row,
                // so the level-one point follows whether column two holds a selection.
                updateAdapterFlag(firstAdapter, flag, position);
                selectedListener.onSecondSelected(secondAdapter.singleSelection, secondAdapter.multiSelection, firstKey);
            }
        });
    }

    /**
     * Follows the same build-once, refill-later pattern as column two, using parentKey, the
     * clicked level-two code, as the key for level-three selections.
     */
    public final void initThirdFilter(int itemType, Map<String, String> filterData, String parentKey, String key1) {
        if (filterData == null || filterData.isEmpty()) {
            return;
        }
        thirdRecycler.setVisibility(View.VISIBLE);
        if (null == thirdAdapter) {

            thirdAdapter = new CommonFilterAdapter(context, multipleChoice, itemType, filterData);
            thirdAdapter.setStyles(threeSelectColor, threeNormalColor, thirdBg, thirdSelectBg, showThirdPoint);
            thirdRecycler.setLayoutManager(new LinearLayoutManager(context));
            thirdRecycler.setAdapter(thirdAdapter);
        } else {

            thirdAdapter.updateData(filterData, parentKey);
        }
        Logger.log("ICITY", "initFilter3:" + thirdAdapter);
        thirdAdapter.setonItemClickListener(new CommonFilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int itemType, String key, int lastPosition, int position) {
                // With no child column, before is true, so the toggle-off branch of
                // updateSelection is never taken for this column.
                updateSelectionState(thirdAdapter, null, key, parentKey, lastPosition, position, false);
                updateAdapterFlag(secondAdapter, !thirdAdapter.getSelectedPositions(parentKey).isEmpty(), position);
                selectedListener.onThirdSelected(thirdAdapter.singleSelection, thirdAdapter.multiSelection, parentKey);
                // The per-level-one toggle list then drives column one's flag. thirdSelections.get
                // cannot return null on the next line, because toggleThirdSelection has just
                // stored the list under currentFirstKey.
                toggleThirdSelection(position);
                updateAdapterFlag(firstAdapter, !thirdSelections.get(currentFirstKey).isEmpty(), position);
            }
        });
    }

    /**
     * firstAdapter must exist, so initFirstFilter must have been given data; the other columns are
     * reset only if they were built. Each adapter reset also clears the data map that adapter
     * holds.
     */
    public void reset() {
        firstAdapter.reset();
        firstRecycler.scrollToPosition(0);
        if (null != secondAdapter) {
            secondAdapter.reset();
            secondRecycler.scrollToPosition(0);
        }
        if (null != thirdAdapter) {
            thirdAdapter.reset();
            thirdRecycler.scrollToPosition(0);
        }

    }

    /**
     * code is a row number as text, and Integer.parseInt throws NumberFormatException for anything
     * else. If column three exists, the row is dropped from its selections under secondKey and
     * column two's flag is updated; otherwise it is dropped from column two's selections under the
     * current level-one code. The removal takes effect because getSelectedPositions returns the
     * live list; an unknown key yields a detached empty list, so nothing changes.
     */
    public void removeItem(String root, String code) {
        if (thirdAdapter != null) {

            List<Integer> integers = thirdAdapter.getSelectedPositions(secondKey);
            int index = integers.indexOf(Integer.parseInt(code));
            if (index >= 0) {
                thirdAdapter.getSelectedPositions(secondKey).remove(index);
            }
            thirdAdapter.notifyItemChanged(Integer.parseInt(code));
            updateAdapterFlag(secondAdapter, !thirdAdapter.getSelectedPositions(secondKey).isEmpty(), Integer.parseInt(code));
        } else {
            List<Integer> integers = secondAdapter.getSelectedPositions(currentFirstKey);
            int index = integers.indexOf(Integer.parseInt(code));
            if (index >= 0) {
                secondAdapter.getSelectedPositions(currentFirstKey).remove(index);
            }
            secondAdapter.notifyItemChanged(Integer.parseInt(code));
        }
        // Column one's flag follows whether column two still holds a selection under the current
        // level-one code.
        updateAdapterFlag(firstAdapter, !secondAdapter.getSelectedPositions(currentFirstKey).isEmpty(), Integer.parseInt(code));
    }

}
