/*
 * Shows one category's albums in a three-column grid with pull-to-refresh and load-more, and plays
 * an album when it is tapped. loadPage asks for one page of up to 100 albums for the category id
 * taken from the arguments. It replaces the list for page 1, appends for later pages, and moves
 * pageIndex forward after each non-empty result. A tap chains four steps: the album details, a
 * dynamic-file request signed with a key built from the video mid and a timestamp, a real-link
 * lookup on the chosen quality URL, and then an AdvancedPlayActivity launch.
 */
package com.syteto.fragment.init;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baidu.cloud.videoplayer.demo.info.VideoInfo;
import com.syteto.R;
import com.syteto.activity.init.AdvancedPlayActivity;
import com.syteto.adapter.init.AlbumListAdapter;
import com.syteto.base.BaseAdapter;
import com.syteto.bean.GoldCategories;
import com.syteto.bean.init.DetailVideoInfo;
import com.syteto.bean.init.Dynamic;
import com.syteto.bean.init.Movies;
import com.syteto.bean.init.RealLinks;
import com.syteto.http.BaseObserver;
import com.syteto.http.HttpConnect;
import com.syteto.http.RetroFactory;
import com.syteto.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PoboListFragment extends Fragment {
	AlbumListAdapter adapter;
	GoldCategories pobo;
	RecyclerView recyclerView;
	private View rootView;
	RefreshLayout refreshLayout;
	/**
	 * The next page to request. It starts at 1 and grows only after a non-empty response.
	 */
	private int pageIndex = 1;
	public static PoboListFragment newInstance(GoldCategories pobo) {
		PoboListFragment fragment = new PoboListFragment();
		Bundle args = new Bundle();
		// putSerializable requires GoldCategories to be Serializable; onCreateView reads it back
		// under the same key.
		args.putSerializable("pobo",pobo);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
		if(rootView==null){
			rootView = inflater.inflate(R.layout.fragment_strategy_list, container, false);
			refreshLayout = rootView.findViewById(R.id.refreshLayout);
			refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
			refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
			recyclerView = rootView.findViewById(R.id.recyclerView);
			recyclerView.setHasFixedSize(true);
			// Three columns, with spacing of 5 on each side added by SpaceItemDecoration.
			final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),3);
			recyclerView.addItemDecoration(new SpaceItemDecoration(5,5,5,5));
			recyclerView.setLayoutManager(layoutManager);
			// Without arguments pobo stays null. A later refresh or load-more would then fail in
			// loadPage.
			if(getArguments()!=null){
				pobo = (GoldCategories) getArguments().getSerializable("pobo");
				loadPage(pageIndex);
			}

			refreshLayout.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout refreshlayout) {
					// A refresh always reloads page 1. Posting defers the load until the current
					// callback has returned.
					handler.post(runnableUi);
				}
			});
			refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
				@Override
				public void onLoadmore(RefreshLayout refreshlayout) {
					// pageIndex already points one past the last page received, so this asks for
					// the next one.
					loadPage(pageIndex);
				}
			});
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * Created without a Looper argument, so it posts to the looper of the thread that constructs
	 * the fragment.
	 */
	Handler handler = new Handler();
	Runnable runnableUi = new Runnable() {
		@Override
		public void run() {
			loadPage(1);
		}
	};

	/**
	 * The adapter is given this same list, so changes made here appear after notifyDataSetChanged.
	 */
	List<Movies.Body.Album> datas = new ArrayList<>();
	private void loadPage(final int page){
		// The page number is sent as a decimal string, and the page size is fixed at "100".
		Observable<Movies> observable = RetroFactory.getInstance().mob(pobo.getId(),String.valueOf(page),"100");
		HttpConnect.networkRequest(observable, new BaseObserver<Movies>(getActivity(),null) {
			@Override
			protected void onHandleSuccess(Movies data) {
				// Both spinners are stopped because the callback cannot tell whether a refresh or
				// a load-more started the request.
				refreshLayout.finishRefresh(0);
				refreshLayout.finishLoadmore(0);
				// An empty page leaves datas, the adapter and pageIndex unchanged, so further
				// load-more calls ask for the same page again.
				if(data.body.album_list.size()>0){
					// A page-1 reply resets pageIndex so that the next check clears the old items.
					// Example: after pages 1 to 3, pageIndex is 4; a refresh returns page 1,
					// pageIndex becomes 1, datas is cleared and refilled, and pageIndex ends at 2.
					if(page == 1){
						pageIndex=1;
					}
					if(pageIndex==1){
						datas.clear();
					}
					datas.addAll(data.body.album_list);
					if(adapter!=null){
						adapter.notifyDataSetChanged();
					}else {
						// The adapter is created on the first non-empty reply, so the click
						// listener is set only once.
						adapter = new AlbumListAdapter(getActivity(),datas);
						recyclerView.setAdapter(adapter);
						adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
							@Override
							public void OnClick(View view,int position) {
								// The position indexes datas, the same list the adapter displays.
								final Movies.Body.Album album = datas.get(position);
								String aid  = album.aid;
								int pageNo = 1;
								int pageSize = 100;
								String order = "-1";
								Observable<DetailVideoInfo> observable = RetroFactory.getInstance().detail(
										aid, Integer.toString(pageNo),
										Integer.toString(pageSize), order, "1");
								HttpConnect.networkRequest(observable, new BaseObserver<DetailVideoInfo>(getActivity(),null) {
									@Override
									protected void onHandleSuccess(DetailVideoInfo data) {
										if (data != null && data.body != null && data.body.videoInfo != null
												&& data.body.videoInfo.size() > 0) {
											// Only the first video of the album is played.
											DetailVideoInfo.Body.VideoInfo videoInfo = data.body.videoInfo.get(0);
											// Local time when no offset has been set.
											String currentTm = getCurrentServerTime();
											// The key covers the current second, so each tap
											// produces a new key.
											Observable<Dynamic> observable =  	RetroFactory.getInstance().dynamic(videoInfo.mid,generateVideoFileKey(videoInfo, currentTm));
											HttpConnect.networkRequest(observable, new BaseObserver<Dynamic>(getActivity(),null) {
												@Override
												protected void onHandleSuccess(Dynamic data) {
													if (data != null && data.body != null && data.body.videofile != null && data.body.videofile.infos != null) {
														Dynamic.Body.Videofile.Infos infos = data.body.videofile.infos;
														// Priority comes from overwriting: the checks run
														// m1, m3, m4, m2, and each non-empty mainUrl
														// replaces the last, so m2 beats m4, m4 beats m3 and
														// m3 beats m1. Example: if only m1 and m3 are set,
														// m3 is used. If none is set, the empty link is
														// still sent.
														String link = "";
														if (infos.m1 != null && !TextUtils.isEmpty(infos.m1.mainUrl)) {
															link = infos.m1.mainUrl;
														}
														if (infos.m3 != null && !TextUtils.isEmpty(infos.m3.mainUrl)) {
															link = infos.m3.mainUrl;
														}
														if (infos.m4 != null && !TextUtils.isEmpty(infos.m4.mainUrl)) {
															link = infos.m4.mainUrl;
														}
														if (infos.m2 != null && !TextUtils.isEmpty(infos.m2.mainUrl)) {
															link = infos.m2.mainUrl;
														}
														Observable<RealLinks> observable = RetroFactory.getInstance().real(link);
														HttpConnect.networkRequest(observable, new BaseObserver<RealLinks>(getActivity(),null) {
															@Override
															protected void onHandleSuccess(RealLinks data) {
																// The fragment may have been detached during the
																// three requests; getActivity would then return
																// null.
																if (getActivity() == null) return;
																// Only a location that starts with "http" is played;
																// anything else shows a toast.
																if (!TextUtils.isEmpty(data.location) && data.location.startsWith("http")) {
																	VideoInfo info = new VideoInfo(album.name,data.location);
																	Intent intent = new Intent(getActivity(),
																			AdvancedPlayActivity.class);
																	intent.putExtra("videoInfo", info);
																	getActivity().startActivity(intent);
																} else {

																	Toast.makeText(getActivity(), "获取播放链接失败", Toast.LENGTH_SHORT).show();
																}
															}

															@Override
															public void onError(Throwable e) {
																super.onError(e);
															}
														});
													}
												}

												@Override
												public void onError(Throwable e) {
													super.onError(e);
												}
											});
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
					// Runs only for non-empty pages and after the items are added, so pageIndex
					// names the next page to fetch.
					pageIndex+=1;
				}
			}
			@Override
			public void onError(Throwable e) {
				// The spinners stop on failure too, and pageIndex is not changed, so a retry asks
				// for the same page.
				refreshLayout.finishRefresh(0);
				refreshLayout.finishLoadmore(0);
				super.onError(e);
			}

		});
	}


	/**
	 * Long.MAX_VALUE marks "offset unknown", and local time stands in. Both fields are static, so
	 * they are shared by every instance.
	 */
	private static long tmOffset = Long.MAX_VALUE;
	private static long tmLiveOffset  = Long.MAX_VALUE;
	/**
	 * Works in whole seconds and returns a decimal string. When an offset is known it is
	 * subtracted from the local seconds: local 1000 with tmOffset 30 gives "970".
	 */
	private String getCurrentServerTime() {
		String  currentServerTime = System.currentTimeMillis() / 1000 + "";
		if (tmOffset != Long.MAX_VALUE) {
			currentServerTime = (System.currentTimeMillis() / 1000 - tmOffset) + "";
		}
		return currentServerTime;
	}
	/**
	 * The input to MD5.toMd5 is the mid, the timestamp and the fixed salt literal joined by
	 * commas; for mid "a1" at "970" it begins "a1,970,".
	 */
	private String generateVideoFileKey(DetailVideoInfo.Body.VideoInfo video, String currentServerTime) {
		return MD5.toMd5(video.mid + "," + currentServerTime + "," + "YOUR_SECRET_SALT");
	}

}
