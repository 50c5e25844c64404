/*
 * Link span that, on click, first notifies the controller's optional click callback and then opens
 * the URL in a VIEW activity started from the controller's context. It draws its text without an
 * underline.
 */
package ability.install;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class UrlClickableSpan extends ClickableSpan {

    public final PageController controller;

    public final String url;

    public UrlClickableSpan(PageController controller, String url) {
        this.controller = controller;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        InstallPrompt.ClickCallback clickCallback = controller.clickCallback;
        if (clickCallback != null) {
            clickCallback.onClick();
        }
        String clickUrl;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            clickUrl = url;
        } else {
            StringBuilder clickUrlBuilder = new StringBuilder("https://");
            clickUrlBuilder.append(url);
            clickUrl = clickUrlBuilder.toString();
        }
        Uri uri = Uri.parse(clickUrl);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the controller's context is
        // not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        controller.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
