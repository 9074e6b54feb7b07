// Stand-in for the design library's TabLayout: a scrolling row of the pager's page titles; a tap
// selects that page.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends HorizontalScrollView {
	private final LinearLayout strip;

	public TabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		strip = new LinearLayout(context);
		addView(strip);
	}

	public void setupWithViewPager(ViewPager pager) {
		strip.removeAllViews();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int page = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setPadding(20, 24, 20, 24);
			tab.setOnClickListener(v -> {
				pager.setCurrentItem(page);
				select(page);
			});
			strip.addView(tab);
		}
		// Only a tap moves the selection here; the design library's TabLayout also follows pages
		// that the pager reaches by swiping.
		select(pager.getCurrentItem());
	}

	private void select(int page) {
		for (int i = 0; i < strip.getChildCount(); i++) {
			TextView tab = (TextView) strip.getChildAt(i);
			tab.setSelected(i == page);
			tab.setTextColor(i == page ? 0xFFD81B60 : 0xFF616161);
		}
	}
}
