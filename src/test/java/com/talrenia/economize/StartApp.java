package com.talrenia.economize;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talrenia.economize.logo.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the app under Robolectric, its host here, against the backend stand-in. It launches LaunchActivity,
 * follows the splash and, on a first run, the guide to MainActivity, and prints what the main screen shows (on a
 * tall screen, so that the first goods are laid out).
 * Run with: mvn -B test -Dtest=StartApp (the normal test command leaves it out).
 */
@Config(qualifiers = "w360dp-h2400dp")
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        while (!(screen instanceof MainActivity)) {
            System.out.println("[start] " + screen.getClass().getSimpleName());
            screen = follow(screen);
        }
        final Activity main = screen;
        // the first goods of the home page show their original price
        waitFor(() -> shownTexts(main).stream().anyMatch(t -> t.startsWith("原价")));
        System.out.println("[start] MainActivity shows:");
        for (String text : shownTexts(main)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
    }

    private Activity follow(Activity screen) {
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    return Robolectric.buildActivity(type, next).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            ViewPager guide = find(screen.getWindow().getDecorView(), ViewPager.class);
            if (guide != null && guide.getAdapter() != null) {
                // a person swipes to the last guide page and taps it
                guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
                shadowOf(screen.getMainLooper()).idle();
                View page = guide.getChildAt(guide.getChildCount() - 1);
                for (int c = 0; c < guide.getChildCount(); c++) {
                    page.performClick();
                    guide.getChildAt(c).performClick();
                }
            }
            shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        throw new IllegalStateException(screen.getClass().getSimpleName() + " opened nothing");
    }

}
