/*
 * Binds Fragment_List's list view from a root view and clears it again; unbind works once, and a
 * second call throws IllegalStateException.
 */
package com.bosch.tt.us.bcc100.activity.dev919;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class Fragment_List_ViewBinding implements Unbinder {
  public Fragment_List target;

  public Fragment_List_ViewBinding(Fragment_List target, View source) {
    this.target = target;

    // Throws if the layout has no ListView under that id.
    target.mListfragmentListview = Utils.findRequiredViewAsType(source, R.id.listfragment_listview, "field 'mListfragmentListview'", ListView.class);
  }

  @Override
  public void unbind() {
    Fragment_List target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListfragmentListview = null;
  }
}
