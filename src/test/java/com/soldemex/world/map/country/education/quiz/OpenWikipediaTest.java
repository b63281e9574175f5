/*
 * Starts OpenWikipedia with a link and a title extra, as the capital-city hint does. It checks
 * that the WebView loaded exactly that link, that the title view shows the title, and that the
 * close button finishes the activity.
 */
package com.soldemex.world.map.country.education.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenWikipediaTest {

    @Test
    public void loadsTheLinkUnderItsTitleAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenWikipedia.class)
                .putExtra("link", "https://en.wikipedia.org/wiki/Peru").putExtra("title", "Peru");
        OpenWikipedia page = Robolectric.buildActivity(OpenWikipedia.class, intent).setup().get();

        WebView webView = page.findViewById(R.id.contentWebView);
        assertEquals("https://en.wikipedia.org/wiki/Peru", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Peru", ((TextView) page.findViewById(R.id.titleText)).getText().toString());

        // isFinishing is true right after the click, with no looper idling needed.
        page.findViewById(R.id.closeButton).performClick();
        assertTrue(page.isFinishing());
    }
}
