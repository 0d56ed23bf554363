/*
 * BaseQuickAdapter calls convert for each row it shows; here convert copies the entity's title,
 * snippet and isChoose into the row's two text views and tick icon, and the constructor maps both
 * entity kinds onto the same layout.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.location;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.AddressSearchTextEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the address lists: place name, address and a tick on the chosen row. The head row
 * (AddressSearchTextEntity.FIRST) and the others (OTHER) share one row layout.
 */
public class SearchResultsAdapter extends BaseQuickAdapter<AddressSearchTextEntity> {

    /**
     * Registering each type lets rows of either kind be created from the layout.
     */
    public SearchResultsAdapter(List<AddressSearchTextEntity> data) {
        super(data);
        addItemType(AddressSearchTextEntity.FIRST, R.layout.item_address_search);
        addItemType(AddressSearchTextEntity.OTHER, R.layout.item_address_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressSearchTextEntity item) {
        // Every view is set on each bind, including a hidden tick, because rows are recycled and
        // would otherwise keep an earlier row's state.
        helper.setText(R.id.tv_address_title, item.title);
        helper.setText(R.id.tv_address_snippet, item.snippet);
        helper.setVisible(R.id.iv_address_choose, item.isChoose);
    }
}
