// Stand-in for BRVAH's com.chad.library.adapter.base.entity.MultiItemEntity, which no registry here
// serves: an item that tells the adapter its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
