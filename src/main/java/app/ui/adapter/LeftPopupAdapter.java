/*
 * List adapter for the left popup menu: each ActionItemLeft becomes a row with its title, its icon
 * and a dot shown only when the item has a message. Rows are inflated once and then reused through
 * a view holder kept in the row's tag.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.model.ActionItemLeft;

import java.util.ArrayList;

import app.prefs.AppSettings;

public class LeftPopupAdapter extends BaseAdapter {

    public Context context;
    /**
     * Held as given, not copied; a null list makes getCount() throw.
     */
    public ArrayList<ActionItemLeft> items;

    public LeftPopupAdapter(Context context, ArrayList<ActionItemLeft> items) {
        this.context = context;
        this.items = items;
        AppSettings.getInt(this.context, "dpi");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeftViewHolder viewHolder = null;
        // Views are looked up only for a newly inflated row; a recycled row already carries its
        // LeftViewHolder in the tag.
        if (convertView == null) {
            viewHolder = new LeftViewHolder();
            convertView = View.inflate(context, R.layout.popup_adapter_left, null);
            LinearLayout mContentLayout = (LinearLayout) convertView.findViewById(R.id.popup_content);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.popup_adater_img);
            viewHolder.pointDot = (ImageView) convertView.findViewById(R.id.devLeft_point);
            viewHolder.title = (TextView) convertView.findViewById(R.id.popup_adater_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LeftViewHolder) convertView.getTag();
        }

        ActionItemLeft item = items.get(position);

        viewHolder.title.setText(item.mTitle);
        viewHolder.icon.setImageDrawable(item.mDrawable);
        // INVISIBLE rather than GONE keeps the dot's space in the row either way.
        viewHolder.pointDot.setVisibility(item.isHasMessage() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
    public class LeftViewHolder {
        public ImageView icon;
        public TextView title;
        public ImageView pointDot;
    }

}
