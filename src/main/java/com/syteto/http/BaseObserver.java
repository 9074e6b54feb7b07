package com.syteto.http;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a request's answer to onHandleSuccess; a failed request shows a toast.
 */
public abstract class BaseObserver<T> implements Observer<T> {
	private final Context context;
	private final String failureMessage;

	/** failureMessage: what the toast of a failed request says; null for the usual words. */
	public BaseObserver(Context context, String failureMessage) {
		this.context = context;
		this.failureMessage = failureMessage;
	}

	protected abstract void onHandleSuccess(T t);

	@Override
	public void onSubscribe(Disposable d) {
	}

	@Override
	public void onNext(T t) {
		// Each emitted item goes to onHandleSuccess; a Retrofit call emits once.
		onHandleSuccess(t);
	}

	@Override
	public void onError(Throwable e) {
		// With a null context a failure shows nothing at all.
		if (context != null) Toast.makeText(context, failureMessage != null ? failureMessage : "请求失败，请检查网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete() {
	}
}
