package unnamed;

import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * Finds the web links in a text (chat text messages, photo texts). Each match is itself the span
 * to attach over start..end; a click opens the link through UrlRouter.
 */
public final class LinkMatcher {

    private LinkMatcher() {}

    public static final class LinkSpan extends ClickableSpan {
        public final int start;
        public final int end;
        public final String url;

        public LinkSpan(int start, int end, String url) {
            this.start = start;
            this.end = end;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            UrlRouter.openUrl(widget.getContext(), url);
        }
    }

    public static ArrayList<LinkSpan> findLinks(String text) {
        ArrayList<LinkSpan> links = new ArrayList<>();
        if (text == null) {
            return links;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            links.add(new LinkSpan(matcher.start(), matcher.end(), matcher.group()));
        }
        return links;
    }
}
