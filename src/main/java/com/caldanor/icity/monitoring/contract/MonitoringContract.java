package com.caldanor.icity.monitoring.contract;

import com.caldanor.busi_home.model.HomeBottomFour;

import org.json.JSONArray;

import java.util.List;

/**
 * The monitoring tab's event feed: the view shows one loaded page, the presenter loads it.
 */
public interface MonitoringContract {

    interface DynamicView {
        /**
         * One page answered: on success beanList holds the page's rows and total the count of the
         * whole query; on failure message says why and beanList is null.
         */
        void showDynamic(boolean isSuccess, String message, int total, List<HomeBottomFour> beanList);
    }

    interface DynamicPresenter {
        void subscribe();

        void unSubscribe();

        /** Loads page pageNum (from 1) of pageSize events matching the filters; empty ones are not applied. */
        void getDynamic(String keyword, String startDate, String endDate, String occStartDate, String occEndDate,
                        String groupId, String riskGrade, JSONArray dimensionList, int pageNum, int pageSize);
    }
}
