package com.ixsator.webview.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixsator.webview.MyApplication;
import com.ixsator.webview.data.service.DataManger;

/**
 * Base of the tab and list fragments: inflates the layout given to setContentView once per view
 * (subclasses call onCreateView twice: to bind, then to return it), then runs initView() and
 * getOkhttpData() once the views are bound.
 */
public abstract class BaseFragment extends Fragment {

    protected DataManger dataManger;

    private int mLayoutId;
    private View mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManger = MyApplication.getInstance().getDataManger();
    }

    public void setContentView(int layoutResId) {
        mLayoutId = layoutResId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(mLayoutId, container, false);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        getOkhttpData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
    }

    /** 业务初始化 */
    protected abstract void initView();

    /** 首次请求数据 */
    protected abstract void getOkhttpData();
}
