/*
 * Drives a BrowserAdvanced window through its address field and editor pane, and checks that the
 * expected text eventually appears in the pane. Each test opens a fresh window and finds the first
 * text field and the first editor pane by walking the component tree. It then waits for the home
 * page to load before acting, and disposes of the window afterwards.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.net.URL;
import javax.swing.JEditorPane;
import javax.swing.JTextField;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BrowserAdvancedTest {

  static final String HOME = "https://homepage.example/i/i.cgi?href=aa_public/home/";

  private BrowserAdvanced window;
  private JTextField field;
  private JEditorPane pane;

  @Before
  public void open() throws Exception {
    window = new BrowserAdvanced();
    field = find(window, JTextField.class);
    pane = find(window, JEditorPane.class);
    // Waiting here makes each test start from a loaded home page, which the link test needs in
    // order to read an anchor.
    waitFor("Next page");
  }

  @After
  public void close() { window.dispose(); }

  @Test
  public void startShowsHomePage() {
    assertTrue(window.isShowing());
    assertEquals(new Dimension(640, 400), window.getSize());
    assertEquals(HOME + "main.txt", field.getText());
  }

  @Test
  public void enterLoadsTypedAddress() throws Exception {
    field.setText(HOME + "next.txt");
    field.postActionEvent();
    waitFor("Second page");
  }

  @Test
  public void emptyAddressShowsError() throws Exception {
    field.setText("");
    field.postActionEvent();
    waitFor("Error:");
  }

  @Test
  public void clickedLinkLoadsItsTarget() throws Exception {
    HTMLDocument page = (HTMLDocument) pane.getDocument();
    // Reads the href of the first anchor in the loaded document; the next line resolves it against
    // the document base, so a relative link becomes an absolute URL.
    String href = (String) page.getIterator(HTML.Tag.A).getAttributes().getAttribute(HTML.Attribute.HREF);
    URL target = new URL(page.getBase(), href);
    // fireHyperlinkUpdate calls the pane's listeners synchronously, so the field can be checked at
    // once, before the new page text arrives.
    pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, target));
    assertEquals(HOME + "next.txt", field.getText());
    waitFor("Second page");
  }

  private void waitFor(String text) throws InterruptedException {
    // Polls up to 100 times at 100 ms, about ten seconds, then fails with the pane's text as the
    // message.
    for (int i = 0; i < 100 && !pane.getText().contains(text); i++) Thread.sleep(100);
    assertTrue(pane.getText(), pane.getText().contains(text));
  }

  private static <T> T find(Container container, Class<T> type) {
    for (Component child : container.getComponents()) {
      // The search is depth-first in component order and returns the first match, or null if there
      // is none.
      T found = type.isInstance(child) ? type.cast(child)
          : child instanceof Container ? find((Container) child, type) : null;
      if (found != null) return found;
    }
    return null;
  }
}
