/*
 * Runs a paged nearby search for a typed keyword through the AMap POI search service and shows the
 * hits in a load-more list. The city and centre point come from a sticky LocBean event.
 * resetAndSearch starts from page 0, while load-more and retry requests fetch further pages. Each
 * accepted result page is turned into AddressSearchTextEntity rows added to the adapter's shared
 * list. Tapping a row posts that entity on the event bus and closes the screen.
 */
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
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.AddressSearchTextEntity;
import com.bosch.tt.us.bcc100.bean.LocBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;


import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 模糊搜索  地址
 * @Description: 例如输入“上海静安寺”搜索
 */

public class SearchAddressGaoDe_Activity extends BaseActivity
        implements PoiSearch.OnPoiSearchListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Replaced on every searchPoi call and given this activity as its result listener.
     */
    public PoiSearch poiSearch;
    /**
     * The search text reused by every page request and every retry.
     */
    public String keyword;

    /**
     * Zero-based page number for the next request; it only advances when a page is accepted.
     */
    public int pageIndex = 0;
    /**
     * Built over the entities list, so rows added to entities are the rows it shows.
     */
    public SearchResultsAdapter resultsAdapter;
    public FloatingSearchView searchView;
    public ImageView backButton;
    public AutoResizeTextView titleView;
    public RecyclerView resultsView;
    /**
     * The latest query sent. onPoiSearched drops results whose query does not equal this one,
     * which discards replies to earlier searches.
     */
    public PoiSearch.Query poiQuery;
    public PoiResult poiResult;
    public List<PoiItem> poiItems;
    /**
     * Cleared only by resetAndSearch, so pages accumulate here until a new search starts.
     */
    public ArrayList<AddressSearchTextEntity> entities = new ArrayList<>();
    /**
     * Default city, used until a LocBean with a city is received.
     */
    public String city = "北京市";
    /**
     * Centre of the search circle; while it is null, searchPoi sends nothing.
     */
    public LatLonPoint location;

    /**
     * Footer shown when a search returns no usable result; it is inflated once and then reused.
     */
    public View loadingView;

    /**
     * Sticky, so a LocBean posted before this activity registered is still delivered when it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void SearchAddressBus(LocBean locBean) {
        LogUtil.i("SearchAddressActivity", "SearchAddressBus");
        if (locBean != null){
            city = locBean.getCity();
            location = new LatLonPoint(locBean.getFinalChoosePosition().latitude, locBean.getFinalChoosePosition().longitude);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchAddressBus2(AddressSearchTextEntity entity) {
        LogUtil.i("SearchAddressActivity", "SearchAddressBus2");
    }

    /**
     * Code 1000 is treated as success. Any other code that starts with "18" is handled as a
     * connection failure, and all other codes are ignored.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        if (rcode == 1000) {
            // A null result or a result with no query ends loading and shows the not-loading
            // footer.
            if (result == null || result.getQuery() == null) {
                resultsAdapter.loadComplete();
                if (loadingView == null) {
                    loadingView = getLayoutInflater().inflate(R.layout.location_not_loading, (ViewGroup) resultsView.getParent(), false);
                }
                resultsAdapter.addFooterView(loadingView);
                return;
            } else if (result.getQuery().equals(poiQuery)) {
                poiResult = result;
                poiItems = poiResult.getPois();
                List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();

                for (int i = 0; i < poiItems.size(); i++) {
                    PoiItem poiItem = poiItems.get(i);
                    AddressSearchTextEntity entity = null;
                    // Only the first item of page 0 is marked FIRST with the flag true; every
                    // later item, including the first item of later pages, is OTHER.
                    if (i == 0 && pageIndex == 0) {
                        entity = new AddressSearchTextEntity(poiItem.getTitle() , poiItem.getCityName(), poiItem.getSnippet(), true, poiItem.getLatLonPoint(), AddressSearchTextEntity.FIRST);
                    } else {
                        entity = new AddressSearchTextEntity(poiItem.getTitle() , poiItem.getCityName(), poiItem.getSnippet(), false, poiItem.getLatLonPoint(), AddressSearchTextEntity.OTHER);
                    }

                    Log.d("TAG","得到的数据 poiItem \npoiItem.getSnippet()" + poiItem.getSnippet() + "\n" + "poiItem.getAdCode()" + poiItem.getAdCode() + "\n" +
                            "poiItem.getAdName()" + poiItem.getAdName() + "\n" + "poiItem.getDirection()" + poiItem.getDirection() + "\n" +
                            "poiItem.getBusinessArea()" + poiItem.getBusinessArea() + "\n" + "poiItem.getCityCode()" + poiItem.getCityCode() + "\n" +
                            "poiItem.getEmail()" + poiItem.getEmail() + "\n" + "poiItem.getParkingType()" + poiItem.getParkingType()+ "\n" +
                            "poiItem.getCityName()" +poiItem.getCityName() + "\n" + "poiItem.getProvinceName()" + poiItem.getProvinceName() + "\n"
                            + "poiItem.getSnippet()" + poiItem.getSnippet() + "\n" + "poiItem.getTitle()" + poiItem.getTitle() + "\n"
                            + "poiItem.getTypeDes()" + poiItem.getTypeDes() + "\n" + "poiItem.getDistance()" + poiItem.getDistance() + "\n"
                            + "poiItem.getWebsite()" + poiItem.getWebsite());

                    entities.add(entity);
                }

                // Example: after resetAndSearch, pageIndex is 0; the first accepted page sets it
                // to 1, so the next load-more asks for page 1.
                resultsAdapter.loadMoreComplete();
                pageIndex++;
            }
        } else if (String.valueOf(rcode).startsWith("18")) {
            LogUtil.i("SearchAddressActivity", "搜索附近数据联网失败");
            UIUtils.showToast(this, Utils.getString(R.string.connection_fails));
            // A new retry view is inflated for each failure.
            final View retryView = getLayoutInflater().inflate(R.layout.location_load_more_failed, (ViewGroup) resultsView.getParent(), false);
            retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry repeats the same page, because pageIndex was not advanced on
                    // failure, and reopens load-more with the page size of 20 that searchPoi also
                    // uses.
                    resultsAdapter.removeFooterView(retryView);
                    resultsAdapter.openLoadMore(20);
                    searchPoi(keyword);
                }
            });
            resultsAdapter.setLoadMoreFailedView(retryView);
            resultsAdapter.showLoadMoreFailedView();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rcode) {
    }

    @Override
    public void onLoadMoreRequested() {
        // The search runs later on the main thread through the list's message queue rather than
        // inside the adapter's callback.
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
        // Registering here delivers the sticky LocBean at once on the main thread, before the
        // views below are set up.
        EventBusUtils.register(this);


        backButton = (ImageView)findViewById(R.id.iv_head_left);
        titleView = (AutoResizeTextView) findViewById(R.id.tv_head_desc);
        ImageView rightButton = (ImageView)findViewById(R.id.iv_head_right);
        titleView.setText(Utils.getString(R.string.location));
        searchView = (FloatingSearchView) findViewById(R.id.floating_search_view);
        resultsView = (RecyclerView) findViewById(R.id.search_results_list);

        searchView.setSearchFocused(true);
        searchView.setOnQueryChangeListener(new QueryChangeListener(this));
        searchView.setOnSearchListener(new SearchListener(this));
        searchView.setOnFocusChangeListener(new FocusChangeListener(this));
        searchView.setOnMenuItemClickListener(new MenuItemClickListener(this));
        searchView.setOnHomeActionClickListener(new HomeActionListener(this));
        searchView.setOnBindSuggestionCallback(new SuggestionBindCallback(this));
        searchView.setOnSuggestionsListHeightChanged(new SuggestionsHeightListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resultsView.setLayoutManager(layoutManager);

        resultsAdapter = new SearchResultsAdapter(entities);

        resultsAdapter.openLoadAnimation();
        // This is a local view used as the adapter's loading indicator; it is separate from the
        // loadingView field.
        View loadingView = getLayoutInflater().inflate(R.layout.location_loading, (ViewGroup) resultsView.getParent(), false);
        resultsAdapter.setLoadingView(loadingView);
        // 20 matches the page size that searchPoi requests.
        resultsAdapter.openLoadMore(20);

        resultsView.setAdapter(resultsAdapter);

        backButton.setOnClickListener(this);

        resultsAdapter.setOnLoadMoreListener(this);

        resultsView.addOnScrollListener(new ResultsScrollListener(this));
        // A tapped row goes back to the map screen (ShareLocBus2) as the chosen address.
        resultsView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same entities list that the adapter displays.
                EventBusUtils.post(entities.get(position));
                finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops both bus handlers once the activity is gone.
        EventBusUtils.unregister(this);
    }

    /**
     * Static and given the activity to work on. An empty or null keyword only shows a toast.
     * Otherwise it clears the old rows, restarts at page 0 and hides the search field's focus.
     */
    public static void resetAndSearch(SearchAddressGaoDe_Activity searchAddressActivity) {
        if (TextUtils.isEmpty(searchAddressActivity.keyword)) {
            UIUtils.showToast(searchAddressActivity, Utils.getString(R.string.empty_keyword));
        } else {
            searchAddressActivity.entities.clear();
            searchAddressActivity.pageIndex = 0;
            searchAddressActivity.searchPoi(searchAddressActivity.keyword);
            searchAddressActivity.searchView.setSearchFocused(false);
        }
    }

    /**
     * Sends one page request for keyword. The result arrives asynchronously in onPoiSearched.
     */
    public void searchPoi(String keyword) {
        // The query is stored even when no search follows, so a reply to an older query no longer
        // matches it and is dropped.
        poiQuery = new PoiSearch.Query(keyword, "", city);// 第一个参数表示搜索字符串，

        poiQuery.setPageSize(20);
        // The page number is read when the request is built, so callers must set pageIndex before
        // calling this method.
        poiQuery.setPageNum(pageIndex);
        poiQuery.requireSubPois(true);

        // Without a centre point from LocBean, no search starts and no callback will arrive.
        if (location == null){
            return;
        }

        // This activity implements the result callback and is set on the search.
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);

        // The search is limited to a circle of 5000 metres around location; the third argument
        // asks for results sorted by distance.
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(location,5000,true);
        poiSearch.setBound(searchBound);

        // The search starts last, after the callback and the bound have been set.
        poiSearch.searchPOIAsyn();

    }
}
