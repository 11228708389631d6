/*
 * Starts the whole program through Verf.main and checks it only through the static fields
 * Verf.c_manager and Verf.c_frame. Both plugins must be activated and be instances of their own
 * classes. The one window's tab pane must hold the designer's view and then the verifier's pane,
 * each tab titled by its plugin id. The designer plugin must no longer be active once the frame's
 * window listeners have handled a closing event.
 */
package verf.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.Test;

import verf.mddesigner.MDDesigner;
import verf.mddesigner.gui.mvc.view.MGUIView;
import verf.mdverif.MDVerif;
import verf.mdverif.MDVerifPane;

public class VerfTest {

  @Test
  public void startActivatesBothPluginsInOneWindowAndClosingStopsThem() throws Exception {
    Verf.main ( new String[0] );

    assertTrue ( Verf.c_manager.isPluginActivated ( Verf.c_manager.getRegistry().getPluginDescriptor ( MDDesigner.PLUGIN_ID ) ) );
    assertTrue ( Verf.c_manager.isPluginActivated ( Verf.c_manager.getRegistry().getPluginDescriptor ( MDVerif.PLUGIN_ID ) ) );
    assertTrue ( Verf.c_manager.getPlugin ( MDDesigner.PLUGIN_ID ) instanceof MDDesigner );
    assertTrue ( Verf.c_manager.getPlugin ( MDVerif.PLUGIN_ID ) instanceof MDVerif );

    // The tab pane must be the content pane's first component, and each tab a JPanel whose first
    // child is that plugin's view.
    JTabbedPane tabs = (JTabbedPane) Verf.c_frame.getContentPane().getComponent ( 0 );
    assertEquals ( 2, tabs.getTabCount() );
    assertEquals ( MDDesigner.PLUGIN_ID, tabs.getTitleAt ( 0 ) );
    assertTrue ( ((JPanel) tabs.getComponentAt ( 0 )).getComponent ( 0 ) instanceof MGUIView );
    assertEquals ( MDVerif.PLUGIN_ID, tabs.getTitleAt ( 1 ) );
    assertTrue ( ((JPanel) tabs.getComponentAt ( 1 )).getComponent ( 0 ) instanceof MDVerifPane );
    assertTrue ( Verf.c_frame.isShowing() );

    // What closing the window runs before the program ends.
    WindowEvent closing = new WindowEvent ( Verf.c_frame, WindowEvent.WINDOW_CLOSING );
    // Each listener is called directly, so no real close request reaches the window; the frame is
    // disposed by hand afterwards.
    for ( WindowListener l : Verf.c_frame.getWindowListeners() )
      l.windowClosing ( closing );
    assertFalse ( Verf.c_manager.isPluginActivated ( Verf.c_manager.getRegistry().getPluginDescriptor ( MDDesigner.PLUGIN_ID ) ) );
    Verf.c_frame.dispose();
  }

}
