/*
 * Shows three grids of community categories (news, training and forum) and opens a web page for
 * the tapped entry. onCreateView inflates and binds the layout, creates a CommunityPresenter and
 * starts its request. The presenter later calls getDataList on this fragment, which replaces the
 * lists and puts a new adapter on each grid. Each grid's click handler indexes the list for that
 * grid by the tapped position, so every list must match its adapter. A tap with no non-empty token
 * opens login instead.
 */
package com.fenlarix.volvo.client.modules.bbs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.fenlarix.volvo.client.MyApplication;
import com.fenlarix.volvo.client.R;
import com.fenlarix.volvo.client.modules.bbs.adapter.ApplicationAdapter;
import com.fenlarix.volvo.client.modules.bbs.model.PhoneCommunity;
import com.fenlarix.volvo.client.modules.bbs.model.PhoneCommunityItem;
import com.fenlarix.volvo.client.modules.bbs.presenter.CommunityPresenter;
import com.fenlarix.volvo.client.modules.bbs.view.CommunityView;
import com.fenlarix.volvo.client.modules.home.ui.WebActivity;
import com.fenlarix.volvo.client.modules.login.ui.LoginActivity;
import com.jrfunclibrary.base.fragment.BaseFragment;
import com.jrfunclibrary.base.view.BaseView;
import com.jruilibrary.widget.NoScrollGridView;
import com.jruilibrary.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区
 */

public class BbsFragment extends BaseFragment implements BaseView, CommunityView {
    /**
     * Set by the injector and cleared by reset, so these are usable only between onCreateView and
     * onDestroyView.
     */
    TemplateTitleBar bar;
    NoScrollGridView marketListView;
    NoScrollGridView productListView;
    NoScrollGridView forumListView;

    /**
     * newsList and trainList are replaced by getDataList. bbsList is cleared and refilled in
     * place, so its reference never changes.
     */
    List<PhoneCommunityItem> newsList = new ArrayList<PhoneCommunityItem>();
    List<PhoneCommunityItem> trainList = new ArrayList<PhoneCommunityItem>();
    List<PhoneCommunityItem> bbsList = new ArrayList<PhoneCommunityItem>();
    CommunityPresenter communityPresenter;

    private ApplicationAdapter marketadapter;
    private ApplicationAdapter productadapter;
    private ApplicationAdapter forumadapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_bbs, null);
        ButterKnife.inject(this, view);

        // The presenter keeps this fragment as its view and calls getDataList on it when the
        // response arrives.
        communityPresenter = new CommunityPresenter(this);
        communityPresenter.getDataList();

        marketListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Login requires a token that is non-null and not empty. Otherwise the tap opens
                // LoginActivity and builds no URL.
                if (MyApplication.token != null && !MyApplication.token.equals("")) {

                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    // The relative URL is built by plain concatenation. For example, token "abc"
                    // and an item with type 3 and name "X" give
                    // "a/community/news_list.html?token=abc&type=3&typeName=X".
                    intent.putExtra("url", "a/community/news_list.html?token=" + MyApplication.token + "&type=" + newsList.get(position).getTypeId() + "&typeName=" + newsList.get(position).getTypeName());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (MyApplication.token != null && !MyApplication.token.equals("")) {

                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", "a/community/train_list.html?token=" + MyApplication.token + "&type=" + trainList.get(position).getTypeId() + "&typeName=" + trainList.get(position).getTypeName());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        forumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (MyApplication.token != null && !MyApplication.token.equals("")) {

                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    // Position 0 is the entry that getDataList inserts, so tapping it sends
                    // type=-1 and publishId -1. Later positions carry a real forum type.
                    intent.putExtra("url", "a/community/publish_list.html?token=" + MyApplication.token + "&type=" + bbsList.get(position).getTypeId() + "&typeName=" + bbsList.get(position).getTypeName());
                    intent.putExtra("title", "我的发布");
                    intent.putExtra("publishId", bbsList.get(position).getTypeId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views after the superclass has torn down the view.
        ButterKnife.reset(this);
    }

    @Override
    public void getDataList(PhoneCommunity Community) {
        // A null result leaves the lists and grids as they were.
        if (Community != null) {
            // The adapters below get these same list objects, so click positions match adapter
            // positions.
            newsList = Community.getNewsList();
            trainList = Community.getTrainList();
            bbsList.clear();
            // A "my posts" entry with typeId -1 is placed first, so forum grid index n maps to
            // index n-1 of the response's bbsList.
            PhoneCommunityItem item = new PhoneCommunityItem();
            item.setTypeId(-1);
            item.setTypeName("我的发布");
            bbsList.add(item);

            bbsList.addAll(Community.getBbsList());

            marketadapter = new ApplicationAdapter(getActivity(), Community.getNewsList());
            marketListView.setAdapter(marketadapter);
            productadapter = new ApplicationAdapter(getActivity(), Community.getTrainList());
            productListView.setAdapter(productadapter);
            forumadapter = new ApplicationAdapter(getActivity(), bbsList);
            forumListView.setAdapter(forumadapter);
        }
    }

}
