/*
 * Checks that LegalActivity loads its bundled legal6.html asset into the WebView and that the
 * asset is not empty. It then checks that the legal links on that screen and on the login screen
 * each fire an ACTION_VIEW Intent for the expected document. opened reads the next started Intent,
 * checks its action and returns its data string, so each call uses up one launch.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.bosch.tt.us.bcc100.AppTestBase;
import com.bosch.tt.us.bcc100.R;

import org.junit.Test;

import java.io.InputStream;

public class LegalActivityTest extends AppTestBase {

    private static String opened() {
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void legalPageShowsItsAssetAndTheLegalLinksOpenTheirDocuments() throws Exception {
        LegalActivity legal = start(LegalActivity.class);
        String page = shadowOf((WebView) legal.findViewById(R.id.wv_legal_htm)).getLastLoadedUrl();
        assertEquals("file:///android_asset/legal6.html", page);
        try (InputStream asset = legal.getAssets().open("legal6.html")) {
            // read returns -1 at end of stream, so a positive first byte shows the asset has
            // content.
            assertTrue(asset.read() > 0);
        }
        legal.findViewById(R.id.tv_link).performClick();
        assertTrue(opened().startsWith("https://issuu.com/"));

        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_url_a).performClick();
        assertEquals("https://docs.example/terms-and-conditions", opened());
        // As in LoginActivityTest, the looper runs between taps so the next click is let through.
        idle();
        login.findViewById(R.id.tv_url_b).performClick();
        assertEquals("https://docs.example/privacy-policy", opened());
        idle();
        login.findViewById(R.id.tv_url_c).performClick();
        assertEquals("https://docs.example/eula", opened());
    }
}
