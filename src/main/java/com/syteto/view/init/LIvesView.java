/*
 * Shows live rooms in a two-column grid, filled from a network list request, reloaded by
 * swipe-to-refresh and extended when scrolling reaches the end. The constructor builds the grid,
 * starts the first load and registers the refresh and scroll listeners. Every load goes through
 * loadRooms, which shares mDatas, adapter and isLoading with those listeners. The adapter is
 * created on the first non-empty response. Tapping an item then requests that room and opens the
 * player with its stream URL.
 */
package com.syteto.view.init;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.cloud.videoplayer.demo.info.VideoInfo;
import com.syteto.R;
import com.syteto.activity.init.AdvancedPlayActivity;
import com.syteto.adapter.init.LivesAdapter;
import com.syteto.base.BaseAdapter;
import com.syteto.bean.LiveInfo;
import com.syteto.bean.LiveListResult;
import com.syteto.bean.Room;
import com.syteto.bean.RoomLine;
import com.syteto.http.BaseObserver;
import com.syteto.http.HttpConnect;
import com.syteto.http.RetroFactory;
import com.syteto.utils.AutoGridLoadOnScrollListener;
import com.syteto.utils.SpaceItemDecoration;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class LIvesView extends LinearLayout{




    /**
     * Backing list passed to the adapter by reference and changed in place, so
     * notifyDataSetChanged shows new items without handing over a new list.
     */
    List<LiveInfo> mDatas = new ArrayList<>();

    /**
     * Stays null until a response brings at least one item; until then the grid has no adapter and
     * item clicks cannot happen.
     */
    LivesAdapter adapter;

    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    /**
     * Declared as LinearLayoutManager but holds a GridLayoutManager, its subclass, so
     * findFirstCompletelyVisibleItemPosition works on the grid.
     */
    LinearLayoutManager mLinearLayoutManager;
    AutoGridLoadOnScrollListener mAutoLoadOnScrollListener;

    /**
     * True from the moment a request is sent until its success or error callback runs.
     */
    boolean isLoading;

    public LIvesView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.init_view_news,this);

        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh);
        mRecyclerView = findViewById(R.id.recycle);
        // Two columns, so each row holds two rooms.
        mLinearLayoutManager = new GridLayoutManager(context, 2);

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(5, 5, 5, 5));
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The first load uses refresh=true, so whatever mDatas holds is replaced rather than
        // appended to.
        loadRooms(context, true);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                 // A pull replaces the list, the same way the first load does.
                 loadRooms(context, true);
            }
        });

        //监听
        mAutoLoadOnScrollListener = new AutoGridLoadOnScrollListener(mLinearLayoutManager) {

            @Override
            public void onLoadMore(int currentPage) {
                // Without this guard, each scroll event at the end of the list could send another
                // request while one is pending, and the same items would be appended more than
                // once.
                if(!isLoading){
                    //上拉加载更多
                    loadRooms(context, false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //根据第一个完全显示的ItemPosition设置刷新控件是否可用
                mSwipeRefreshLayout.setEnabled(mLinearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }

        };
        mRecyclerView.addOnScrollListener(mAutoLoadOnScrollListener);

        // The spinner shows for the first load; onHandleSuccess and onError both turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }


    /**
     * Sets isLoading, which stops onLoadMore from firing a second request until the answer or the
     * error arrives. The same list request is sent every time, with no page number. A refresh
     * replaces mDatas with the returned items; load-more appends them.
     */
    private void loadRooms(final Context context, final boolean refresh) {
        isLoading = true;
        //获取数据
        Observable<LiveListResult> observable = RetroFactory.getInstance().getLiveListResult();
        HttpConnect.networkRequest(observable, new BaseObserver<LiveListResult>(context,null) {
            @Override
            protected void onHandleSuccess(LiveListResult data) {
                // The spinner and flag are cleared before the data is checked, so a null or empty
                // answer still ends the loading state.
                mSwipeRefreshLayout.setRefreshing(false);
                isLoading = false;
                if(data != null){
                    // An empty result changes nothing, even on refresh, so the old items stay on
                    // screen.
                    if(data.getData() != null && data.getData().size() > 0){
                        if(refresh){
                            // Only a refresh clears the list; load-more keeps the existing items
                            // and adds the new ones after them.
                            mDatas.clear();
                        }
                        mDatas.addAll(data.getData());
                        //刷新适配器或创建适配器
                        if(adapter != null){
                            adapter.notifyDataSetChanged();
                        }else{
                            adapter = new LivesAdapter(context, mDatas);
                            mRecyclerView.setAdapter(adapter);

                            // Registered once, when the adapter is created. It reads mDatas at
                            // click time, so the position always refers to the current contents.
                            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                                @Override
                                public void OnClick(View view, int position) {


                                    // The room request uses the uid of the clicked item.
                                    Observable<Room> observable = RetroFactory.getInstance().enterRoom(mDatas.get(position).getUid());
                                    HttpConnect.networkRequest(observable, new BaseObserver<Room>(context,null) {
                                        @Override
                                        protected void onHandleSuccess(Room room) {
                                            if (room != null){
                                                RoomLine roomLine = room.getLive().getWs();
                                                RoomLine.FlvBean flv = roomLine.getFlv();
                                                String url;
                                                // The FLV stream is used when the room has one;
                                                // otherwise the HLS source is used. Both come from
                                                // getValue(false).
                                                if(flv != null){
                                                    url = flv.getValue(false).getSrc();
                                                }else{
                                                    url = roomLine.getHls().getValue(false).getSrc();
                                                }

                                                // The room title and chosen URL go to
                                                // AdvancedPlayActivity under the extra key
                                                // "videoInfo".
                                                final VideoInfo info = new VideoInfo(room.getTitle(), url);
                                                Intent intent = new Intent(context, AdvancedPlayActivity.class);
                                                intent.putExtra("videoInfo", info);
                                                context.startActivity(intent);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                                }
                            });
                        }
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                // Clearing the flag here keeps a failed request from blocking later refreshes and
                // load-more calls.
                mSwipeRefreshLayout.setRefreshing(false);
                isLoading = false;
                super.onError(e);
            }
        });
    }

}
