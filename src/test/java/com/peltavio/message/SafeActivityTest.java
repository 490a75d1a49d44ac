/*
 * Drives the safe-control screen for a stored user and checks the texts each control sends. Every
 * click must start an SMS intent to the user's number. The body is a lead letter, five random
 * letters split around a fixed run, and the button's code. The run's position depends on the lead
 * letter.
 */
package com.peltavio.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.peltavio.message.activity.SafeActivity;
import com.peltavio.message.db.bean.User;

import org.junit.Test;

public class SafeActivityTest extends AppTestCase {

    @Test
    public void eachButtonTextsTheScrambledPasswordAndItsCode() {
        User user = new User("Garage", "15900000001", "0123456789", "Street 1");
        SafeActivity safe = start(SafeActivity.class,
                new Intent(app, SafeActivity.class).putExtra("user", user));
        assertEquals("Garage", ((TextView) safe.findViewById(R.id.username_tv)).getText().toString());

        int[] buttons = {R.id.safe_control, R.id.unsafe_control, R.id.first_on_tv,
                R.id.first_off_tv, R.id.second_on_tv, R.id.second_off_tv, R.id.query_layout};
        String[] codes = {"1", "2", "5", "6", "7", "8", "check"};
        // the letter first tells how many random letters come before the password's letters
        for (int round = 0; round < 10; round++) {
            // The `buttons` and `codes` arrays are paired by index, so a button added to one needs
            // its code added to the other at the same position.
            for (int i = 0; i < buttons.length; i++) {
                click(safe.findViewById(buttons[i]));
                Intent sms = nextStarted();
                assertEquals(Intent.ACTION_SENDTO, sms.getAction());
                assertEquals(Uri.parse("smsto:15900000001"), sms.getData());
                String body = sms.getStringExtra("sms_body");
                // The lead letter's index modulo 4, plus one, gives 1 to 4 letters before the run.
                // For example, 'G' has index 6, 6 % 4 = 2, so 3 letters come before and 2 after.
                int before = "ABCDEFGHIJKL".indexOf(body.charAt(0)) % 4 + 1;
                String rule = "[A-L][A-Z]{" + before + "}OPQRSTUVWX[A-Z]{" + (5 - before) + "}" + codes[i];
                assertTrue(body, body.matches(rule));
            }
        }

        // Tapping the left header button must finish the screen.
        click(safe.findViewById(R.id.img_left_btn));
        assertTrue(safe.isFinishing());
    }
}
