package verf;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import verf.mddesigner.gui.mvc.view.MGUIView;

/**
 * Drives the Swing code of the tests on the event thread, as a user's mouse would.
 */
public class SwingDriver {

  public interface Action {
    void run() throws Exception;
  }

  /**
   * Runs the action on the event thread and hands on what it throws.
   */
  public static void edt ( final Action action ) throws Exception {
    final Exception[] failure = new Exception[1];
    SwingUtilities.invokeAndWait ( () -> {
      try {
        action.run();
      }
      catch ( Exception e ) {
        failure[0] = e;
      }
    });
    if ( failure[0] != null )
      throw failure[0];
  }

  /**
   * Runs the action on the event thread and answers the modal dialogs that it opens as a user
   * would: a file chooser takes the file and is approved, a message or question is shut by its
   * close box. Gives the texts of those messages and questions.
   */
  public static Vector<String> answer ( final File file, final Action action ) throws Exception {
    final Vector<String> messages = new Vector<String>();
    Timer timer = new Timer ( 100, e -> {
      for ( Window w : Window.getWindows() ) {
        if ( !(w instanceof JDialog) || !w.isShowing() )
          continue;
        JFileChooser fc = (JFileChooser) find ( w, JFileChooser.class );
        JOptionPane pane = (JOptionPane) find ( w, JOptionPane.class );
        if ( fc != null ) {
          fc.setSelectedFile ( file );
          fc.approveSelection();
        }
        else if ( pane != null ) {
          messages.add ( String.valueOf ( pane.getMessage() ) );
          w.dispatchEvent ( new WindowEvent ( w, WindowEvent.WINDOW_CLOSING ) );
        }
      }
    });
    timer.start();
    try {
      edt ( action );
    }
    finally {
      timer.stop();
    }
    return messages;
  }

  /**
   * The first component of the given class inside the container, or null.
   */
  private static Component find ( Container c, Class type ) {
    for ( Component child : c.getComponents() ) {
      if ( type.isInstance ( child ) )
        return child;
      if ( child instanceof Container && find ( (Container) child, type ) != null )
        return find ( (Container) child, type );
    }
    return null;
  }

  /**
   * Shows the component in a window, so that it can paint.
   */
  public static JFrame show ( final JComponent component ) throws Exception {
    final JFrame[] frame = new JFrame[1];
    edt ( () -> {
      frame[0] = new JFrame();
      frame[0].getContentPane().add ( component );
      frame[0].pack();
      frame[0].setVisible ( true );
    });
    return frame[0];
  }

  /**
   * A private field of the object, such as a pane's button.
   */
  public static Object field ( Object obj, String name ) throws Exception {
    Field field = obj.getClass().getDeclaredField ( name );
    field.setAccessible ( true );
    return field.get ( obj );
  }

  /**
   * Hands a mouse event of the given id to every mouse listener of the component.
   */
  public static void mouse ( Component c, int id, int x, int y, int button ) {
    MouseEvent e = new MouseEvent ( c, id, System.currentTimeMillis(), 0, x, y, 1, false, button );
    for ( MouseListener l : c.getMouseListeners() ) {
      if ( id == MouseEvent.MOUSE_PRESSED ) l.mousePressed ( e );
      if ( id == MouseEvent.MOUSE_RELEASED ) l.mouseReleased ( e );
      if ( id == MouseEvent.MOUSE_CLICKED ) l.mouseClicked ( e );
    }
  }

  /**
   * Presses, releases and clicks the named button of the owner with the left button.
   */
  public static void click ( Object owner, String button ) throws Exception {
    Component c = (Component) field ( owner, button );
    mouse ( c, MouseEvent.MOUSE_PRESSED, 1, 1, MouseEvent.BUTTON1 );
    mouse ( c, MouseEvent.MOUSE_RELEASED, 1, 1, MouseEvent.BUTTON1 );
    mouse ( c, MouseEvent.MOUSE_CLICKED, 1, 1, MouseEvent.BUTTON1 );
  }

  /**
   * Draws a mode with the mode tool from (x, y) to (x1, y1) on the view's canvas.
   */
  public static void drawMode ( MGUIView view, int x, int y, int x1, int y1 ) throws Exception {
    click ( view, "jButtonMode" );
    view.getPanel().dispatchEvent ( new MouseEvent ( view.getPanel(), MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1 ) );
    view.getPanel().dispatchEvent ( new MouseEvent ( view.getPanel(), MouseEvent.MOUSE_DRAGGED, 0, 0, x1, y1, 1, false, MouseEvent.BUTTON1 ) );
    view.getPanel().dispatchEvent ( new MouseEvent ( view.getPanel(), MouseEvent.MOUSE_RELEASED, 0, 0, x1, y1, 1, false, MouseEvent.BUTTON1 ) );
  }

  /**
   * Draws a transition with the transition tool through the given points: a left click at the
   * first, a right click at each middle one for a bend and a left click at the last.
   */
  public static void drawTrans ( MGUIView view, int... xy ) throws Exception {
    click ( view, "jButtonTrans" );
    for ( int i = 0; i < xy.length; i += 2 ) {
      if ( i > 0 )
        view.getPanel().dispatchEvent ( new MouseEvent ( view.getPanel(), MouseEvent.MOUSE_MOVED, 0, 0, xy[i], xy[i+1], 0, false, MouseEvent.NOBUTTON ) );
      int button = ( i == 0 || i == xy.length - 2 ) ? MouseEvent.BUTTON1 : MouseEvent.BUTTON3;
      view.getPanel().dispatchEvent ( new MouseEvent ( view.getPanel(), MouseEvent.MOUSE_PRESSED, 0, 0, xy[i], xy[i+1], 1, false, button ) );
    }
  }

  /**
   * Clicks the canvas with the select tool at (x, y).
   */
  public static void select ( MGUIView view, int x, int y ) throws Exception {
    click ( view, "jButtonSelect" );
    view.getPanel().dispatchEvent ( new MouseEvent ( view.getPanel(), MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1 ) );
  }

  /**
   * Paints the component as the screen would, into an image.
   */
  public static void paint ( final JComponent c ) throws Exception {
    edt ( () -> c.paint ( new BufferedImage ( c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB ).getGraphics() ) );
  }

}
