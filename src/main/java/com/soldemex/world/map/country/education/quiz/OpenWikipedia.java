/*
 * Shows a web page inside the app. The launching intent supplies a "link" URL and a "title": the
 * title fills the header text and the link loads in a WebView whose navigation goes through
 * UrlOverrideWebViewClient. If loadUrl throws, the link is handed to an external VIEW intent and
 * this screen closes. The close button finishes the activity.
 */
package com.soldemex.world.map.country.education.quiz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.safedk.android.utils.Logger;

import app.hints.UrlOverrideWebViewClient;

public class OpenWikipedia extends AppCompatActivity {
    /**
     * Logs the call, then starts the intent; a null intent is dropped without reaching
     * startActivity.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_open_wikipedia);
        View rootView = findViewById(R.id.root);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SystemBarsPaddingListener());
        getSharedPreferences("qA1sa2", 0);
        Intent intent = getIntent();
        String link = intent.getStringExtra("link");
        String title = intent.getStringExtra("title");
        TextView textView = (TextView) findViewById(R.id.titleText);
        ImageButton imageButton = (ImageButton) findViewById(R.id.closeButton);
        WebView webView = (WebView) findViewById(R.id.contentWebView);
        webView.setWebViewClient(new UrlOverrideWebViewClient());
        textView.setText(title);
        try {
            // Only exceptions thrown by this call itself are caught; problems that arise later
            // while the page loads are not seen here.
            webView.loadUrl(link);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Fallback: open the link in another app and finish, so the user is not left on an
                // empty page; if this also throws, the activity stays open.
                safeStartActivity(this, new Intent("android.intent.action.VIEW", Uri.parse(link)));
                finish();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        imageButton.setOnClickListener(new FinishActivityClickListener(this));
    }
}
