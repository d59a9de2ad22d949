/*
 * Launches the activity through MainActivityTest.start without starting that test's server, so the
 * list comes from whatever server is already listening, then prints the title and every shown
 * text.
 */
package com.velmeren.prenoms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app against the names server on localhost:8080 and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
  @Test
  public void start() throws Exception {
    MainActivityTest.start(0, null);
    System.out.println(MainActivityTest.activity.getTitle());
    MainActivityTest.texts().forEach(System.out::println);
  }
}
