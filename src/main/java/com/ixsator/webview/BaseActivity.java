/*
 * Wraps each screen's layout in activity_base: the screen's views go into base_content under a
 * toolbar, and the toolbar, title and right-hand text are kept for the helpers below.
 * setContentView must run before any toolbar helper, because those fields stay null until then.
 * onCreate also fetches the DataManger from MyApplication for subclasses to use.
 */
package com.ixsator.webview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsator.webview.data.service.DataManger;

/**
 * Base of the screens: puts each screen's layout under a shared toolbar (hidden until
 * showToolbar()), whose left button goes back and whose right text is the screen's to handle.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate, so it is null until super.onCreate has run; subclasses reach their Actions
     * through it.
     */
    protected DataManger dataManger;

    private View mToolbar;
    private TextView mTitle;
    private TextView mRightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManger = MyApplication.getInstance().getDataManger();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the root's own layout_* attributes are not applied; the
        // whole tree is passed to super.setContentView at the end.
        ViewGroup base = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_base, null);
        // attachToRoot true puts the screen's layout straight into base_content and keeps its
        // layout params.
        getLayoutInflater().inflate(layoutResID, (ViewGroup) base.findViewById(R.id.base_content), true);
        mToolbar = base.findViewById(R.id.base_toolbar);
        mTitle = (TextView) base.findViewById(R.id.base_toolbar_title);
        mRightText = (TextView) base.findViewById(R.id.base_toolbar_right);
        base.findViewById(R.id.base_toolbar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToolbarLeftButtonClicked(v);
            }
        });
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToolbarRightButtonClicked(v);
            }
        });
        super.setContentView(base);
    }

    public void showToolbar() {
        mToolbar.setVisibility(View.VISIBLE);
    }

    public void hideToolbar() {
        mToolbar.setVisibility(View.GONE);
    }

    public void setToolbarTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setToolbarRightText(String text) {
        // Also makes the text visible, whatever visibility the layout gave it.
        mRightText.setText(text);
        mRightText.setVisibility(View.VISIBLE);
    }

    /**
     * The default back action closes the screen; override it to do something else first.
     */
    protected void onToolbarLeftButtonClicked(View v) {
        finish();
    }

    /**
     * Empty by default, so taps on the right text do nothing unless a subclass overrides this.
     */
    protected void onToolbarRightButtonClicked(View v) {
    }
}
