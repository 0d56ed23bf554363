/*
 * Lets the user pick a location by moving the map or tapping a list of nearby places, and sends
 * the chosen coordinates as the device location. Each time the camera settles,
 * onCameraChangeFinish clears the shared addressEntities list and either reverse geocodes the new
 * center first or searches right away. onRegeocodeSearched builds the head entry and then calls
 * searchNearby, and onPoiSearched fills the list and advances page, which onLoadMoreRequested
 * reuses to fetch later pages. The flags locateFirst, initialCamera, searchOnMove and
 * fromSelection are set by list taps, by results from the search screen over the event bus, and by
 * the camera handler itself, and they decide which path a camera move takes. changeDeviceLocation
 * resolves a city, sends the update, and ChangeGpsCallback closes the screen once the reply
 * arrives.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.location;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.AddressSearchTextEntity;
import com.bosch.tt.us.bcc100.bean.LocBean;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.melnykov.fab.FloatingActionButton;

import com.afollestad.materialdialogs.MaterialDialog;
import api.NetRequest;
import app.util.TextHelper;
import api.callback.ResultHandler;

import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as its own listener for clicks, camera, place search, reverse geocoding, animation,
 * location source and load-more, so every callback reads and writes the same fields below.
 */
public class ShareLocGaoDe_Activity extends BaseActivity implements View.OnClickListener, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener,
        AMap.OnMapClickListener, Animation.AnimationListener,
		GeocodeSearch.OnGeocodeSearchListener, LocationSource, BaseQuickAdapter.RequestLoadMoreListener {
	/**
	 * Footer for an empty result; it is inflated once on first need and reused afterwards.
	 */
	public View notLoadingView;
	/**
	 * Page number for the next place search; it is reset to 0 for each new center and incremented
	 * after each accepted reply, so load-more asks for the following page.
	 */
	public int page = 0;
	/**
	 * List given to the adapter; it is cleared on every new center and refilled by onPoiSearched
	 * with the head entry followed by places.
	 */
	public ArrayList<AddressSearchTextEntity> addressEntities = new ArrayList<>();
	/**
	 * Head entry for page 0, set by the reverse geocode reply, by a list tap or by a search-screen
	 * message; onPoiSearched adds it as it stands.
	 */
	public AddressSearchTextEntity selectedAddress = null;
	public ImageView headLeftButton;
	public AutoResizeTextView headTitle;
	public ImageView headRightButton;
	public ImageView centerMarker;
	public RecyclerView addressRecycler;
	public SearchResultsAdapter adapter;
    public FloatingActionButton floatingButton;
    /**
     * Read from the "set_togo" intent extra, false when absent.
     */
    public boolean setToGo;
    public ProgressBar progressBar;
    /**
     * When true, onCameraChangeFinish reverse geocodes before searching; list taps and
     * search-screen messages clear it, and every camera settle sets it back to true.
     */
    public boolean locateFirst = true;
    /**
     * True only until the first camera settle, so the first settle always reverse geocodes.
     */
    public boolean initialCamera = true;
    /**
     * Set by a search-screen message and cleared when the search screen is opened; while set, a
     * settle with locateFirst false searches without reverse geocoding.
     */
    public boolean	searchOnMove = false;
    /**
     * Set by a list tap so the next settle searches directly and onPoiSearched rebuilds the head
     * entry from the first place; it is cleared after an accepted reply.
     */
    public boolean	fromSelection = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_loc);
		// Paired with the unregister in onDestroy; the two subscriber methods below depend on it.
		EventBusUtils.register(this);
		// Any exception during setup is only printed, so the screen stays open with whatever views
		// were set up.
		try {
			 setToGo = getIntent().getBooleanExtra("set_togo", false);

			//获取动画
			bounceAnimation = AnimationUtils.loadAnimation(ShareLocGaoDe_Activity.this, R.anim.bounce_interpolator);
			//获取地图控件引用
			mapView = (MapView) findViewById(R.id.map);
			// 此方法必须重写
			mapView.onCreate(savedInstanceState);
			//获取各个view
			initViews();
			//对地图数据初始化
			initMap();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must run before initMap, which attaches listeners to the views and adapter created here.
	 */
	public final void initViews() {
		headLeftButton = findViewById(R.id.iv_head_left);
		headTitle = findViewById(R.id.tv_head_desc);
		headTitle.setText(Utils.getString(R.string.location));
		headRightButton = findViewById(R.id.iv_head_right);
		headRightButton.setImageResource(R.drawable.sele_loca_search);
		headRightButton.setVisibility(View.VISIBLE);
		addressRecycler = findViewById(R.id.mRvAddress);
		progressBar = findViewById(R.id.progressbar);
        centerMarker = findViewById(R.id.mIvCenter);

		// The value 1 equals VERTICAL, so the next line sets the same orientation again.
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		addressRecycler.setLayoutManager(layoutManager);
		adapter = new SearchResultsAdapter(addressEntities);
		adapter.openLoadAnimation();
		// Inflated against the recycler's parent for layout params but not attached; the adapter
		// shows it while a page loads.
		View loading = getLayoutInflater().inflate(R.layout.location_loading, (ViewGroup) addressRecycler.getParent(), false);
		adapter.setLoadingView(loading);
		// 20 matches the page size requested in searchNearby.
		adapter.openLoadMore(20);
		addressRecycler.setAdapter(adapter);


		floatingButton = findViewById(R.id.fab);
        floatingButton.attachToRecyclerView(addressRecycler);

	}



	/**
	 * The aMap null check keeps map setup to the first call, while the geocoder and the list
	 * listeners are created on every call.
	 */
	public final void initMap() {

		headLeftButton.setOnClickListener(this);
		headRightButton.setOnClickListener(this);
        floatingButton.setOnClickListener(this);


		//处理地图相关
		if (aMap == null) {
			aMap = mapView.getMap();
			//显示缩放控件
			aMap.getUiSettings().setZoomControlsEnabled(true);
			// With my-location enabled, the map drives activate and deactivate on this activity.
			aMap.setLocationSource((LocationSource) this);
			aMap.setMyLocationEnabled(true);


			MyLocationStyle myLocationStyle = new MyLocationStyle();
			BitmapDescriptor myLocation = BitmapDescriptorFactory.fromResource(R.drawable.gps_point);
			myLocationStyle.myLocationIcon(myLocation);//设置小蓝点的图标
			myLocationStyle.radiusFillColor(FILL_COLOR);//设置圆形的填充颜色
			myLocationStyle.strokeWidth(5);//设置圆形的边框粗细
			myLocationStyle.strokeColor(STROKE_COLOR);//设置圆形的边框颜色
			aMap.setMyLocationStyle(myLocationStyle);

			//地图拖动的监听
			aMap.setOnCameraChangeListener((AMap.OnCameraChangeListener) this);
			aMap.setOnMapClickListener((AMap.OnMapClickListener) this);

			// The listener swaps the center marker image when the bounce starts and when it ends.
			bounceAnimation.setAnimationListener(this);

		}

		geocodeSearch = new GeocodeSearch(this);
		// Reverse geocode replies for drawSearchRadius arrive in onRegeocodeSearched.
		geocodeSearch.setOnGeocodeSearchListener(this);


		centerMarker.setOnClickListener(new CenterMarkerClickListener(this));

		adapter.setOnLoadMoreListener(this);
		addressRecycler.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
				// Position i indexes addressEntities directly; the tapped entry's city becomes the
				// region for the next place search.
				city = addressEntities.get(i).ct;
				currentLatLng = toLatLng(addressEntities.get(i).latLonPoint);
				//清除所有的勾
				for (int j = 0; j < addressEntities.size(); j++) {
					addressEntities.get(j).isChoose = false;
				}
				//只让当前勾选
				addressEntities.get(i).isChoose = true;
				LogUtil.i("TAG", "点击后的最终经纬度：  纬度" + currentLatLng.latitude + " 经度 " + currentLatLng.longitude);
				// With locateFirst false and fromSelection true, the settle skips reverse
				// geocoding and onPoiSearched builds a new head entry from the first place found.
				locateFirst = false;
				fromSelection = true;
				// Moving the camera to zoom 17 triggers onCameraChangeFinish. Because fromSelection is set, that
				// call searches again around the tapped point.
				aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLatLng.latitude,currentLatLng.longitude), 17.0F));
			}
		});




		addressRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				LogUtil.i("ShareLocActivity", "state::" + newState);
				// State 0 is the idle scroll state; the button is hidden while the list moves and
				// shown again when it stops.
				if (newState == 0) {
					floatingButton.show();
				}
				else {
					floatingButton.hide();
				}

			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

			}
		});
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_head_left:
				this.finish();
				break;
			case R.id.iv_head_right:
				//跳转页面的时候提前将 第一次进入时显示的 当前位置传递
				LocBean bus2Bean = new LocBean();//去搜索页面的标志Bean
				bus2Bean.setCity(city);
				bus2Bean.setFinalChoosePosition(currentLatLng);
				// A sticky post keeps the bean available so the search screen can read the city
				// and the current point after it registers.
				EventBusUtils.postSticky(bus2Bean);
				startActivity(new Intent(this, SearchAddressGaoDe_Activity.class));
				// Cleared so a later settle uses the search-screen path only after a new result
				// has come back.
				searchOnMove =false;
				break;

			case R.id.fab:
                // With no entries there is nothing to offer, so no dialog is shown.
                if (addressEntities.isEmpty()) {
                    break;
                }
                MaterialDialog.Builder dailog = UIUtils.createDialogTwo(this, Utils.getString(R.string.use_loc), addressEntities.get(0).title, Utils.getString(R.string.Yes), Utils.getString(R.string.No));
                dailog.onPositive(new ConfirmLocationListener(this));
                dailog.onNegative(new CancelLocationListener(this));
				// The dialog can't be dismissed by back or by an outside tap, so the user has to
				// answer Yes or No.
				dailog.cancelable(false);
				dailog.canceledOnTouchOutside(false);
                dailog.show();
				break;

			default:
				break;
		}
	}


	/**
	 * Receives the reply to updateLocation: on data it logs the JSON, shows a success toast and
	 * closes the screen; error codes go only to the base handler.
	 */
	public class ChangeGpsCallback extends ResultHandler {

		public ChangeGpsCallback(Context context) {
			super(context);
		}

		@Override
		public void handleData(JSONObject response) {
			TextHelper.showJsonError("ChangeGPSResult", response, "ShareLocActivity");
			UIUtils.showToast(ShareLocGaoDe_Activity.this, Utils.getString(R.string.loc_success));
			ShareLocGaoDe_Activity.this.finish();
		}

		@Override
		public void showErrorCode(int errorCode, String errorMessage) {
			super.showErrorCode(errorCode, errorMessage);
		}
	}






	@Subscribe(threadMode = ThreadMode.MAIN)
	public void ShareLocBus(LocBean bus) {
		// Only logs the event; it changes no state.
		LogUtil.i("ShareLocActivity", "ShareLocBus");
	}

	//从地址搜索界面接收到的消息
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void ShareLocBus2(AddressSearchTextEntity bus2) {
		LogUtil.i("ShareLocActivity", "ShareLocBus2");
		if (bus2 != null) {
			selectedAddress = bus2;
			selectedAddress.isChoose =true;
			// These flags send the coming settle down the searchOnMove path, so the picked entry
			// stays the head of page 0 and is not replaced by a reverse geocode.
			searchOnMove = true;
			locateFirst = false;
			page =0;
			addressEntities.clear();
			// The field city is not updated here, so the nearby search keeps the region from
			// before.
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(selectedAddress.latLonPoint.getLatitude(), selectedAddress.latLonPoint.getLongitude()), 17.0F));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The map view has to receive each lifecycle call of the activity, as in the methods
		// below.
		mapView.onDestroy();
		EventBusUtils.unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
        super.onPause();
        mapView.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * Alpha 10 of 255 gives a faint blue outline around the accuracy circle; the fill below uses
	 * alpha 180.
	 */
	public static final int STROKE_COLOR = Color.argb(10, 0, 0, 180);

	public static final int FILL_COLOR = Color.argb(180, 3, 145, 255);
    /**
     * Region for searchNearby and the city sent by changeDeviceLocation; list taps and the
     * platform geocoder set it.
     */
    public String city;
    public PoiSearch poiSearch;
    public AMap aMap;
	/**
	 * Center used for reverse geocoding and for the place search: the last camera target, or the
	 * point of a tapped entry.
	 */
	public LatLng currentLatLng;
	public MapView mapView;
    public LatLonPoint searchPoint;
    public Animation bounceAnimation;
    public GeocodeSearch geocodeSearch;
	/**
	 * Formatted address from the latest successful reverse geocode.
	 */
	public String address;



	//拖动地图的位置发生改变
	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		try {

			currentLatLng = cameraPosition.target;
			LogUtil.i("onCameraChangeFinish: ", "拖动地图 Finish changeCenterMarker 经度" + currentLatLng.longitude + "   纬度：" + currentLatLng.latitude);
			centerMarker.startAnimation(bounceAnimation);

			// A new center starts the list again from page 0.
			page = 0;
			addressEntities.clear();

			// The spinner stays until a reply fills the list; only the last branch hides it at
			// once.
			progressBar.setVisibility(View.VISIBLE);
			addressRecycler.setVisibility(View.INVISIBLE);


			// Both requests are asynchronous. In the first branch the place search starts only
			// once the reverse geocode reply has arrived, so page 0 gets that address as its head.
			if(locateFirst||initialCamera){//第一次定位&地址界面搜索的数据点击跳转到地图界面
				LogUtil.i("ShareLocActivity", "onCameraChangeFinish: 1");
				// Only the reverse geocode is sent here; onRegeocodeSearched starts the place
				// search when its reply comes in.
				drawSearchRadius(cameraPosition.target);
			}

			else {
				if(searchOnMove){
					LogUtil.i("ShareLocActivity", "onCameraChangeFinish: 2");
					// The head entry from the search screen is kept; only places are fetched.
					searchNearby();
				}

				 else if(fromSelection){
                     LogUtil.i("ShareLocActivity", "onCameraChangeFinish: 3");//地图界面默认点击某一个列表更新地图
                     searchNearby();
                 }

				else{//地图滑动
					LogUtil.i("ShareLocActivity", "onCameraChangeFinish: 4");//拖动
					// Reached when locateFirst and initialCamera are both false and neither flag
					// is set; no request is sent, so the list cleared above is shown empty.
					progressBar.setVisibility(View.GONE);
					addressRecycler.setVisibility(View.VISIBLE);
					adapter.notifyDataSetChanged();
				}
			}

			// From here on, every settle reverse geocodes first unless a tap or a search-screen
			// message clears locateFirst again.
			locateFirst = true;
			initialCamera = false;
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
	}

	@Override
	public void onMapClick(LatLng latLng) {

	}

	@Override
	public void onPoiSearched(PoiResult poiSearchResult, int i) {
		LogUtil.i("ShareLocActivity", "搜索附近数据"+i);
		try {
			// Only code 1000 is treated as success; other codes that don't start with "18" are
			// ignored.
			if (i == 1000) {
				if (poiSearchResult != null && poiSearchResult.getQuery() != null) {
					LogUtil.i("ShareLocActivity", "搜索第几页" + page);
                    // A reply is used only if its query equals the latest poiQuery from
                    // searchNearby, so replies to an older query with other settings are dropped.
                    if (poiSearchResult.getQuery().equals(poiQuery)) {


						//数据设置&展示
						progressBar.setVisibility(View.GONE);
						addressRecycler.setVisibility(View.VISIBLE);
						poiResult = poiSearchResult;
						poiItems = poiResult.getPois();
						List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();

						if(fromSelection){//点击列表后第一次查询数据
							// The head entry takes its title, city and snippet from the first
							// place but keeps the tapped point.
							selectedAddress =new AddressSearchTextEntity(poiItems.get(0).getTitle(),poiItems.get(0).getCityName(),poiItems.get(0).getSnippet(),true,toLatLonPoint(currentLatLng),AddressSearchTextEntity.FIRST);
                        }

						// Only page 0 gets the head entry. Later pages, loaded through onLoadMoreRequested(), only
						// append places.
						if (page == 0) {


							addressEntities.add(selectedAddress);
						}

						for (PoiItem poiItem : poiItems) {
							LogUtil.i("ShareLocActivity", "得到的数据 第一页 poiItem " + poiItem.getSnippet());
							// Every entry takes its city from the first place of this page, not
							// from its own item.
							AddressSearchTextEntity entity = new AddressSearchTextEntity(poiItem.getTitle(), poiItems.get(0).getCityName(), poiItem.getSnippet(), false, poiItem.getLatLonPoint(), AddressSearchTextEntity.OTHER);
							addressEntities.add(entity);
						}
						// Ends the loading state so the next scroll to the bottom can request
						// another page.
						adapter.loadMoreComplete();

						//如果List数据有值，则勾中第一行
						if(locateFirst &&addressEntities.get(0)!=null) {
							addressEntities.get(0).isChoose = true;
						}

						// Example: the first reply for page 0 leaves page at 1, so load-more then
						// asks for page 1.
						page++;
                        // Cleared so later pages don't rebuild the head entry.
                        fromSelection = false;
					}
				}

				else {
					// Reached when the result or its query is null: loading stops and the "not
					// loading" footer is added.
					adapter.loadComplete();
					if (notLoadingView == null) {
						notLoadingView = getLayoutInflater().inflate(R.layout.location_not_loading, (ViewGroup) addressRecycler.getParent(), false);
					}
					adapter.addFooterView(notLoadingView);
				}

			}
			else if (String.valueOf(i).startsWith("18")){
				LogUtil.i("ShareLocActivity", "搜索附近数据联网失败");
				UIUtils.showToast(ShareLocGaoDe_Activity.this, Utils.getString(R.string.connection_fails));
				View retry = getLayoutInflater().inflate(R.layout.location_load_more_failed, (ViewGroup) addressRecycler.getParent(), false);
				retry.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Retry removes its own footer, turns load-more back on and repeats the
						// search for the same page and center.
						adapter.removeFooterView(retry);
						adapter.openLoadMore(20);
						searchNearby();
					}
				});
				adapter.setLoadMoreFailedView(retry);
				adapter.showLoadMoreFailedView();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}



	@Override
	public void onPoiItemSearched(PoiItem poiItem, int i) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Both start and end set the same red marker image.
		centerMarker.setImageResource(R.drawable.point_sele_red);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		centerMarker.setImageResource(R.drawable.point_sele_red);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}


	@Override
	public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
		// Only code 1000 with a formatted address builds a new head entry; the formatted address
		// serves as both title and snippet.
		if (rCode == 1000) {
			if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
				RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
				address = regeocodeAddress.getFormatAddress();
				// This local city hides the field, so the field used by searchNearby keeps its old
				// value.
				String city = regeocodeAddress.getCity();
				LogUtil.i("ShareLocActivity", "逆地理编码回调  得到的地址：" + address);
				selectedAddress = new AddressSearchTextEntity(address, city, address, true, toLatLonPoint(currentLatLng),AddressSearchTextEntity.FIRST);
				searchNearby();
				return;
			}
			Toast.makeText(this, "no_result", Toast.LENGTH_SHORT).show();
		}
		else if (rCode == 27) {
			Toast.makeText(this, "error_network", Toast.LENGTH_SHORT).show();
		}
		else if (rCode == 32) {
			Toast.makeText(this, "error_key", Toast.LENGTH_SHORT).show();
		}
		else {
			Toast.makeText(this, "error_other" + rCode, Toast.LENGTH_SHORT).show();
		}
		// Every other outcome still searches, so the list fills with the previous selectedAddress
		// as head.
		searchNearby();

	}

	@Override
	public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
		throw null;
	}


	public void drawSearchRadius(LatLng centerPoint ) {
		//根据具体需求创建RegeocodeQuery实例
		// 第一个参数表示一个Latlng，
		// 第二参数表示范围多少米，"autonavi"表示是高德坐标系
		RegeocodeQuery query = new RegeocodeQuery(toLatLonPoint(centerPoint), 200.0F, GeocodeSearch.AMAP);
		// Asynchronous; the reply arrives in onRegeocodeSearched, which then calls searchNearby.
		geocodeSearch.getFromLocationAsyn(query);
	}


	/**
	 * 将经纬度的值转换为高德‘点’的类型LatLonPoint。
	 */
	public static LatLonPoint toLatLonPoint(LatLng latLng) {
		return new LatLonPoint(latLng.latitude, latLng.longitude);
	}


	/**
	 * 将高德的‘点’LatLonPoint转换成经纬度的值
	 */
	public LatLng toLatLng(LatLonPoint latLonPoint) {
		return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
	}


	/**
	 * s is parsed as latitude and subDistrict as longitude, and they are passed to updateLocation
	 * in the order s, subDistrict; for example ("121.47", "31.23") gives latitude 31.23.
	 */
	public final void changeDeviceLocation(String subDistrict, String s) {
			Utils.showWaitMess(this);
			// Text that isn't a number makes parseDouble throw, and it is not caught here.
			double latitude = Double.parseDouble(s);
			double longitude = Double.parseDouble(subDistrict);
			Geocoder gcd = new Geocoder(ShareLocGaoDe_Activity.this, Locale.getDefault());
			List<Address> addresses = null;
			try {
				// The platform geocoder blocks the calling thread and is asked for at most one
				// match; with no match or an IOException, city keeps its previous value and the
				// request is still sent.
				addresses = gcd.getFromLocation(latitude, longitude, 1);
				if (!(addresses == null) && addresses.size() > 0) {
					city = addresses.get(0).getLocality();
				}
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			Log.i("得到位置当前", "/" + addresses);
		if (!TextUtils.isEmpty(city)) {
			// Every occurrence of the character 市 is removed, so a locality ending in it is sent
			// without it.
			city = city.replaceAll("市", "");
		}
		// The device id comes from the SystemBean singleton, and the reply goes to
		// ChangeGpsCallback.
		NetRequest.getInstance(this).updateLocation(SystemBean.getInstance().getDevice_id(), city, s, subDistrict, ShareLocGaoDe_Activity.this, new ChangeGpsCallback(ShareLocGaoDe_Activity.this));

	}



	/**
	 * 激活定位
	 */
	public LocationSource.OnLocationChangedListener locationCallback;
	@Override
	public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
		try {
			// Stored so that deactivate can cut off results that arrive later.
			locationCallback = onLocationChangedListener;//拿到的回调结果
			new LocationRequester().requestLocation(this, new LocationRequester.Callback() {    //执行...拿到定位结果的方法
				@Override
				public void onLocation(Location location) {
					// Checked because deactivate may have cleared the listener before the location
					// arrived.
					if (locationCallback != null) {
						locationCallback.onLocationChanged(location);
					}
				}
			});

		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		locationCallback =null;
	}

	@Override
	public void onLoadMoreRequested() {
		// The search starts on a later pass of the main thread's queue, not inside the adapter's
		// callback; page already points to the next page.
		addressRecycler.post(new Runnable() {
			@Override
			public void run() {
				LogUtil.i("ShareLocActivity", "上拉加载更多");
				searchNearby();
			}
		});
	}

	public PoiResult poiResult;
	/**
	 * Latest query sent; onPoiSearched compares each reply's query with it.
	 */
	public PoiSearch.Query poiQuery;
	public List<PoiItem> poiItems;

	public void searchNearby() {
		try {
			LogUtil.i("ShareLocActivity", "doSearchQuery");
			// Empty keyword and type with city as region; each call replaces poiQuery, so only
			// replies matching this newest query are used.
			poiQuery = new PoiSearch.Query("", "", city);// 第一个参数表示搜索关键字，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
			poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
			poiQuery.setPageNum(page);//设置查询的页码

			LatLonPoint latLonPoint = toLatLonPoint(currentLatLng);
			poiSearch = new PoiSearch(this, poiQuery);
			poiSearch.setOnPoiSearchListener(this);
			// Limits results to a 5000-meter circle around currentLatLng; the reply arrives in
			// onPoiSearched.
			PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(latLonPoint, 5000, true);
			poiSearch.setBound(searchBound);
			poiSearch.searchPOIAsyn();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
