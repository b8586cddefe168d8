/*
 * Searches by the text in serchEd and shows the result as one section in a RecyclerView. A search
 * starts from the search view or from the Enter key. loadData passes the text and the type extra
 * to UsedCarAction. Its callback builds a fresh adapter in initeRcView, then getListInfo and
 * initSection fill it. One loading dialog is created in onCreate and shared by every search, so
 * each outcome of loadData has to dismiss it.
 */
package com.ixsator.webview.ui.usedcar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixsator.webview.BaseActivity;
import com.ixsator.webview.R;
import com.ixsator.webview.data.service.action.UsedCarAction;
import com.ixsator.webview.moudle.SearchListInfo;
import com.ixsator.webview.ui.usedcar.section.CarSonSection;
import com.ixsator.webview.utils.LoadingDialog;
import com.ixsator.webview.utils.ToastUtil;
import com.ixsator.webview.view.sectioned.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchCarActivity extends BaseActivity {
    @Bind(R.id.serch_ed)
    EditText serchEd;
    @Bind(R.id.main_recyclerView)
    RecyclerView mainRecyclerView;
    private SectionedRecyclerViewAdapter sectionedRecyclerViewAdapter;
    private LoadingDialog loadDialog;
    private UsedCarAction usedCarAction;
    /**
     * Taken from the intent extra "type"; it is sent with every search request and given to each
     * new CarSonSection.
     */
    private String type;
    private CarSonSection resultSection;
    /**
     * Holds one element after each result, the response's data; getListInfo clears it before
     * adding.
     */
    private List<SearchListInfo.DataBean> listInfo = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_car);
        hideToolbar();
        ButterKnife.bind(this);
        // The search button shows this dialog before each search. It is dismissed in initeRcView,
        // in loadData when the field is empty, or in the callback when the search fails.
        loadDialog = LoadingDialog.showDialog(this);
        usedCarAction = dataManger.getUsedCarAction();
        // getStringExtra returns null when the caller omits the extra, and the value is then
        // passed on as null.
        type=getIntent().getStringExtra("type");
        initView();
    }

    private void initView(){
        final InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        serchEd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter key events are consumed on both down and up, so the field never
                // handles them. The search runs once per press, on the up event.
                boolean isKey = true;
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        loadData();
                        // 收起键盘
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } else {
                    isKey = false;
                }
                // Keys other than Enter return false, so the EditText still handles typed
                // characters and deletions.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return isKey;
                } else {
                    return false;
                }
            }
        });
    }

    private void loadData() {
        // Empty text never reaches the service; the dialog is dismissed here because the search
        // view has already shown it.
        if (!serchEd.getText().toString().equals("")){
            usedCarAction.getSearchListInfo(serchEd.getText().toString(),type,new UsedCarAction.SearchListListener() {
                @Override
                public void SearchListListener(SearchListInfo mSearchListInfo) {
                    if (mSearchListInfo == null) { loadDialog.dismiss(); return; }
                    // The toast only informs the user; the code below still runs, so a fresh
                    // adapter replaces the previous results either way.
                    if (mSearchListInfo.getData().getGoods_list().size()==0&&mSearchListInfo.getData().getNews_list().size()==0){
                        ToastUtil.showToastOnce(SearchCarActivity.this,"无搜索结果");
                    }
                    // Must run before getListInfo, because initSection adds to the adapter that
                    // initeRcView creates and the first search has no adapter before that.
                    initeRcView(mSearchListInfo);
                    getListInfo(mSearchListInfo.getData());
                }

            });
        }else {
            loadDialog.dismiss();
            ToastUtil.showToastOnce(this,"请输入搜索内容");
        }
    }

    private void getListInfo(SearchListInfo.DataBean searchListInfo) {
        listInfo.clear();
        listInfo.add(searchListInfo);
        initSection();
    }

    private void initSection() {
        if (listInfo != null) {
            sectionedRecyclerViewAdapter.removeAllSections();
            resultSection = new CarSonSection(this, sectionedRecyclerViewAdapter,type);
            resultSection.setData(listInfo);
        }
        // After getListInfo the list holds exactly one element, so the section is added even when
        // both result lists are empty.
        if (listInfo.size() != 0) {
            sectionedRecyclerViewAdapter.addSection(resultSection);
        }
    }

    private void initeRcView(SearchListInfo mSearchListInfo) {
        // A new layout manager and adapter are set for every result, dropping the previous adapter
        // and its sections.
        mainRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sectionedRecyclerViewAdapter = new SectionedRecyclerViewAdapter();
        mainRecyclerView.setAdapter(sectionedRecyclerViewAdapter);
        loadDialog.dismiss();
    }

    @OnClick({R.id.text_finish, R.id.view_clear,R.id.view_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_finish:
                finish();
                break;
            case R.id.view_search:
                // Only this path shows the dialog; the Enter key path calls loadData directly.
                loadDialog.show();
                loadData();
                break;
            case R.id.view_clear:
                // Clearing the text leaves the results already shown on screen.
                serchEd.setText("");
                break;
        }
    }
}
