/*
 * Clickable text span that acts on a stored link string when tapped. Strings that fully match
 * Android's email pattern open a send chooser with that address as recipient; all others go to
 * UrlRouter.openUrl.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

public final class EmailLinkSpan extends ClickableSpan {
    public final Context context;

    public final String uri;

    public EmailLinkSpan(Context context, String uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.context = context;
        this.uri = uri;
    }

    public final void handleLink(Context context, String urlString) {
        if (!Patterns.EMAIL_ADDRESS.matcher(urlString).matches()) {
            UrlRouter.openUrl(context, urlString);
        } else {
            Intent send_intent = new Intent(Intent.ACTION_SEND);
            String[] recipient = {urlString};
            send_intent.putExtra(Intent.EXTRA_EMAIL, recipient);
            send_intent.setType("text/csv");
            Intent chooser = Intent.createChooser(send_intent, "EMail File");
            // NEW_TASK lets the chooser start from a non-Activity context, such as the application
            // context.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }
    }

    @Override
    public void onClick(View widget) {
        // When ClickInvoker.onClick returns true the tap is dropped and the link is not handled.
        if (ClickInvoker.onClick(widget)) {
            return;
        }
        Intrinsics.checkNotNullParameter(widget, "widget");
        handleLink(context, uri);
    }

    /**
     * Not calling super skips ClickableSpan's default link color and underline, so the span keeps
     * the surrounding text style.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
    }
}
