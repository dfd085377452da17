/*
 * Keeps authorization records for external links in one table of the shared ICityDbOperate
 * database. The singleton holder builds the single instance, which ensures the table exists and
 * registers for login changes. Each read and write goes through the static currentTable name.
 * saveOauth stores the link id and name as JSON together with paasid and capauth, keyed by the
 * encoded link URL. The other methods delete, look up, list and update rows by key.
 */
package app.storage;

import io.reactivex.annotations.NonNull;

import android.text.TextUtils;

import app.account.LoginUtil;
import app.account.UrlEncoder;

import com.caldanor.icity.ib.ICityDbOperate;
import com.caldanor.icity.ib.model.IcityBean;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.Observable;

public class OauthCache implements LoginUtil.LoginStateListener {
    public static final String TAG =  "LocationDbHelper";

    public ICityDbOperate dbOperate;
    /**
     * Static, so shared by every instance; the shown code only ever sets it to "location_oauth".
     */
    public static String currentTable;

    public OauthCache(){

        if (dbOperate == null) {
            dbOperate = ICityDbOperate.getInstance();
        }

        currentTable = "location_oauth";
        dbOperate.createOauthTable("location_oauth");
        LoginUtil.getInstance().addLoginListener(this);
    }

    public static OauthCache getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * INSTANCE is built on first access to this holder, so the constructor runs once, when
     * getInstance is first called.
     */
    public static class SingletonHolder{
        public static OauthCache INSTANCE = new OauthCache();
    }

    /**
     * 保存新的认证
     * @param bean 外链信息。
     * @param paasid paasid认证信息。
     * @param capauth capauth认证信息。
     */
    public void saveOauth(IcityBean bean, String paasid, String capauth){
        //网址处理后作为存储的键。
        String url = UrlEncoder.encode(bean.gotoUrl);
        JSONObject value = new JSONObject();
        try {
            value.put("id", bean.id);
            value.put("name", bean.name);
            // Errors from building the JSON or from the database are swallowed, so a failed save
            // leaves no trace.
            dbOperate.coreInsertOrUpdateOauthData(currentTable,url,value.toString(),paasid,capauth);
        } catch (Exception e) {
            //保存认证到数据库出错。不考虑。
        }
    }

    /**
     * 删除一个认证。
     * @param id id。
     */
    public void deleteOauth(@NonNull String id){
        dbOperate.delByCacheKey(currentTable, id);
    }

    /**
     * 查询一个认证是否存在。
     * @param id id。
     * @return 如果存在，返回存储的信息。
     */
    public String hasOauth(String id){
        return dbOperate.isOauth(currentTable, id);
    }

    /**
     * 查询所有的认证。
     * @return 返回所有认证。
     */
    public Observable<JSONArray> queryAllOauth(){
        return dbOperate.quareAllOauth(currentTable);
    }

    /**
     * 更新一个认证。
     * @param id id。
     * @param value 新的值。
     */
    public void updateOauth(String id, String value) {
        dbOperate.updateOauthData(currentTable, id, value);
    }

    /**
     * 登陆成功后，判断当前的表名。
     * 如果不一致，换表。
     * @param isLogin 当前的状态。
     */
    @Override
    public void onLoginStateChanged(boolean isLogin) {

        // Logout is ignored; on login the table is recreated only when currentTable holds a
        // different name.
        if (!isLogin) {
            return;
        }

        if (TextUtils.equals(currentTable, "location_oauth")) {
            return;
        }

        currentTable = "location_oauth";

        if (dbOperate != null) {
            dbOperate.createOauthTable("location_oauth");
        }
    }

}
