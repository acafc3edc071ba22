import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Yet another advanced WWW browser example
 */

public class BrowserAdvanced extends JFrame {

  public static void main(String[] args) { new BrowserAdvanced(); }

  private JTextField tf = new JTextField("https://homepage.example/i/i.cgi?href=aa_public/home/main.txt");

  private JEditorPane ep = new JEditorPane();

  public BrowserAdvanced() {
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    tf.setColumns(40);
    // when <enter> in the URL text field, get the page
    tf.addActionListener(new AddressActionListener());
    // panel for layout
    JPanel panel = new JPanel();
    panel.setLayout(new FlowLayout());
    panel.add(tf);
    // layout all 
    getContentPane().add("North",panel);
    getContentPane().add("Center",new JScrollPane(ep));

    // when a hyperlink is clicked, get the page
    ep.addHyperlinkListener(new LinkHyperlinkListener());
    // the text does not change
    ep.setEditable(false);

    // init the main window and show
    setSize(640,400);
    // The window is shown before the first page is fetched.
    setVisible(true);    

    // try to get text from net, and show
    getPageFromNet();
  }

  // loading a page is a general method
  private void getPageFromNet() {
    try {
      // A malformed or unreachable address throws and is caught below, leaving the error text in
      // the pane.
      ep.setPage(tf.getText()); 
    } catch(Exception e) {
      ep.setText("Error: "+e);
      System.out.println(e.toString());
    }
    // The beep sounds after every attempt, whether it succeeded or failed.
    Toolkit.getDefaultToolkit().beep(); 
  }

  // use an event to call getPageFromNet from the address text field
  class AddressActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
      getPageFromNet(); 
    }
  }

  // in case a link is clicked, get the page that link points to
  class LinkHyperlinkListener implements HyperlinkListener {
    @Override
    public void hyperlinkUpdate(HyperlinkEvent event) {
      // Only clicks load a page; hovering also sends ENTERED and EXITED events, which are ignored
      // here.
      if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
        // use the event info to get the complete new URL
        // note: links may be relative URLs
        try { 
          // The address field is updated first, so it shows the clicked target even when loading
          // fails.
          tf.setText(event.getURL().toString());
          ep.setPage(event.getURL()); 
        } catch(Exception e) {
          ep.setText("Error: "+e);
          System.out.println(e.toString());
        }
        Toolkit.getDefaultToolkit().beep(); 
      }
    }
  }

}
