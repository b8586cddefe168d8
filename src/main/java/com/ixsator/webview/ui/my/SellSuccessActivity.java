/*
 * Shows the result of a cash-out. The title and content come from the checkpwdInfo passed under
 * the intent extra "data", and tapping the next view closes the screen.
 */
package com.ixsator.webview.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.moudle.checkpwdInfo;

public class SellSuccessActivity extends BaseActivity {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_content)
    TextView textContent;
    @Bind(R.id.text_next)
    TextView textNext;
    private checkpwdInfo data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellsuccess);
        showToolbar();
        setToolbarTitle("提现成功");
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Requires the starting intent to carry a serializable checkpwdInfo under "data" whose
     * getData() is non-null. It must run after ButterKnife.bind because it writes to the bound
     * TextViews.
     */
    private void initView() {
        data = (checkpwdInfo) getIntent().getSerializableExtra("data");
        textTitle.setText(data.getData().getTitle());
        textContent.setText(data.getData().getContent());
        textNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without setting a result for the caller.
                finish();
            }
        });

    }
}
