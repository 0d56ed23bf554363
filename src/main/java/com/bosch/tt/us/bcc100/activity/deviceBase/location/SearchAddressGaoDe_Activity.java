package com.bosch.tt.us.bcc100.activity.deviceBase.location;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.AddressSearchTextEntity;
import com.bosch.tt.us.bcc100.bean.LocBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import d.b.a.a.a.m1;
import d.h.a.a.a.d.b.i2.FocusChangeListener;
import d.h.a.a.a.d.b.i2.HomeActionListener;
import d.h.a.a.a.d.b.i2.MenuItemClickListener;
import d.h.a.a.a.d.b.i2.QueryChangeListener;
import d.h.a.a.a.d.b.i2.ResultsScrollListener;
import d.h.a.a.a.d.b.i2.SearchListener;
import d.h.a.a.a.d.b.i2.SuggestionBindCallback;
import d.h.a.a.a.d.b.i2.SuggestionsHeightListener;
import d.h.a.a.a.e.SearchResultsAdapter;

import g.a.a.m;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 模糊搜索  地址
 * @Description: 例如输入“上海静安寺”搜索
 */

public class SearchAddressGaoDe_Activity extends BaseActivity
        implements d.b.a.d.i.b_2.a_2, View.OnClickListener, d.i.a.b.a.a_2.c_2 {
    public d.b.a.d.i.b_2 poiSearch;
    public String keyword;

    public int pageIndex = 0;
    public SearchResultsAdapter resultsAdapter;
    public FloatingSearchView searchView;
    public ImageView backButton;
    public AutoResizeTextView titleView;
    public RecyclerView resultsView;
    public d.b.a.d.i.b_2.b_3 poiQuery;
    public d.b.a.d.i.a_2 poiResult;
    public List<PoiItem> poiItems;
    public ArrayList<AddressSearchTextEntity> entities = new ArrayList<>();
    public String city = "北京市";
    public LatLonPoint location;

    public View loadingView;

    /**
     * Sticky, so the last LocBean posted before registration in onCreate is still delivered. A
     * null bean keeps the default city and leaves location null, which stops searchPoi from
     * sending anything.
     */
    @m(sticky = true, threadMode = ThreadMode.MAIN)
    public void SearchAddressBus(LocBean locBean) {
        LogUtil.i("SearchAddressActivity", "SearchAddressBus");
        if (locBean != null){
            city = locBean.getCity();
            location = new LatLonPoint(locBean.getFinalChoosePosition().a, locBean.getFinalChoosePosition().c);
        }
    }

    @m(threadMode = ThreadMode.MAIN)
    public void SearchAddressBus2(AddressSearchTextEntity entity) {
        LogUtil.i("SearchAddressActivity", "SearchAddressBus2");
    }

    @Override
    public void a(d.b.a.d.i.a_2 result, int rcode) {
        if (rcode == 1000) {
            // A null result or query shows the not-found view. It is inflated once into the field
            // and reused on later empty results.
            if (result == null || result.b == null) {
                resultsAdapter.d();
                if (loadingView == null) {
                    loadingView = getLayoutInflater().inflate(R.layout.location_not_loading, (ViewGroup) resultsView.getParent(), false);
                }
                resultsAdapter.a(loadingView);
                return;
            } else if (result.b.equals(poiQuery)) {
                poiResult = result;
                poiItems = poiResult.a;
                List<d.b.a.d.c.c_2> suggestionCities = poiResult.c;

                for (int i = 0; i < poiItems.size(); i++) {
                    PoiItem poiItem = poiItems.get(i);
                    AddressSearchTextEntity entity = null;
                    // Only the first item of page 0 gets true and type 1. Every later item gets
                    // false and 2, including the first item of later pages.
                    if (i == 0 && pageIndex == 0) {
                        entity = new AddressSearchTextEntity(poiItem.i , poiItem.r, poiItem.j, true, poiItem.h, 1);
                    } else {
                        entity = new AddressSearchTextEntity(poiItem.i , poiItem.r, poiItem.j, false, poiItem.h, 2);
                    }

                    Log.d("TAG","得到的数据 poiItem \npoiItem.getSnippet()" + poiItem.j + "\n" + "poiItem.getAdCode()" + poiItem.d + "\n" +
                            "poiItem.getAdName()" + poiItem.s + "\n" + "poiItem.getDirection()" + poiItem.p + "\n" +
                            "poiItem.getBusinessArea()" + poiItem.w + "\n" + "poiItem.getCityCode()" + poiItem.e + "\n" +
                            "poiItem.getEmail()" + poiItem.o + "\n" + "poiItem.getParkingType()" + poiItem.x+ "\n" +
                            "poiItem.getCityName()" +poiItem.r + "\n" + "poiItem.getProvinceName()" + poiItem.q + "\n"
                            + "poiItem.getSnippet()" + poiItem.j + "\n" + "poiItem.getTitle()" + poiItem.i + "\n"
                            + "poiItem.getTypeDes()" + poiItem.f + "\n" + "poiItem.getDistance()" + poiItem.g + "\n"
                            + "poiItem.getWebsite()" + poiItem.m);

                    // entities is the list the adapter was built with, so these rows appear after
                    // notifyDataSetChanged.
                    entities.add(entity);
                }

                if (resultsAdapter.a) {
                    resultsAdapter.b = false;
                }
                resultsAdapter.notifyDataSetChanged();
                // The page advances only after a matching 1000 response. Failures and ignored
                // responses repeat the same page on the next search.
                pageIndex++;
            }
        } else if (String.valueOf(rcode).startsWith("18")) {
            LogUtil.i("SearchAddressActivity", "搜索附近数据联网失败");
            UIUtils.showToast(this, Utils.getString(R.string.connection_fails));
            final View retryView = getLayoutInflater().inflate(R.layout.location_load_more_failed, (ViewGroup) resultsView.getParent(), false);
            retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resultsAdapter.b(retryView);
                    resultsAdapter.a(20);
                    searchPoi(keyword);
                }
            });
            d.i.a.b.a.a_2 adapter = resultsAdapter;
            adapter.u = retryView;
            retryView.setOnClickListener(new d.i.a.b.a.b_2(adapter));
            resultsAdapter.f();
        }
    }

    @Override
    public void a(PoiItem poiItem, int rcode) {
    }

    @Override
    public void f() {
        // The search is posted rather than run directly. It uses the keyword and pageIndex current
        // when the runnable executes.
        resultsView.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("SearchAddressActivity", "上拉加载更多");
                searchPoi(keyword);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_head_left) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        // Registered before any search so the sticky LocBean sets city and location first. It is
        // unregistered in onDestroy.
        EventBusUtils.register(this);


        backButton = (ImageView)findViewById(R.id.iv_head_left);
        titleView = (AutoResizeTextView) findViewById(R.id.tv_head_desc);
        ImageView rightButton = (ImageView)findViewById(R.id.iv_head_right);
        titleView.setText(Utils.getString(R.string.location));
        searchView = (FloatingSearchView) findViewById(R.id.floating_search_view);
        resultsView = (RecyclerView) findViewById(R.id.search_results_list);

        searchView.c(true);
        searchView.setOnQueryChangeListener(new QueryChangeListener(this));
        searchView.setOnSearchListener(new SearchListener(this));
        searchView.setOnFocusChangeListener(new FocusChangeListener(this));
        searchView.setOnMenuItemClickListener(new MenuItemClickListener(this));
        searchView.setOnHomeActionClickListener(new HomeActionListener(this));
        searchView.setOnBindSuggestionCallback(new SuggestionBindCallback(this));
        searchView.setOnSuggestionsListHeightChanged(new SuggestionsHeightListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(1,false);
        layoutManager.m(LinearLayoutManager.VERTICAL);
        resultsView.setLayoutManager(layoutManager);

        // The adapter shares the entities list. Callers clear and fill this same list instead of
        // replacing it.
        resultsAdapter = new SearchResultsAdapter(entities);

        resultsAdapter.e();
        // This local uses a different layout and leaves the loadingView field null, so the field
        // is inflated lazily on the first empty result.
        View loadingView = getLayoutInflater().inflate(R.layout.location_loading, (ViewGroup) resultsView.getParent(), false);
        resultsAdapter.c(loadingView);
        resultsAdapter.a(20);

        resultsView.setAdapter(resultsAdapter);

        backButton.setOnClickListener(this);

        resultsAdapter.a(this);

        resultsView.a(new ResultsScrollListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * An empty or null keyword only shows a toast and leaves the list and page unchanged.
     * Otherwise the list is cleared and pageIndex reset to 0 before searching, so the first row
     * gets the page-0 flag again.
     */
    public static void resetAndSearch(SearchAddressGaoDe_Activity searchAddressActivity) {
        if (TextUtils.isEmpty(searchAddressActivity.keyword)) {
            UIUtils.showToast(searchAddressActivity, Utils.getString(R.string.empty_keyword));
        } else {
            searchAddressActivity.entities.clear();
            searchAddressActivity.pageIndex = 0;
            searchAddressActivity.searchPoi(searchAddressActivity.keyword);
            searchAddressActivity.searchView.c(false);
        }
    }

    public void searchPoi(String keyword) {
        // A new query object is built on every call, carrying the keyword, an empty string and the
        // current city.
        poiQuery = new d.b.a.d.i.b_2.b_3(keyword, "", city);// 第一个参数表示搜索字符串，

        poiQuery.b(20);
        poiQuery.a(pageIndex);
        poiQuery.h=true;

        // Without a location no request is sent and no callback arrives, though poiQuery has
        // already been replaced.
        if (location == null){
            return;
        }

        // This activity implements the result callback and is stored on the search core. Every
        // read of a_5 is null-checked.
        poiSearch = new d.b.a.d.i.b_2(this, poiQuery);
        d.b.a.d.g.b_2 searchCore = poiSearch.a_5;
        if (searchCore != null) {
            ((m1) searchCore).d_4 = this;
        }

        // location is non-null here because of the return above.
        d.b.a.d.i.b_2.c_2 searchBound = new d.b.a.d.i.b_2.c_2(location,5000,true);
        searchCore = poiSearch.a_5;
        if (searchCore != null) {
            ((m1) searchCore).a_5 = searchBound;
        }

        // b() runs last, after the callback and the bound have been set.
        searchCore = poiSearch.a_5;
        if (searchCore != null) {
            ((m1) searchCore).b();
        }

    }
}
