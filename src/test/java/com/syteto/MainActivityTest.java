package com.syteto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {
	@Test
	public void showsFourTabsAndTheTappedPage() throws Exception {
		assertEquals(Arrays.asList("热点", "电影", "直播", "设置"), texts().subList(0, 4));
		tap("设置");
		tap("检查更新");
		// The news channel row is no longer shown once the settings page is up.
		assertFalse(texts().contains("娱乐"));
	}
}
