/*
 * Sends a filtered, paged query to the monitoring endpoint and passes the parsed result list to
 * the view. getDynamic puts its arguments into a JSON body, posts it with a token and handles the
 * reply on the main thread. A "200" code yields a list of HomeBottomFour; any other code, or a
 * failed request, goes to the same view method with a false flag and a message. subscribe and
 * unSubscribe have empty bodies.
 */
package com.caldanor.icity.monitoring.presenter

import android.text.TextUtils
import com.caldanor.icity.monitoring.contract.HttpConfig
import com.caldanor.icity.monitoring.contract.MonitoringContract
import com.caldanor.busi_home.model.HomeBottomFour
import app.config2.HttpRequest
import org.json.JSONArray
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.JsonUtils

class DynamicPresenterImpl(
    val view: MonitoringContract.DynamicView
) : MonitoringContract.DynamicPresenter {

    override fun subscribe() {

    }

    override fun getDynamic(
        keyword: String,
        startDate: String,
        endDate: String,
        occStartDate: String,
        occEndDate: String,
        groupId: String,
        riskGrade: String,
        dimensionList: JSONArray,
        pageNum: Int,
        pageSize: Int,
    ) {
        // One retry is allowed before the error callback runs.
        HttpRequest.PostRequest()
            .url(HttpConfig.instance.httpUrl)
            .withToken(true)
            .post()
            .contentType(2)
            .jsonBody(JSONObject().apply {
                put("keyword", keyword)
                put("startDate", startDate)
                put("endDate", endDate)
                put("occStartDate", occStartDate)
                put("occEndDate", occEndDate)
                put("groupId", groupId)
                put("riskGrade", riskGrade)
                put("dimensionList", dimensionList)
                put("pageNum", pageNum)
                put("pageSize", pageSize)
            })
            .checkResponse(true)
            .retryCount(1)
            .asJson()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ v: JSONObject -> run {
                // optString turns a numeric code into text, so a JSON value of 200 still matches
                // "200". total falls back to 0 when the field is absent.
                val statusCode: String = v.optString("code")
                val total = v.optInt("total",0)

                if (TextUtils.equals("200", statusCode)) {
                    // data is read as raw text and parsed into HomeBottomFour items by JsonUtils.
                    val dataArr = v.optString("data")
                    val arrayList: List<HomeBottomFour> =
                        JsonUtils.parseList(dataArr, HomeBottomFour::class.java)

                    view.showDynamic(true,"",total,arrayList)
                } else {
                    // The server's total is still passed on. The message gets the status code in
                    // brackets: code 500 gives the fixed text followed by [500].
                    view.showDynamic(false,"人气太旺了[$statusCode]", total,null)
                }

            }
            }, {
                // Network or parse failures report a total of 0 and a null list.
                val msg = "人气太旺了"
                view.showDynamic(false,msg, 0,null)
            })
    }

    override fun unSubscribe() {

    }

}
