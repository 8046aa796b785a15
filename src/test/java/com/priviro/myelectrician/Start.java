package com.priviro.myelectrician;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its host would: builds MainActivity, the launcher, in Robolectric and prints
 * the texts that its screen shows. Run it with the README's start command; the test
 * command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = AppTest.startMain();
        List<String> texts = new ArrayList<>();
        AppTest.collect(activity.getWindow().getDecorView(), texts);
        texts.forEach(System.out::println);
    }
}
