/*
 * Loads the used-car home data, a paged list for one carport_id and keyword search results through
 * a single UsedCarService proxy. Each method copies its string arguments plus appFrom=1 into a new
 * map and hands that call's body, or null, to the given listener.
 */
package com.ixsator.webview.data.service.action;

import com.ixsator.webview.data.service.AbsRemoteAction;
import com.ixsator.webview.data.service.UsedCarService;
import com.ixsator.webview.moudle.CarIndexInfo;
import com.ixsator.webview.moudle.CarportListInfo;
import com.ixsator.webview.moudle.SearchListInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Follows the same request pattern as SelctedAction, for UsedCarService. Each method enqueues a
 * new Call, since a Call can run only once, and forwards response.body() to its listener. That
 * body is null on non-2xx statuses, and the listener also gets null when the request fails.
 */
public class UsedCarAction extends AbsRemoteAction {


    /**
     * Created once in the constructor and shared by all three request methods.
     */
    private final UsedCarService mUsedCarService;

    public UsedCarAction(OkHttpClient httpClient) {
        super(httpClient);
        mUsedCarService = createService("https://api.videoapp.example/", UsedCarService.class);
    }

    //二手车首页
    public void getCarIndexInfo(CarIndexListener mCarIndexListener) {
        // The home request carries no caller input; appFrom=1 is its only parameter.
        Map<String, String> parms = new HashMap<>();
        parms.put("appFrom","1");
        Call<CarIndexInfo> mCarCall = mUsedCarService.CarIndex(parms);
        mCarCall.enqueue(new Callback<CarIndexInfo>() {
            @Override
            public void onResponse(Call<CarIndexInfo> call, Response<CarIndexInfo> response) {
                mCarIndexListener.CarIndexListener(response.body());
            }

            @Override
            public void onFailure(Call<CarIndexInfo> call, Throwable t) {
                mCarIndexListener.CarIndexListener(null);
            }
        });
    }

    //列表
    public void getCarportListInfo(String pagesize, String p, String carport_id, CarportListListener CarportListListener) {
        Map<String, String> parms = new HashMap<>();
        // Paging uses pagesize and "p"; for example "20", "1" and carport_id "5" give
        // {pagesize=20, p=1, carport_id=5, appFrom=1}.
        parms.put("pagesize", pagesize);
        parms.put("p", p);
        parms.put("carport_id", carport_id);
        parms.put("appFrom","1");
        Call<CarportListInfo> mCarCall = mUsedCarService.Carportlist(parms);
        mCarCall.enqueue(new Callback<CarportListInfo>() {
            @Override
            public void onResponse(Call<CarportListInfo> call, Response<CarportListInfo> response) {
                CarportListListener.CarportListListener(response.body());
            }

            @Override
            public void onFailure(Call<CarportListInfo> call, Throwable t) {
                CarportListListener.CarportListListener(null);
            }
        });
    }

    //搜索
    public void getSearchListInfo(String keywords, String type, SearchListListener SearchListListener) {
        Map<String, String> parms = new HashMap<>();
        // keywords and type are forwarded without checks or trimming.
        parms.put("keywords", keywords);
        parms.put("type", type);
        parms.put("appFrom","1");
        Call<SearchListInfo> mCarCall = mUsedCarService.Searchlist(parms);
        mCarCall.enqueue(new Callback<SearchListInfo>() {
            @Override
            public void onResponse(Call<SearchListInfo> call, Response<SearchListInfo> response) {
                SearchListListener.SearchListListener(response.body());
            }

            @Override
            public void onFailure(Call<SearchListInfo> call, Throwable t) {
                SearchListListener.SearchListListener(null);
            }
        });
    }

    /**
     * The listener receives null for both a non-2xx status and a failed call, so it must
     * null-check before reading fields.
     */
    public interface CarIndexListener {
        void CarIndexListener(CarIndexInfo CarIndexInfo);
    }

    public interface CarportListListener {
        void CarportListListener(CarportListInfo CarportListInfo);
    }

    public interface SearchListListener {
        void SearchListListener(SearchListInfo SearchListInfo);
    }

}
