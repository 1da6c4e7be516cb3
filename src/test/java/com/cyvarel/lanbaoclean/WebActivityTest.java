/*
 * Checks that WebActivity shows the user agreement when started without a type extra and the
 * privacy text for type 1, and that a click on its back control finishes it.
 */
package com.cyvarel.lanbaoclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static String text(WebActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAgreementByTypeAndBackControlActsAsBackKey() {
        WebActivity agreement = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals("用户协议", text(agreement, R.id.title));
        // The content view must hold the agreement constant verbatim, not a trimmed or formatted
        // copy.
        assertEquals(UserAgreement.AGREEMENT_TEXT, text(agreement, R.id.content));
        agreement.findViewById(R.id.back_layout).performClick();
        assertTrue(agreement.isFinishing());

        // type 1 selects the privacy page; the launch above carries no extra and so gets the
        // agreement.
        Intent intent = new Intent().putExtra("type", 1);
        WebActivity privacy = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("隐私协议", text(privacy, R.id.title));
        assertTrue(text(privacy, R.id.content).startsWith("告知用户"));
    }
}
