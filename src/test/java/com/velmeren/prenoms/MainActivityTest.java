/*
 * Runs the activity under Robolectric against a local HTTP server whose status and body each test
 * sets through static fields, then reads the screen back as a flat list of visible texts. Tests
 * act as a user would. start builds the activity and waits until the progress view hides, and
 * click taps the first view showing a text and waits again. The expected lists show names
 * capitalised, the girls filter selected at launch, and check boxes as [x] or [ ].
 */
package com.velmeren.prenoms;

import static com.velmeren.prenoms.PrenomUtils.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.view.*;
import android.widget.*;

import com.sun.net.httpserver.HttpServer;
import com.velmeren.usbabynames.R;

import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * org.json accepts single-quoted strings. Order matters because lists keep server order, so Emma
   * comes before Anne-Marie.
   */
  static final String NAMES = "[{'prenom':'EMMA','sexe':2},{'prenom':'LEO','sexe':1},{'prenom':'ANNE-MARIE','sexe':2}]";
  /**
   * The expected screen for NAMES under the girls filter: each name is followed by its textless
   * favourite box, read as "[ ] ".
   */
  static final List<String> GIRLS = asList("[x] Girls", "[ ] Boys", "Emma", "[ ] ", "Anne-Marie", "[ ] ");
  /**
   * Read by the server handler on every request, so a test can change them between two requests.
   */
  static int status;
  static String body;
  static HttpServer server;
  static MainActivity activity;

  @BeforeClass
  public static void serve() throws Exception {
    // Fixed port 8080; a backlog of 0 means the system default.
    server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
    server.createContext("/", exchange -> {
      // Length counts chars, which match the written bytes for ASCII bodies like these; a length
      // of 0 makes the server use chunked encoding, which still delivers an empty body.
      exchange.sendResponseHeaders(status, body.length());
      exchange.getResponseBody().write(body.getBytes());
      exchange.close();
    });
    server.start();
  }

  @AfterClass
  public static void stop() {
    server.stop(0);
  }

  static void start(int code, String json) throws Exception {
    status = code;
    body = json;
    // setup drives the activity through create, start, resume and visible.
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    settle();
  }

  static void settle() throws Exception {
    // Each round advances the paused main looper's clock by 20 ms and runs what is due, while the
    // sleep gives Volley's background threads real time to answer. There are always at least two
    // rounds, then the loop stops once liste_progress is hidden, giving up after 200 rounds, which
    // is 4 s of sleep.
    for (int i = 0; i < 200 && (i < 2 || activity.findViewById(R.id.liste_progress).isShown()); i++) {
      ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
      Thread.sleep(20);
    }
  }

  /** Shown texts; a check box or radio button as [x] or [ ]. */
  static List<String> texts(View view, List<String> out) {
    if (view.isShown() && view instanceof TextView) {
      // CompoundButton covers check boxes and radio buttons, so a textless favourite box still
      // yields "[ ] ", while an empty plain TextView gives "" and is dropped below.
      String line = (view instanceof CompoundButton ? ((CompoundButton)view).isChecked() ? "[x] " : "[ ] " : "")
          + ((TextView)view).getText();
      if (!line.isEmpty()) out.add(line);
    }
    // Recurses into children even under a hidden parent; each child's isShown checks all its
    // ancestors, so hidden branches still add nothing.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup)view).getChildCount(); i++) {
      texts(((ViewGroup)view).getChildAt(i), out);
    }
    return out;
  }

  static List<String> texts() {
    return texts(activity.findViewById(android.R.id.content), new ArrayList<>());
  }

  /** Taps what shows text, as a user would. */
  static void click(String text) throws Exception {
    ArrayList<View> found = new ArrayList<>();
    // Matching is case-insensitive and by substring, and the first match in view order wins; no
    // match makes get(0) throw IndexOutOfBoundsException.
    activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    View view = found.get(0);
    while (!view.isClickable()) view = (View)view.getParent();
    view.performClick();
    settle();
  }

  @Test
  public void startListsGirlsCapitalised() throws Exception {
    start(200, NAMES);
    assertEquals("First names", activity.getTitle());
    assertEquals(GIRLS, texts());
  }

  @Test
  public void sexFilterSwitchesLists() throws Exception {
    start(200, NAMES);
    click("Boys");
    assertEquals(asList("[ ] Girls", "[x] Boys", "Leo", "[ ] "), texts());
    click("Girls");
    assertEquals(GIRLS, texts());
  }

  @Test
  public void refreshShowsWhatTheServerNowHolds() throws Exception {
    // The first load returns an empty array; changing body before the tap makes the refresh fetch
    // NAMES.
    start(200, "[]");
    body = NAMES;
    click("Refresh");
    assertEquals(GIRLS, texts());
  }

  @Test
  public void errorsLeaveListEmptyAndTheSecondOffersRetry() throws Exception {
    start(200, NAMES);
    // A 500 status makes the request fail; the first failure is expected to clear the names and
    // show no retry bar.
    status = 500;
    click("Refresh");
    assertEquals(asList("[x] Girls", "[ ] Boys"), texts());
    status = 200;
    body = "{}"; // parseList throws
    click("Refresh");
    // The second failure adds a bar with the error text and a Retry button, read in that order.
    assertEquals(asList("[x] Girls", "[ ] Boys", "An error occurred", "Retry"), texts());
    body = NAMES;
    click("Retry");
    assertEquals(GIRLS, texts());
    body = "";
    click("Refresh");
    assertEquals(asList("[x] Girls", "[ ] Boys", "No name found"), texts());
  }

  @Test
  public void noMatchShowsEmptyText() throws Exception {
    start(200, "[{'prenom':'JADE','sexe':2}]");
    click("Boys");
    assertEquals(asList("[ ] Girls", "[x] Boys", "No name found"), texts());
  }

  @Test
  public void detailDialogTogglesFavourite() throws Exception {
    start(200, NAMES);
    for (String action : asList("Add to favourites", "Remove from favourites")) {
      click("Emma");
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      // The message was given as a string resource, so the shadow holds it resolved to "Girl".
      assertEquals("Emma Girl", shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
      Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
      assertEquals(action, button.getText());
      button.performClick();
      settle();
      // Index 3 is Emma's box in GIRLS: the two filter buttons, then the name, then its box.
      assertEquals(action.startsWith("Add") ? "[x] " : "[ ] ", texts().get(3));
    }
  }

  @Test
  public void starTogglesFavourite() throws Exception {
    start(200, NAMES);
    // findViewById returns the first favori box in view order, which is Emma's row.
    CheckBox star = activity.findViewById(R.id.favori);
    star.performClick();
    // The store keeps the server's upper-case spelling, not the capitalised text shown.
    assertEquals(asList("EMMA"), activity.getFavoris());
    star.performClick();
    assertEquals(asList(), activity.getFavoris());
  }

  @Test
  public void prenomUtilsWorkAsTheirCommentsSay() throws Exception {
    // Letters after each hyphen are capitalised, "anne-" loses its trailing hyphen, and empty and
    // null both give an empty string.
    assertEquals(asList("Jean-Paul", "Anne", "-Marie", "A--B", "", ""), asList(capitalizeName("jEAN-PAUL"),
        capitalizeName("anne-"), capitalizeName("-marie"), capitalizeName("a--b"), capitalizeName(""), capitalizeName(null)));
    start(200, "[]");
    ArrayAdapter<Integer> adapter = createRangeSpinnerAdapter(activity, 0, 1, 3);
    // From 1 to 3 gives three items, 1 first and 3 last; a range from 3 down to 1 gives none.
    assertEquals(asList(3, 1, 3), asList(adapter.getCount(), adapter.getItem(0), adapter.getItem(2)));
    assertTrue(createRangeSpinnerAdapter(activity, 0, 3, 1).isEmpty());
    assertTrue(isNetworkConnected(activity));
    // With no active network in the shadow, isNetworkConnected turns false.
    shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    assertFalse(isNetworkConnected(activity));
  }
}
