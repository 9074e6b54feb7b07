/*
 * Builds the about screen once and reuses it. The first onCreateView inflates the layout and gives
 * each row a click handler: rows open other screens, start the share and contact helpers, show a
 * fixed toast, or empty the app's cache directory through deleteContents. Later calls return the
 * same cached view after detaching it from any earlier parent.
 */
package com.syteto.fragment.init;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.syteto.R;
import com.syteto.activity.init.GuanzhuActivity;
import com.syteto.activity.init.WebviewActivity;
import com.syteto.base.BaseFragment;
import com.syteto.utils.SettingUtils;

import java.io.File;

public class AboutFragment extends BaseFragment {

	/**
	 * Cached across onCreateView calls, so the row listeners are attached only once per fragment
	 * instance.
	 */
	private View rootView;
	public static AboutFragment newInstance() {
		return new AboutFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
		// Only the first call inflates and binds the rows; when the view hierarchy is recreated,
		// this same view and its listeners are reused.
		if(rootView==null){
			rootView = inflater.inflate(R.layout.activity_about, container, false);
			LinearLayout la_ding = rootView.findViewById(R.id.la_ding);
			LinearLayout la_guanzhu = rootView
					.findViewById(R.id.la_guanzhu);
			LinearLayout la_fenxiang = rootView
					.findViewById(R.id.la_fenxiang);
			LinearLayout la_tuijian = rootView
					.findViewById(R.id.la_tuijian);

			LinearLayout la_cai = rootView
					.findViewById(R.id.la_cai);

			la_tuijian.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The array resource, title and URL go straight to WebviewActivity, which
					// decides how the resource is applied.
					WebviewActivity.enterActivity(getActivity(),R.array.defaultBlockDiv,"推荐","https://cpu.baidu.com/1058/YOUR_APP_ID");

				}
			});

			LinearLayout la_xiongdi = rootView
					.findViewById(R.id.la_xiongdi);
			LinearLayout la_update = rootView
					.findViewById(R.id.la_update);

			LinearLayout layout=rootView.findViewById(R.id.la_huanyuan);

			LinearLayout la_re = rootView.findViewById(R.id.la_re);

			la_ding.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SettingUtils.startMarket(getActivity(),getActivity());
				}
			});
			la_guanzhu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GuanzhuActivity.enterActivity(getActivity());
				}
			});
			la_fenxiang.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SettingUtils.startShare(getActivity(),"给你分享一个好网站，快点进来看一看吧","给你分享一个好网站，快点进来看一看吧");
				}
			});
			la_cai.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SettingUtils.talkQQ(getActivity(), "10000");

				}
			});

			// This row is looked up and hidden, and it never gets a listener.
			la_xiongdi.setVisibility(View.GONE);

			la_update.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// No version check is made; the toast text is always the same.
					Toast.makeText(getActivity(),"当前已是最新版本",Toast.LENGTH_SHORT).show();
				}
			});

			la_re.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the children of the cache directory are removed, so the directory
					// itself remains for later use.
					deleteContents(getActivity().getCacheDir());
					Toast.makeText(getActivity(),"清除缓存成功",Toast.LENGTH_SHORT).show();
				}
			});
		}
		// A reused rootView may still belong to the container of an earlier view, and a View can
		// have only one parent, so it must be detached before the framework adds it again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * Works depth first: each subdirectory is emptied by the recursive call before file.delete()
	 * runs, because File.delete does not remove a non-empty directory. listFiles returns null for
	 * a plain file, which ends the recursion, and failed deletes are ignored.
	 */
	private static void deleteContents(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				deleteContents(file);
				file.delete();
			}
		}
	}
}
