/*
 * Builds the parental lock description view over the launched activity and checks three things.
 * These are the spans refreshSpannableString applies to the text, the padding and width derived
 * from the constructor's sizes and scales, and that show and hide toggle visibility. The view is
 * found as the content view's last child, because the constructor adds it there hidden.
 */
package com.telnelin.parental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarovex.StartApp;
import com.drarovex.activity.VerdeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GUParentalLockNativeDescriptionViewTest {
    /** The span of the given type that covers exactly start to end, or null. */
    private static <T> T span(Spanned text, Class<T> type, int start, int end) {
        for (T span : text.getSpans(start, end, type)) {
            // Requiring exact bounds tells the whole-text spans apart from the highlights inside
            // them.
            if (text.getSpanStart(span) == start && text.getSpanEnd(span) == end) {
                return span;
            }
        }
        return null;
    }

    private static void assertHighlighted(Spanned text, int start, int end) {
        // Each highlighted range carries a colour, size 45 and bold, all over exactly the same
        // bounds.
        assertEquals(Color.rgb(255, 73, 33), span(text, ForegroundColorSpan.class, start, end).getForegroundColor());
        assertEquals(45, span(text, AbsoluteSizeSpan.class, start, end).getSize());
        assertEquals(Typeface.BOLD, span(text, StyleSpan.class, start, end).getStyle());
    }

    @Test
    public void theTextIsStyledSizedAndShownOverTheActivity() {
        VerdeActivity activity = StartApp.launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        GUParentalLockNativeDescriptionView description = new GUParentalLockNativeDescriptionView(activity, 200, 40, 1.5, 2.0);
        TextView view = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.INVISIBLE, view.getVisibility());

        String text = "Ask a parent for 1234, a parent knows it";
        description.refreshSpannableString(text, "parent", "1234");

        Spanned shown = (Spanned) view.getText();
        // The whole text gets a base colour and size 36 underneath the highlights.
        assertEquals(Color.rgb(82, 24, 8), span(shown, ForegroundColorSpan.class, 0, text.length()).getForegroundColor());
        assertEquals(36, span(shown, AbsoluteSizeSpan.class, 0, text.length()).getSize());
        // "parent" first appears at 6 to 12 and "1234" at 17 to 21, and both are highlighted.
        assertHighlighted(shown, 6, 12);
        assertHighlighted(shown, 17, 21);
        // Only the first "parent" stands out.
        assertNull(span(shown, ForegroundColorSpan.class, 25, 31));

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The 200 width scaled by 1.5 gives 300, centred on screen. The left padding is half the
        // screen width less 150, and the measured width is 300 plus that padding.
        int x = metrics.widthPixels / 2 - 150;
        assertEquals(300 + x, view.getMeasuredWidth());
        assertEquals(x, view.getPaddingLeft());
        // The top padding is the 40 height scaled by 2.0.
        assertEquals(80, view.getPaddingTop());

        description.show();
        assertEquals(View.VISIBLE, view.getVisibility());
        description.hide();
        assertEquals(View.INVISIBLE, view.getVisibility());
    }
}
