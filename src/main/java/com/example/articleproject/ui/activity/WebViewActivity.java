/*
 * Reader screen for one article. BaseActivity calls init after the views are bound. init installs
 * the toolbar as the action bar with an up arrow, then loads the address from the
 * Configer.ARTICLE_URL extra into the WebView.
 */
package com.example.articleproject.ui.activity;

import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.example.articleproject.R;
import com.example.articleproject.config.Configer;

/**
 * Shows the article whose address comes in the "acticle_url" extra.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tcWebView)
    WebView tcWebView;
    @BindView(R.id.sub_title_toobar)
    Toolbar subTitleToobar;

    @Override
    public void init() {
        super.init();
        setSupportActionBar(subTitleToobar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        tcWebView.loadUrl(getIntent().getStringExtra(Configer.ARTICLE_URL));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every options item is reported as handled, but only the home item finishes the screen.
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_web_view;
    }
}
