/*
 * Calls the services directly: unknown ids give empty lists, and a failed request reaches
 * BaseObserver's default toast.
 */
package com.syteto;

import static org.junit.Assert.assertTrue;

import com.syteto.bean.init.RealLinks;
import com.syteto.http.BaseObserver;
import com.syteto.http.HttpConnect;
import com.syteto.http.RetroFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import services.StandInServices;

public class NetworkTest extends AppTestBase {
	@Test
	public void anUnknownIdGetsAnEmptyBody() {
		// blockingFirst waits on the test thread for the single answer, so no looper work is
		// needed.
		assertTrue(RetroFactory.getInstance().mob("30010", "1", "100").blockingFirst().body.album_list.isEmpty());
		assertTrue(RetroFactory.getInstance().detail("30010-1", "1", "100", "-1", "1").blockingFirst().body.videoInfo.isEmpty());
	}

	@Test
	public void aRequestToAStoppedServerShowsAToast() throws Exception {
		// Starting and then stopping a server leaves a port with nothing listening, so the request
		// cannot connect.
		HttpServer stopped = StandInServices.start(StandInServices.DATA, 0);
		stopped.stop(0);
		String link = "http://localhost:" + stopped.getAddress().getPort() + "/real";
		// A null failure message selects the default text checked below; only the error path
		// matters here, so success does nothing.
		HttpConnect.networkRequest(RetroFactory.getInstance().real(link), new BaseObserver<RealLinks>(activity, null) {
			@Override
			protected void onHandleSuccess(RealLinks data) {
			}
		});
		assertTrue(waitFor(() -> "请求失败，请检查网络".equals(ShadowToast.getTextOfLatestToast())));
	}
}
