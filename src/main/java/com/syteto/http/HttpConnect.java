package com.syteto.http;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class HttpConnect {
	/** Runs the request off the main thread and hands its answer or error to the observer on the main thread. */
	public static <T> void networkRequest(Observable<T> observable, BaseObserver<T> observer) {
		// Posting through a main-looper Handler delivers the answer on the main thread, where
		// views and toasts may be touched.
		observable.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
				.subscribe(observer);
	}
}
