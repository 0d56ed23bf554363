/*
 * Clickable text span that colors itself with the background_color_web resource. When tapped, it
 * opens one of five fixed legal or store-policy pages, chosen by linkType, through an ACTION_VIEW
 * intent.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bosch.tt.us.bcc100.R;

public class LegalLinkSpan extends ClickableSpan {
    public Context context;
    public int linkType;

    public LegalLinkSpan(String url, Context ctx, int type) {

        context = ctx;
        linkType = type;

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the color is set and super is not called, so ClickableSpan's default underline is
        // not applied.
        ds.setColor(context.getResources().getColor(R.color.background_color_web));

    }

    @Override
    public void onClick(View widget) {
        String urlDir = "";
        // Each check is a separate if over the values 1 to 5, so only the matching one assigns
        // urlDir.
        if (linkType == 1) urlDir = "https://docs.example/legal/privacy_policy";
        if (linkType == 2) urlDir = "https://docs.example/legal/eula";
        if (linkType == 3) urlDir = "https://docs.example/legal/terms_and_conditions";
        if (linkType == 4) urlDir = "https://play.google.com/about/play-terms/index.html";
        if (linkType == 5)
            urlDir = "https://play.google.com/intl/ALL_us/about/developer-distribution-agreement.html";

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlDir));
        context.startActivity(intent);
    }
}
