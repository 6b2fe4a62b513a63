/*
 * Launches MainActivity under Robolectric with a faked WebView package, then checks the bridge's
 * WebView URL, the bundled index.html and the app name.
 */
package com.galritor.dayByDay;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launchLoadsAppFromAssets() throws Exception {
    PackageInfo webView = new PackageInfo();
    webView.packageName = "com.android.webview";
    webView.versionName = "120.0";
    // Set before setupActivity so the package is in place while the activity starts.
    ShadowWebView.setCurrentWebViewPackage(webView);
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    var bridge = activity.getBridge();
    assertEquals("https://localhost", Shadows.shadowOf(bridge.getWebView()).getLastLoadedUrl());
    // AssetManager.open throws IOException when the asset is missing, which fails the test before
    // the null check.
    assertNotNull(activity.getAssets().open(bridge.getLocalServer().getBasePath() + "/index.html"));
    assertEquals("dayByDay", activity.getString(R.string.app_name));
  }
}
