/*
 * Lists the logged-in user's customers of one group, one row per customer showing its number and
 * company. Subclasses supply the group type, the list and row layouts, and the row's two text
 * views. onCreateView builds the list and its adapter first; then onViewCreated starts
 * loadClients, whose result on the main thread replaces clients and redraws the adapter. The
 * pending request is disposed in onDestroyView.
 */
package com.caldanor.user.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.config2.HttpRequest;
import app.util.ToastUtils;

import com.caldanor.icity.base.BaseFragment;
import com.caldanor.user.mine.model.ClientBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of the my-clients screen: the logged-in user's customers of one group type, loaded when
 * the page is shown, one row a customer (number and company).
 */
public abstract class ClientListFragment extends BaseFragment {
    /**
     * The customer list endpoint; every page posts to it.
     */
    public static final String CLIENT_LIST_URL = "https://cloud.service.example/prod-api/h5service/customer/myCustomerList";
    /**
     * Only page 1 is requested, so at most this many customers are shown for a group.
     */
    public static final int PAGE_SIZE = 50;

    /**
     * Shared by the loader and ClientAdapter. It is replaced only after a successful answer, so a
     * failed load keeps the rows already shown.
     */
    public final List<ClientBean> clients = new ArrayList<>();
    public RecyclerView listView;
    /**
     * The pending request, kept so onDestroyView can dispose it.
     */
    public Disposable request;

    /** The group type the server filters on: "all", "ungrouped" or "potential". */
    public abstract String groupType();

    /** Inflates this page's list layout; its root is the RecyclerView. */
    public abstract RecyclerView inflateList(LayoutInflater inflater, ViewGroup container);

    /** Inflates one row; the row's number and content views are read by position below. */
    public abstract ViewBinding inflateItem(LayoutInflater inflater, ViewGroup parent);

    public abstract TextView itemNumber(ViewBinding item);

    public abstract TextView itemContent(ViewBinding item);

    @Override
    public String getSubTitleName() {
        // The subtitle is the concrete class's simple name, for example "AllClientFragment".
        return getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // listView is set before loadClients runs, because the answer's callback reads its
        // adapter.
        listView = inflateList(inflater, container);
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        listView.setAdapter(new ClientAdapter());
        return listView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, so returning to a page loads its group again.
        loadClients();
    }

    /** First page of the group, with the token; code "200" fills the list, else a toast. */
    public void loadClients() {
        JSONObject body = new JSONObject();
        try {
            body.put("groupType", groupType());
            body.put("pageNo", 1);
            body.put("pageSize", PAGE_SIZE);
        } catch (Exception ignored) {
        }
        // Posts the JSON body with the login token and delivers the answer on the main thread,
        // because the callback touches views and shows toasts.
        request = new HttpRequest.PostRequest().url(CLIENT_LIST_URL).post().jsonBody(body).withToken(true).encryptType(2)
                .asJson().observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    JSONObject data = json.optJSONObject("data");
                    // A code other than "200", or a missing data object, shows the server's msg
                    // (or a fixed failure text) and leaves the list as it was.
                    if (!"200".equals(json.optString("code")) || data == null) {
                        ToastUtils.getInstance().showTextMessage(getContext(), json.optString("msg", "获取客户列表失败"));
                        return;
                    }
                    JSONArray rows = data.optJSONArray("dataList");
                    clients.clear();
                    // A missing dataList still clears the list, so the page shows no rows.
                    for (int i = 0; rows != null && i < rows.length(); i++) {
                        clients.add(new ClientBean(rows.optJSONObject(i)));
                    }
                    RecyclerView.Adapter<?> adapter = listView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }, throwable -> ToastUtils.getInstance().showTextMessage(getContext(), "获取客户列表失败"));
    }

    @Override
    public void onDestroyView() {
        // Disposing stops a late answer from touching a list view that is gone.
        if (request != null) {
            request.dispose();
        }
        super.onDestroyView();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        ItemHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final class ClientAdapter extends RecyclerView.Adapter<ItemHolder> {
        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(inflateItem(LayoutInflater.from(parent.getContext()), parent));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            ClientBean client = clients.get(position);
            // Rows are numbered from 1 in list order.
            itemNumber(holder.binding).setText(String.valueOf(position + 1));
            // A group name is added in full-width parentheses. For example, company "X" in group
            // "A" shows "X（A）", and an empty group shows just "X".
            String group = TextUtils.isEmpty(client.groupName) ? "" : "（" + client.groupName + "）";
            itemContent(holder.binding).setText(client.companyName + group);
        }

        @Override
        public int getItemCount() {
            return clients.size();
        }
    }
}
