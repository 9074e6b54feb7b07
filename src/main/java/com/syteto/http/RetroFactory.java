/*
 * Holds one Retrofit implementation of Api, built on first use. Answers are parsed by Gson into
 * the bean classes, and each method returns an RxJava 2 Observable that sends its GET when
 * subscribed, for example through HttpConnect.networkRequest.
 */
package com.syteto.http;

import com.syteto.bean.LiveListResult;
import com.syteto.bean.Room;
import com.syteto.bean.init.DetailVideoInfo;
import com.syteto.bean.init.Dynamic;
import com.syteto.bean.init.Movies;
import com.syteto.bean.init.RealLinks;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The video and live services. Their address is the system property "syteto.server", read on first
 * use; by default the stand-in services' address on this machine.
 */
public class RetroFactory {
	/**
	 * Cached for the process's lifetime, so a later change to the server property has no effect.
	 */
	private static Api instance;

	/**
	 * Synchronized so that two threads making the first call cannot build two clients.
	 */
	public static synchronized Api getInstance() {
		if (instance == null) {
			instance = new Retrofit.Builder()
					.baseUrl(System.getProperty("syteto.server", "http://localhost:8686/"))
					.addConverterFactory(GsonConverterFactory.create())
					.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
					.build().create(Api.class);
		}
		return instance;
	}

	public interface Api {
		/**
		 * Paging values are sent as strings, e.g. mob("30010", "1", "100") requests
		 * mob?cid=30010&page=1&size=100.
		 */
		@GET("mob")
		Observable<Movies> mob(@Query("cid") String categoryId, @Query("page") String page, @Query("size") String size);

		@GET("detail")
		Observable<DetailVideoInfo> detail(@Query("aid") String aid, @Query("pageNo") String pageNo,
				@Query("pageSize") String pageSize, @Query("order") String order, @Query("flag") String flag);

		@GET("dynamic")
		Observable<Dynamic> dynamic(@Query("mid") String mid, @Query("key") String key);

		@GET
		Observable<RealLinks> real(@Url String link);

		@GET("live/list")
		Observable<LiveListResult> getLiveListResult();

		@GET("live/room")
		Observable<Room> enterRoom(@Query("uid") String uid);
	}
}
