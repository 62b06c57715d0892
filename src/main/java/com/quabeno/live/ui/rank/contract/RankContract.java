/*
 * Pairs a ranking view with a presenter that fetches daily or weekly ranked lists of two kinds in
 * pages, and reports them through list, loading, error and empty callbacks.
 */
package com.quabeno.live.ui.rank.contract;

import com.quabeno.live.base.BaseContract;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.ui.rank.model.RankList;

import java.util.List;

public interface RankContract extends BaseContract {

    interface View2 extends BaseContract.ContextView {

        void onDataResponse(BaseResponse<RankList> response);

        void setList(List<RankList.RankItem> data);

        void appendList(List<RankList.RankItem> data);

        void showLoading();

        void hideLoading();

        void showErrorView();

        void showEmptyView();

    }

    interface Presenter extends BaseContract.Presenter<View2> {

        /**
         * In RankPresenter p1 and p2 become the request's start row and page size, and isRefresh
         * chooses setList over appendList for the result.
         */
        void loadCharmersDaily(int p1, int p2, boolean isRefresh);

        void loadCharmersWeekly(int p1, int p2, boolean isRefresh);

        void loadHerosDaily(int p1, int p2, boolean isRefresh);

        void loadHerosWeekly(int p1, int p2, boolean isRefresh);
    }
}
