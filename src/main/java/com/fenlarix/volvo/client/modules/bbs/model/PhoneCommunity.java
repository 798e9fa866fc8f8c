/*
 * Holds the three category lists of one community response (news, training and forum).
 * CommunityPresenter fills it and BbsFragment.getDataList reads it. The getters return the stored
 * list references, so the fragment and its adapters share them.
 */
package com.fenlarix.volvo.client.modules.bbs.model;

import java.util.List;

/**
 * 新闻、培训、社区
 */

public class PhoneCommunity {
    private List<PhoneCommunityItem> newsList;
    private List<PhoneCommunityItem> trainList;
    private List<PhoneCommunityItem> bbsList;

    public List<PhoneCommunityItem> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<PhoneCommunityItem> newsList) {
        this.newsList = newsList;
    }

    public List<PhoneCommunityItem> getTrainList() {
        return trainList;
    }

    public void setTrainList(List<PhoneCommunityItem> trainList) {
        this.trainList = trainList;
    }

    public List<PhoneCommunityItem> getBbsList() {
        return bbsList;
    }

    public void setBbsList(List<PhoneCommunityItem> bbsList) {
        this.bbsList = bbsList;
    }
}
